/*
 * Splash screen that keeps the parent splash activity's layout, but after the parent's setup swaps
 * the logo image and shows the title in bold capitals with the current typeface family.
 */
package com.mitenex.videostatus.videosaver.activitys;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.photos.video.galllery.R;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

public class SplashActivity extends PHSplashActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


       ((ImageView) findViewById(R.id.ph_splash_logo_image)).setImageResource(R.drawable.splash_logo);

        TextView splashText = findViewById(R.id.ph_splash_title_text);

        splashText.setAllCaps(true);
        splashText.setTypeface(splashText.getTypeface(), Typeface.BOLD);
        
        
    }
}
