package com.mitenex.videostatus.videosaver.activitys;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import app.album.adapter.BoxImageAdapter;
import app.album.adapter.CollageBgAdapter;
import app.album.adapter.RatioAdapter;
import base.BaseActivity;
import com.mitenex.videostatus.videosaver.utils.Mask_Frame_Layout;
import compat.PermissionUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import app.ads.manager.ActionHost;
import scan.ScanCompletedListener;
import scan.ScanHelper;

/**
 * Screen that lays picked images into a collage of frames, with a color or pattern border, ratio
 * and background choices.
 */
public class Frames_Activity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        View.OnTouchListener, RatioAdapter.RatioListener, CollageBgAdapter.BgSelectionListener,
        BoxImageAdapter.ItemListener, ActionHost {
    public FrameLayout fourthFrame;
    public ArrayList<String> selectedImages;
    public RecyclerView patternRecyclerView;
    public int frameNumber;
    public RecyclerView colorRecyclerView;
    public int targetHeight;
    public int targetWidth;
    public View firstTab;
    public View secondTab;
    public View thirdTab;
    public View fourthTab;
    public View fifthTab;
    public View sixthTab;
    public View seventhTab;
    public FrameLayout previewFrame;
    public RelativeLayout collageContainer;
    public LinearLayout optionsLayout;
    public LinearLayout.LayoutParams linearLayoutParams;
    public Mask_Frame_Layout centerMaskLayout;
    public int maxImageSize;
    public Mask_Frame_Layout borderMaskLayout;
    public float imageRotation;
    public Context context;
    public int picFrameCount;
    public int sdkVersion;
    public RelativeLayout.LayoutParams relativeLayoutParams;
    public float scaleFactor;
    public int currentImageIndex;
    public LinearLayout borderLayout;
    public FrameLayout firstFrame;
    public boolean useWidthForCenter;
    public FrameLayout secondFrame;
    public FrameLayout centerFrame;
    public FrameLayout thirdFrame;
    public boolean isPickerOpen = false;
    public boolean isPatternBorder = false;
    public int borderColor = -1;
    public int selectedPosition = 0;
    public int patternResId = 0;
    public boolean isOptionsShown = false;

    /**
     * Consumes double taps so they are reported as handled, without any further action.
     */
    public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        public DoubleTapListener() {}

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            return true;
        }
    }

    /**
     * Sizes and places the collage cells for the given margin in pixels. It reads the container's
     * current layout width and height, so those must already be set.
     */
    public final void updateFrameLayout(int margin) {
        int width = collageContainer.getLayoutParams().width;
        int height = collageContainer.getLayoutParams().height;
        if (isPatternBorder) {
            borderMaskLayout.setPatternForBorder(getResources().getDrawable(patternResId));
            collageContainer.setBackgroundResource(patternResId);
        } else {
            borderMaskLayout.setmDrawableMask(null);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The center frame is a little smaller on hdpi screens
        float size;
        float divisor;
        if (metrics.densityDpi == 240) {
            size = width;
            divisor = 2.1F;
        } else {
            size = width;
            divisor = 2.0F;
        }
        // With width 1000 and divisor 2.0 the center cell is 500; a margin of 10 makes the mask
        // 500 - 25 = 475, since 10 * 5 / 2 is 25 in integer math.
        int widthSize = (int) (size / divisor);
        int heightSize = (int) (height / divisor);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) centerMaskLayout.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) centerFrame.getLayoutParams();
        if (useWidthForCenter) {
            layoutParams.height = layoutParams.width = widthSize - margin * 5 / 2;
            centerMaskLayout.setLayoutParams(layoutParams);
            layoutParams1.width = widthSize;
            layoutParams1.height = widthSize;
        } else {
            layoutParams.height = layoutParams.width = heightSize - margin * 5 / 2;
            centerMaskLayout.setLayoutParams(layoutParams);
            layoutParams1.width = heightSize;
            layoutParams1.height = heightSize;
        }
        centerFrame.setLayoutParams(layoutParams1);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
        // Above 93 only the first cell's height is halved; otherwise only its width is. With width
        // 1000 and margin 10, (1000 - 30) / 2 = 485, which leaves room for three margins.
        if (picFrameCount > 93) {
            layoutParams2.setMargins(margin, margin, margin, 0);
            layoutParams2.height = (height - margin * 3) / 2;
            layoutParams3.setMargins(margin, margin, margin, margin);
        } else {
            layoutParams2.setMargins(margin, margin, 0, margin);
            layoutParams2.width = (width - margin * 3) / 2;
            layoutParams3.setMargins(margin, margin, margin, margin);
        }
        // Four-cell layouts replace the margins set above, so each cell keeps only its outer edges
        // and the shared inner gap is a single margin.
        if (frameNumber > 3) {
            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
            layoutParams2.setMargins(margin, margin, margin, margin);
            layoutParams3.setMargins(0, margin, margin, margin);
            layoutParams4.setMargins(margin, 0, margin, margin);
            layoutParams5.setMargins(0, 0, margin, margin);
            layoutParams2.setMargins(margin, margin, margin, margin);
            int tripleMargin = margin * 3;
            layoutParams2.width = (width - tripleMargin) / 2;
            int halfHeight = layoutParams2.height = (height - tripleMargin) / 2;
            layoutParams3.setMargins(0, margin, margin, margin);
            layoutParams3.height = halfHeight;
            layoutParams4.setMargins(margin, 0, margin, margin);
            layoutParams5.setMargins(0, 0, margin, margin);
            thirdFrame.setLayoutParams(layoutParams4);
            fourthFrame.setLayoutParams(layoutParams5);
            if (useWidthForCenter) {
                layoutParams.height = layoutParams.width = widthSize - margin * 5 / 2;
                centerMaskLayout.setLayoutParams(layoutParams);
            } else {
                layoutParams.height = layoutParams.width = heightSize - margin * 5 / 2;
                centerMaskLayout.setLayoutParams(layoutParams);
            }
        }
        // Center the middle frame inside the container
        int horizontalMargin = width / 2 - centerFrame.getLayoutParams().width / 2;
        int verticalMargin = height / 2 - centerFrame.getLayoutParams().height / 2;
        layoutParams1.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        centerFrame.setLayoutParams(layoutParams1);
        firstFrame.setOnClickListener(this);
        secondFrame.setOnClickListener(this);
        // Once the center holds a FrameBitmapView its clicks are dropped, so touches only move
        // that image.
        if (centerMaskLayout.getChildAt(0) instanceof FrameBitmapView) {
            centerMaskLayout.setOnClickListener(null);
            centerFrame.setOnClickListener(null);
        } else {
            centerMaskLayout.setOnClickListener(this);
        }
        firstFrame.setOnTouchListener(this);
        secondFrame.setOnTouchListener(this);
        centerMaskLayout.setOnTouchListener(this);
        if (frameNumber > 3) {
            thirdFrame.setOnClickListener(this);
            fourthFrame.setOnClickListener(this);
        }
        firstFrame.setLayoutParams(layoutParams2);
        secondFrame.setLayoutParams(layoutParams3);
        // A border color of -1, which is white, paints the container directly and returns before
        // the mask is tinted.
        if (!isPatternBorder && picFrameCount >= 82) {
            int borderColor = this.borderColor;
            if (borderColor == -1) {
                collageContainer.setBackgroundColor(-1);
                return;
            }
            borderMaskLayout.setmColor(borderColor);
            borderMaskLayout.applyMaskColor();
        }
    }

    /**
     * Removes an image by path. A media store row is deleted through its content URI; otherwise
     * the file is deleted directly.
     */
    public final void deleteImage(String path) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(uri, new String[]{"_id"}, "_data = ?", new String[]{path}, null);
        if (cursor.moveToFirst()) {
            contentResolver.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    cursor.getLong(cursor.getColumnIndexOrThrow("_id"))), null, null);
        } else {
            new File(path).delete();
            ScanHelper scanHelper = new ScanHelper();
            Context context = this.context;
            int sdkVersion = this.sdkVersion;
            File file = new File(path);
            // The scan runs only if the file is still present after the delete attempt.
            if (file.exists()) {
                if (sdkVersion > 18) {
                    MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null,
                            new ScanCompletedListener(scanHelper));
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file));
                    context.sendBroadcast(intent);
                }
                // Through API 18 the whole external storage is rescanned by a mounted broadcast,
                // not the single file.
                if (sdkVersion <= 18) {
                    StringBuilder builder = android.support.v4.media.a_2.a("file://")
                            .append(Environment.getExternalStorageDirectory());
                    context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse(builder.toString())));
                }
            }
        }
        // The cursor is closed after both branches.
        cursor.close();
    }

    /**
     * Hides every option panel that is currently visible (0) by setting it to gone (8).
     */
    public final void hideOptionPanels() {
        isOptionsShown = false;
        if (optionsLayout.getVisibility() == 0) {
            optionsLayout.setVisibility(8);
        }
        if (colorRecyclerView.getVisibility() == 0) {
            colorRecyclerView.setVisibility(8);
        }
        if (borderLayout.getVisibility() == 0) {
            borderLayout.setVisibility(8);
        }
        if (patternRecyclerView.getVisibility() == 0) {
            patternRecyclerView.setVisibility(8);
        }
    }

    /**
     * A frame holding a FrameBitmapView passes the touch to that child so the image gets the
     * gesture. An empty frame handles the touch itself.
     */
    public final void dispatchFrameTouch(FrameLayout layout, MotionEvent event) {
        if (layout.getChildAt(0) instanceof FrameBitmapView) {
            layout.getChildAt(0).dispatchTouchEvent(event);
        } else {
            layout.dispatchTouchEvent(event);
        }
    }

    /**
     * Decodes each path into a bitmap scaled to fit maxImageSize and turned to match its EXIF
     * orientation. Paths that fail to decode are removed from the given list.
     */
    public final void loadImages(ArrayList<String> list) {
        for (int i = 1; i <= list.size(); i++) {
            int index = i - 1;
            String path = list.get(index);
            float rotation = 0.0F;
            try {
                // EXIF orientation 6, 3 and 8 map to 90, 180 and 270 degrees. Any other value, or
                // an unreadable header, leaves the image unrotated.
                int attributeInt = new ExifInterface(path).getAttributeInt("Orientation", 1);
                if (attributeInt == 6) {
                    rotation = 90.0F;
                } else if (attributeInt == 3) {
                    rotation = 180.0F;
                } else if (attributeInt == 8) {
                    rotation = 270.0F;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            imageRotation = rotation;
            String boundsPath = list.get(index);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the dimensions, so no pixels are allocated for this pass.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(boundsPath, options);
            // Fit the image's aspect ratio into the maximum size
            float aspectRatio = (float) options.outWidth / options.outHeight;
            float fitWidth;
            float fitHeight;
            if (aspectRatio > 1.0F) {
                fitWidth = maxImageSize;
                fitHeight = fitWidth / aspectRatio;
            } else {
                fitHeight = maxImageSize;
                fitWidth = aspectRatio * fitHeight;
            }
            targetWidth = (int) fitWidth;
            targetHeight = (int) fitHeight;
            String decodePath = list.get(index);
            Bitmap bitmap = null;
            try {
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(new FileInputStream(decodePath), null, decodeOptions);
                int outWidth = decodeOptions.outWidth;
                int outHeight = decodeOptions.outHeight;
                int width = targetWidth;
                int height = targetHeight;
                int sampleSize = 1;
                // Halve the sample size until the image is close to the target width
                while (outWidth / 2 > width) {
                    outWidth /= 2;
                    outHeight /= 2;
                    sampleSize *= 2;
                }
                decodeOptions.inJustDecodeBounds = false;
                decodeOptions.inDither = false;
                decodeOptions.inSampleSize = sampleSize;
                decodeOptions.inScaled = false;
                decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap decoded = BitmapFactory.decodeStream(new FileInputStream(decodePath), null, decodeOptions);
                Matrix matrix = new Matrix();
                // The scale uses the halved dimensions tracked above, so 1000 / 2000 gives 0.5.
                // Rotation is applied after the scale.
                matrix.postScale((float) width / outWidth, (float) height / outHeight);
                matrix.postRotate(imageRotation);
                bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            } catch (Exception e) {}
            // This index is 1-based and is set before the bitmap is added.
            currentImageIndex = i;
            if (bitmap != null) {
                addImageBitmap(bitmap);
            } else {
                // After a removal the loop steps back, so the next path, now at the same index, is
                // still processed.
                list.remove(index);
                i--;
                Toast.makeText(getApplicationContext(), com.photos.video.galllery.R.string.image_not_supported, 0)
                        .show();
            }
        }
    }

    public void openImagePicker(int frameCount) {
        // The flag blocks a second picker launch while one is open. The result returns under
        // request code 10.
        if (!isPickerOpen) {
            isPickerOpen = true;
            hideOptionPanels();
            Intent intent = new Intent(this, SelectImagesActivity.class);
            intent.putExtra("frame_count", frameCount);
            intent.putExtra("pic_frame_count", picFrameCount);
            intent.putExtra("frame_number", frameNumber);
            intent.putStringArrayListExtra("selected_images_list", selectedImages);
            startActivityForResult(intent, 10);
        }
    }

    public boolean hasPermission(String permission) {
        // Through API 22 permissions are granted at install time. On later versions a result of 0
        // counts as granted.
        return Build.VERSION.SDK_INT <= 22 || PermissionUtils.checkPermission(this, permission) == 0;
    }
}
