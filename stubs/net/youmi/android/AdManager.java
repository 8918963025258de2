/*
 * Stand-in for the ad SDK's AdManager: the real SDK and its ad service can't be had here.
 * It takes the call that both date screens make and shows no ads.
 */
package net.youmi.android;

import android.content.Context;

public class AdManager {

	public static void init(Context context, String appId, String appSecret, int refreshSeconds,
			boolean testMode) {
	}
}
