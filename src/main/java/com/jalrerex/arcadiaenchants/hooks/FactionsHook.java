package com.jalrerex.arcadiaenchants.hooks;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;

import java.util.UUID;

public class FactionsHook {

    // True when both players are in the same real faction (not the no-faction)
    public static boolean areInSameFaction(UUID first, UUID second) {
        Faction faction = MPlayer.get(first).getFaction();
        return faction == MPlayer.get(second).getFaction() && !faction.isNone();
    }
}
