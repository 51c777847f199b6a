// Stand-in (stubs/) for the Bukkit 1.8.8 API: an online player and the actions a real client would send
// (chat, clicks, hotbar changes, moves, blows, shots, block breaking), each firing the event a server fires.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Inventory crafting = new Inventory(InventoryType.CRAFTING, 5, "Crafting");
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final List<String> messages = new ArrayList<>();
    private Inventory openInventory;
    private ItemStack cursor;
    private Player killer;
    private boolean op, blocking;
    private double health = 20, maxHealth = 20;
    private int foodLevel = 20, level, fireTicks;

    public Player(String name, Location location) {
        super(location);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    /** Stand-in: every message sent to this player, oldest first. */
    public List<String> getMessages() {
        return messages;
    }

    @Override
    public boolean hasPermission(String name) {
        return Bukkit.getServer().permits(name, op);
    }

    public void setOp(boolean value) {
        op = value;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public ItemStack getItemOnCursor() {
        return cursor;
    }

    public void setItemOnCursor(ItemStack item) {
        cursor = item;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
        }
        this.health = health;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public void setMaxHealth(double amount) {
        maxHealth = amount;
        health = Math.min(health, maxHealth);
    }

    public void damage(double amount) {
        // Unlike Bukkit, no damage event is fired before the health drops.
        health = Math.max(0, health - amount);
        if (health == 0) {
            die();
        }
    }

    public void damage(double amount, Entity source) {
        killer = source instanceof Player ? (Player) source : null;
        damage(amount);
    }

    public Player getKiller() {
        return killer;
    }

    // Drops everything carried where the player stands, then respawns with full health.
    private void die() {
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack[] items : new ItemStack[][] {inventory.getContents(), inventory.getArmorContents()}) {
            for (ItemStack item : items) {
                if (item != null) {
                    drops.add(item);
                }
            }
        }
        PlayerDeathEvent event = fire(new PlayerDeathEvent(this, drops));
        for (ItemStack drop : event.getDrops()) {
            getWorld().dropItem(location, drop);
        }
        inventory.clear();
        effects.clear();
        health = maxHealth;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    public boolean isBlocking() {
        return blocking;
    }

    /** Stand-in: the player raises (or lowers) a sword to block. */
    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    // As on a 1.8 server, an effect of a type the player already has is not replaced.
    public boolean addPotionEffect(PotionEffect effect) {
        if (effects.containsKey(effect.getType())) {
            return false;
        }
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    /** Opening an inventory over another one closes that one first. */
    public void openInventory(Inventory inventory) {
        // Unlike Bukkit, opening fires no InventoryOpenEvent, so listeners see only the close.
        closeInventory();
        openInventory = inventory;
    }

    public void closeInventory() {
        if (openInventory != null) {
            Inventory closing = openInventory;
            openInventory = null;
            fire(new InventoryCloseEvent(this, closing));
        }
    }

    /** Stand-in: the top inventory that the player has open, null when only their own is shown. */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    /** Chat: a message starting with "/" is a command, dispatched unless its preprocess event is cancelled. */
    public void chat(String message) {
        if (message.startsWith("/")) {
            PlayerCommandPreprocessEvent event = fire(new PlayerCommandPreprocessEvent(this, message));
            if (!event.isCancelled()) {
                Bukkit.getServer().dispatchCommand(this, event.getMessage().substring(1));
            }
        } else {
            // Plain chat fires no chat event here, unlike Bukkit, so no listener can see or cancel
            // it.
            Bukkit.getLogger().info("<" + name + "> " + message);
        }
    }

    public void kickPlayer(String message) {
        if (!fire(new PlayerKickEvent(this)).isCancelled()) {
            Bukkit.getLogger().info(name + " was kicked: " + message);
            Bukkit.getServer().quit(this);
        }
    }

    /**
     * Stand-in action: a click on a raw slot of the open view (the top inventory first, then the player's
     * storage and hotbar; in the player's own view raw slots 5-8 are the armour; -999 is outside the window,
     * with no clicked inventory). Unless cancelled, a plain click swaps the cursor with the slot.
     */
    public InventoryClickEvent click(int rawSlot, ClickType click) {
        Inventory top = openInventory != null ? openInventory : crafting;
        Inventory clicked = inventory;
        SlotType type = SlotType.CONTAINER;
        int slot = rawSlot;
        if (rawSlot == -999) {
            clicked = null;
            type = SlotType.OUTSIDE;
        } else if (rawSlot < top.getSize()) {
            clicked = top;
        } else if (openInventory == null && rawSlot < 9) {
            type = SlotType.ARMOR;
            slot = 44 - rawSlot;
        } else {
            int index = rawSlot - top.getSize() - (openInventory == null ? 4 : 0);
            slot = index < 27 ? index + 9 : index - 27;
            type = index < 27 ? SlotType.CONTAINER : SlotType.QUICKBAR;
        }
        InventoryClickEvent event = fire(new InventoryClickEvent(this, top, clicked, rawSlot, slot, type, click));
        if (!event.isCancelled() && click == ClickType.LEFT && clicked != null) {
            ItemStack taken = clicked.getItem(slot);
            clicked.setItem(slot, cursor);
            cursor = taken;
        }
        return event;
    }

    /** Stand-in action: a left or right click in the air or on a block with the item in hand. */
    public PlayerInteractEvent interact(Action action) {
        return fire(new PlayerInteractEvent(this, action, getItemInHand()));
    }

    /** Stand-in action: the player selects another hotbar slot. */
    public void holdSlot(int slot) {
        if (!fire(new PlayerItemHeldEvent(this, inventory.getHeldItemSlot(), slot)).isCancelled()) {
            inventory.setHeldItemSlot(slot);
        }
    }

    /** Stand-in action: the player walks to a location, unless the move is cancelled. */
    public void move(Location to) {
        if (!fire(new PlayerMoveEvent(this, location, to)).isCancelled()) {
            // The player goes to the given location itself. On a server, the event's destination,
            // which a handler may change, is used.
            location = to;
        }
    }

    /** Stand-in action: the player shoots the bow in hand; the arrow, or null when the shot was cancelled. */
    public Arrow shootBow() {
        Arrow arrow = new Arrow(location);
        return fire(new EntityShootBowEvent(this, getItemInHand(), arrow)).isCancelled() ? null : arrow;
    }

    /** Stand-in action: the player hits a block (the server asks whether it breaks at once). */
    public BlockDamageEvent damageBlock(Block block) {
        // An insta-break set by a handler breaks nothing here, whereas on a server the block would
        // then break.
        return fire(new BlockDamageEvent(this, block, getItemInHand(), false));
    }

    /** Stand-in action: the player breaks a block that drops the given experience. */
    public BlockBreakEvent breakBlock(Block block, int exp) {
        BlockBreakEvent event = new BlockBreakEvent(block, this);
        event.setExpToDrop(exp);
        if (!fire(event).isCancelled()) {
            // The experience stays on the event, and unlike a server, no experience or item drops
            // into the world.
            block.setType(Material.AIR);
        }
        return event;
    }

    /** Stand-in action: an item the player uses or wears breaks and is gone. */
    public void breakItem(ItemStack item) {
        fire(new PlayerItemBreakEvent(this, item));
        for (int slot = 0; slot < 40; slot++) {
            if (item.equals(inventory.getItem(slot))) {
                inventory.setItem(slot, null);
                return;
            }
        }
    }

    private <T extends Event> T fire(T event) {
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }
}
