// Stand-in for the ads SDK's AdListener: the app overrides onAdLoaded().
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}
}
