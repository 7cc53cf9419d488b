/*
 * Shows the memory gauge and exposes it through the static pw_ram, which the battery service
 * writes to; onCreate sets the field before starting that service, and onDestroy clears it first
 * so nothing keeps a destroyed view.
 */
package com.mimevo.cleaner.phonecooler;

import android.app.Activity;
import android.os.Bundle;

import com.mimevo.cleaner.phonecooler.data.Constant_Data;
import com.mimevo.mobilecleaner.antivirussecurity.R;

/**
 * Memory page: holds the gauge that BatteryService updates after each cleaning.
 */
public class M_B_Main_Page extends Activity
{
	/**
	 * The gauge while this page is showing, null otherwise.
	 */
	public static ProgressWheel pw_ram;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_main_page);
		pw_ram = findViewById(R.id.pw_ram);
		Constant_Data.connectToBatteryService(this);
	}

	@Override
	protected void onDestroy()
	{
		pw_ram = null;
		super.onDestroy();
	}
}
