// Stand-in (stubs/) for the Bukkit 1.8.8 API: an entity with one fixed id and a location.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Entity {
    private final UUID uniqueId = UUID.randomUUID();
    protected Location location;

    public Entity(Location location) {
        this.location = location;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** Stand-in action: this entity (a player's blow, an arrow) hits the target; the damage lands unless cancelled. */
    public EntityDamageByEntityEvent attack(Player target, double damage) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(this, target, damage);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            target.damage(event.getFinalDamage(), this);
        }
        return event;
    }
}
