/*
 * Robolectric tests of the sensor details screen and the share/copy screen it opens: sensors
 * registered with the shadow SensorManager must read as supported and all others not, a row click
 * passes its label and value as the extras str_lbl and str_data, and the copy and share buttons
 * each act and then finish the screen. shareCopy builds that screen from a label and an optional
 * value.
 */
package com.mimevo.cleaner.phonecooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.mimevo.mobilecleaner.antivirussecurity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SensorInfoTest
{
	private static String text(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static DS_Share_Copy shareCopy(String label, String data)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DS_Share_Copy.class).putExtra("str_lbl", label);
		// Null leaves str_data out entirely, which missingDataShowsSpace relies on.
		if (data != null)
		{
			intent.putExtra("str_data", data);
		}
		return Robolectric.buildActivity(DS_Share_Copy.class, intent).setup().get();
	}

	@Test
	public void reportedSensorsSaySupportAndRowsOpenShareCopy()
	{
		SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// Sensors are added before the activity is built, as their support is expected already on
		// the first layout.
		shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
		M_B_System_sensor_Info info = Robolectric.buildActivity(M_B_System_sensor_Info.class).setup().get();

		assertEquals("Sensor Details", text(info, R.id.txtinfoname));
		assertEquals("Supported", text(info, R.id.txtAccelerometer));
		assertEquals("Supported", text(info, R.id.txtLight_Sensor));
		assertEquals("Not supported", text(info, R.id.txtGyroscope));

		info.findViewById(R.id.llLight_Sensor).performClick();
		Intent opened = shadowOf(info).getNextStartedActivity();
		assertEquals(DS_Share_Copy.class.getName(), opened.getComponent().getClassName());
		assertEquals("Light Sensor", opened.getStringExtra("str_lbl"));
		assertEquals("Supported", opened.getStringExtra("str_data"));

		info.findViewById(R.id.imgbtnback).performClick();
		assertTrue(info.isFinishing());
	}

	@Test
	public void copyPutsLabelAndValueOnClipboard()
	{
		DS_Share_Copy screen = shareCopy("Gravity", "Supported");
		// Checks the width in pixels the screen gives its box under the test display.
		assertEquals(270, screen.findViewById(R.id.ll_share_main).getLayoutParams().width);
		screen.findViewById(R.id.btn_Copy).performClick();

		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip joins label and value with ": ", and the toast wraps the same string.
		assertEquals("Gravity: Supported", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied Gravity: Supported to the clipboard.", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void shareSendsValueThroughChooser()
	{
		DS_Share_Copy screen = shareCopy("Gravity", "Supported");
		screen.findViewById(R.id.btn_Share).performClick();

		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// Only the value is shared, without its label, unlike the copy.
		assertEquals("Supported", send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void missingDataShowsSpace()
	{
		// Without str_data the value field shows a single space, not an empty string.
		assertEquals(" ", text(shareCopy("Gravity", null), R.id.txt_androiddata));
	}
}
