/*
 * Shared helpers: the screen width read once at class load from the system display metrics,
 * typeface loading from assets, byte-count formatting, and a start of the battery service guarded
 * by its static isRunning flag.
 */
package com.mimevo.cleaner.phonecooler.data;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;

import com.mimevo.cleaner.phonecooler.BatteryService;

/**
 * Values and helpers shared by the screens and the battery service.
 */
public class Constant_Data
{
	/**
	 * The display's width in pixels.
	 */
	public static int screenwidth = Resources.getSystem().getDisplayMetrics().widthPixels;

	// Asset paths of the two typefaces.
	public static String font_COPRGTB = "fonts/COPRGTB.TTF";
	public static String font_COPRGTL = "fonts/COPRGTL.TTF";

	public static Typeface font_style(Context context, String font)
	{
		// Each call builds a new Typeface; a path that is not in the assets makes createFromAsset
		// throw.
		return Typeface.createFromAsset(context.getAssets(), font);
	}

	/**
	 * Formats a byte count with one decimal, in powers of 1000 when si is set and of 1024
	 * otherwise; for example 1500000000 with si gives "1.5 GB".
	 */
	public static String humanReadableByteCount(long bytes, boolean si)
	{
		int unit = si ? 1000 : 1024;
		if (bytes < unit)
		{
			return bytes + " B";
		}
		// exp is the largest power of unit not above bytes: 2048 without si gives exp 1, prefix
		// "Ki" and "2.0 KiB"; values below unit, negatives included, were returned above.
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
		// String.format uses the default locale, so the decimal separator can be a comma.
		return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}

	/**
	 * Starts the battery service unless it is already running.
	 */
	public static void connectToBatteryService(Context context)
	{
		if (!BatteryService.isRunning)
		{
			context.startService(new Intent(context, BatteryService.class));
		}
	}
}
