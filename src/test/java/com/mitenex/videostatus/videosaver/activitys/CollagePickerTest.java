/*
 * Drives the collage flow from the main screen's button to filled editor cells. The main screen
 * starts the layout chooser, and a chooser cell starts Frames_Activity with a frame_number extra.
 * The editor's first cell starts SelectImagesActivity, whose path list is sent back into the
 * editor. Every test relies on setUp's stub media provider, granted storage permissions and inline
 * AsyncTask execution, and on idle() to drain the main looper after each step. The picker field
 * carries the editor's started intent from openFolder to the test that later delivers the picker's
 * result against it.
 */
package com.mitenex.videostatus.videosaver.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.photos.video.galllery.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubs.media.MediaStoreProvider;

/**
 * Issue 7, the collage maker's way in: the main screen's collage button, the layout chooser, and
 * the photo picker that fills the editor's cells.
 */
@RunWith(RobolectricTestRunner.class)
public class CollagePickerTest {
    /**
     * Robolectric's application, used to build explicit intents and to grant permissions.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Registers the stub MediaStoreProvider under the "media" authority, so the screens' media
        // queries are answered by it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Granted before any activity starts, so screens that check storage access go straight to
        // loading.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // AsyncTask work runs synchronously on the calling thread, so after setup or a click only
        // main-looper callbacks remain, and idle() applies them before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Runs every task queued on the paused main looper. Tests call it after each setup or click so
     * that posted UI updates are visible before asserting.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView only creates view holders during layout, so the list is measured and laid out
     * at exactly 1080 by 1920 first. Only positions that fit on that screen get a holder; for any
     * other position the lookup returns null and reading itemView throws.
     */
    static View cell(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Writes a 40 by 30 gray JPEG at quality 90 into a public storage folder, creating missing
     * parent directories, and returns the file.
     */
    static File photo(String folder, String name) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(folder), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void collageButtonOpensTheChooserAndALayoutOpensTheEditor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The collage button must start the chooser rather than open it in place; the started
        // intent is read back from the shadow.
        main.findViewById(R.id.linear_collage).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), chooser.getComponent().getClassName());

        CollageActivity collage = Robolectric.buildActivity(CollageActivity.class, chooser).setup().get();
        idle();
        RecyclerView grid = collage.findViewById(R.id.collage_rec_view);
        // The chooser offers exactly one cell per entry of frameNumbers.
        assertEquals(collage.frameNumbers.length, grid.getAdapter().getItemCount());
        // The cell at adapter position 5 must start the editor with frame_number 6, one higher
        // than the position.
        cell(grid, 5).findViewById(R.id.ll_main).performClick();
        Intent editor = shadowOf(collage).getNextStartedActivity();
        assertEquals(Frames_Activity.class.getName(), editor.getComponent().getClassName());
        assertEquals(6, editor.getIntExtra("frame_number", 0));

        Frames_Activity frames = Robolectric.buildActivity(Frames_Activity.class, editor).setup().get();
        idle();
        // Frame number 6 becomes the editor's layoutMode, and that layout has three cells.
        assertEquals(6, frames.layoutMode);
        assertEquals(3, frames.frameCount);

        collage.findViewById(R.id.iv_back).performClick();
        assertTrue(collage.isFinishing());
    }

    /**
     * The intent the editor started for the picker. receiveResult is later matched against this
     * same intent, so it must be the one returned by getNextStartedActivity.
     */
    Intent picker;

    /** The intent as the other activity gets it: written to a parcel and read back, as between processes. */
    static Intent across(Intent intent) {
        // After writing, the position is reset to 0 so that createFromParcel reads from the start.
        // The receiver therefore sees only what survives parceling.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** Opens the picker from the editor's first cell and shows the folder called name. */
    SelectImagesActivity openFolder(Frames_Activity frames, String name) {
        // Clicking the first cell is what starts the picker, and the started intent is kept in
        // picker for the later result.
        frames.firstFrame.performClick();
        picker = shadowOf(frames).getNextStartedActivity();
        assertEquals(SelectImagesActivity.class.getName(), picker.getComponent().getClassName());
        return showFolder(Robolectric.buildActivity(SelectImagesActivity.class, across(picker)).setup().get(), name);
    }

    /**
     * Scans the folder list's adapter for the first name equal to name and clicks that row with
     * position and id both i, passing no view. If no folder matches, nothing is clicked and the
     * folder list stays on screen. The idle before the scan lets the folder list load, and the
     * idle after lets the chosen folder's grid fill.
     */
    static SelectImagesActivity showFolder(SelectImagesActivity select, String name) {
        idle();
        ListView folders = select.findViewById(R.id.listViewImageFolders);
        android.widget.Adapter adapter = folders.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(((album.FoldersFragment.FolderAdapter) adapter).folderNames.get(i))) {
                folders.performItemClick(null, i, i);
            }
        }
        idle();
        return select;
    }

    @Test
    public void pickedPhotosComeBackAndFillTheCellsInOrder() throws Exception {
        // Two photos go into Pictures/Trip and one goes into DCIM/Other, so the Trip folder must
        // list exactly two images.
        photo(Environment.DIRECTORY_PICTURES + "/Trip", "red.jpg");
        photo(Environment.DIRECTORY_PICTURES + "/Trip", "blue.jpg");
        photo(Environment.DIRECTORY_DCIM + "/Other", "green.jpg");
        // With frame_number 2 the picker's limit is two photos, which the "2/2" count below
        // reflects.
        Frames_Activity frames = Robolectric.buildActivity(Frames_Activity.class,
                new Intent(app, Frames_Activity.class).putExtra("frame_number", 2)).setup().get();
        idle();
        SelectImagesActivity select = openFolder(frames, "Trip");
        assertEquals("Trip", ((TextView) select.findViewById(R.id.titleActionBar)).getText().toString());

        GridView grid = select.findViewById(R.id.gallery_grid);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        LinearLayout strip = select.findViewById(R.id.selected_photos_container);
        assertEquals(2, strip.getChildCount());
        // The count reads chosen over limit followed by the localized label: here two of two.
        assertEquals("2/2 " + select.getString(R.string.image_selected), ((TextView) select.findViewById(R.id.tvImageCount)).getText().toString());
        // remove the first choice, then take it again: it now comes second
        String first = select.selectedImagePaths.get(0);
        strip.getChildAt(0).findViewById(R.id.iv_close).performClick();
        assertEquals(1, strip.getChildCount());
        grid.performItemClick(null, 0, 0);
        // The selection is copied before the tick, so the expected order stays fixed whatever the
        // activity later does to its list.
        ArrayList<String> chosen = new ArrayList<>(select.selectedImagePaths);
        // The order is now [second photo, first photo], because re-adding appends at the end
        // rather than restoring the old slot.
        assertEquals(first, chosen.get(1));

        select.findViewById(R.id.buttonTick).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(chosen, result.getStringArrayListExtra("imagePathList"));
        // The result is parceled like the request, so the editor reads imagePathList as it would
        // when delivered by the system.
        shadowOf(frames).receiveResult(picker, Activity.RESULT_OK, across(result));
        idle();
        // the cells are filled in the order of the list: cell 1 gets the first chosen photo
        assertEquals(chosen, frames.imagePaths);
        // Each filled cell holds a FrameImageView as its first child.
        assertTrue(frames.firstFrame.getChildAt(0) instanceof Frames_Activity.FrameImageView);
        assertTrue(frames.secondFrame.getChildAt(0) instanceof Frames_Activity.FrameImageView);
        assertEquals(2, frames.filledFrameCount);
    }

    /**
     * Returns the first grid position whose item text ends with name. The loop has no upper bound,
     * so the name must be present in the grid.
     */
    static int position(GridView grid, String name) {
        for (int i = 0; ; i++) {
            if (grid.getAdapter().getItem(i).toString().endsWith(name)) return i;
        }
    }

    /**
     * Native graphics mode decodes bitmaps for real, so the text-filled bad.jpg really fails to
     * decode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickerRefusesUnreadableFilesReplacesTheLastWhenFullAndBackCancels() throws Exception {
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) photo(Environment.DIRECTORY_PICTURES + "/Trip", name);
        File bad = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Trip"), "bad.jpg");
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write("not an image".getBytes());
        }
        // The picker is started directly with frame_number 2, giving a limit of two.
        SelectImagesActivity select = showFolder(Robolectric.buildActivity(SelectImagesActivity.class,
                new Intent(app, SelectImagesActivity.class).putExtra("frame_number", 2)).setup().get(), "Trip");
        GridView grid = select.findViewById(R.id.gallery_grid);

        // An undecodable file shows the image_not_supported toast and adds nothing.
        grid.performItemClick(null, position(grid, "bad.jpg"), 0);
        assertEquals(select.getString(R.string.image_not_supported), ShadowToast.getTextOfLatestToast());
        assertTrue(select.selectedImagePaths.isEmpty());

        // With a limit of two the clicks give [a], then [a, b], then c replaces the last entry b,
        // leaving [a, c].
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) grid.performItemClick(null, position(grid, name), 0);
        assertEquals(2, select.selectedImagePaths.size());
        assertTrue(select.selectedImagePaths.get(0).endsWith("a.jpg"));
        assertTrue(select.selectedImagePaths.get(1).endsWith("c.jpg"));
        assertEquals(2, ((LinearLayout) select.findViewById(R.id.selected_photos_container)).getChildCount());

        // Back on the folder list leaves the picker with the choice, cancelled. (Back in a folder pops
        // the framework fragment stack; Robolectric's shadow of Activity.onBackPressed finishes instead,
        // so the pop is done here.)
        select.getFragmentManager().popBackStackImmediate();
        // Popping the stack has returned the picker to its folder list.
        assertTrue(select.findViewById(R.id.listViewImageFolders).isShown());
        // Back from the folder list finishes the activity with RESULT_CANCELED, yet still returns
        // the current selection as imagePathList.
        select.onBackPressed();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(select).getResultCode());
        assertEquals(select.selectedImagePaths, shadowOf(select).getResultIntent().getStringArrayListExtra("imagePathList"));
    }

    @Test
    public void gridListShowsEachLayoutsOwnThumbnail() {
        // seven photos: layouts 20 and 130 to 133; eight: 134 to 140
        int[][] offered = {{20, 130, 131, 132, 133}, {134, 135, 136, 137, 138, 139, 140}};
        // Each group opens the editor at its first layout number, and the editor's layout strip
        // must list the group's layouts in order.
        for (int[] layouts : offered) {
            Frames_Activity frames = Robolectric.buildActivity(Frames_Activity.class,
                    new Intent(app, Frames_Activity.class).putExtra("frame_number", layouts[0])).setup().get();
            idle();
            RecyclerView list = frames.findViewById(R.id.frames_rec_view);
            for (int i = 0; i < layouts.length; i++) {
                // Cell i must show the drawable named "box" plus the layout number, resolved by
                // name: in the second group, position 0 expects box134.
                ImageView thumbnail = cell(list, i).findViewById(R.id.item_img);
                assertEquals(app.getResources().getIdentifier("box" + layouts[i], "drawable", app.getPackageName()),
                        shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
            }
        }
    }
}
