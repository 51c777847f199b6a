/*
 * Declares a command the plugin can dispatch: its name, permission, description, usage and help
 * lines, and a run method given the server, sender, label, command and arguments, which may throw.
 */
package com.jalrerex.arcadiaenchants.core.commands;

import com.jalrerex.arcadiaenchants.core.LPlugin;
import com.jalrerex.arcadiaenchants.core.utils.StringPair;

import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface ICommand {

	String getName();

	String getPermission();

	void run(Server server, CommandSender sender, String label, Command command, String[] args) throws Exception;
	
	void setPlugin(LPlugin plugin);
	
	String getDescription();
	
	String getUsage();
	
	boolean hasHelpMessages();
	
	void addHelpMessage(String message);
	
	List<StringPair> getHelpMessages();
	
}
