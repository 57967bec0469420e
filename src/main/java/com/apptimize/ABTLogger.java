/*
 * Prints warnings and errors to standard error: w and e only pick the level word, and log prefixes
 * the class and method names from the position object, e.g. "WARN A.b: msg".
 */
package com.apptimize;

import haxe.lang.HxObject;

public class ABTLogger  extends HxObject
{
	public static  void w(java.lang.String msg, java.lang.Object pos)
	{
		com.apptimize.ABTLogger.log("WARN", msg, pos);
	}
	
	
	public static  void e(java.lang.String msg, java.lang.Object pos)
	{
		com.apptimize.ABTLogger.log("ERROR", msg, pos);
	}
	
	
	/**
	 * One line on standard error: the level, where it was logged from (read from the Haxe
	 * position object), and the message.
	 */
	static  void log(java.lang.String level, java.lang.String msg, java.lang.Object pos)
	{
		// throwErrors is true, so a pos lacking either field throws instead of printing.
		java.lang.System.err.println(((((level + " ") + haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(pos, "className", true))) + ".") + haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(pos, "methodName", true))) + ": " + msg);
	}
	
	
}
