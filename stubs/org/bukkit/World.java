// Stand-in (stubs/) for the Bukkit 1.8.8 API: the one world of the stand-in server, holding its players and dropped items.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class World {
    private final List<Entity> entities = new ArrayList<>();

    public List<Entity> getEntities() {
        return entities;
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player) {
                players.add((Player) entity);
            }
        }
        return players;
    }

    public Item dropItem(Location location, ItemStack item) {
        Item dropped = new Item(location, item);
        entities.add(dropped);
        return dropped;
    }

    // Particles and lightning effects are seen by clients only: the stand-in has no renderer.
    public void playEffect(Location location, Effect effect, int data) {
    }

    public LightningStrike strikeLightningEffect(Location location) {
        return new LightningStrike(location);
    }
}
