package com.jalrerex.arcadiaenchants.hooks;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;

import java.util.UUID;

public class FactionsHook {

    // True when both players are in the same real faction (not the no-faction)
    public static boolean areInSameFaction(UUID first, UUID second) {
        Faction firstFaction = MPlayer.get(first).getFaction();
        Faction secondFaction = MPlayer.get(second).getFaction();
        return firstFaction != null && firstFaction == secondFaction && !firstFaction.isNone();
    }
}
