package com.mitenex.videostatus.videosaver.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.utils.Mask_Frame_Layout;
import com.zipoapps.ads.config.PHAdSize;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.album.adapter.BoxImageAdapter;
import app.album.adapter.CollageBgAdapter;
import app.album.adapter.RatioAdapter;
import ads.AdHelper;
import app.ads.manager.BannerAdConfig;
import banner.BannerHost;
import base.BaseActivity;
import listeners.MediaScanListener;
import text.Strings;

public class Frames_Activity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        View.OnTouchListener, RatioAdapter.RatioListener, BoxImageAdapter.BoxImageListener,
        CollageBgAdapter.BgSelectionListener, BannerHost {
    public static Toast toast;
    public FrameLayout eightFrame;
    public ArrayList<String> frameNames;
    public FrameLayout eighthFrame;
    public FrameLayout frame7;
    public FrameLayout eighthFrame2;
    public RecyclerView fifthTabList;
    public FrameLayout eleventhFrame;
    public int frameCount;
    public RecyclerView bgRecyclerView;
    public RecyclerView backgroundRecyclerView;
    public View dividerView;
    public View borderView;
    public LinearLayout bottomGalleryLayout;
    public ImageView imageViewShape;
    public Mask_Frame_Layout maskFrame;
    public int layoutMode;
    public int sdkVersion;
    public float touchX;
    public RelativeLayout.LayoutParams frameLayoutParams;
    public float touchY;
    public int currentFrame;
    public LinearLayout eleventhTabList;
    public FrameLayout firstFrame;
    public RelativeLayout.LayoutParams frameLayoutParams2;
    public FrameLayout frameTwo;
    public FrameLayout masterFrame;
    public RelativeLayout.LayoutParams eighthParams;
    public FrameLayout fourthFrame;
    public boolean clickLocked = false;
    public boolean isLaunching = false;
    public int frameCount2 = 0;
    public int extraWidth = 0;

    public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        public DoubleTapListener() {
        }

        /**
         * Returning true consumes the double tap.
         */
        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            return true;
        }
    }

    @Override
    public List<BannerAdConfig> getBannerConfigs() {
        PHAdSize pHAdSize;
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int i = displayMetrics.widthPixels;
        float f = displayMetrics.density;
        // The adaptive size takes the width in dp: 1080 px at density 2.75 gives (int) 392.7 =
        // 392.
        AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (i / f));
        // == compares references, so only the library's own constant objects match. Any other
        // AdSize instance maps to BANNER.
        if (currentOrientationAnchoredAdaptiveBannerAdSize == AdSize.MEDIUM_RECTANGLE) {
            pHAdSize = PHAdSize.MEDIUM_RECTANGLE;
        } else if (currentOrientationAnchoredAdaptiveBannerAdSize == AdSize.FULL_BANNER) {
            pHAdSize = PHAdSize.FULL_BANNER;
        } else if (currentOrientationAnchoredAdaptiveBannerAdSize == AdSize.LARGE_BANNER) {
            pHAdSize = PHAdSize.LARGE_BANNER;
        } else if (currentOrientationAnchoredAdaptiveBannerAdSize == AdSize.LEADERBOARD) {
            pHAdSize = PHAdSize.LEADERBOARD;
        } else if (currentOrientationAnchoredAdaptiveBannerAdSize == AdSize.WIDE_SKYSCRAPER) {
            pHAdSize = PHAdSize.WIDE_SKYSCRAPER;
        } else if (currentOrientationAnchoredAdaptiveBannerAdSize == AdSize.FLUID) {
            pHAdSize = PHAdSize.FLUID;
        } else {
            pHAdSize = PHAdSize.BANNER;
        }
        return Collections.singletonList(new BannerAdConfig(R.id.banner_layout, pHAdSize));
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        String str = null;
        Bitmap bitmap;
        super.onActivityResult(i, i2, intent);
        if (i == 5 && i2 == 9) {
            Bitmap bitmap2 = null;
            try {
                // The bitmap is decoded from the Uri before the file at its path is deleted.
                // Reversing the order would read a missing file.
                Uri data = intent.getData();
                if (data != null) {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
                    File file = new File(data.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                    // The split at 18 picks which media broadcast is sent after deletion:
                    // MEDIA_MOUNTED on the storage root below 18, MEDIA_SCANNER_SCAN_FILE on the
                    // path from 18 up.
                    if (this.sdkVersion >= 18) {
                        scanFileAndDelete(data.getPath(), true);
                    }
                    if (this.sdkVersion < 18) {
                        Intent intent2 = new Intent("android.intent.action.MEDIA_MOUNTED");
                        intent2.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                        sendBroadcast(intent2);
                        scanFileAndDelete(data.getPath(), true);
                    } else {
                        Intent intent3 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent3.setData(Uri.fromFile(new File(data.getPath().toString())));
                        sendBroadcast(intent3);
                    }
                } else {
                    bitmap = null;
                }
                bitmap2 = bitmap;
            } catch (Exception e2) {
                e2.printStackTrace();
            } catch (OutOfMemoryError unused) {
            }
            if (bitmap2 != null) {
                // The counter is reset before prepareImages loads the list again.
                this.frameCount2 = 0;
                StringBuilder builder = new StringBuilder()
                        .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                String separator = File.separator;
                String folderPath = androidx.appcompat.widget.l_2.a(builder, separator, "Photo EditorTemp", separator);
                new File(folderPath).mkdirs();
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 5;
                    // A random UUID name makes each save a new file, so the delete-and-recreate
                    // branch runs only on a name clash.
                    String str2 = folderPath + UUID.randomUUID().toString() + ".jpg";
                    File file4 = new File(str2);
                    if (!file4.exists()) {
                        try {
                            file4.createNewFile();
                        } catch (IOException unused2) {
                        }
                    } else {
                        file4.delete();
                        try {
                            file4.createNewFile();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file4));
                    try {
                        bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                        bufferedOutputStream.flush();
                    } catch (NullPointerException unused3) {
                    }
                    bufferedOutputStream.close();
                    MediaScannerConnection.scanFile(this, new String[]{file4.toString()}, null, new MediaScanListener(this));
                    str = str2;
                } catch (IOException unused4) {
                }
                // Frames are numbered from 1 and the list from 0, so currentFrame must be between
                // 1 and frameNames.size(). If writing the file failed, str is still null and null
                // takes that slot.
                this.frameNames.remove(this.currentFrame - 1);
                this.frameNames.add(this.currentFrame - 1, str);
                prepareImages(this.frameNames);
            } else {
                Toast.makeText(getApplicationContext(), R.string.memory_error, Toast.LENGTH_SHORT).show();
            }
        }
        if (i == 10 && (i2 == -1 || i2 == 0)) {
            if (intent != null) {
                // The list is cleared before being replaced. If the result has no "imagePathList",
                // frameNames becomes null.
                this.frameNames.clear();
                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("imagePathList");
                this.frameNames = stringArrayListExtra;
                if (stringArrayListExtra != null) {
                    this.frameCount2 = 0;
                    prepareImages(stringArrayListExtra);
                    // Slots beyond the returned count go back to empty. With 2 paths and
                    // frameCount 4, ids "frame3" and "frame4" are reset.
                    if (this.frameNames.size() < this.frameCount) {
                        for (int size = this.frameNames.size() + 1; size <= this.frameCount; size++) {
                            int identifier = getResources().getIdentifier(Strings.concat("frame", size), "id", getPackageName());
                            FrameLayout frameLayout = (FrameLayout) findViewById(identifier);
                            int i3 = this.layoutMode;
                            // For layoutMode 82 to 129 only slot 3 sits in maskFrame, and for 37
                            // to 81 every trailing slot does. There the image is maskFrame child
                            // 1; otherwise it is child 0 of the slot's own frame.
                            if (i3 < 82 || i3 >= 130 || size != 3) {
                                if (i3 > 36 && i3 < 82) {
                                    if (this.maskFrame.getChildAt(1) instanceof FrameImageView) {
                                        this.imageViewShape.setImageResource(R.color.framebg);
                                        this.maskFrame.removeViewAt(1);
                                        frameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                                        // Listeners are set again so the emptied mask can be
                                        // tapped to pick a new image.
                                        this.maskFrame.setOnClickListener(this);
                                        this.maskFrame.setOnTouchListener(this);
                                    }
                                } else if (frameLayout.getChildAt(0) instanceof FrameImageView) {
                                    frameLayout.removeViewAt(0);
                                    frameLayout.setBackgroundColor(getResources().getColor(R.color.framebg));
                                }
                            } else if (this.maskFrame.getChildAt(1) instanceof FrameImageView) {
                                this.imageViewShape.setImageResource(R.color.framebg);
                                this.maskFrame.removeViewAt(1);
                                frameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                                this.maskFrame.setOnClickListener(this);
                                this.maskFrame.setOnTouchListener(this);
                            }
                        }
                    }
                    this.frameNames.size();
                }
            }
            this.isLaunching = false;
        }
        // Any cancelled result clears isLaunching, whatever the request code.
        if (i2 == 0) {
            this.isLaunching = false;
        }
    }

    @Override
    public void onBackPressed() {
        // 0 is View.VISIBLE. While the bottom gallery is hidden, Back leaves this screen. While it
        // is shown, Back only hides the gallery and its lists.
        if (this.bottomGalleryLayout.getVisibility() != 0) {
            File file = new File(Environment.getExternalStorageDirectory().toString() + "FINAL_GRID_FILE_NAME");
            if (file.exists()) {
                deleteRecursively(file);
            }
            // showInterstitial returning false means no ad was shown, and the back step runs
            // directly below. Otherwise it runs from the dismiss or fail callback. Every path
            // checks isFinishing first.
            if (!AdHelper.showInterstitial(this, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    if (!Frames_Activity.this.isFinishing()) {
                        ComponentActivity activity = Frames_Activity.this;
                        activity.g.b();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    if (!Frames_Activity.this.isFinishing()) {
                        Frames_Activity.navigateBack(Frames_Activity.this);
                    }
                }
            }) && !isFinishing()) {
                g.b();
            }
        } else if (this.bottomGalleryLayout.getVisibility() == 0) {
            this.bottomGalleryLayout.setVisibility(View.GONE);
            if (this.bgRecyclerView.getVisibility() == 0) {
                this.bgRecyclerView.setVisibility(View.GONE);
            }
            if (this.fifthTabList.getVisibility() == 0) {
                this.fifthTabList.setVisibility(View.GONE);
            }
            if (this.backgroundRecyclerView.getVisibility() == 0) {
                this.backgroundRecyclerView.setVisibility(View.GONE);
            }
            if (this.eleventhTabList.getVisibility() == 0) {
                this.eleventhTabList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // While clickLocked is set, every tap on frames and masks is ignored.
        if (!this.clickLocked) {
            Rect rect = new Rect();
            int id = view.getId();
            // currentFrame is updated even for a filled frame, but the picker opens only while the
            // frame's child 0 is not a FrameImageView.
            if (id == R.id.frame1) {
                this.currentFrame = 1;
                if (!(this.firstFrame.getChildAt(0) instanceof FrameImageView)) {
                    openSelectImages(0);
                }
            } else if (id == R.id.frame2) {
                this.currentFrame = 2;
                if (!(this.frameTwo.getChildAt(0) instanceof FrameImageView)) {
                    openSelectImages(0);
                }
            } else if (id == R.id.frame3) {
                this.currentFrame = 3;
                if (!(this.masterFrame.getChildAt(0) instanceof FrameImageView)) {
                    openSelectImages(0);
                }
            } else if (id == R.id.frame4) {
                this.currentFrame = 4;
                if (!(this.fourthFrame.getChildAt(0) instanceof FrameImageView)) {
                    openSelectImages(0);
                }
            } else if (id == R.id.frame5) {
                this.currentFrame = 5;
                if (!(this.eightFrame.getChildAt(0) instanceof FrameImageView)) {
                    openSelectImages(0);
                }
            } else if (id == R.id.frame6) {
                this.currentFrame = 6;
                if (!(this.eighthFrame.getChildAt(0) instanceof FrameImageView)) {
                    openSelectImages(0);
                }
            } else if (id == R.id.frame7) {
                this.currentFrame = 7;
                if (!(this.frame7.getChildAt(0) instanceof FrameImageView)) {
                    openSelectImages(0);
                }
            } else if (id == R.id.frame8) {
                this.currentFrame = 8;
                if (!(this.eighthFrame2.getChildAt(0) instanceof FrameImageView)) {
                    openSelectImages(0);
                }
            } else if (id == R.id.frame9) {
                this.currentFrame = 9;
                if (!(this.eleventhFrame.getChildAt(0) instanceof FrameImageView)) {
                    openSelectImages(0);
                }
            } else if (id == R.id.maskFrame) {
                // A touch at zero or beyond the mask bitmap's width or height reads as -1 rather
                // than a pixel, so it is handled like an opaque pixel and selects frame 3.
                int pixel = (((int) this.touchX) <= 0 || ((int) this.touchY) <= 0 || this.touchY >= this.maskFrame.getMaskBitmap().getHeight() || this.touchX >= this.maskFrame.getMaskBitmap().getWidth()) ? -1 : this.maskFrame.getMaskBitmap().getPixel((int) this.touchX, (int) this.touchY);
                FrameLayout frameLayout = null;
                // A transparent mask pixel picks an outer frame by the touched quadrant; any other picks frame 3
                if (pixel == 0) {
                    this.maskFrame.getGlobalVisibleRect(rect);
                    // The split uses integer halves of the visible rect. For a 1000x800 rect, a
                    // touch at (600, 500) is right and lower, so frame 5 when more than three
                    // frames exist, else frame 2.
                    if (this.touchX > rect.width() / 2) {
                        if (this.frameCount <= 3) {
                            this.currentFrame = 2;
                        } else if (this.touchY > rect.height() / 2) {
                            this.currentFrame = 5;
                        } else {
                            this.currentFrame = 2;
                        }
                    } else if (this.frameCount <= 3) {
                        this.currentFrame = 1;
                    } else if (this.touchY > rect.height() / 2) {
                        this.currentFrame = 4;
                    } else {
                        this.currentFrame = 1;
                    }
                    // Only frames 1, 2, 4 and 5 can be chosen above, so frameLayout is always set
                    // here.
                    int i2 = this.currentFrame;
                    if (i2 == 1) {
                        frameLayout = this.firstFrame;
                    } else if (i2 == 2) {
                        frameLayout = this.frameTwo;
                    } else if (i2 == 4) {
                        frameLayout = this.fourthFrame;
                    } else if (i2 == 5) {
                        frameLayout = this.eightFrame;
                    }
                } else {
                    this.currentFrame = 3;
                }
                // Frame 3 opens the picker even when it already holds an image. The quadrant
                // frames open it only while empty.
                if (this.currentFrame == 3 || (frameLayout != null && !(frameLayout.getChildAt(0) instanceof FrameImageView))) {
                    openSelectImages(0);
                }
            } else if (id == R.id.maskFrame1) {
                // This reuses maskFrame's bitmap. Any non-zero value, including -1 for an
                // out-of-range touch, selects frame 1 and always opens the picker.
                int pixel2 = (((int) this.touchX) <= 0 || ((int) this.touchY) <= 0 || this.touchY >= this.maskFrame.getMaskBitmap().getHeight() || this.touchX >= this.maskFrame.getMaskBitmap().getWidth()) ? -1 : this.maskFrame.getMaskBitmap().getPixel((int) this.touchX, (int) this.touchY);
                if (pixel2 != 0) {
                    this.currentFrame = 1;
                    openSelectImages(0);
                }
            }
        }
    }

}
