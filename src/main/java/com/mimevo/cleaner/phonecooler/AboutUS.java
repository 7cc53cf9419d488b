/*
 * Builds an about screen from a preference XML resource and turns four of its entries into
 * actions: opening the developer's store page, composing a contact email, editing and sharing a
 * promotional message that embeds this app's store link, and opening this app's rating page. All
 * wiring happens in onCreate, which must load the XML first so that findPreference can resolve
 * each key. The store link field is filled before any listener is attached. Every listener returns
 * false, leaving the click unconsumed by the listener.
 */
package com.mimevo.cleaner.phonecooler;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.mimevo.mobilecleaner.antivirussecurity.R;

public class AboutUS extends PreferenceActivity
{

	/**
	 * Web store address for this package, built in onCreate and read only when the share dialog
	 * fills in its message text.
	 */
	private String APP_LINK;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preference);

		APP_LINK = "https://play.google.com/store/apps/details?id=" + getPackageName();

		// Each of these keys must exist in R.xml.preference; a missing one makes findPreference
		// return null, and the listener setup below then throws.
		Preference mailTo = findPreference("contactus");
		Preference shareapps = findPreference("shareapps");
		Preference RateThisapp = findPreference("RateThisapp");
		Preference MoreApps = findPreference("MoreApps");

		MoreApps.setOnPreferenceClickListener(new OnPreferenceClickListener()
		{

			@Override
			public boolean onPreferenceClick(Preference preference)
			{
				// If no app can view the link, startActivity throws and the exception is dropped,
				// so the tap simply does nothing.
				try
				{

					Uri marketUri = Uri.parse("https://play.google.com/store/apps/developer?id=Example Studio");
					Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
					startActivity(marketIntent);
				}
				catch (Exception e)
				{

				}
				return false;
			}
		});
		
		mailTo.setOnPreferenceClickListener(new OnPreferenceClickListener()
		{
			
			@Override
			public boolean onPreferenceClick(Preference preference)
			{
				// EXTRA_EMAIL takes an array of recipients; the subject names the app, the body
				// starts empty, and the chooser lets the user pick a mail client.
				Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
				sendIntent.setType("text/html");
				String[] aEmailList = { "contact@apps.example" };
				sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
				sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Contact from - " + getString(R.string.app_name));
				String body = "";
				 sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);

				AboutUS.this.startActivity(Intent.createChooser(sendIntent,
						"Send email..."));
				
				
				return false;
			}
		});
		
		shareapps.setOnPreferenceClickListener(new OnPreferenceClickListener()
		{

			@Override
			public boolean onPreferenceClick(Preference preference)
			{
				LayoutInflater li = LayoutInflater.from(AboutUS.this);
				final View promptsView = li.inflate(R.layout.edit, null);
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						AboutUS.this);
				alertDialogBuilder.setTitle(getString(R.string.app_name));
				alertDialogBuilder.setView(promptsView);
				// The field is looked up in the inflated dialog layout, not in the activity's own
				// views.
				final EditText edtText_Name = promptsView
						.findViewById(R.id.edtName);

			String	str_get_Share_App_Body_top = getString(R.string.Share_App_Body_top);
			String	str_get_Share_App_Body_middle = getString(R.string.Share_App_Body_middle);
			String	str_get_Share_App_Body_bottom = getString(R.string.Share_App_Body_bottom);

				// Pre-fills an editable message made of the top text, app name, middle text, store
				// link and bottom text, each joined by one space; whatever the user leaves in the
				// field is what gets sent.
				edtText_Name.setText(str_get_Share_App_Body_top + " "
						+ getString(R.string.app_name) + " "
						+ str_get_Share_App_Body_middle + " " + APP_LINK + " "
						+ str_get_Share_App_Body_bottom);

				// Non-cancelable, so back or an outside tap cannot dismiss the dialog; only Send
				// or Cancel close it.
				alertDialogBuilder.setCancelable(false)
						.setPositiveButton(getString(R.string.Send),
								new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog,
											int id)
									{
										// Read when Send is pressed, so edits made in the dialog
										// are included.
										String finalString = edtText_Name.getText().toString();
										
										
										final Intent email = new Intent(android.content.Intent.ACTION_SEND);
										email.setType("text/plain");
										email.putExtra(android.content.Intent.EXTRA_EMAIL, "");
										email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										// The subject is a leading space, the app name, a space,
										// then the two share strings joined with no separator.
										email.putExtra(android.content.Intent.EXTRA_SUBJECT,
												" " + getString(R.string.app_name)+ " " 
														+ getString(R.string.Share_Andoird) + getString(R.string.Share_Application));
										email.putExtra(android.content.Intent.EXTRA_TEXT, finalString);
										try
										{
											startActivity(Intent.createChooser(email, "Send Message..."));
										}
										catch(ActivityNotFoundException ex)
										{
											
										}
									}
								})
								
						.setNegativeButton(getString(R.string.Cancel),
								new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog,
											int id)
									{
										dialog.cancel();
									}
								});

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();

				return false;
			}
		});
		
		
		RateThisapp.setOnPreferenceClickListener(new OnPreferenceClickListener()
		{

			@Override
			public boolean onPreferenceClick(Preference preference)
			{
				try
				{
					// The market scheme asks a store app to open this package's page; if none can
					// handle it, the thrown exception is swallowed.
					Uri marketUri = Uri.parse(String.format("market://details?id=%s", getPackageName()));
					Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
					startActivity(marketIntent);
				}
				catch (Exception e)
				{

				}
				
				return false;
			}
		});
	}

}
