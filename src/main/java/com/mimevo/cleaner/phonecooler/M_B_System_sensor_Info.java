/*
 * Shows which of thirteen sensor kinds the device reports, and lets the user pass any row on to
 * DS_Share_Copy. onCreate does all the work in one pass. It inflates the layout and starts a
 * banner ad load, then binds each row's container, label and value views. It applies font_COPRGTB
 * to the labels and the heading and font_COPRGTL to the values, then walks the sensor list and
 * replaces the value text of each kind found with the Support string. Last, every row container
 * gets a click listener that reads that row's label and value text at tap time and starts
 * DS_Share_Copy with them as extras. onResume sets a fade transition and onBackPressed closes the
 * screen.
 */
package com.mimevo.cleaner.phonecooler;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mimevo.mobilecleaner.antivirussecurity.R;

import java.util.List;

import static com.mimevo.cleaner.phonecooler.data.Constant_Data.font_COPRGTB;
import static com.mimevo.cleaner.phonecooler.data.Constant_Data.font_COPRGTL;
import static com.mimevo.cleaner.phonecooler.data.Constant_Data.font_style;

/**
 * Every field is a view reference set in onCreate, so a recreated instance rebuilds all of them,
 * and the sensor result, by running onCreate again.
 */
public class M_B_System_sensor_Info extends Activity{
	/**
	 * Row containers, one per sensor kind; each is only the tap target whose listener forwards
	 * that row's texts.
	 */
	private LinearLayout llAccelerometer,llLight_Sensor,llOrientation,llProximity,llTemperature,llGyroscope,llMagnetic_Field,llPressure,
	llGravity,llLinear_Acceleration,llRotation_Vector,llRelative_Humidity,llAmbient_Temperature;
	/**
	 * Row titles shown in font_COPRGTB; a title's current text becomes the str_lbl extra.
	 * txtinfoname is the screen heading, not a row.
	 */
	private TextView lblAccelerometer,lblLight_Sensor,lblOrientation,lblProximity,lblTemperature,lblGyroscope,lblMagnetic_Field,lblPressure,
	lblGravity,lblLinear_Acceleration,lblRotation_Vector,lblRelative_Humidity,lblAmbient_Temperature,txtinfoname;
	/**
	 * Row values keep the layout's text unless the scan finds a sensor of their kind and sets the
	 * Support string; the text at tap time becomes str_data.
	 */
	private TextView txtAccelerometer,txtLight_Sensor,txtOrientation,txtProximity,txtTemperature,txtGyroscope,txtMagnetic_Field,txtPressure,
	txtGravity,txtLinear_Acceleration,txtRotation_Vector,txtRelative_Humidity,txtAmbient_Temperature;
	/**
	 * Header back button; it routes through onBackPressed, so a tap and the system back key close
	 * the screen the same way.
	 */
	private ImageButton imgbtnback;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first: every findViewById below searches this layout, and an id missing from
		// it returns null and fails at the first setTypeface or setText call on that view.
		setContentView(R.layout.m_b_system_sensor_info);
		// The banner loads asynchronously with a default request, and the rest of onCreate does
		// not wait for it.
		AdView mAdView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
		imgbtnback=findViewById(R.id.imgbtnback);
		txtinfoname=findViewById(R.id.txtinfoname);
		// The heading comes from the Sensor_Details string resource, so it follows the device
		// language.
		txtinfoname.setText(getString(R.string.Sensor_Details));
		imgbtnback.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// The containers are needed only for the click listeners attached at the end of onCreate.
		llAccelerometer=findViewById(R.id.llAccelerometer);
		llLight_Sensor=findViewById(R.id.llLight_Sensor);
		llOrientation=findViewById(R.id.llOrientation);
		llProximity=findViewById(R.id.llProximity);
		llTemperature=findViewById(R.id.llTemperature);
		llGyroscope=findViewById(R.id.llGyroscope);
		llMagnetic_Field=findViewById(R.id.llMagnetic_Field);
		llPressure=findViewById(R.id.llPressure);
		llGravity=findViewById(R.id.llGravity);
		llLinear_Acceleration=findViewById(R.id.llLinear_Acceleration);
		llRotation_Vector=findViewById(R.id.llRotation_Vector);
		llRelative_Humidity=findViewById(R.id.llRelative_Humidity);
		llAmbient_Temperature=findViewById(R.id.llAmbient_Temperature);
		
