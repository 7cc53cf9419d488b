// Stand-in for the AdMob class of this name, which can't be had here. No ad is ever loaded, so
// no callback is ever made.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdClosed()
	{
	}
}
