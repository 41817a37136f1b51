// Stand-in for the premium SDK's splash: shows its layout (logo and title), opens the main
// activity the app configured (PremiumHelperConfiguration mainActivityClass()) and finishes.
package com.zipoapps.premiumhelper.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.photos.video.galllery.R;

import premium.PremiumInitializer;

public class PHSplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_activity_splash);
        startActivity(new Intent(this, PremiumInitializer.configuration.mainActivity));
        finish();
    }
}
