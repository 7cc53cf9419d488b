/*
 * Responds to every broadcast it receives by passing the context to
 * Constant_Data.connectToBatteryService, keeping no state of its own.
 */
package com.mimevo.cleaner.phonecooler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mimevo.cleaner.phonecooler.data.Constant_Data;

public class BatteryReceiver extends BroadcastReceiver
{
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Constant_Data.connectToBatteryService(context);
	}

}
