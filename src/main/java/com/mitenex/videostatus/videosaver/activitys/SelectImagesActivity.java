/*
 * Image picking screen. It reads the target count, the layout mode and any already chosen paths
 * from the launching intent. Once read-storage permission is available it shows a folder browser
 * fragment, and it shows each chosen image as a thumbnail in a strip above a count label. The
 * selectedImagePaths list drives the strip, the label and the result; removeSelectedImage keeps
 * all three and the gallery adapter in step. Tick or done returns the list with RESULT_OK, leaving
 * from the folder view returns it with RESULT_CANCELED, and back presses try an interstitial ad
 * first.
 */
package com.mitenex.videostatus.videosaver.activitys;

import android.Manifest;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.utils.AppApplication;
import com.zipoapps.ads.config.PHAdSize;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.listeners.PreloadedImageRemoveListener;

import album.FoldersFragment;
import album.GalleryFragment;

import app.gallery.LockedMediaStore;

import app.ads.manager.ActionHost;
import app.ads.manager.BannerAdConfig;

import ads.AdHelper;
import androidx.core.content.ContextCompat;

public class SelectImagesActivity extends BaseActivity implements View.OnClickListener, ActionHost {

   

    public LinearLayout selectedPhotosContainer;
    public TextView imageCountText;
    public LinearLayout tickButtonLayout;
    public RelativeLayout doneButtonLayout;
    /**
     * frameNumber is the target shown in the count label. layoutMode is passed back under
     * "framenumber". A positive frameCount hides the remove button on preloaded thumbnails.
     */
    public int layoutMode,frameNumber,frameCount;
    /**
     * Chosen images as URI strings; never null after onCreate. Each thumbnail in the strip is
     * tagged with Uri.parse of its entry, so removeSelectedImage can find the view by equality.
     */
    public ArrayList<String> selectedImagePaths;
    /**
     * Begun once in onCreate and committed exactly once: there when permission is already held, or
     * in onRequestPermissionsResult after a grant.
     */
    public FragmentTransaction fragmentTransaction;


