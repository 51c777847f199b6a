// Stand-in (stubs/) for the Bukkit 1.8.8 API: a block of some material.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private Material type;

    public Block(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }
}
