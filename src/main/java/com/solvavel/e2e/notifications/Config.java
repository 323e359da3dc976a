/*
 * Constants for notifications: a project identifier and the message payload key.
 */
package com.solvavel.e2e.notifications;

public interface Config {

	public static final String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID";

	public static final String MESSAGE_KEY = "message";

}
