/*
 * Runs a two-step menu for buying random enchanted books: a nine-slot tier menu, then a
 * confirm/cancel menu. Each player is shown a copy of a shared template, and playersInUse records
 * where the player is in the flow: -1 while choosing a tier, and the chosen tier once confirming.
 * The click handler reads that value to decide which slot map applies. On confirm it charges
 * experience levels and gives a book drawn from the tier manager. Closing the menu, or moving more
 * than a quarter block, drops the player from the map, so later clicks are no longer intercepted.
 */
package com.jalrerex.arcadiaenchants.gui;

import com.jalrerex.arcadiaenchants.ArcadiaEnchants;
import com.jalrerex.arcadiaenchants.Msg;
import com.jalrerex.arcadiaenchants.factory.EnchantedBookFactory;
import com.jalrerex.arcadiaenchants.tiers.Modifiers;
import com.jalrerex.arcadiaenchants.tiers.TieredEnchantInfo;
import com.jalrerex.arcadiaenchants.utils.ItemUtils;
import com.jalrerex.arcadiaenchants.utils.PlayerUtils;
import com.jalrerex.arcadiaenchants.utils.RomanNumeral;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GUIManager implements Listener
{
	/**
	 * Keyed by player UUID. A value of -1 means the tier menu is open, and 1 to 5 means the
	 * confirmation menu is open for that tier. A player with no entry has their clicks left alone.
	 */
	private HashMap<UUID, Integer> playersInUse = new HashMap<UUID, Integer>();
	
	/**
	 * These templates are built by the refresh methods and are only ever copied, never opened for
	 * a player directly.
	 */
	private Inventory currentInventory_Tiers;
	private Inventory currentInventory_Confirmation;
	
	/**
	 * Maps a raw slot number to its button action and is filled together with the matching
	 * template.
	 */
	private Map<Integer, SlotExecutor> tierSelectionExecutors = new HashMap<Integer, SlotExecutor>();
	private Map<Integer, SlotExecutor> confirmationExecutors = new HashMap<Integer, SlotExecutor>();

	public void reload()
	{
		// Rebuilds both templates so that changed titles and display items apply to menus opened
		// afterwards; menus already open keep their old copies.
		refreshInventory_Confirmation();
		refreshInventory_Tiers();
	}
	
	public void showTierSelectionMenu(Player player)
	{
		player.openInventory(getCurrentInventory_Tiers());
		// The entry is written after openInventory because opening this view closes any open one,
		// and onInventoryClose would delete an entry written earlier.
		playersInUse.put(player.getUniqueId(), -1);
	}
	
	public void refreshInventory_Tiers()
	{
		Inventory inv = Bukkit.createInventory(null, 9, ArcadiaEnchants.getSettings().getTierMenuTitle());
		
		// Display items are keyed by tier 1 to 5 and placed in every other slot, so slot 0 is tier
		// 1 and slot 8 is tier 5. The executor map below must use the same pairing.
		inv.setItem(0, ArcadiaEnchants.getSettings().getGUIDisplayItemMap().get(1));
		inv.setItem(2, ArcadiaEnchants.getSettings().getGUIDisplayItemMap().get(2));
		inv.setItem(4, ArcadiaEnchants.getSettings().getGUIDisplayItemMap().get(3));
		inv.setItem(6, ArcadiaEnchants.getSettings().getGUIDisplayItemMap().get(4));
		inv.setItem(8, ArcadiaEnchants.getSettings().getGUIDisplayItemMap().get(5));
		
		// Each refresh puts the same keys again and replaces the old executors, so the map never
		// grows.
		tierSelectionExecutors.put(0, new SlotExecutor(1));
		tierSelectionExecutors.put(2, new SlotExecutor(2));
		tierSelectionExecutors.put(4, new SlotExecutor(3));
		tierSelectionExecutors.put(6, new SlotExecutor(4));
		tierSelectionExecutors.put(8, new SlotExecutor(5));
		
		currentInventory_Tiers = inv;
	}
	
	public Map<Integer, SlotExecutor> getCurrentSlotMap_Tiers()
	{
		return tierSelectionExecutors;
	}

	public Inventory getCurrentInventory_Tiers()
	{
		if(currentInventory_Tiers == null)
			refreshInventory_Tiers();
		
		// Returns a fresh inventory holding the template's contents, so each player's view is
		// separate. The template itself is built on first use.
		Inventory clone = Bukkit.createInventory(null, currentInventory_Tiers.getSize(), currentInventory_Tiers.getTitle());
		clone.setContents(currentInventory_Tiers.getContents());
		
		return clone;
	}
	
	public void refreshInventory_Confirmation()
	{
		Inventory inv = Bukkit.createInventory(null, 9, ArcadiaEnchants.getSettings().getConfirmMenuTitle());
		
		// Confirm sits in slot 2 and Cancel in slot 6, matching the keys in confirmationExecutors.
		ItemStack confirmButton = ItemUtils.set(new ItemStack(Material.STAINED_CLAY, 1, (short) 13), ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Confirm");
		inv.setItem(2, confirmButton);
		
		ItemStack cancelButton = ItemUtils.set(new ItemStack(Material.STAINED_CLAY, 1, (short) 14), ChatColor.DARK_RED + "" + ChatColor.BOLD + "Cancel");
		inv.setItem(6, cancelButton);
		
		confirmationExecutors.put(2, new SlotExecutor(true));
		confirmationExecutors.put(6, new SlotExecutor(false));
		
		currentInventory_Confirmation = inv;
	}
	
	public Map<Integer, SlotExecutor> getCurrentSlotMap_Confirmation()
	{
		return confirmationExecutors;
	}

	public Inventory getCurrentInventory_Confirmation()
	{
		if(currentInventory_Confirmation == null)
			refreshInventory_Confirmation();
		
		Inventory clone = Bukkit.createInventory(null, currentInventory_Confirmation.getSize(), currentInventory_Confirmation.getTitle());
		clone.setContents(currentInventory_Confirmation.getContents());
		
		return clone;
	}

	/**
	 * Runs at HIGHEST priority and skips clicks already cancelled by other listeners.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onInventoryClick(InventoryClickEvent event) {
		Player player = (Player)event.getWhoClicked();
		
		if(!playersInUse.containsKey(player.getUniqueId()))
			return;
		
		// Every click by a player in the flow is cancelled, including clicks in their own
		// inventory, so no item can be moved into or out of the menu.
		event.setCancelled(true);
		
		// Raw slots 0 to 8 are the nine-slot menu. Slots of the player's own inventory have higher
		// raw numbers and match no button.
		int slot = event.getRawSlot();
		int tier = playersInUse.get(player.getUniqueId());
		// A value of -1 means the player is still choosing a tier. The empty slots between tier
		// buttons match nothing and do nothing.
		if(tier < 1)
		{
			if(tierSelectionExecutors.containsKey(slot))
			{
				SlotExecutor exec = tierSelectionExecutors.get(slot);
				player.openInventory(getCurrentInventory_Confirmation());
				
				// Stored after opening the confirmation menu, because closing the tier menu
				// removes the old entry. For example, clicking slot 4 stores tier 3.
				playersInUse.put(player.getUniqueId(), exec.getSelectedTier());
			}
		}
		else
		{
			if(confirmationExecutors.containsKey(slot))
			{
				SlotExecutor exec = confirmationExecutors.get(slot);
				
				// Cancel skips straight to the cleanup below.
				if(exec.isConfirmed())
				{
					// Check their EXP level and charge them XP
					int levelCost = Modifiers.getLevelReq(tier);
					// The level is checked and deducted before the book is made. For example, a
					// cost of 10 with 12 levels leaves 2, while 9 levels only sends the
					// cannot-afford message.
					if(player.getLevel() >= levelCost)
					{
						player.setLevel(player.getLevel() - levelCost);
						
						TieredEnchantInfo info = ArcadiaEnchants.getTierManager().getRandomInformation(tier);
						int level = info.getRandomLevel();
						ItemStack enchantedBook = EnchantedBookFactory.createEnchantedBook(info.getEnchantment(), level, 1);
						
						PlayerUtils.givePlayerItems(player, true, enchantedBook);
						player.sendMessage(Msg.ENCHANTED_BOOK_RECEIVED.withVars(info.getEnchantmentName() + " " + new RomanNumeral(level).toString()));
					}
					else
					{
						player.sendMessage(Msg.CANNOT_AFFORD.toString());
					}
				}
				
				// Any button click ends the flow, whether the book was bought, unaffordable or
				// cancelled.
				playersInUse.remove(player.getUniqueId());
				player.closeInventory();
			}
		}
	}

	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event) {
		Player player = (Player)event.getPlayer();
		
		if(playersInUse.containsKey(player.getUniqueId()))
			playersInUse.remove(player.getUniqueId());
	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event)
	{
		Player player = event.getPlayer();
		
		// Movement under a quarter block, such as only turning the head, keeps the menu open; a
		// larger step closes it.
		if(event.getFrom().distance(event.getTo()) > 0.25)
		{
			if(playersInUse.containsKey(player.getUniqueId()))
			{
				player.closeInventory();
				playersInUse.remove(player.getUniqueId());
			}
		}
	}
	
	/**
	 * Holds one button's action. Tier buttons use only selectedTier and leave isConfirmed false,
	 * while confirm/cancel buttons use only isConfirmed and leave selectedTier at -1.
	 */
	public class SlotExecutor
	{
		private int selectedTier = -1;
		private boolean isConfirmed = false;
		
		public SlotExecutor(int tier)
		{
			this.selectedTier = tier;
		}
		
		public SlotExecutor(boolean confirmed)
		{
			this.isConfirmed = confirmed;
		}

		public int getSelectedTier()
		{
			return selectedTier;
		}

		public void setSelectedTier(int selectedTier)
		{
			this.selectedTier = selectedTier;
		}

		public boolean isConfirmed()
		{
			return isConfirmed;
		}

		public void setConfirmed(boolean confirmed)
		{
			isConfirmed = confirmed;
		}
	}
}
