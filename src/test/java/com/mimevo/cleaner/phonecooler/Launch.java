/*
 * Each pass builds the intent's activity, prints its visible texts, lets six seconds of
 * main-looper time pass so delayed starts fire, answers any permission request with a grant, and
 * takes the next start that names a component. The loop stops at the first screen that starts
 * nothing of the app, and that last activity's decor view is drawn in native graphics mode into
 * the saved image.
 */
package com.mimevo.cleaner.phonecooler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host (Robolectric): the launcher activity, then each activity the app
 * starts. Prints each screen's texts and saves the last one as target/last-screen.png. A run, not
 * a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch
{
	@Test
	public void run() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// resolveActivity gives only the launcher's class name; setting it makes the intent
		// explicit, as the loop reads getComponent from every intent.
		next.setClassName(app, app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
		Activity activity = null;
		while (next != null)
		{
			activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
			print(activity);
			// A screen that starts its successor later than six seconds ends the walk early.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
			ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
			if (asked != null)
			{
				System.out.println("grants " + String.join(", ", asked.requestedPermissions));
				// Robolectric shows no dialog, so the grant is recorded and the result sent to the
				// activity by hand.
				shadowOf(app).grantPermissions(asked.requestedPermissions);
				activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
						new int[] { PackageManager.PERMISSION_GRANTED });
			}
			// The system's permission dialog is started too; only the app's own screens are followed.
			do
			{
				next = shadowOf(activity).getNextStartedActivity();
			}
			while (next != null && next.getComponent() == null);
		}
		View root = activity.getWindow().getDecorView();
		// createBitmap throws on zero width or height, so this needs the decor view laid out by
		// setup.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory; a missing target folder makes this throw.
		try (FileOutputStream out = new FileOutputStream("target/last-screen.png"))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/last-screen.png");
	}

	private static void print(Activity activity)
	{
		System.out.println("== " + activity.getClass().getName());
		printTexts(activity.getWindow().getDecorView());
	}

	private static void printTexts(View view)
	{
		// isShown also skips views under a hidden parent.
		if (view instanceof TextView && view.isShown())
		{
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
