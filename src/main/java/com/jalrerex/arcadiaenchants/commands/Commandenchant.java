/*
 * Handles /enchant with three branches: give builds enchanted books for a player, reload reloads
 * the plugin, and anything else opens the tier selection menu. give and reload each need their own
 * permission on top of arcadiaenchants.use. A sender without that permission falls through to the
 * menu branch. For give, the enchantment name may span several arguments, and the first integer
 * after the player ends the name and sets the level.
 */
package com.jalrerex.arcadiaenchants.commands;

import com.jalrerex.arcadiaenchants.ArcadiaEnchants;
import com.jalrerex.arcadiaenchants.Msg;
import com.jalrerex.arcadiaenchants.core.commands.LCommand;
import com.jalrerex.arcadiaenchants.core.utils.Txt;
import com.jalrerex.arcadiaenchants.enchantments.LEnchants;
import com.jalrerex.arcadiaenchants.enchantments.core.LEnchantment;
import com.jalrerex.arcadiaenchants.factory.EnchantedBookFactory;
import com.jalrerex.arcadiaenchants.utils.NumberUtils;
import com.jalrerex.arcadiaenchants.utils.RomanNumeral;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Commandenchant extends LCommand implements Listener {

    public Commandenchant() {
        super("enchant", "arcadiaenchants.use");
    }

    @Override
    protected void perform(final String commandLabel, final Command cmd) throws Exception {
        //enchant give <player> <enchant name> <level> [amount]
        if(argSet(0) && argStr(0).equalsIgnoreCase("give") && sender.hasPermission("arcadiaenchants.give")){
            // Argument indexes 0 to 3 must all be present, which covers the subcommand, player,
            // name and level.
            if(!argSet(3)){
                msg(Msg.ER_USAGE.withVars("/enchant give <player> <enchantment name> <level> [amount]"));
                return;
            }

            Player target = getPlayer(1);

            //it is possible that the enchantment name has a space in it

            String enchantmentName = argStr(2);
            int levelIndex = -1;
            int level = 0;
            // Example: give <player> Fire Aspect 2 5 makes the name Fire Aspect, level 2 and
            // levelIndex 4, so the amount is read from index 5.
            for(int k = 3; k < args.size(); k++){
                if(NumberUtils.isInt(argStr(k))){
                    level = argInt(k);
                    levelIndex = k;
                    break;
                }
                else
                    enchantmentName += " " + argStr(k);
            }

            //determine the enchantment
            LEnchantment enchant = LEnchants.getByName(enchantmentName);
            if(enchant == null){
                msg(Msg.ER_ERROR.withVars("Invalid enchantment name!"));
                return;
            }

            if(!enchant.isEnabled()){
                msg(Msg.ER_ERROR.withVars("This enchantment is not enabled!"));
                return;
            }

            //determine the level
            if(levelIndex < 3){
                msg(Msg.ER_USAGE.withVars("/enchant give <player> <enchantment name> <level> [amount]"));
                return;
            }

            // The level must fall within the enchantment's own minimum and maximum, both ends
            // included.
            if(level > enchant.getMaxLevel() || level < enchant.getMinLevel()){
                msg(Msg.ER_ERROR.withVars("Invalid level! Must be between " + enchant.getMinLevel() + " and " + enchant.getMaxLevel()));
                return;
            }

            //determine the amount
            int amount = 1;
            // The amount is optional and comes right after the level, with 1 passed as its
            // fallback.
            if(argSet(levelIndex + 1)){
                amount = argInt(levelIndex+1, 1);
            }

            //give the book to the target player
            target.getInventory().addItem(EnchantedBookFactory.createEnchantedBook(enchant, level, amount));
            msg(Msg.SUCCESS + "Successfully gave " + amount + "x " + enchant.getName() + " " + new RomanNumeral(level).toString() + " enchanted book to " + target.getName());

        }//reload command
        else if(argSet(0) && argStr(0).equalsIgnoreCase("reload") && sender.hasPermission("arcadiaenchants.reload")){
            ArcadiaEnchants.i.reload();
            msg(Msg.SUCCESS + "Successfully reloaded configurations");
        }

        else{
            ArcadiaEnchants.getGuiManager().showTierSelectionMenu(player);
            msg(Txt.parseColor("&7&oOpening enchantment tier selection..."));
        }
    }
}