    /**
     * The tick button and the done layout end the screen in the same way. Each first disables its
     * own view so that a second tap during finishing has no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.buttonTick:

                LockedMediaStore.setEnabledRecursive(tickButtonLayout, false);
                finishWithFrames();

                // Runs after finish(), so the slide animation applies to the closing transition.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;

            case R.id.doneLayout:

                LockedMediaStore.setEnabledRecursive(doneButtonLayout, false);
                finishWithFrames();

                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            this.getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.app_color));
        }

        setContentView(R.layout.select_images_activity);

        StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        for (int i = 2;i<5;i++ ) {

            ste[i].toString();
        }

       
        AppApplication.firebaseAnalytics.logEvent("select_img_act_oncreat",AppApplication.analyticsBundle);

        AdHelper.initAds(this);// initializing ads !
        
        Intent intent = getIntent();
        // getInt yields 0 for a missing key, so a launch with extras but no "frame_number" shows a
        // target of 0. Without extras, frameNumber is 4 and layoutMode and frameCount stay 0, so
        // the label reads "0/4 ...".
        if (intent.getExtras() != null) {

            frameNumber = intent.getExtras().getInt("frame_number");
            layoutMode = intent.getExtras().getInt("pic_frame_count",0);
            selectedImagePaths = intent.getStringArrayListExtra("selected_images_list");
            // Replacing a missing list with an empty one lets later code size and iterate it
            // without null checks.
            if (selectedImagePaths == null) selectedImagePaths = new ArrayList<>();
            frameCount = intent.getExtras().getInt("frame_count");

        } else {
            frameNumber = 4;
            selectedImagePaths = new ArrayList<>();
        }

    
        
        
        fragmentTransaction = getFragmentManager().beginTransaction();

        // From API 23 the read permission is granted at run time. When it is not held, request
        // code 1 is sent and the fragment is committed in onRequestPermissionsResult instead;
        // below 23 it is granted at install, so the fragment goes in at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(SelectImagesActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);


            } else {
                // The "FOLDER_FRAGMENT" tag is what onBackPressed looks up to decide whether to
                // return a cancelled result.
                fragmentTransaction.replace(R.id.fragHolder, new FoldersFragment(),"FOLDER_FRAGMENT");
                fragmentTransaction.addToBackStack("");
                fragmentTransaction.commit();
            }
        } else {
            fragmentTransaction.replace(R.id.fragHolder, new FoldersFragment(),"FOLDER_FRAGMENT");
            fragmentTransaction.addToBackStack("");
            fragmentTransaction.commit();
        }



        selectedPhotosContainer = findViewById(R.id.selected_photos_container);
        imageCountText          = findViewById(R.id.tvImageCount);
        // Must follow the assignment of imageCountText above and the setup of selectedImagePaths,
        // since updateImageCountText reads both.
        updateImageCountText();

        tickButtonLayout = findViewById(R.id.buttonTick);
        tickButtonLayout.setOnClickListener(this);

        doneButtonLayout = findViewById(R.id.doneLayout);
        doneButtonLayout.setOnClickListener(this);

        // Rebuilds the thumbnail strip for paths passed in by the caller, one inflated item per
        // entry, in list order.
        if (selectedImagePaths.size() > 0) {
            for (int i = 0; i < selectedImagePaths.size(); i++) {
                
                
                
                Uri uri = Uri.parse(selectedImagePaths.get(i));
                View selectedImageItemView = LayoutInflater.from(SelectImagesActivity.this).inflate(R.layout.list_item_selected_thumbnail, null);
               

                ImageView  iv_selectedImage= selectedImageItemView.findViewById(R.id.selected_photo);
               
                ImageView removeSelectedImageView = selectedImageItemView.findViewById(R.id.iv_close);
                // The Uri tag, not the path string, is what removeSelectedImage compares. Two Uris
                // parsed from the same string are equal.
                selectedImageItemView.setTag(uri);
                selectedPhotosContainer.addView(selectedImageItemView);

                // Glide decodes each image at the strip's thumbnail size, center-cropped, and
                // shows the no_image drawable when loading fails.
                int imageSize = (int) getResources().getDimension(R.dimen.ted_picker_selected_image_height);
                Glide.with(getApplicationContext())
                        .load(uri.toString())
                        .override(imageSize, imageSize)
                        .dontAnimate()
                        .centerCrop()
                        .error(R.drawable.no_image)
                        .into(iv_selectedImage);

                // When the caller passes a positive frame_count, preloaded thumbnails get no close
                // button, so they can't be removed here.
                if (frameCount > 0) removeSelectedImageView.setVisibility(View.GONE);

                // The listener gets this activity and the same Uri used as the view's tag.
                removeSelectedImageView.setOnClickListener(new PreloadedImageRemoveListener(this,uri));

                // Called once per item; after the loop the label shows the full count, e.g. "3/4
                // ..." for three preloaded paths with a target of 4.
                updateImageCountText();
                if (selectedImagePaths.size()>=1){

                    selectedPhotosContainer.setVisibility(View.VISIBLE);
                }


            }

        }

        // The back arrow goes through onBackPressed so that it gets the same result and ad
        // handling as the system back.
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });


    }//end of on create



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1 matches the request made in onCreate. An empty grantResults array, as from an
            // interrupted request, counts as a denial. On denial the screen finishes without
            // setting a result, so the caller sees RESULT_CANCELED with no data.
            case 1:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){

                    fragmentTransaction.replace(R.id.fragHolder, new FoldersFragment(),"FOLDER_FRAGMENT");
                    fragmentTransaction.addToBackStack("");
                    fragmentTransaction.commit();

                } else {

                    finish();
                }
                break;
        }
    }






    /**
     * Sends layoutMode back under "framenumber" and the current list under "imagePathList" with
     * RESULT_OK. The caller reads these extras in its activity-result callback. The tick view is
     * disabled here as well, covering the path through the done layout.
     */
    public final void finishWithFrames() {


       tickButtonLayout.setEnabled(false);

        Intent intent = new Intent(this, Frames_Activity.class);
        intent.putExtra("framenumber",layoutMode);
        intent.putStringArrayListExtra("imagePathList", selectedImagePaths);
        setResult(RESULT_OK, intent);

        finish();
    }