		lblAccelerometer=findViewById(R.id.lblAccelerometer);
		lblLight_Sensor=findViewById(R.id.lblLight_Sensor);
		lblOrientation=findViewById(R.id.lblOrientation);
		lblProximity=findViewById(R.id.lblProximity);
		lblTemperature=findViewById(R.id.lblTemperature);
		lblGyroscope=findViewById(R.id.lblGyroscope);
		lblMagnetic_Field=findViewById(R.id.lblMagnetic_Field);
		lblPressure=findViewById(R.id.lblPressure);
		lblGravity=findViewById(R.id.lblGravity);
		lblLinear_Acceleration=findViewById(R.id.lblLinear_Acceleration);
		lblRotation_Vector=findViewById(R.id.lblRotation_Vector);
		lblRelative_Humidity=findViewById(R.id.lblRelative_Humidity);
		lblAmbient_Temperature=findViewById(R.id.lblAmbient_Temperature);
		
		// Each call asks font_style for the typeface again; the thirteen labels and the heading
		// share font_COPRGTB, while the values below use font_COPRGTL.
		lblAccelerometer.setTypeface(font_style(this,font_COPRGTB));
		lblLight_Sensor.setTypeface(font_style(this,font_COPRGTB));
		lblOrientation.setTypeface(font_style(this,font_COPRGTB));
		lblProximity.setTypeface(font_style(this,font_COPRGTB));
		lblTemperature.setTypeface(font_style(this,font_COPRGTB));
		lblGyroscope.setTypeface(font_style(this,font_COPRGTB));
		lblMagnetic_Field.setTypeface(font_style(this,font_COPRGTB));
		lblPressure.setTypeface(font_style(this,font_COPRGTB));
		lblGravity.setTypeface(font_style(this,font_COPRGTB));
		lblLinear_Acceleration.setTypeface(font_style(this,font_COPRGTB));
		lblRotation_Vector.setTypeface(font_style(this,font_COPRGTB));
		lblRelative_Humidity.setTypeface(font_style(this,font_COPRGTB));
		lblAmbient_Temperature.setTypeface(font_style(this,font_COPRGTB));
		txtinfoname.setTypeface(font_style(this,font_COPRGTB));
		
		txtAccelerometer=findViewById(R.id.txtAccelerometer);
		txtLight_Sensor=findViewById(R.id.txtLight_Sensor);
		txtOrientation=findViewById(R.id.txtOrientation);
		txtProximity=findViewById(R.id.txtProximity);
		txtTemperature=findViewById(R.id.txtTemperature);
		txtGyroscope=findViewById(R.id.txtGyroscope);
		txtMagnetic_Field=findViewById(R.id.txtMagnetic_Field);
		txtPressure=findViewById(R.id.txtPressure);
		txtGravity=findViewById(R.id.txtGravity);
		txtLinear_Acceleration=findViewById(R.id.txtLinear_Acceleration);
		txtRotation_Vector=findViewById(R.id.txtRotation_Vector);
		txtRelative_Humidity=findViewById(R.id.txtRelative_Humidity);
		txtAmbient_Temperature=findViewById(R.id.txtAmbient_Temperature);
		
