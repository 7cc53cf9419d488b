// Stand-in for the AdMob class of this name, which can't be had here. A request carries nothing.
package com.google.android.gms.ads;

public class AdRequest
{
	public static class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
