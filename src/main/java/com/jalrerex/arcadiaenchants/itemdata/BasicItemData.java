/*
 * Holds an item material together with a short damage value, both fixed at construction.
 */
package com.jalrerex.arcadiaenchants.itemdata;

import org.bukkit.Material;

@SuppressWarnings("deprecation")
public class BasicItemData 
{
	private Material material;
	private short durability;
	
	public BasicItemData(Material type, short damage)
	{
		material = type;
		durability = damage;
	}
	
	public Material getType()
	{
		return material;
	}

	public short getDurability()
	{
		return durability;
	}
}
