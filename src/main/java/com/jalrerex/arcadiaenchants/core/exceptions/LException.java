/*
 * Builds every exception message the same way: text starting with the colour character or '&' is
 * kept as is, other text of two or more characters goes through Msg.ER_ERROR.withVars, and shorter
 * text becomes empty.
 */
package com.jalrerex.arcadiaenchants.core.exceptions;

import com.jalrerex.arcadiaenchants.Msg;

import org.bukkit.ChatColor;

public class LException extends Exception {

	private static final long serialVersionUID = 5047924343912177877L;

	public LException(String message) {
		super((message.length() > 1) ? ((message.charAt(0) == ChatColor.COLOR_CHAR) ? message : (message.charAt(0) == '&') ? message : Msg.ER_ERROR.withVars(message)) : "");
		
	}
	
	public LException(String message, Throwable throwable) {
		super((message.length() > 1) ? ((message.charAt(0) == ChatColor.COLOR_CHAR) ? message : (message.charAt(0) == '&') ? message : Msg.ER_ERROR.withVars(message)) : "", throwable);
	}

}
