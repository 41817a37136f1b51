/*
 * Drives the collage editor through its tools with taps, touches and picker results, then checks
 * the layout, background, photos and saved files it leaves. open builds the editor for a layout
 * number and keeps its controller in editor. pick answers the cell picker with generated photos,
 * while tab, item and back press tool buttons, list rows and the Back key. touch builds one- or
 * multi-finger motion events for dragging dividers and photos. Most helpers idle the main looper
 * afterwards so posted work has run before the assertions.
 */
package com.mitenex.videostatus.videosaver.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.photos.video.galllery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Issue 7, the editor's jobs: drag a divider, ratio, colour, pattern, change layout keeping the
 * photos, move and pinch a photo, save (and refused with an empty cell), Back, every offered layout.
 */
@RunWith(RobolectricTestRunner.class)
// NATIVE graphics would need java.io opened to Robolectric for BitmapFactory.decodeFile
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CollageEditorTest {
    Application app = RuntimeEnvironment.getApplication();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Kept so the layout loop can pause, stop and destroy each editor before opening the next.
     */
    ActivityController<Frames_Activity> editor;

    Frames_Activity open(int layout) {
        // The layout number travels in the frame_number extra; setup takes the activity through
        // create, start and resume before the looper is idled.
        editor = Robolectric.buildActivity(Frames_Activity.class,
                new Intent(app, Frames_Activity.class).putExtra("frame_number", layout)).setup();
        idle();
        return editor.get();
    }

    /** Taps the first cell and answers the picker it opens with n photos from the storage. */
    static void pick(Frames_Activity activity, int n) throws Exception {
        activity.firstFrame.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectImagesActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        // Each photo is a 40 by 30 JPEG in Pictures with a green level of 40 * i, so photos 0 and
        // 1 differ in colour.
        for (int i = 0; i < n; i++) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "p" + i + ".jpg");
            file.getParentFile().mkdirs();
            Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.rgb(200, 40 * i, 0));
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(file.getPath());
        }
        // The picker is answered with RESULT_OK and the chosen paths in the imagePathList extra.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("imagePathList", paths));
        idle();
    }

    static void tab(Activity activity, String tag) {
        // Tool buttons are found by view tag from the window's root, such as 505 for the ratio
        // tab.
        activity.getWindow().getDecorView().findViewWithTag(tag).performClick();
        idle();
    }

    static void item(RecyclerView list, int position) {
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null; the
        // click goes to the row's ll_main view.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_main).performClick();
        idle();
    }

    static MotionEvent touch(int action, float... xy) {
        // Takes x, y pairs: two pairs make a two-finger event with pointer ids 0 and 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the trailing zeros and ones are meta state,
        // button state, x and y precision, device, edge flags, source and flags.
        return MotionEvent.obtain(now, now, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Drags the first divider 30 px to the right. */
    static void dragFirstDivider(Frames_Activity activity) {
        View divider = activity.adjustorView1;
        // Down at x 10 and up at x 40 is the 30 px move the tests expect.
        divider.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        divider.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 10));
        divider.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 10));
        idle();
    }

    static File[] saved() {
        // listFiles returns null when the Gallery folder does not exist and an empty array when it
        // exists but is empty; the save tests rely on telling these apart.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Gallery").listFiles();
    }

    @Test
    public void dragDividerResizesTheNeighbourCells() {
        Frames_Activity activity = open(2);
        int first = activity.firstFrame.getWidth();
        int second = activity.secondFrame.getWidth();
        dragFirstDivider(activity);
        // Layout 2 has two cells; the divider moves width from the second cell to the first, so
        // their sum is unchanged.
        assertEquals(first + 30, activity.firstFrame.getWidth());
        assertEquals(second - 30, activity.secondFrame.getWidth());
    }

    @Test
    public void ratioTabReshapesTheCanvas() {
        Frames_Activity activity = open(4);
        tab(activity, "505");
        item(activity.ratioRecyclerView, 1);
        assertEquals(activity.screenSize, activity.canvasLayout.getWidth());
        // Ratio row 1 keeps the full screen width and makes the height two thirds of it: a
        // screenSize of 720 gives 480, with integer division.
        assertEquals(activity.screenSize * 2 / 3, activity.canvasLayout.getHeight());
    }

    @Test
    public void colourThenPatternBecomeTheBackground() {
        Frames_Activity activity = open(2);
        tab(activity, "500");
        // Tag 500 opens a dialog listing colours; row 4 is red.
        ListView colours = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        colours.performItemClick(null, 4, 4);
        idle();
        assertEquals(Color.RED, ((ColorDrawable) activity.canvasLayout.getBackground()).getColor());

        tab(activity, "501");
        item(activity.bgRecyclerView, 2);
        assertEquals(R.drawable.pettern3, activity.backgroundPattern);
        assertFalse(activity.canvasLayout.getBackground() instanceof ColorDrawable);
        // Choosing pattern row 2 replaces the colour background and resets backgroundColor to -1.
        assertEquals(-1, activity.backgroundColor);
    }

    @Test
    public void gridTabChangesTheLayoutKeepingThePhotos() throws Exception {
        Frames_Activity activity = open(2);
        pick(activity, 2);
        Bitmap one = ((Frames_Activity.FrameImageView) activity.firstFrame.getChildAt(0)).getBitmap();
        Bitmap two = ((Frames_Activity.FrameImageView) activity.secondFrame.getChildAt(0)).getBitmap();
        tab(activity, "504");
        item(activity.framesRecyclerView, 1);
        assertEquals(3, activity.layoutMode);
        // assertSame proves the photos move over as the same Bitmap objects rather than being
        // reloaded, and both cells stay filled.
        assertSame(one, ((Frames_Activity.FrameImageView) activity.firstFrame.getChildAt(0)).getBitmap());
        assertSame(two, ((Frames_Activity.FrameImageView) activity.secondFrame.getChildAt(0)).getBitmap());
        assertEquals(2, activity.filledFrameCount);
    }

    @Test
    public void photoMovesAndPinchesInItsCell() throws Exception {
        Frames_Activity activity = open(1);
        pick(activity, 1);
        Frames_Activity.FrameImageView photo = (Frames_Activity.FrameImageView) activity.firstFrame.getChildAt(0);
        // The photo is drawn once into an off-screen bitmap before its center is read.
        photo.draw(new Canvas(Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = photo.center.x;
        float y = photo.center.y;
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 25));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 25));
        // A one-finger drag from (10, 10) to (30, 25) moves the center by (20, 15).
        assertEquals(x + 20, photo.center.x, 0.01);
        assertEquals(y + 15, photo.center.y, 0.01);

        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        // The second finger goes down as pointer index 1, encoded in the action's pointer index
        // bits, 20 px to the right of the first.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 10, 30, 10));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 10, 10, 50));
        // Moving the second finger to (10, 50) puts the fingers 40 px apart on a vertical line:
        // twice the distance gives scale 2, and turning from horizontal to vertical gives a
        // rotation of pi / 2.
        assertEquals(2f, photo.scale, 0.01);
        assertEquals(Math.PI / 2, photo.rotation, 0.01);
    }

    @Test
    public void saveWritesTheCanvasAsJpegAndShowsTheSavedDialog() throws Exception {
        Frames_Activity activity = open(2);
        pick(activity, 2);
        // Tag 503 saves at once, since both cells are filled.
        tab(activity, "503");
        File[] files = saved();
        assertEquals(1, files.length);
        // The name must be collage, then 36 hex digits and dashes, then .jpg.
        assertTrue(files[0].getName(), files[0].getName().matches("collage[-0-9a-f]{36}\\.jpg"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // Decoding bounds only reads the saved image's size without loading pixels, and that size
        // must match the canvas.
        BitmapFactory.decodeFile(files[0].getPath(), size);
        assertEquals(activity.canvasLayout.getWidth(), size.outWidth);
        assertEquals(activity.canvasLayout.getHeight(), size.outHeight);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The saved dialog's home button returns to the main screen with happy_moment_key set.
        dialog.findViewById(R.id.rl_home).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("happy_moment_key", false));
    }

    @Test
    public void saveIsRefusedWhileACellIsEmpty() throws Exception {
        Frames_Activity activity = open(2);
        // One photo for two cells leaves a cell empty.
        pick(activity, 1);
        tab(activity, "503");
        assertEquals(app.getString(R.string.fill_all_images), ShadowToast.getTextOfLatestToast());
        // The save is refused before anything is written, so the Gallery folder is never created.
        assertNull(saved());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
    public void saveThatCannotRenderTheCanvasIsNotReportedAsSaved() throws Exception {
        // On a landscape phone the square canvas is 1920 px wide, too big for a drawing cache
        Frames_Activity activity = open(2);
        pick(activity, 2);
        tab(activity, "503");
        assertEquals(app.getString(R.string.image_save_error), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Here the folder exists but stays empty, and no saved dialog appears.
        assertEquals(0, saved().length);
    }

    @Test
    public void editedPhotoThatCannotBeWrittenLeavesTheCellItsPhoto() throws Exception {
        Frames_Activity activity = open(1);
        pick(activity, 1);
        ArrayList<String> before = new ArrayList<>(activity.imagePaths);
        // A file stands where the edited photo's temp folder goes, so the copy cannot be written
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        new FileOutputStream(new File(downloads, "Photo EditorTemp")).close();
        File edited = new File(downloads, "edited.jpg");
        java.nio.file.Files.copy(new File(before.get(0)).toPath(), edited.toPath());
        // The editor's answer: request 5, result 9, the edited photo's file
        activity.onActivityResult(5, 9, new Intent().setData(android.net.Uri.fromFile(edited)));
        idle();
        assertEquals(app.getString(R.string.image_save_error), ShadowToast.getTextOfLatestToast());
        // After the failed write the cell keeps its original path, and the filled count is
        // unchanged.
        assertEquals(before, activity.imagePaths);
        assertEquals(1, activity.filledFrameCount);
    }

    static void back(Activity activity) {
        // Back is sent as a key down and up pair, as the key itself would send it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backClosesTheOpenPanelFirstThenLeaves() {
        Frames_Activity activity = open(8);
        // The toolbar arrow closes the ratio list and frees the dividers again (issue 11).
        tab(activity, "505");
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(View.GONE, activity.ratioRecyclerView.getVisibility());
        int first = activity.firstFrame.getWidth();
        dragFirstDivider(activity);
        // The first cell widening by 30 px shows the dividers respond again once the list is
        // closed.
        assertEquals(first + 30, activity.firstFrame.getWidth());
        // With the ratio list open, Back closes it and the next Back leaves.
        tab(activity, "505");
        back(activity);
        assertEquals(View.GONE, activity.ratioRecyclerView.getVisibility());
        // The first Back only closes the list; the activity keeps running until the second.
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyOfferedLayoutInflatesWithItsCells() {
        // CollageActivity is only built, not set up, to read the layout numbers it offers.
        for (int layout : Robolectric.buildActivity(CollageActivity.class).get().frameNumbers) {
            Frames_Activity activity = open(layout);
            // Every layout except number 1 must have more than one cell.
            assertTrue("layout " + layout, activity.frameCount > 1 || layout == 1);
            for (int i = 1; i <= activity.frameCount; i++) {
                // Cells are looked up by the resource ids frame1 to frameN and must be
                // FrameLayouts with a non-zero size after layout.
                View cell = activity.canvasLayout.findViewById(app.getResources().getIdentifier("frame" + i, "id", app.getPackageName()));
                assertTrue("layout " + layout + " cell " + i, cell instanceof FrameLayout && cell.getWidth() > 0 && cell.getHeight() > 0);
            }
            // Each editor is torn down before the next opens, because open overwrites editor.
            editor.pause().stop().destroy();
        }
    }
}
