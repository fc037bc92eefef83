package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's answer: the newer version and what it changes.
 */
public class UpdateResponse {
	public String version;
	public String updateLog;
}
