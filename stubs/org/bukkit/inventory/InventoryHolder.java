// Stand-in (stubs/) for the Bukkit 1.8.8 API: the owner of an inventory (the plugin's menus have none).
package org.bukkit.inventory;

public interface InventoryHolder {
}
