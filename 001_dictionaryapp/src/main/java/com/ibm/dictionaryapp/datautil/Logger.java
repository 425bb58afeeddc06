/*
 * Writes timestamped action and error lines to standard output, errors formatted as class name and
 * message.
 */
package com.ibm.dictionaryapp.datautil;

import java.util.Date;

public class Logger {
	public static void logError(Exception e) {
		logAction("Error", e.getClass().getName() + ": " + e.getMessage());
	}

	public static void logAction(String action, String description) {
		System.out.println(new Date().toString() + "\t:" + action + "(" + description + ")");
	}
}
