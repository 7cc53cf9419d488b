/*
 * Robolectric tests of the About preference screen: each test clicks a preference by key through
 * click and checks the intent the screen starts, whether a chooser around a mail or share intent,
 * or a store page view.
 */
package com.mimevo.cleaner.phonecooler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.mimevo.mobilecleaner.antivirussecurity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutUSTest
{
	private AboutUS about;

	@Before
	public void open()
	{
		about = Robolectric.buildActivity(AboutUS.class).setup().get();
	}

	private Intent click(String key)
	{
		// An unknown key makes findPreference return null, failing the test with a
		// NullPointerException.
		about.findPreference(key).performClick(about.getPreferenceScreen());
		// Drains the main looper so work the click posts has run before the started intent is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// Pops the oldest recorded start; null if the click started nothing.
		return shadowOf(about).getNextStartedActivity();
	}

	@Test
	public void contactSendsMailThroughChooser()
	{
		Intent chooser = click("contactus");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertArrayEquals(new String[] { "contact@apps.example" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void shareSendsEditedText()
	{
		click("shareapps");
		// Sharing first shows a dialog whose edit text holds the default message with the app's
		// store link.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		EditText text = (EditText) dialog.findViewById(R.id.edtName);
		String body = text.getText().toString();
		assertTrue(body, body.contains("Phone Cooler")
				&& body.contains("https://play.google.com/store/apps/details?id=" + about.getPackageName()));

		// Changing the text before pressing the positive button shows the message is read when the
		// button is pressed, not when the dialog is built.
		text.setText("Edited");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent chooser = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Edited", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateAndMoreAppsOpenStorePages()
	{
		assertEquals("market://details?id=" + about.getPackageName(), click("RateThisapp").getDataString());
		Intent more = click("MoreApps");
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Example Studio", more.getDataString());
	}
}
