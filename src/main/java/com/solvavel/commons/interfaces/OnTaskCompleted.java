package com.solvavel.commons.interfaces;

/**
 * Receives the reply of a GET, POST or PUT task: the request URL, the response body and the HTTP
 * status (0 when there was no connection).
 */
public interface OnTaskCompleted {

	public void onTaskCompleted(String url, String result, int statusCode);

}
