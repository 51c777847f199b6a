// Stand-in (stubs/) for the Bukkit 1.8.8 API: an arrow shot from a bow.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Entity {
    public Arrow(Location location) {
        super(location);
    }
}
