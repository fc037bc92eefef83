package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's listener: receives the status of an update check
 * (0 update found, 1 none, 2 not on Wi-Fi, 3 time-out).
 */
public interface UmengUpdateListener {

	void onUpdateReturned(int status, UpdateResponse response);
}
