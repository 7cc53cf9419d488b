/*
 * Keeps the interstitial ad unit id in a public, non-final static string.
 */
package com.mimevo.cleaner.phonecooler.data;

public class Utils
{
	/**
	 * Interstitial ad unit id read by Splash_Screen; this is the ad network's published test id.
	 */
	public static String admob_InterAds = "ca-app-pub-3940256099942544/1033173712";
}