		txtAccelerometer.setTypeface(font_style(this,font_COPRGTL));
		txtLight_Sensor.setTypeface(font_style(this,font_COPRGTL));
		txtOrientation.setTypeface(font_style(this,font_COPRGTL));
		txtProximity.setTypeface(font_style(this,font_COPRGTL));
		txtTemperature.setTypeface(font_style(this,font_COPRGTL));
		txtGyroscope.setTypeface(font_style(this,font_COPRGTL));
		txtMagnetic_Field.setTypeface(font_style(this,font_COPRGTL));
		txtPressure.setTypeface(font_style(this,font_COPRGTL));
		txtGravity.setTypeface(font_style(this,font_COPRGTL));
		txtLinear_Acceleration.setTypeface(font_style(this,font_COPRGTL));
		txtRotation_Vector.setTypeface(font_style(this,font_COPRGTL));
		txtRelative_Humidity.setTypeface(font_style(this,font_COPRGTL));
		txtAmbient_Temperature.setTypeface(font_style(this,font_COPRGTL));
		// The result is fixed at creation: the list is read once here, and the screen never
		// listens for sensor changes.
		SensorManager mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		 // TYPE_ALL returns every sensor the device lists. That can include several of one type,
		 // or none at all, in which case no value text changes.
		 List<Sensor> sensors = mSensorManager.getSensorList(Sensor.TYPE_ALL);
		 // Example: a phone listing an accelerometer, two light sensors and a step counter sets
		 // txtAccelerometer and txtLight_Sensor to Support. The second light sensor writes the
		 // same text again, and the step counter matches no branch and is ignored.
		 for(Sensor sensor : sensors){
			 // Each sensor has one type and the branches compare only that constant, so a sensor
			 // can mark at most one row.
			 if(sensor.getType() == Sensor.TYPE_ACCELEROMETER){
					txtAccelerometer.setText(getString(R.string.Support));
					}else if(sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD){
						txtMagnetic_Field.setText(getString(R.string.Support));
					}else if(sensor.getType() == Sensor.TYPE_ORIENTATION){
						txtOrientation.setText(getString(R.string.Support));
					}else if(sensor.getType() == Sensor.TYPE_GYROSCOPE){
						txtGyroscope.setText(getString(R.string.Support));
					}else if(sensor.getType() == Sensor.TYPE_LIGHT){
						txtLight_Sensor.setText(getString(R.string.Support));
					}else if(sensor.getType() == Sensor.TYPE_PRESSURE){
						txtPressure.setText(getString(R.string.Support));
					}else if(sensor.getType() == Sensor.TYPE_TEMPERATURE){
						txtTemperature.setText(getString(R.string.Support));
					}else if(sensor.getType() == Sensor.TYPE_PROXIMITY){
						txtProximity.setText(getString(R.string.Support));
					}else if(sensor.getType() == Sensor.TYPE_GRAVITY){
						txtGravity.setText(getString(R.string.Support));	
					}else if(sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION){
						txtLinear_Acceleration.setText(getString(R.string.Support));
					}else if(sensor.getType() == Sensor.TYPE_ROTATION_VECTOR){
						txtRotation_Vector.setText(getString(R.string.Support));
					}else if(sensor.getType() == Sensor.TYPE_RELATIVE_HUMIDITY){
						txtRelative_Humidity.setText(getString(R.string.Support));						
					}else if(sensor.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE){
						txtAmbient_Temperature.setText(getString(R.string.Support));	
					}
		 }
		 // All thirteen listeners follow the same steps and differ only in which label and value
		 // view they read, so a change to the extras must be made in each of them.
		 llAccelerometer.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Text is read when the row is tapped, not captured earlier, so it already
					// reflects the scan result applied above.
					String str_data = txtAccelerometer.getText().toString();
					String str_lbl = lblAccelerometer.getText().toString();
					
					if (str_data == null) {
					str_data = "";
					}
				
