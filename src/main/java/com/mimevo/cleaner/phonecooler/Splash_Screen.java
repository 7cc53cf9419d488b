/*
 * Plays two animations while an interstitial ad loads, then after a fixed wait checks the
 * phone-state permission and moves on to M_B_Memory_Status. The delayed runnable posted in
 * onCreate is the only path to that check. On Android 6.0 and later, a missing permission goes to
 * the system dialog, and onRequestPermissionsResult either continues or closes the splash.
 * openNextScreen starts the next activity, shows the ad only if it finished loading, and finishes
 * the splash.
 */
package com.mimevo.cleaner.phonecooler;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mimevo.cleaner.phonecooler.data.Utils;
import com.mimevo.mobilecleaner.antivirussecurity.R;

public class Splash_Screen extends Activity {
	
	/**
	 * The value is in milliseconds: 6000 ms is a 6-second wait. It is also the whole time the
	 * interstitial has to load before openNextScreen checks it.
	 */
	private static int SPLASH_TIME_OUT=6000;
	ImageView rotateImage;
	Animation startAnimation;
    TextView txt;
	private InterstitialAd mInterstitialAd;
	private Handler handler;

private static final int PERMISSIONS_REQUEST_READ_PHONE_STATE =    100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m__b__splash__screen);

        // Loading starts before anything else so the ad has the whole wait to arrive.
        InterstitialAdmob();
        txt = findViewById(R.id.txt);
        Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        txt.startAnimation(startAnimation);
        rotateImage = findViewById(R.id.rotate_image);
        Animation startRotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotateeee);
        rotateImage.startAnimation(startRotateAnimation);



        handler = new Handler();
        handler.postDelayed(new Runnable(){
            @Override
            public void run() {
                // Runtime permission requests exist only from API 23 (M); older versions grant at
                // install, so they go straight on.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                    if ((checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
                        // Shows the system dialog; the answer arrives in
                        // onRequestPermissionsResult with code 100, and the splash stays open
                        // until then.
                        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                                PERMISSIONS_REQUEST_READ_PHONE_STATE);
                    } else {
                        openNextScreen();
                    }
                }else
                    openNextScreen();
            }
        }, SPLASH_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        // Closing the splash during the wait (back) cancels the pending check, so nothing opens after.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only this request code is handled; any other code leaves the switch with no action.
            case PERMISSIONS_REQUEST_READ_PHONE_STATE:
            {
                // an interrupted request delivers no results
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openNextScreen();
                } else {
                    // On a denial the splash closes without opening the next screen.
                    Toast.makeText(this,"Until you grant the permission",Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            }

        }
    }

    public void InterstitialAdmob() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId( Utils.admob_InterAds);

        mInterstitialAd
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Each time an interstitial is dismissed a fresh one is requested, so
                        // mInterstitialAd does not keep an ad that was already shown.
                        requestNewInterstitial();
                    }
                });
        requestNewInterstitial();

    }

    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void openNextScreen()
    {
        Intent i=new Intent(Splash_Screen.this,M_B_Memory_Status.class);
        startActivity(i);
        // isLoaded guards the show: an ad still loading after the wait is skipped, and the next
        // screen appears without it.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        // Finishing removes the splash from the back stack, so pressing back from
        // M_B_Memory_Status does not return here.
        finish();
    }

}
