/*
 * Robolectric tests of the splash: after setup six seconds of main-looper time pass so its delayed
 * step runs, then the tests check the READ_PHONE_STATE request with code 100 and its outcomes. A
 * grant, whether given in the callback or beforehand, opens the home screen and finishes the
 * splash; a denial shows a toast and finishes with nothing opened; leaving during the wait opens
 * nothing. The last test checks each home button's target.
 */
package com.mimevo.cleaner.phonecooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.mimevo.mobilecleaner.antivirussecurity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest
{
	private static final String[] PHONE_STATE = { Manifest.permission.READ_PHONE_STATE };

	private Splash_Screen splashAfterTimeout()
	{
		Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		return splash;
	}

	/** The next activity of the app that was started, past the system's permission dialog. */
	private static Intent nextAppActivity(Activity activity)
	{
		Intent next;
		do
		{
			// Intents without a component, such as the system's permission dialog, are skipped;
			// null means no app screen was started.
			next = shadowOf(activity).getNextStartedActivity();
		}
		while (next != null && next.getComponent() == null);
		return next;
	}

	@Test
	public void grantedPermissionOpensHome()
	{
		Splash_Screen splash = splashAfterTimeout();
		ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
		assertEquals(100, asked.requestCode);
		assertEquals(PHONE_STATE[0], asked.requestedPermissions[0]);

		// Robolectric shows no permission dialog, so the result is fed in by hand with the same
		// code 100.
		splash.onRequestPermissionsResult(100, PHONE_STATE, new int[] { PackageManager.PERMISSION_GRANTED });
		assertEquals(M_B_Memory_Status.class.getName(), nextAppActivity(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void deniedPermissionOpensNothing()
	{
		Splash_Screen splash = splashAfterTimeout();
		splash.onRequestPermissionsResult(100, PHONE_STATE, new int[] { PackageManager.PERMISSION_DENIED });
		assertEquals("Until you grant the permission", ShadowToast.getTextOfLatestToast());
		assertNull(nextAppActivity(splash));
		// The splash finishes on denial too, leaving no screen of the app open.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void alreadyGrantedGoesStraightHome()
	{
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE_STATE);
		Splash_Screen splash = splashAfterTimeout();
		assertNull(shadowOf(splash).getLastRequestedPermission());
		assertEquals(M_B_Memory_Status.class.getName(), nextAppActivity(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringTheWaitOpensNothing()
	{
		ActivityController<Splash_Screen> controller = Robolectric.buildActivity(Splash_Screen.class).setup();
		Splash_Screen splash = controller.get();
		splash.onBackPressed();
		// The activity is torn down before the wait ends, so the delayed step must neither ask for
		// the permission nor start anything afterward.
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertNull(shadowOf(splash).getLastRequestedPermission());
		assertNull(nextAppActivity(splash));
	}

	@Test
	public void homeButtonsOpenTheirScreens()
	{
		M_B_Memory_Status home = Robolectric.buildActivity(M_B_Memory_Status.class).setup().get();
		int[] buttons = { R.id.btn_memory, R.id.btn_sensor, R.id.btn_about };
		Class<?>[] screens = { M_B_Main_Page.class, M_B_System_sensor_Info.class, AboutUS.class };
		// Each click's intent is popped before the next click, so the two arrays must stay in the
		// same order.
		for (int i = 0; i < buttons.length; i++)
		{
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