    /**
     * Removes the first list entry equal to the URI's string form. If none matches it changes
     * nothing and returns false. On success it refreshes the label, asks the shared gallery
     * adapter (when present) to redraw, removes the first strip child whose tag equals the URI,
     * and hides the strip once the list is empty. With duplicate paths, one entry and one view go
     * per call. Every strip child must carry a non-null tag, or the equals call throws.
     */
    public boolean removeSelectedImage(Uri selectedUri) {
        boolean removed = selectedImagePaths.remove(selectedUri.toString());
        if (removed) {
            updateImageCountText();
            if (GalleryFragment.adapter != null)
                GalleryFragment.adapter.notifyDataSetChanged();

            for (int i = 0; i < selectedPhotosContainer.getChildCount(); i++) {
                if (selectedPhotosContainer.getChildAt(i).getTag().equals(selectedUri)) {

                    selectedPhotosContainer.removeViewAt(i);
                    break;
                }
            }

            if (selectedImagePaths.size()==0)
                selectedPhotosContainer.setVisibility(View.GONE);

           
        }
        return removed;
    }

    /**
     * When the folder fragment is visible, the current list is returned with RESULT_CANCELED and
     * the screen finishes. An interstitial is then requested. After it is dismissed, back goes
     * through the dispatcher; if it fails to show, the framework's default back runs. With no ad
     * shown, the dispatcher runs at once. Once finish() has run, isFinishing() is true, so none of
     * these back actions repeat.
     */
    @Override
    public void onBackPressed() {

        FoldersFragment foldersFragment = (FoldersFragment) getFragmentManager().findFragmentByTag("FOLDER_FRAGMENT");
        if (foldersFragment != null && foldersFragment.isVisible()) {

            Intent intent = new Intent(SelectImagesActivity.this, Frames_Activity.class);
            intent.putExtra("framenumber",layoutMode);
            intent.putStringArrayListExtra("imagePathList", selectedImagePaths);
            setResult(RESULT_CANCELED, intent);
            finish();
        }

        boolean success = AdHelper.showInterstitial(this, new FullScreenContentCallback(){
            @Override
            public void onAdDismissedFullScreenContent() {
                if (!isFinishing()) {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (!isFinishing()) {
                    SelectImagesActivity.super.onBackPressed();
                }
            }
        });

        if (!success && !isFinishing()) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }



    /**
     * Label text is count/target plus a resource string, e.g. 2 paths with frameNumber 4 gives
     * "2/4 " followed by the image_selected text.
     */
    public final void updateImageCountText() {
        imageCountText.setText(selectedImagePaths.size()+"/"+frameNumber+" "+getString(R.string.image_selected));
    }



    /**
     * Supplies one banner for banner_layout. Its width in dp is widthPixels / density, e.g. 1080
     * px at density 2.75 gives 392. That width gives an anchored adaptive size for the current
     * orientation. The size is then matched by reference (==) against fixed ad sizes, and any size
     * that is not identical to one of them maps to BANNER.
     */
    @Override
    public List<BannerAdConfig> getBannerAds() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;
       
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / density));
        // Map the AdMob size to the matching PH size, banner by default

        PHAdSize phSize = PHAdSize.BANNER;

        if (adSize ==  AdSize.MEDIUM_RECTANGLE)
            phSize = PHAdSize.MEDIUM_RECTANGLE;
        else if (adSize == AdSize.FULL_BANNER)
            phSize = PHAdSize.FULL_BANNER;
        else if (adSize == AdSize.LARGE_BANNER)
            phSize = PHAdSize.LARGE_BANNER;
        else if (adSize == AdSize.LEADERBOARD)
            phSize = PHAdSize.LEADERBOARD;
        else if (adSize == AdSize.WIDE_SKYSCRAPER)
            phSize = PHAdSize.WIDE_SKYSCRAPER;
        else if (adSize == AdSize.FLUID)
            phSize = PHAdSize.FLUID;


        return Collections.singletonList(new BannerAdConfig(R.id.banner_layout, phSize));
    }
}
