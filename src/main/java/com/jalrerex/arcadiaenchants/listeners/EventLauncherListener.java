/*
 * Translates Bukkit inventory, interaction, item-break, death and join events into the plugin's
 * own equipment events and fires them through the plugin manager. These cover armour equip/remove,
 * bow and sword equip/unequip, equipment select/deselect and held-item activation. Every handler
 * runs at MONITOR priority and never changes the original event. Armour equipping is inferred from
 * clicks on armour slots, shift-clicks and right-clicks when the matching slot is empty. Held
 * items are tracked through hotbar slot changes and hotbar clicks.
 */
package com.jalrerex.arcadiaenchants.listeners;

import com.jalrerex.arcadiaenchants.events.ArmourEquipEvent;
import com.jalrerex.arcadiaenchants.events.ArmourRemoveEvent;
import com.jalrerex.arcadiaenchants.events.ArmourSlot;
import com.jalrerex.arcadiaenchants.events.BowEquipEvent;
import com.jalrerex.arcadiaenchants.events.BowUnequipEvent;
import com.jalrerex.arcadiaenchants.events.EquipmentDeselectEvent;
import com.jalrerex.arcadiaenchants.events.EquipmentSelectEvent;
import com.jalrerex.arcadiaenchants.events.HeldItemActivateEvent;
import com.jalrerex.arcadiaenchants.events.SwordEquipEvent;
import com.jalrerex.arcadiaenchants.events.SwordUnequipEvent;
import com.jalrerex.arcadiaenchants.utils.MaterialUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class EventLauncherListener implements Listener {
	
	/**
	 * Bukkit's callEvent runs every listener of the derived event before returning.
	 */
	private void fireEvent(Event event) {
		Bukkit.getPluginManager().callEvent(event);
	}
	
	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onInventoryClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		
		// CRAFTING is the player's own inventory view. A click on one of its armour slots counts
		// as removing whatever is there, and as equipping the cursor item if that is armour. A
		// swap fires both events.
		if(event.getInventory().getType() == InventoryType.CRAFTING && event.getSlotType() == InventoryType.SlotType.ARMOR) {
			if(event.getClickedInventory().getItem(event.getSlot()) != null) {
				fireEvent(new ArmourRemoveEvent(player, ArmourSlot.fromRawSlot(event.getRawSlot()), event.getClickedInventory().getItem(event.getSlot())));
			}
			if(event.getCursor() != null && MaterialUtils.ARMOUR.contains(event.getCursor().getType())) {
				fireEvent(new ArmourEquipEvent(player, ArmourSlot.fromRawSlot(event.getRawSlot()), event.getCursor()));
			}
			// Returning here keeps armour-slot clicks out of the shift-click and hotbar checks
			// below.
			return;
		}
		
		// A shift-click can send armour straight into an empty armour slot, so it goes through the
		// same equip check as a right-click.
		if((event.getClick() == ClickType.SHIFT_LEFT) || (event.getClick() == ClickType.SHIFT_RIGHT)) {
			if((event.getClickedInventory().getItem(event.getSlot()) != null)) {
				ItemStack item = event.getClickedInventory().getItem(event.getSlot());
				handleArmourEquip(player, item);
			}
		}
		
		// Clicking the hotbar slot of the held item is treated as moving it out of the hand. Only
		// the first matching category fires, checked as bow, then equipment, then sword.
		if(event.getSlotType() == InventoryType.SlotType.QUICKBAR) {
			ItemStack hotBarItem = event.getClickedInventory().getItem(event.getSlot());
			if(hotBarItem != null) {
				// ItemStack.equals compares contents such as type, amount and meta, not slot
				// positions.
				if(hotBarItem.equals(player.getItemInHand())) {
					if(hotBarItem.getType() == Material.BOW) {
						fireEvent(new BowUnequipEvent(player, hotBarItem, event.getSlot()));
					} else if(MaterialUtils.EQUIPMENT.contains(hotBarItem.getType())) {
						fireEvent(new EquipmentDeselectEvent(player, hotBarItem, event.getSlot()));
					} else if(MaterialUtils.SWORDS.contains(hotBarItem.getType())) {
						fireEvent(new SwordUnequipEvent(player, hotBarItem, event.getSlot()));
					}
				}
			}
		}
	}
	
	/**
	 * There is no ignoreCancelled here. Held-item activation still fires when another listener
	 * cancelled the interaction, while armour equip is only inferred for uncancelled events.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		
		if(event.getItem() == null)
			return;

		if(event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR) {
			ItemStack item = event.getItem();
			
			if(!event.isCancelled()) {
				handleArmourEquip(player, item);
			}
			
			// Bows are excluded on right-click and instead count as activated on left-click,
			// below.
			if(item.getType() != Material.BOW && MaterialUtils.HAND_HELD.contains(item.getType())) {
				fireEvent(new HeldItemActivateEvent(player, item));
				return;
			}
		} else if(event.getAction() == Action.LEFT_CLICK_BLOCK || event.getAction() == Action.LEFT_CLICK_AIR) {
			if(event.getItem().getType() == Material.BOW) {
				fireEvent(new HeldItemActivateEvent(player, event.getItem()));
			}
		}
	}
	
	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onItemBreaks(PlayerItemBreakEvent event) {
		Player player = event.getPlayer();
		ItemStack item = event.getBrokenItem();
		
		// A broken armour piece is reported as removed from the slot its material belongs to.
		// Broken items of any other type fire nothing.
		if(MaterialUtils.HELMETS.contains(item.getType())) {
			fireEvent(new ArmourRemoveEvent(player, ArmourSlot.HEAD, item));
		} else if(MaterialUtils.CHESTPLATES.contains(item.getType())) {
			fireEvent(new ArmourRemoveEvent(player, ArmourSlot.TORSO, item));
		} else if(MaterialUtils.LEGGINGS.contains(item.getType())) {
			fireEvent(new ArmourRemoveEvent(player, ArmourSlot.LEGS, item));
		} else if(MaterialUtils.BOOTS.contains(item.getType())) {
			fireEvent(new ArmourRemoveEvent(player, ArmourSlot.FEET, item));
		}
	}

	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onPlayerDeath(PlayerDeathEvent event) {
		Player player = event.getEntity();
		
		// Each worn piece that is not null fires its own removal event, from head to feet.
		if(player.getInventory().getHelmet() != null) fireEvent(new ArmourRemoveEvent(player, ArmourSlot.HEAD, player.getInventory().getHelmet()));
		if(player.getInventory().getChestplate() != null) fireEvent(new ArmourRemoveEvent(player, ArmourSlot.TORSO, player.getInventory().getChestplate()));
		if(player.getInventory().getLeggings() != null) fireEvent(new ArmourRemoveEvent(player, ArmourSlot.LEGS, player.getInventory().getLeggings()));
		if(player.getInventory().getBoots() != null) fireEvent(new ArmourRemoveEvent(player, ArmourSlot.FEET, player.getInventory().getBoots()));
	}

	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onItemHeldEvent(PlayerItemHeldEvent event) {
		Player player = event.getPlayer();
		int oldSlot = event.getPreviousSlot();
		ItemStack oldItem = player.getInventory().getItem(oldSlot);
		int newSlot = event.getNewSlot();
		ItemStack newItem = player.getInventory().getItem(newSlot);
		
		// These are independent checks, so an item listed in several categories fires an event for
		// each. Bow events fire before sword events, which fire before equipment events. For
		// example, switching from a sword to a bow fires BowEquipEvent before SwordUnequipEvent.
		if(oldItem != null && oldItem.getType() == Material.BOW) fireEvent(new BowUnequipEvent(player, oldItem, oldSlot));
		if(newItem != null && newItem.getType() == Material.BOW) fireEvent(new BowEquipEvent(player, newItem, newSlot));
		if(oldItem != null && MaterialUtils.SWORDS.contains(oldItem.getType())) fireEvent(new SwordUnequipEvent(player, oldItem, oldSlot));
		if(newItem != null && MaterialUtils.SWORDS.contains(newItem.getType())) fireEvent(new SwordEquipEvent(player, newItem, newSlot));
		if(oldItem != null && MaterialUtils.EQUIPMENT.contains(oldItem.getType())) fireEvent(new EquipmentDeselectEvent(player, oldItem, oldSlot));
		if(newItem != null && MaterialUtils.EQUIPMENT.contains(newItem.getType())) fireEvent(new EquipmentSelectEvent(player, newItem, newSlot));
	}

	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		// Treats armour already worn at join as equipped, firing one event per recognised, non-air
		// piece in getArmorContents order.
		for(ItemStack armourPiece : player.getInventory().getArmorContents()) {
			if(armourPiece != null && armourPiece.getType() != Material.AIR) {
				ArmourSlot slot;
				if(ArmourSlot.HEAD.getMaterials().contains(armourPiece.getType())) {
					slot = ArmourSlot.HEAD;
				} else if(ArmourSlot.TORSO.getMaterials().contains(armourPiece.getType())) {
					slot = ArmourSlot.TORSO;
				} else if(ArmourSlot.LEGS.getMaterials().contains(armourPiece.getType())) {
					slot = ArmourSlot.LEGS;
				} else if(ArmourSlot.FEET.getMaterials().contains(armourPiece.getType())) {
					slot = ArmourSlot.FEET;
				} else {
					return;
				}
				fireEvent(new ArmourEquipEvent(player, slot, armourPiece));
			}
		}
	}
	
	/**
	 * Fires an equip event only when the matching armour slot is empty. Slots are checked from
	 * head to feet, so at most one event fires per call.
	 */
	private void handleArmourEquip(Player player, ItemStack item) {
		if(MaterialUtils.HELMETS.contains(item.getType()) && player.getInventory().getHelmet() == null) {
			fireEvent(new ArmourEquipEvent(player, ArmourSlot.HEAD, item));
		} else if(MaterialUtils.CHESTPLATES.contains(item.getType()) && player.getInventory().getChestplate() == null) {
			fireEvent(new ArmourEquipEvent(player, ArmourSlot.TORSO, item));
		} else if(MaterialUtils.LEGGINGS.contains(item.getType()) && player.getInventory().getLeggings() == null) {
			fireEvent(new ArmourEquipEvent(player, ArmourSlot.LEGS, item));
		} else if(MaterialUtils.BOOTS.contains(item.getType()) && player.getInventory().getBoots() == null) {
			fireEvent(new ArmourEquipEvent(player, ArmourSlot.FEET, item));
		}
	}
}
