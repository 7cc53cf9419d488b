// Stand-in for the AdMob banner view, which can't be had here. It takes its place in layouts and
// loads no ad, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
	/**
	 * Unlike AdMob's, ignores layout ad attributes.
	 */
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void loadAd(AdRequest request)
	{
	}
}
