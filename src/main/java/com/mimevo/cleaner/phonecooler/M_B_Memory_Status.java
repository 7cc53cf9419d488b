/*
 * Home screen logic: each of three buttons gets a click listener from open that starts its target
 * activity with an explicit intent from this screen.
 */
package com.mimevo.cleaner.phonecooler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.mimevo.mobilecleaner.antivirussecurity.R;

/**
 * Home screen opened by the splash: one button each for the memory page, the sensor details and
 * About.
 */
public class M_B_Memory_Status extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_memory_status);
		open(R.id.btn_memory, M_B_Main_Page.class);
		open(R.id.btn_sensor, M_B_System_sensor_Info.class);
		open(R.id.btn_about, AboutUS.class);
	}

	/**
	 * The class is captured by the anonymous listener, hence final; an id missing from the layout
	 * makes findViewById return null and this call throw.
	 */
	private void open(int buttonId, final Class<?> screen)
	{
		findViewById(buttonId).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(M_B_Memory_Status.this, screen));
			}
		});
	}
}
