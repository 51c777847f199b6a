// Stand-in (stubs/) for the Bukkit 1.8.8 API: an entity shoots a projectile from a bow.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class EntityShootBowEvent extends Event implements Cancellable {
    private final Entity shooter, projectile;
    private final ItemStack bow;

    public EntityShootBowEvent(Entity shooter, ItemStack bow, Entity projectile) {
        this.shooter = shooter;
        this.bow = bow;
        this.projectile = projectile;
    }

    /**
     * Typed Entity here, where Bukkit's shooter is a LivingEntity.
     */
    public Entity getEntity() {
        return shooter;
    }

    public ItemStack getBow() {
        return bow;
    }

    public Entity getProjectile() {
        return projectile;
    }
}
