// Stand-in (stubs/) for the Factions plugin: a faction; every player starts in the no-faction.
package com.massivecraft.factions.entity;

public class Faction {
    static final Faction NONE = new Faction();

    public boolean isNone() {
        return this == NONE;
    }
}
