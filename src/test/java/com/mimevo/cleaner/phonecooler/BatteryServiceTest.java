/*
 * Robolectric tests of the battery service through the memory page: setup opens the page, takes
 * the service start it requests and drives that service by hand, and reports free memory as three
 * quarters of total. batteryChanged stores the cleaning setting and deadline, broadcasts a battery
 * change and returns the stored deadline, so each test tells from it, the gauge and the killed
 * package whether a cleaning ran.
 */
package com.mimevo.cleaner.phonecooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.mimevo.cleaner.phonecooler.data.Constant_Data;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BatteryServiceTest
{
	private static final long HOUR = 60 * 60 * 1000L;

	private Application app;
	private SharedPreferences preferences;
	private ActivityManager activityManager;
	private ActivityController<M_B_Main_Page> page;
	private ServiceController<BatteryService> service;
	private long freeBytes;

	@Before
	public void openPageAndStartService()
	{
		app = RuntimeEnvironment.getApplication();
		preferences = PreferenceManager.getDefaultSharedPreferences(app);
		page = Robolectric.buildActivity(M_B_Main_Page.class).setup();
		// Robolectric only records started services, so the page's start request is read here and
		// replayed through buildService.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(BatteryService.class.getName(), started.getComponent().getClassName());
		service = Robolectric.buildService(BatteryService.class, started).create().startCommand(0, 1);

		activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		// With availMem at three quarters of the total, the gauge is expected to read "75 %".
		freeBytes = service.get().getTotalRAM() / 4 * 3;
		memoryInfo.availMem = freeBytes;
		shadowOf(activityManager).setMemoryInfo(memoryInfo);
	}

	@After
	public void stop()
	{
		// The boot test and the cleaning test may already have destroyed the service or the page,
		// so each is destroyed only if still alive.
		if (BatteryService.isRunning)
		{
			service.destroy();
		}
		if (!page.get().isDestroyed())
		{
			page.destroy();
		}
	}

	private long batteryChanged(int cleaningSetting, long deadline)
	{
		preferences.edit().putInt("automatic_Memory_Cleaning", cleaningSetting)
				.putLong("time_milisecond", deadline).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		// -1 comes back only if the key vanished; an unchanged deadline means no cleaning ran.
		return preferences.getLong("time_milisecond", -1);
	}

	@Test
	public void noCleaningBeforeDeadlineOrForOtherSettings()
	{
		long future = System.currentTimeMillis() + HOUR;
		assertEquals(future, batteryChanged(0, future));
		// Setting 5 is past the last interval, so even a past deadline of 0 stays as it is.
		assertEquals(0, batteryChanged(5, 0));
		assertEquals(View.INVISIBLE, M_B_Main_Page.pw_ram.getVisibility());
	}

	@Test
	public void displayStyleZeroShowsFreeBytes()
	{
		preferences.edit().putInt("display_Style_Unit", 0).commit();
		batteryChanged(1, 0);
		assertEquals(Constant_Data.humanReadableByteCount(freeBytes, true), M_B_Main_Page.pw_ram.getText().toString());
	}

	@Test
	public void bootStartsServiceOnlyWhenNotRunning() throws Exception
	{
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
		String receiver = app.getPackageManager().queryBroadcastReceivers(boot, 0).get(0).activityInfo.name;
		// The receiver is found through the manifest and made by reflection, so its class name
		// need not be known here.
		BroadcastReceiver bootReceiver = (BroadcastReceiver) Class.forName(receiver).newInstance();
		bootReceiver.onReceive(app, boot);
		assertNull(shadowOf(app).getNextStartedService());

		service.destroy();
		bootReceiver.onReceive(app, boot);
		assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void cleaningPastDeadlineMovesItAndShowsPercent() throws Exception
	{
		ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
		other.processName = "com.example.other:remote";
		ActivityManager.RunningAppProcessInfo excluded = new ActivityManager.RunningAppProcessInfo();
		excluded.processName = "com.guruinfomedia.memory.cache";
		shadowOf(activityManager).setProcesses(Arrays.asList(other, excluded));

		// Settings 0 to 4 map to these intervals; a cleaning sets the deadline to now plus the
		// interval, so setting 1 at time t moves it to t + 86,400,000 ms.
		long[] intervals = { 12 * HOUR, 24 * HOUR, 48 * HOUR, 96 * HOUR, 168 * HOUR };
		for (int setting = 0; setting < intervals.length; setting++)
		{
			long before = System.currentTimeMillis();
			long moved = batteryChanged(setting, before) - intervals[setting];
			assertTrue(before <= moved && moved <= System.currentTimeMillis());
		}
		// The ":remote" part of the process name is dropped before killing, and as the excluded
		// process comes last in the list, this shows it was not killed after the other.
		assertEquals("com.example.other", shadowOf(activityManager).getBackgroundPackage());
		assertEquals(View.VISIBLE, M_B_Main_Page.pw_ram.getVisibility());
		assertEquals("75 %", M_B_Main_Page.pw_ram.getText().toString());
		// The bound AIDL interface reports the same percentage as the gauge.
		assertEquals(75, Memory_Info.Stub.asInterface(service.get().onBind(new Intent())).getPercent());

		page.destroy();
		assertNull(M_B_Main_Page.pw_ram);
	}
}
