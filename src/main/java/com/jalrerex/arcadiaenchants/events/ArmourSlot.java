/*
 * Pairs each of four armour slots with the material set that fits it and converts raw inventory
 * slot numbers 5 to 8 into head, torso, legs and feet.
 */
package com.jalrerex.arcadiaenchants.events;

import com.jalrerex.arcadiaenchants.utils.MaterialUtils;

import java.util.EnumSet;

import org.bukkit.Material;

public enum ArmourSlot {
   HEAD(MaterialUtils.HELMETS), TORSO(MaterialUtils.CHESTPLATES), LEGS(MaterialUtils.LEGGINGS), FEET(MaterialUtils.BOOTS);
   private EnumSet<Material> materials;

   ArmourSlot(final EnumSet<Material> materials) {
      this.materials = materials;
   }

   public EnumSet<Material> getMaterials() {
      return materials;
   }

   public static ArmourSlot fromRawSlot(final int rawSlot) {
      switch (rawSlot) {
         case 5:
            return HEAD;
         case 6:
            return TORSO;
         case 7:
            return LEGS;
         case 8:
            return FEET;
         // Every other raw slot number yields null, so callers must check for it before using the
         // result.
         default:
            return null;
      }
   }
}
