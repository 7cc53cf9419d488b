/*
 * Runs a background service that treats each battery-change broadcast as a tick to check memory
 * and, once a stored deadline has passed, to free memory. On each tick it reads total RAM from
 * /proc/meminfo and available memory from ActivityManager, stores the free percentage for bound
 * clients, and compares the clock with a deadline kept in default shared preferences. A cleaning
 * run calls a reflectively found PackageManager method, kills background processes of running
 * packages, then updates the shared RAM view on M_B_Main_Page if one is set. onStart must run
 * before any broadcast arrives, because the receiver uses the preferences and editor it sets up.
 */
package com.mimevo.cleaner.phonecooler;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.mimevo.cleaner.phonecooler.data.Constant_Data;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class BatteryService extends Service

{
	/**
	 * Set true when the service starts and false again in onDestroy, so other code can check it
	 * without binding.
	 */
	public static boolean isRunning;
	private int APP_ID = 10000;
	private SharedPreferences preferences;
	NotificationManager manager;
	private SharedPreferences.Editor editor;
	/**
	 * Free memory as a percentage of total, updated on each battery broadcast and after each
	 * cleaning run, and returned to bound clients through getPercent.
	 */
	private int currentPercent = 0;
	private long newtime;
	private int display_Style_Unit, automatic_Memory_Cleaning;
	private long time_milisecond;
	Notification myNotication;
	/**
	 * The largest long value is passed as the size argument when memory_boosting invokes
	 * freeStorage.
	 */
	private long total_ram, availableBytes,
			CACHE_APP = Long.MAX_VALUE;
	public static boolean plug_flag = false;

	@Override
	public IBinder onBind(Intent intent)
	{
		return binder;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		unregisterReceiver(mBatInfoReceiver);
		isRunning = false;
		removeServiceNotification();
	}

	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// The local availableBytes below shadows the field, so this path never updates the
			// field; only memory_boosting sets it.
			total_ram = getTotalRAM();
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			activityManager.getMemoryInfo(mi);
			long availableBytes = mi.availMem;
			Log.e("availableBytes", availableBytes + "");

			display_Style_Unit = preferences.getInt("display_Style_Unit", 1);

			automatic_Memory_Cleaning = preferences.getInt("automatic_Memory_Cleaning", 1);
			time_milisecond = preferences.getLong("time_milisecond", 0);
			// Example: 1,500,000,000 bytes free of 3,000,000,000 total gives 150,000,000,000 /
			// 3,000,000,000 = 50.
			currentPercent = (int) ((availableBytes * 100) / total_ram);

			Log.e("System.currentTimeMillis()", System.currentTimeMillis() + "");
			Log.e("time_milisecond", time_milisecond + "");
			// The deadline defaults to 0, so the first broadcast with no stored deadline passes
			// this check and triggers a cleaning run.
			if (System.currentTimeMillis() >= time_milisecond)
			{

				// Settings 0 to 4 map to intervals of 12 hours and 1, 2, 4 and 7 days; each branch
				// cleans and stores now plus the interval as the next deadline. Any other value
				// skips cleaning and leaves the deadline unchanged. Each product fits in an int: 7
				// days is 604,800,000 ms.
				if (automatic_Memory_Cleaning == 0)
				{
					memory_boosting(context);
					newtime = 12 * 60 * 60 * 1000;
					newtime = System.currentTimeMillis() + newtime;
					editor.putLong("time_milisecond", newtime);
					editor.commit();
				}
				else if (automatic_Memory_Cleaning == 1)
				{
					memory_boosting(context);
					newtime = 24 * 60 * 60 * 1000;
					newtime = System.currentTimeMillis() + newtime;
					editor.putLong("time_milisecond", newtime);
					editor.commit();

				}
				else if (automatic_Memory_Cleaning == 2)
				{
					memory_boosting(context);
					newtime = 2 * 24 * 60 * 60 * 1000;
					newtime = System.currentTimeMillis() + newtime;
					editor.putLong("time_milisecond", newtime);
					editor.commit();

				}
				else if (automatic_Memory_Cleaning == 3)
				{
					memory_boosting(context);
					newtime = 4 * 24 * 60 * 60 * 1000;
					newtime = System.currentTimeMillis() + newtime;
					editor.putLong("time_milisecond", newtime);
					editor.commit();

				}
				else if (automatic_Memory_Cleaning == 4)
				{
					memory_boosting(context);
					newtime = 7 * 24 * 60 * 60 * 1000;
					newtime = System.currentTimeMillis() + newtime;
					editor.putLong("time_milisecond", newtime);
					editor.commit();
				}

			}
		}
	};

	@Override
	public void onStart(Intent intent, int startId)
	{
		super.onStart(intent, startId);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		display_Style_Unit = preferences.getInt("display_Style_Unit", 1);

		Log.d("BATTERY_STAT", "battery service onCreate");
		isRunning = true;

		// ACTION_BATTERY_CHANGED is sticky, so the receiver also gets the current battery state
		// right after registration, which makes the first memory check run at once.
		registerReceiver(this.mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

		manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	/**
	 * Bound clients use this stub to read the latest stored percent and to cancel the service
	 * notification.
	 */
	private final Memory_Info.Stub binder = new Memory_Info.Stub()
	{
		@Override
		public int getPercent()
		{
			return getMemoryPercent();
		}

		@Override
		public void stopNotification()
		{
			removeServiceNotification();
		}
	};

	/**
	 * Gets the last computed percentage of available memory.
	 * 
	 * @return An int containing the available memory percent.
	 */
	private int getMemoryPercent()
	{
		return currentPercent;
	}

	/**
	 * A function to kill the notification associated with this service.
	 */
	public void removeServiceNotification()
	{
		this.manager.cancel(this.APP_ID);
	}

	/**
	 * Reads the total memory in bytes from the first line of /proc/meminfo
	 * 
	 * @return values in long, or -1 on a read error
	 */
	public long getTotalRAM()
	{
		long initial_memory = -1;
		try
		{
			String path = "/proc/meminfo";
			FileReader fstream = new FileReader(path);
			BufferedReader in = new BufferedReader(fstream, 8192);
			String meminfo = in.readLine();
			String[] memorylines = meminfo.split("\\s+");
			// The first line has the form "MemTotal: 2000000 kB", so token 1 is kilobytes;
			// 2,000,000 kB times 1024 gives 2,048,000,000 bytes.
			initial_memory = Integer.parseInt(memorylines[1]) * 1024L;
			Log.e("initial_memory", initial_memory + "");
			in.close();
		}
		catch (IOException e)
		{
		}

		return initial_memory;
	}

	public void memory_boosting(Context context)
	{
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		PackageManager pm = getPackageManager();
		Method[] methods = pm.getClass().getDeclaredMethods();

		// Scans the runtime class of the package manager for a declared method named freeStorage
		// and invokes the first match with CACHE_APP and a null second argument; any failure is
		// ignored and the loop stops after that first match.
		for (Method m : methods)
		{
			Log.e("methods", m.getName());
			if (m.getName().equals("freeStorage"))
			{

				try
				{
					m.invoke(pm, CACHE_APP, null);
				}
				catch (Exception e)
				{

				}

				break;
			}

		}

		List<ActivityManager.RunningAppProcessInfo> procInfo = activityManager.getRunningAppProcesses();

		Log.e("procInfo.size()", procInfo.size() + "");
		for (int i = 0; i < procInfo.size(); i++)
		{
			ActivityManager.RunningAppProcessInfo runningAppProcessInfo = procInfo.get(i);

			String name = runningAppProcessInfo.processName;
			// A process name of the form "pkg:service" is cut at the colon, so secondary processes
			// map back to their package.
			String[] tokens = runningAppProcessInfo.processName.split(":");

			String packageName = tokens[0];

			// One fixed process name is exempt; every other running process has its package passed
			// to killBackgroundProcesses and restartPackage.
			if (!(name.equals("com.guruinfomedia.memory.cache")))
			{

				activityManager.killBackgroundProcesses(packageName);
				activityManager.restartPackage(packageName);

			}

		}
		try
		{
			Thread.sleep(10);
			// Memory is read again after the kills and the pause, and this is where the
			// availableBytes field gets its value.
			availableBytes = available_mem(context);

			// pw_ram is a static view on M_B_Main_Page and is null-checked so the run still
			// completes when no view is set.
			if (M_B_Main_Page.pw_ram != null)
				M_B_Main_Page.pw_ram.setVisibility(View.VISIBLE);

			total_ram = getTotalRAM();
			currentPercent = (int) ((availableBytes * 100) / total_ram);
			// Converts the percent to degrees of a full circle for the progress view; 50 percent
			// becomes 180.
			int progress_degrees = (currentPercent * 360 / 100);

			if (M_B_Main_Page.pw_ram != null)
			{
				M_B_Main_Page.pw_ram.setProgress(progress_degrees);

				// display_Style_Unit 1 shows the percent; any other value shows the free bytes
				// formatted by Constant_Data.humanReadableByteCount.
				if (display_Style_Unit == 1)
				{
					M_B_Main_Page.pw_ram.setText(String.valueOf(currentPercent) + " %");
				}
				else
				{

					M_B_Main_Page.pw_ram.setText(Constant_Data.humanReadableByteCount(availableBytes, true));
				}
			}

		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Fills a fresh MemoryInfo and returns its availMem, the free memory in bytes reported by
	 * ActivityManager.
	 */
	public static long available_mem(Context context)
	{
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);
		long availableBytes = mi.availMem;
		Log.e("availableBytes", availableBytes + "");

		return availableBytes;
	}
}
