/*
 * Lets a player apply a custom enchanted book by right-clicking it and then clicking the item to
 * enchant. The right-click replaces the held book and stores its enchantment in playerMap. While
 * an entry exists, every inventory click is cancelled and treated as choosing a target. A valid
 * target receives the enchantment and clears the entry. /cancel, quitting or refundAll turn the
 * stored entry back into a book given to the player.
 */
package com.jalrerex.arcadiaenchants.listeners;

import com.jalrerex.arcadiaenchants.Msg;
import com.jalrerex.arcadiaenchants.factory.EnchantedBookFactory;
import com.jalrerex.arcadiaenchants.factory.EnchantmentFactory;
import com.jalrerex.arcadiaenchants.factory.LEnchantmentInfo;
import com.jalrerex.arcadiaenchants.utils.PlayerUtils;
import com.jalrerex.arcadiaenchants.utils.RomanNumeral;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class EnchantedBookListener implements Listener {

	/**
	 * Holds at most one pending book per player. While an entry exists, the book is no longer in
	 * the player's hand, so this entry is the only record of it.
	 */
	private Map<UUID, LEnchantmentInfo> playerMap = new HashMap<UUID, LEnchantmentInfo>();
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		ItemStack item = event.getItem();
		
		if(item == null)
			return;
		
		// Left-clicks and physical actions leave the book untouched.
		if(event.getAction() != Action.RIGHT_CLICK_BLOCK && event.getAction() != Action.RIGHT_CLICK_AIR)
			return;
		
		if(EnchantedBookFactory.isEnchantedBook(item)) {
			event.setCancelled(true);
			LEnchantmentInfo info = EnchantedBookFactory.getEnchantmentInfo(item);

			// Using a second book while one is pending swaps them: the new one is stored and the
			// old one is rebuilt into the hand. With nothing pending, the hand is set to air.
			LEnchantmentInfo pending = playerMap.put(player.getUniqueId(), info);
			player.sendMessage(Msg.SELECT_ITEM_TO_ENCHANT.withVars(info.getEnchant().getName() + " " + new RomanNumeral(info.getLevel()).toString()));
			player.getInventory().setItemInHand((pending == null) ? new ItemStack(Material.AIR) : EnchantedBookFactory.createEnchantedBook(pending.getEnchant(), pending.getLevel(), 1));
		}
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		if(playerMap.containsKey(player.getUniqueId())) {
			// A click outside any inventory has no clicked inventory and yields null, which leads
			// to the not-applicable message.
			ItemStack clicked = (event.getClickedInventory() == null) ? null : event.getClickedInventory().getItem(event.getSlot());
			LEnchantmentInfo info = playerMap.get(player.getUniqueId());
			// Every click is cancelled while a book is pending. A wrong target keeps the entry and
			// waits for another click.
			event.setCancelled(true);
			
			if(clicked != null && (info.getEnchant().getApplicableMaterials().contains(clicked.getType()))) {
				List<LEnchantmentInfo> listInfo = EnchantmentFactory.getLEnchantmentInfo(clicked);
				if(listInfo.size() > 0) {
					for(LEnchantmentInfo einfo : listInfo) {
						if((einfo.getEnchant().equals(info.getEnchant()) && (info.getLevel() <= einfo.getLevel()))) {
							player.sendMessage(Msg.ITEM_ALREADY_ENCHANTED.toString());
							return;
						}
					}
				}
				
				
				// Any existing copy of the enchantment is stripped first, so the item ends up with
				// only the book's level. The result then replaces the clicked slot.
				event.getClickedInventory().setItem(event.getSlot(), EnchantmentFactory.enchantItem(EnchantmentFactory.disenchantItem(clicked, info.getEnchant()), info.getEnchant(), info.getLevel()));
				player.sendMessage(Msg.ITEM_ENCHANTED.withVars(info.getEnchant().getName() + " " + new RomanNumeral(info.getLevel()).toString()));
				playerMap.remove(player.getUniqueId());
			} else {
				player.sendMessage(Msg.ITEM_NOT_APPLICABLE.toString());
			}
		}
	}
	
	/**
	 * Only an exact /cancel, in any letter case, is intercepted; other commands pass through while
	 * a book is pending.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onCommand(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		String message = event.getMessage();
		
		if(playerMap.containsKey(player.getUniqueId())) {
			if(message.equalsIgnoreCase("/cancel")) {
				event.setCancelled(true);
				refund(player);
				player.sendMessage(Msg.ENCHANT_CANCELLED.toString());
			}
		}
	
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		// Players with nothing pending get nothing, because refund checks for a missing entry.
		refund(event.getPlayer());
	}

	// Gives back the books of the players who had one pending, when the plugin is disabled
	public void refundAll() {
		// Iterates over a copy of the keys because refund removes entries from playerMap during
		// the loop.
		for(UUID id : new ArrayList<UUID>(playerMap.keySet())) {
			refund(Bukkit.getPlayer(id));
		}
	}

	private void refund(Player player) {
		// Removing the entry before giving the book means a second refund for the same player
		// finds nothing and gives nothing.
		LEnchantmentInfo info = playerMap.remove(player.getUniqueId());
		if(info != null)
			PlayerUtils.givePlayerItems(player, true, EnchantedBookFactory.createEnchantedBook(info.getEnchant(), info.getLevel(), 1));
	}
}