					// An explicit Intent to DS_Share_Copy; the label and the value travel as two
					// string extras in one Bundle.
					Intent intdata = new Intent(M_B_System_sensor_Info.this,
					DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					// A receiving activity must read these same two keys: str_data for the value
					// and str_lbl for the title.
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					// This screen stays on the back stack beneath DS_Share_Copy, so returning
					// normally shows it again without rerunning the scan.
					startActivity(intdata);
				}
			});
			llLight_Sensor.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Light row: if no TYPE_LIGHT sensor was found, str_data is whatever text the
					// layout gave txtLight_Sensor.
					String str_data = txtLight_Sensor.getText().toString();
					String str_lbl = lblLight_Sensor.getText().toString();
					
					if (str_data == null) {
					str_data = "";
					}
				
					Intent intdata = new Intent(M_B_System_sensor_Info.this,
					DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
			});
			llOrientation.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String str_data = txtOrientation.getText().toString();
					String str_lbl = lblOrientation.getText().toString();
					
					if (str_data == null) {
					str_data = "";
					}
				
					Intent intdata = new Intent(M_B_System_sensor_Info.this,
					DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
			});
			llProximity.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String str_data = txtProximity.getText().toString();
					String str_lbl = lblProximity.getText().toString();
					
					if (str_data == null) {
					str_data = "";
					}
				
					Intent intdata = new Intent(M_B_System_sensor_Info.this,
					DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
			});
			llTemperature.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// TYPE_TEMPERATURE and TYPE_AMBIENT_TEMPERATURE are separate constants, so a
					// device may mark this row, the ambient row, both or neither.
					String str_data = txtTemperature.getText().toString();
					String str_lbl = lblTemperature.getText().toString();
					
					if (str_data == null) {
					str_data = "";
					}
				
					Intent intdata = new Intent(M_B_System_sensor_Info.this,
					DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
			});
			llGyroscope.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String str_data = txtGyroscope.getText().toString();
					String str_lbl = lblGyroscope.getText().toString();
					
					if (str_data == null) {
					str_data = "";
					}
				
					Intent intdata = new Intent(M_B_System_sensor_Info.this,
					DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
			});
			llMagnetic_Field.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String str_data = txtMagnetic_Field.getText().toString();
					String str_lbl = lblMagnetic_Field.getText().toString();
					
					if (str_data == null) {
					str_data = "";
					}
				
					Intent intdata = new Intent(M_B_System_sensor_Info.this,
					DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
			});
			llPressure.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String str_data = txtPressure.getText().toString();
					String str_lbl = lblPressure.getText().toString();
					
					if (str_data == null) {
					str_data = "";
					}
				
					Intent intdata = new Intent(M_B_System_sensor_Info.this,
					DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
			});
			llGravity.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The gravity, linear acceleration and rotation vector rows each show only
					// whether the list holds a sensor of that exact type constant.
					String str_data = txtGravity.getText().toString();
					String str_lbl = lblGravity.getText().toString();
					
					if (str_data == null) {
					str_data = "";
					}
				
					Intent intdata = new Intent(M_B_System_sensor_Info.this,
					DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
			});
			llLinear_Acceleration.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String str_data = txtLinear_Acceleration.getText().toString();
					String str_lbl = lblLinear_Acceleration.getText().toString();
					
					if (str_data == null) {
					str_data = "";
					}
				
					Intent intdata = new Intent(M_B_System_sensor_Info.this,
					DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
			});
			llRotation_Vector.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String str_data = txtRotation_Vector.getText().toString();
					String str_lbl = lblRotation_Vector.getText().toString();
					
					if (str_data == null) {
					str_data = "";
					}
				
					Intent intdata = new Intent(M_B_System_sensor_Info.this,
					DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
			});
			llRelative_Humidity.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String str_data = txtRelative_Humidity.getText().toString();
					String str_lbl = lblRelative_Humidity.getText().toString();
					
					if (str_data == null) {
					str_data = "";
					}
				
					Intent intdata = new Intent(M_B_System_sensor_Info.this,
					DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
			});
			llAmbient_Temperature.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Last of the thirteen rows. Adding a row takes a container, a label and a
					// value field, a branch in the scan and a listener like this one.
					String str_data = txtAmbient_Temperature.getText().toString();
					String str_lbl = lblAmbient_Temperature.getText().toString();
					
					if (str_data == null) {
					str_data = "";
					}
				
					Intent intdata = new Intent(M_B_System_sensor_Info.this,
					DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
			});
	}
	@Override
	 protected void onResume() {
	  // Runs before super.onResume and applies fade_in and fadeout to the transition that brings
	  // this screen forward, both on first open and on every return.
	  overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
	  super.onResume();
	 }
	@Override
	public void onBackPressed() {
	  // After the platform's own back handling, finish ends this activity.
	  super.onBackPressed();
	  finish();
	 }
}
