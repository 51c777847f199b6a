/*
 * Base for commands run by LPlugin. run records the sender, the sender as a Player (or null for
 * the console) and a mutable copy of the arguments. It rejects senders lacking the permission with
 * the ER_PERMS message, lets everyone through when the permission is null, then calls perform. The
 * arg helpers read that copy, so they only work during or after run. Help messages pair the
 * plugin.yml usage with a text, which needs setPlugin to have been called first.
 */
package com.jalrerex.arcadiaenchants.core.commands;

import com.jalrerex.arcadiaenchants.Msg;
import com.jalrerex.arcadiaenchants.core.LPlugin;
import com.jalrerex.arcadiaenchants.core.exceptions.LException;
import com.jalrerex.arcadiaenchants.core.utils.StringPair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class LCommand implements ICommand {

    private final String name;
    private final String permission;
    private final List<StringPair> helpMessages = new ArrayList<StringPair>();

    protected CommandSender sender;
    protected Player player;
    protected List<String> args;
    protected LPlugin plugin;

    public LCommand(String name, String permission) {
        this.name = name;
        this.permission = permission;
    }

    protected abstract void perform(String commandLabel, Command cmd) throws Exception;

    @Override
    public void run(Server server, CommandSender sender, String label, Command command, String[] args) throws Exception {
        this.sender = sender;
        this.player = (sender instanceof Player) ? (Player) sender : null;
        this.args = new ArrayList<String>(Arrays.asList(args));
        if (permission != null && !sender.hasPermission(permission)) {
            throw new LException(Msg.ER_PERMS.toString());
        }
        perform(label, command);
    }

    /**
     * True when index i exists, e.g. for args [a, b] argSet(1) is true and argSet(2) false.
     */
    protected boolean argSet(int i) {
        return args.size() > i;
    }

    protected String argStr(int i) {
        return args.get(i);
    }

    /**
     * A bad number throws NumberFormatException, which LPlugin reports as a generic error.
     */
    protected int argInt(int i) {
        return Integer.parseInt(argStr(i));
    }

    /**
     * The default covers only a non-number such as "x"; a missing index still throws
     * IndexOutOfBoundsException, so check argSet first.
     */
    protected int argInt(int i, int def) {
        try {
            return Integer.parseInt(argStr(i));
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    protected Player getPlayer(int i) throws LException {
        Player target = Bukkit.getPlayerExact(argStr(i));
        if (target == null) {
            throw new LException(Msg.ER_PLAYER.toString());
        }
        return target;
    }

    protected void msg(String text) {
        sender.sendMessage(text);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPermission() {
        return permission;
    }

    @Override
    public void setPlugin(LPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public String getDescription() {
        return (String) plugin.getDescription().getCommands().get(getName()).get("description");
    }

    @Override
    public String getUsage() {
        return (String) plugin.getDescription().getCommands().get(getName()).get("usage");
    }

    @Override
    public boolean hasHelpMessages() {
        return !helpMessages.isEmpty();
    }

    @Override
    public void addHelpMessage(String message) {
        // The usage is read now, so this works only after setPlugin.
        helpMessages.add(new StringPair(getUsage(), message));
    }

    @Override
    public List<StringPair> getHelpMessages() {
        // The live list, not a copy.
        return helpMessages;
    }
}
