/*
 * Sets an item's display name from a string. applyValue fetches the item's meta, throws
 * DataException for types without one, changes the meta through applyMetaValue and writes it back.
 */
package com.jalrerex.arcadiaenchants.itemdata;

import com.jalrerex.arcadiaenchants.core.utils.Txt;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

// Display name: underscores become spaces, & colour codes are translated
public class NameData implements IItemData {

    @Override
    public ItemStack applyValue(ItemStack item, String value) throws DataException {
        ItemMeta meta = item.getItemMeta();
        if (meta == null) {
            throw new DataException("Item " + item.getType() + " cannot have a name");
        }
        // getItemMeta gives a copy, so without this the name would be lost.
        item.setItemMeta(applyMetaValue(meta, value));
        return item;
    }

    @Override
    public ItemMeta applyMetaValue(ItemMeta meta, String value) throws DataException {
        meta.setDisplayName(Txt.parseColor(value.replace('_', ' ')));
        return meta;
    }
}
