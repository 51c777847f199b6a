/*
 * Signals bad command arguments, carrying a flag that says whether the command's help messages
 * should be shown.
 */
package com.jalrerex.arcadiaenchants.core.exceptions;

import org.bukkit.ChatColor;

public class InvalidArgumentsException extends LException {

	private static final long serialVersionUID = -3774506539346010993L;
	/**
	 * ChatColor.RESET puts the colour character first, so LException keeps these messages as they
	 * are instead of passing them through Msg.ER_ERROR.
	 */
	protected static final String DEFAULT_MESSAGE = ChatColor.RESET + "Invalid command arguments given!";
	
	private boolean showHelpMessages = false;
	
	/**
	 * The empty message becomes an empty string in LException, leaving the help flag false.
	 */
	public InvalidArgumentsException() {
		super("");
	}
	
	public InvalidArgumentsException(boolean showHelpMessage) {
		super("");
		this.showHelpMessages = showHelpMessage;
	}
	
	public InvalidArgumentsException(Throwable throwable) {
		super(DEFAULT_MESSAGE, throwable);
	}
	
	public InvalidArgumentsException(String message) {
		super(ChatColor.RESET + message);
	}
	
	public InvalidArgumentsException(String message, boolean showHelpMessage) {
		super(ChatColor.RESET + message);
		this.showHelpMessages = showHelpMessage;
	}
	
	public InvalidArgumentsException(String message, Throwable throwable) {
		super(ChatColor.RESET + message, throwable);
	}
	
	public boolean showHelpMessages() {
		return this.showHelpMessages;
	}
	
}
