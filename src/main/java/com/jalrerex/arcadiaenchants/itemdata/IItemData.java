/*
 * Contract for applying a string value to an item or its meta, which may fail with DataException.
 */
package com.jalrerex.arcadiaenchants.itemdata;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public interface IItemData {

	public ItemStack applyValue(ItemStack item, String value) throws DataException;
	
	public ItemMeta applyMetaValue(ItemMeta meta, String value) throws DataException;
	
}
