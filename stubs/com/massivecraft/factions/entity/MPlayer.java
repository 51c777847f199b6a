// Stand-in (stubs/) for the Factions plugin: a player's faction membership, looked up by the player's id.
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;

public class MPlayer {
    private static final Map<Object, MPlayer> PLAYERS = new HashMap<>();
    private Faction faction = Faction.NONE;

    public static MPlayer get(Object oid) {
        MPlayer player = PLAYERS.get(oid);
        if (player == null) {
            player = new MPlayer();
            PLAYERS.put(oid, player);
        }
        return player;
    }

    public Faction getFaction() {
        return faction;
    }

    public void setFaction(Faction faction) {
        this.faction = faction;
    }
}
