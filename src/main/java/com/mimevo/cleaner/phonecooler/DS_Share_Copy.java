/*
 * Shows a label and a value passed in the launching intent, in a panel sized to a width derived
 * from the screen, and offers two actions that both end the activity: copying "label: value" to
 * the clipboard, or sending the value through a share chooser with the label as subject. The
 * intent must carry extras, since the bundle is read without a null check.
 */
package com.mimevo.cleaner.phonecooler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mimevo.cleaner.phonecooler.data.Constant_Data;
import com.mimevo.mobilecleaner.antivirussecurity.R;

public class DS_Share_Copy extends Activity
{
	private Button btn_Copy, btn_Share;
	private LinearLayout ll_share_main;
	private int new_width;
	private int devicesize_flag;
	private String str_data, str_lbl;
	private TextView lbl_androiddata,txt_androiddata;
	private SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ds_share_copy);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// Flags 1 and 2, with 2 as the default, trim 50 pixels on screens narrower than 480 and
		// 100 otherwise; any other flag always trims 100. Example: a width of 400 gives 350, and a
		// width of 720 gives 620.
		devicesize_flag = preferences.getInt("devicesize_flag", 2);
		if (devicesize_flag == 2 || devicesize_flag == 1)
		{
			if (Constant_Data.screenwidth < 480)
			{
				new_width = Constant_Data.screenwidth - 50;
			}
			else
			{
				new_width = Constant_Data.screenwidth - 100;
			}
		}
		else
		{
			new_width = Constant_Data.screenwidth - 100;

		}

		ll_share_main = findViewById(R.id.ll_share_main);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new_width,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		ll_share_main.setLayoutParams(layoutParams);

		btn_Copy = findViewById(R.id.btn_Copy);
		btn_Share = findViewById(R.id.btn_Share);

		Intent intdata = getIntent();
		Bundle bndledata = intdata.getExtras();
		str_data = bndledata.getString("str_data");
		str_lbl = bndledata.getString("str_lbl");

		lbl_androiddata=findViewById(R.id.lbl_androiddata);
		txt_androiddata=findViewById(R.id.txt_androiddata);

		lbl_androiddata.setTypeface(Constant_Data.font_style(this,
				Constant_Data.font_COPRGTB));
		txt_androiddata.setTypeface(Constant_Data.font_style(this,
				Constant_Data.font_COPRGTL));

		lbl_androiddata.setText(str_lbl);

		// A missing value becomes a single space, so copy and share later use that space instead
		// of null.
		if (str_data != null)
		{
			txt_androiddata.setText(str_data);
		}
		else
		{
			str_data = " ";
			txt_androiddata.setText(" ");

		}
		btn_Copy.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				try
				{
					// Uses the legacy text clipboard API; any failure shows the retry message
					// instead, and the activity closes either way.
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(str_lbl + ": " + str_data);

					Toast.makeText(
							DS_Share_Copy.this,
							getResources().getString(R.string.Copied) +" "+ str_lbl
									+ ": " + str_data
									+ getResources().getString(R.string.to_clipboard),
							Toast.LENGTH_SHORT).show();
				}
				catch (Exception e)
				{
					Toast.makeText(
							DS_Share_Copy.this,
							getResources().getString(R.string.not_copied_Try_again),
							Toast.LENGTH_SHORT).show();
				}

				finish();

			}
		});

		btn_Share.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				final Intent email = new Intent(
						android.content.Intent.ACTION_SEND);
				email.setType("text/plain");
				email.putExtra(android.content.Intent.EXTRA_EMAIL, "");
				email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The label, padded with a space on each side, becomes the subject and the value
				// becomes the body; the activity closes whether or not a share target was found.
				email.putExtra(android.content.Intent.EXTRA_SUBJECT,
						" " + str_lbl + " ");
				email.putExtra(android.content.Intent.EXTRA_TEXT, str_data);

				try
				{
					startActivity(Intent.createChooser(email,
							"Send Message..."));
				}
				catch (ActivityNotFoundException ex)
				{

				}
				finish();

			}
		});

	}
}
