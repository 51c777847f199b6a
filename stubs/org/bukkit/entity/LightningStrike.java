// Stand-in (stubs/) for the Bukkit 1.8.8 API: a lightning strike.
package org.bukkit.entity;

import org.bukkit.Location;

public class LightningStrike extends Entity {
    public LightningStrike(Location location) {
        super(location);
    }
}
