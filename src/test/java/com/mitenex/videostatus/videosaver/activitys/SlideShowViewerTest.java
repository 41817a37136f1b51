/*
 * Robolectric tests open SlideShowActivity the way a user does, by tapping a file's cell in a tab
 * of the main screen. They then drive its pager, bars, details panel, rename, delete, share,
 * wallpaper and hide flows, the slideshow timer and the page effects. placeMedia creates two
 * camera images and a video before each test. open locates the file in the static list behind the
 * chosen tab, taps that cell and builds the viewer from the intent the main activity started.
 * Several helpers read the static SlideShowActivity.mediaItems, so they describe only the viewer
 * built last. UriAccess keeps URI permission checks denied until a grant is made, so writes wait
 * for consent.
 */
package com.mitenex.videostatus.videosaver.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.photos.video.galllery.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import album.GalleryTabsTest;
import album.GalleryTestSupport;
import album.PhotoFragment;
import album.AllMediaFragment;
import album.VideoFragment;
import app.album.adapter.PhotosAdapter;
import app.album.adapter.VideosAdapter;
import app.album.adapter.AllMediaAdapter;
import files.HiddenFolder;
import model.MediaItem;
import transitions.FlipTransition;
import transitions.StackTransition;
import transitions.DefaultTransition;
import transitions.DirectionalTransition;
import transitions.FadeTransition;
import transitions.ZoomTransition;
import transitions.ZoomCenterTransition;
import transitions.ZoomStackTransition;
import transitions.ZoomFadeTransition;

/**
 * Issue 6: the viewer every grid opens (pager, details, rename, delete, share, wallpaper,
 * hide/unhide) and its slideshow with the 13 effects, each reached by tapping a grid cell.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SlideShowViewerTest.UriAccess.class)
public class SlideShowViewerTest extends GalleryTestSupport {
    /**
     * The media files placed before every test; tests delete or rename them and check the results
     * on disk.
     */
    File a, b, clip;

    /**
     * As on a device, the app may write another app's media only once the user's consent granted
     * it (Robolectric's activity manager would answer "granted" to every check).
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class UriAccess extends ShadowContextImpl {
        /**
         * Static, so a grant made through any context counts for every later check.
         */
        public static final Set<Uri> granted = new HashSet<>();

        @Implementation
        protected void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
            granted.add(uri);
        }

        @Implementation
        protected int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
            // pid, uid and mode flags are ignored: one grant of a URI satisfies every later check
            // of that URI.
            return granted.contains(uri) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
    }

    @Before
    public void placeMedia() throws Exception {
        // Emptied first so grants from an earlier test never let a write pass without fresh
        // consent.
        UriAccess.granted.clear();
        a = image(Environment.DIRECTORY_DCIM + "/Camera", "a.jpg");
        b = image(Environment.DIRECTORY_DCIM + "/Camera", "b.jpg");
        clip = video(Environment.DIRECTORY_MOVIES, "clip.mp4", 5000);
    }

    /** Taps the file's cell in a tab of the main screen and opens the viewer it starts. */
    public SlideShowActivity open(Class<? extends Fragment> tab, File file) {
        // The grid is read by reflection from the requested tab of a freshly started main screen.
        RecyclerView grid = ReflectionHelpers.getField(GalleryTabsTest.tab(startMain(), tab), "recyclerView");
        // The index of a cell equals the position of its path in the adapter's static list; any
        // tab other than All Media or Photo uses the video list.
        ArrayList<MediaItem> list = tab == AllMediaFragment.class ? AllMediaAdapter.mediaList
                : tab == PhotoFragment.class ? PhotosAdapter.photos : VideosAdapter.mediaItems;
        // The tap goes to the cell's folder_layout view.
        cell(grid, GalleryTabsTest.paths(list).indexOf(file.getPath())).findViewById(R.id.folder_layout).performClick();
        // The viewer is built from whatever the main activity started in response to the tap.
        return show(shadowOf(mainController.get()).getNextStartedActivity());
    }

    /**
     * Public so tests can drive the lifecycle; every call to show overwrites it, so it holds only
     * the latest viewer.
     */
    public ActivityController<SlideShowActivity> viewerController;

    public SlideShowActivity show(Intent intent) {
        // setup runs through resume, and idle then runs the page and layout work that was posted.
        viewerController = Robolectric.buildActivity(SlideShowActivity.class, intent).setup();
        idle();
        return viewerController.get();
    }

    /** The live page of the item at position (pages lie side by side around the scrolled one). */
    public static View page(SlideShowActivity viewer, int position) {
        ViewPager pager = viewer.viewPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() - pager.getScrollX() == (position - pager.getCurrentItem()) * pager.getWidth()) return child;
        }
        throw new AssertionError("no page " + position);
    }

    /** Taps the page's picture: the zoomable image, or a video's still frame. */
    public static void tap(View page) {
        // Image pages show imgDisplay, while video pages hide it and show the ivImage frame, so
        // the tap goes to whichever of the two is visible.
        View image = page.findViewById(R.id.imgDisplay);
        (image.getVisibility() == View.VISIBLE ? image : page.findViewById(R.id.ivImage)).performClick();
    }

    public static MediaItem current(SlideShowActivity viewer) {
        return SlideShowActivity.mediaItems.get(viewer.viewPager.getCurrentItem());
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void idleFor(long ms) {
        // Moves the main looper's fake clock forward by ms and runs every task that falls due
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void swipeShowsZoomableImagesAndVideosWithPlayAndTapTogglesBars() {
        SlideShowActivity viewer = open(AllMediaFragment.class, a);
        assertEquals(a.getPath(), current(viewer).path);
        View imagePage = page(viewer, viewer.viewPager.getCurrentItem());
        GestureImageView image = imagePage.findViewById(R.id.imgDisplay);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, imagePage.findViewById(R.id.rlVideo).getVisibility());
        // The gesture view must allow 6x zoom, a 3x double-tap zoom, and pan, zoom, double tap and
        // rotation.
        Settings settings = image.getController().getSettings();
        assertEquals(6f, settings.getMaxZoom(), 0);
        assertEquals(3f, settings.getDoubleTapZoom(), 0);
        assertTrue(settings.isPanEnabled() && settings.isZoomEnabled() && settings.isDoubleTapEnabled() && settings.isRotationEnabled());

        // Each tap on the image toggles both the toolbar and the bottom menu together.
        image.performClick();
        assertEquals(View.GONE, viewer.toolbar.getVisibility());
        assertEquals(View.GONE, viewer.bottomMenu.getVisibility());
        image.performClick();
        assertEquals(View.VISIBLE, viewer.toolbar.getVisibility());
        assertEquals(View.VISIBLE, viewer.bottomMenu.getVisibility());

        int videoAt = GalleryTabsTest.paths(SlideShowActivity.mediaItems).indexOf(clip.getPath());
        // false skips the smooth scroll, so the page is in place once the looper idles.
        viewer.viewPager.setCurrentItem(videoAt, false);
        idle();
        View videoPage = page(viewer, videoAt);
        assertEquals(View.GONE, videoPage.findViewById(R.id.imgDisplay).getVisibility());
        assertEquals(View.VISIBLE, videoPage.findViewById(R.id.ivImage).getVisibility());
        // Play starts VideoActivity with the clip's path in FILE_PATH.
        videoPage.findViewById(R.id.ivPlay).performClick();
        Intent play = shadowOf(viewer).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(clip.getPath(), play.getStringExtra("FILE_PATH"));
    }

    @Test
    public void detailsSlideUpFromBarAndMenuAndOkClosesThem() {
        SlideShowActivity viewer = open(AllMediaFragment.class, a);
        viewer.infoLayout.performClick();
        assertEquals(View.VISIBLE, viewer.detailView.getVisibility());
        assertEquals("Name : a.jpg", viewer.nameText.getText().toString());
        assertEquals("Path : " + a.getPath(), viewer.pathText.getText().toString());
        // Size and created-on must each carry a real value after their label.
        for (String text : new String[]{viewer.sizeText.getText().toString(), viewer.createdOnText.getText().toString()}) {
            assertFalse(text, text.endsWith(": ") || text.contains("null"));
        }
        viewer.okText.performClick();
        assertEquals(View.GONE, viewer.detailView.getVisibility());

        // The menu action opens the same details panel as the bar button.
        shadowOf(viewer).clickMenuItem(R.id.actionDetails);
        assertEquals(View.VISIBLE, viewer.detailView.getVisibility());
    }

    @Test
    public void renameAsksConsentThenRenamesOnDiskInMediaStoreAndInTheViewer() {
        SlideShowActivity viewer = open(AllMediaFragment.class, a);
        viewer.renameLayout.performClick();
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.etRename)).setText("beach");
        dialog.findViewById(R.id.tvRename).performClick();
        // The rename first sends a write-consent request with code 125; the file stays unchanged
        // until allowConsent answers it.
        ShadowActivity.IntentSenderRequest consent = shadowOf(viewer).getLastIntentSenderRequest();
        assertEquals(125, consent.requestCode);
        allowConsent(viewer);

        // The extension is kept: typing "beach" for a.jpg yields beach.jpg.
        File renamed = new File(a.getParent(), "beach.jpg");
        assertTrue(renamed.exists());
        assertFalse(a.exists());
        assertEquals(renamed.getPath(), current(viewer).path);
        assertFalse(dialog.isShowing());
        assertEquals(viewer.getString(R.string.media_renamed), ShadowToast.getTextOfLatestToast());
        // The MediaStore row must now be found under the new path in _data.
        try (android.database.Cursor row = viewer.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_display_name"}, "_data=?", new String[]{renamed.getPath()}, null)) {
            assertTrue(row.moveToFirst());
        }
        viewer.infoLayout.performClick();
        assertEquals("Name : beach.jpg", viewer.nameText.getText().toString());

        // The dialog reopens pre-filled with the new base name, without its extension.
        shadowOf(viewer).clickMenuItem(R.id.actionRename);
        assertEquals("beach", ((EditText) latestDialog().findViewById(R.id.etRename)).getText().toString());
    }

    @Test
    public void renameToTheUnchangedNameIsRefused() {
        SlideShowActivity viewer = open(AllMediaFragment.class, a);
        // Both the bare base name and the full file name count as unchanged. Each is refused with
        // a toast, the dialog stays open, no consent request goes out and the file stays.
        for (String typed : new String[]{"a", "a.jpg"}) {
            viewer.renameLayout.performClick();
            Dialog dialog = latestDialog();
            ((EditText) dialog.findViewById(R.id.etRename)).setText(typed);
            dialog.findViewById(R.id.tvRename).performClick();
            assertEquals(viewer.getString(R.string.rename_error), ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            assertNull(shadowOf(viewer).getLastIntentSenderRequest());
            assertTrue(a.exists());
        }
    }

    @Test
    public void deleteFromBarThroughConsentAndFromMenuThroughDeleteTask() {
        SlideShowActivity viewer = open(AllMediaFragment.class, a);
        int count = SlideShowActivity.mediaItems.size();
        // The bar's delete goes through the consent request; the menu's delete goes through a
        // confirmation instead. Each removes one page and drops the item from both static adapter
        // lists.
        MediaItem first = current(viewer);
        viewer.deleteLayout.performClick();
        assertTrue(a.exists());
        allowConsent(viewer);
        assertFalse(a.exists());
        assertEquals(count - 1, viewer.pagerAdapter.getCount());
        assertFalse(AllMediaAdapter.mediaList.contains(first) || PhotosAdapter.photos.contains(first));

        // After a removal, the pager's current item is a neighbour of the deleted one.
        MediaItem second = current(viewer);
        shadowOf(viewer).clickMenuItem(R.id.ic_delete);
        confirm();
        assertFalse(new File(second.path).exists());
        assertEquals(count - 2, viewer.pagerAdapter.getCount());
        assertFalse(AllMediaAdapter.mediaList.contains(second) || PhotosAdapter.photos.contains(second));
        // Items remain after both deletes, so the viewer stays open.
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void deletingTheLastItemClosesTheViewer() {
        // through the API 30 consent: the Photo tab holds a and b
        SlideShowActivity viewer = open(PhotoFragment.class, a);
        viewer.deleteLayout.performClick();
        allowConsent(viewer);
        // One photo is still left after the first delete, so the viewer must not finish yet.
        assertFalse(viewer.isFinishing());
        viewer.deleteLayout.performClick();
        allowConsent(viewer);
        assertFalse(a.exists() || b.exists());
        assertTrue(viewer.isFinishing());

        // through DeleteTask: the Video tab holds only the clip
        viewer = open(VideoFragment.class, clip);
        shadowOf(viewer).clickMenuItem(R.id.ic_delete);
        confirm();
        assertFalse(clip.exists());
        assertTrue(viewer.isFinishing());
        // A layout pass on the finished viewer with an empty adapter must run through without
        // throwing.
        viewer.viewPager.requestLayout();
        idle();
    }

    @Test
    public void aDeleteRequestNotSentOrDeclinedLeavesDeleteWorking() {
        SlideShowActivity viewer = open(AllMediaFragment.class, a);
        // a is gone from storage meanwhile: no MediaStore row, so no request goes out
        a.delete();
        viewer.deleteLayout.performClick();
        assertNull(shadowOf(viewer).getLastIntentSenderRequest());

        viewer.viewPager.setCurrentItem(GalleryTabsTest.paths(SlideShowActivity.mediaItems).indexOf(b.getPath()), false);
        viewer.deleteLayout.performClick();
        ShadowActivity.IntentSenderRequest declined = shadowOf(viewer).getLastIntentSenderRequest();
        assertNotNull(declined);
        // Declining returns RESULT_CANCELED and the file stays on disk.
        shadowOf(viewer).callOnActivityResult(declined.requestCode, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(b.exists());

        viewer.deleteLayout.performClick();
        // The next tap sends a new request, so a declined one does not block later deletes.
        assertNotSame(declined, shadowOf(viewer).getLastIntentSenderRequest());
        allowConsent(viewer);
        assertFalse(b.exists());
    }

    @Test
    public void shareSendsThroughTheFileProviderWithTheChooserTitle() {
        SlideShowActivity viewer = open(AllMediaFragment.class, a);
        viewer.shareLayout.performClick();
        assertShared(shadowOf(viewer).getNextStartedActivity(), viewer, "image/*");

        viewer.viewPager.setCurrentItem(GalleryTabsTest.paths(SlideShowActivity.mediaItems).indexOf(clip.getPath()), false);
        shadowOf(viewer).clickMenuItem(R.id.ic_nav_share);
        assertShared(shadowOf(viewer).getNextStartedActivity(), viewer, "video/*");
    }

    public static void assertShared(Intent chooser, Activity viewer, String type) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(viewer.getString(R.string.share_video_using), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        assertEquals("com.mitenex.videostatus.videosaver.provider", send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getAuthority());
    }

    @Test
    public void wallpaperOffersSetAsWithTheImageAndAMissingFileDoesNothing() {
        SlideShowActivity viewer = open(AllMediaFragment.class, a);
        shadowOf(viewer).clickMenuItem(R.id.actionWallpaper);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        // Wallpaper starts ACTION_ATTACH_DATA inside a chooser titled set_as, carrying the
        // FileProvider URI of the file.
        assertEquals(viewer.getString(R.string.set_as), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("com.mitenex.videostatus.videosaver.provider", attach.getData().getAuthority());
        assertTrue(attach.getData().getPath().endsWith("/a.jpg"));

        // a missing file neither starts anything nor falls into Hide
        a.delete();
        shadowOf(viewer).clickMenuItem(R.id.actionWallpaper);
        assertNull(shadowOf(viewer).getNextStartedActivity());
        // No dialog may appear either, which shows the action does not fall through to Hide's
        // confirmation.
        assertNull(latestDialog());
    }

    @Test
    public void hideMovesTheImageToTheVaultAndUnhideFromTheVaultBringsItBack() {
        // The lock values are placed in GalleryAppPreferences before the viewer opens, so Hide
        // runs with a lock already set.
        app.getSharedPreferences("GalleryAppPreferences", Context.MODE_PRIVATE).edit()
                .putString("ANS", "blue").putBoolean("isPatternPwdSet", true).commit();
        SlideShowActivity viewer = open(AllMediaFragment.class, a);
        int count = SlideShowActivity.mediaItems.size();
        MediaItem image = current(viewer);
        // a folder in the vault under the image's name: the copy fails and the image stays
        File hidden = new File(HiddenFolder.getHiddenDir(app), "a.jpg");
        // A directory at the target path makes the copy fail; the pager then keeps its count and a
        // something_wrong toast shows.
        hidden.mkdirs();
        shadowOf(viewer).clickMenuItem(R.id.ic_nav_hide);
        confirm();
        assertEquals(viewer.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(count, viewer.pagerAdapter.getCount());
        hidden.delete();
        shadowOf(viewer).clickMenuItem(R.id.ic_nav_hide);
        confirm();
        // Once the directory is gone, the copy lands in the vault and the page leaves the pager
        // before the original is deleted.
        assertTrue(hidden.exists());
        assertEquals(count - 1, viewer.pagerAdapter.getCount());
        assertFalse(AllMediaAdapter.mediaList.contains(image) || PhotosAdapter.photos.contains(image));
        // API 30: the system then deletes the original; nothing more leaves the pager
        allowConsent(viewer);
        assertFalse(a.exists());
        assertEquals(count - 1, viewer.pagerAdapter.getCount());
        assertEquals(viewer.getString(R.string.hidden_successfully), ShadowToast.getTextOfLatestToast());

        // The vault screen lists hidden items in privateDataList; tapping the first opens a viewer
        // in which rename is hidden.
        LockscreenActivity vault = Robolectric.buildActivity(LockscreenActivity.class).setup().get();
        idle();
        cell(vault.privateDataList, 0).findViewById(R.id.llImageVideo).performClick();
        SlideShowActivity locked = show(shadowOf(vault).getNextStartedActivity());
        assertEquals(View.GONE, locked.renameLayout.getVisibility());
        // In that viewer the same hide item unhides: the file returns to its old path and leaves
        // the vault.
        shadowOf(locked).clickMenuItem(R.id.ic_nav_hide);
        confirm();
        assertTrue(a.exists());
        assertFalse(hidden.exists());
        assertEquals(0, locked.pagerAdapter.getCount());
        assertEquals(locked.getString(R.string.unhidden_successfully), ShadowToast.getTextOfLatestToast());
        // nothing is left to show (a share would have no item), so the viewer closes
        assertTrue(locked.isFinishing());
    }

    /** Opens the interval dialog from the bottom bar. */
    public static Dialog intervalDialog(SlideShowActivity viewer) {
        viewer.slideShowLayout.performClick();
        return latestDialog();
    }

    public static int storedInterval(Context context) {
        // Returns 0 when nothing is stored; the tests expect 1000 once the dialog has opened.
        return context.getSharedPreferences("photgallerydb", Context.MODE_PRIVATE).getInt("slide_transform_time", 0);
    }

    @Test
    public void slideshowAdvancesAtTheChosenIntervalWithBarsHiddenAndStopsAtTheLastItem() {
        SlideShowActivity viewer = open(AllMediaFragment.class, a);
        viewer.viewPager.setCurrentItem(0, false);
        int last = SlideShowActivity.mediaItems.size() - 1;
        Dialog dialog = intervalDialog(viewer);
        dialog.findViewById(R.id.rd2s).performClick();
        dialog.findViewById(R.id.tvApply).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, viewer.toolbar.getVisibility());
        assertEquals(View.GONE, viewer.bottomMenu.getVisibility());

        // The first move lands exactly 2200 ms after Apply: 200 ms plus one 2000 ms interval. At
        // 2199 ms the pager is still on item 0, and at 2200 ms it is on item 1.
        idleFor(200 + 1999);
        assertEquals(0, viewer.viewPager.getCurrentItem());
        idleFor(1);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        // There is enough time for every remaining step plus slack; the show must stop on the last
        // item and clear slideShowRunning.
        idleFor(2000 * last + 10000);
        assertEquals(last, viewer.viewPager.getCurrentItem());
        assertFalse(viewer.slideShowRunning);
    }

    @Test
    public void intervalChoiceIsStoredAndCheckedOnTheNextOpen() {
        SlideShowActivity viewer = open(AllMediaFragment.class, a);
        // nothing chosen yet: one second is stored and no button checked
        Dialog dialog = intervalDialog(viewer);
        assertEquals(1000, storedInterval(viewer));
        // The loop runs from 5 s down to 1 s, and each click stores at once without Apply: rd5s
        // gives 5000, and so on down to rd1s giving 1000.
        int[] buttons = {R.id.rd1s, R.id.rd2s, R.id.rd3s, R.id.rd4s, R.id.rd5s};
        for (int id : buttons) assertFalse(((RadioButton) dialog.findViewById(id)).isChecked());
        for (int i = buttons.length - 1; i >= 0; i--) {
            dialog.findViewById(buttons[i]).performClick();
            assertEquals(1000 * (i + 1), storedInterval(viewer));
        }
        // The choice of rd4s is already stored, so Cancel keeps 4000, and the dialog opened next
        // shows rd4s checked.
        dialog.findViewById(R.id.rd4s).performClick();
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(((RadioButton) intervalDialog(viewer).findViewById(R.id.rd4s)).isChecked());
    }

    @Test
    public void aTapOrClosingTheViewerStopsTheSlideshow() {
        SlideShowActivity viewer = open(AllMediaFragment.class, a);
        viewer.viewPager.setCurrentItem(0, false);
        // Apply with nothing new chosen runs the show at the stored 1000 ms; 1200 ms later it is
        // on item 1.
        intervalDialog(viewer).findViewById(R.id.tvApply).performClick();
        idleFor(200 + 1000);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        // A tap brings the bars back and stops the timer, so five more seconds leave the pager on
        // item 1.
        tap(page(viewer, 1));
        assertEquals(View.VISIBLE, viewer.toolbar.getVisibility());
        idleFor(5000);
        assertEquals(1, viewer.viewPager.getCurrentItem());

        viewer.viewPager.setCurrentItem(0, false);
        intervalDialog(viewer).findViewById(R.id.tvApply).performClick();
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        // After Back and destroy, no pending step may still move the pager during the next five
        // seconds.
        viewerController.pause().stop().destroy();
        int at = viewer.viewPager.getCurrentItem();
        idleFor(5000);
        assertEquals(at, viewer.viewPager.getCurrentItem());
    }

    /** The transformer each index of the effect menu stands for (the table of the issue). */
    public static ViewPager.PageTransformer expected(SlideShowActivity viewer, int index) {
        ViewPager.PageTransformer[] all = {new DefaultTransition(), new DirectionalTransition(0), new DirectionalTransition(1),
                new FadeTransition(), new FlipTransition(), new DirectionalTransition(2), new DirectionalTransition(3),
                new StackTransition(), new ZoomTransition(), new ZoomCenterTransition(), new ZoomFadeTransition(),
                new ZoomStackTransition(), viewer.pageTransformer};
        return all[index];
    }

    public static void chooseEffect(SlideShowActivity viewer, int index) {
        shadowOf(viewer).clickMenuItem(R.id.actionSliderEffects);
        android.app.AlertDialog dialog = (android.app.AlertDialog) latestDialog();
        // Picking an item must both apply the effect and dismiss the list dialog.
        shadowOf(dialog).clickOnItem(index);
        assertFalse(dialog.isShowing());
    }

    public static float[] properties(View v) {
        // Pivot is included so that effects which move the pivot are compared too; visibility is
        // stored as a float.
        return new float[]{v.getVisibility(), v.getAlpha(), v.getTranslationX(), v.getTranslationY(), v.getScaleX(), v.getScaleY(),
                v.getRotation(), v.getRotationX(), v.getRotationY(), v.getPivotX(), v.getPivotY()};
    }

    /**
     * Drags the pager a third of a page and checks every live page against a new view given the
     * same position by the expected transformer; returns the properties of the page coming in.
     */
    public static float[] assertPagesTransformedBy(SlideShowActivity viewer, ViewPager.PageTransformer expected) {
        ViewPager pager = viewer.viewPager;
        pager.beginFakeDrag();
        // Dragging left by a third puts the current page at -0.333 and the page on its right at
        // 0.667.
        pager.fakeDragBy(-pager.getWidth() / 3f);
        float[] incoming = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Position is measured in page widths: with width 900, a left minus scrollX of 600
            // gives 0.667.
            float position = (page.getLeft() - pager.getScrollX()) / (float) pager.getWidth();
            View fresh = new View(viewer);
            // The fresh view gets the page's size, so effects that derive pivots or offsets from
            // width and height produce comparable values.
            fresh.layout(0, 0, page.getWidth(), page.getHeight());
            expected.transformPage(fresh, position);
            assertArrayEquals("page at " + position, properties(fresh), properties(page), 0.01f);
            // Only the page coming in from the right lies strictly between 0 and 1.
            if (position > 0 && position < 1) incoming = properties(page);
        }
        // Dragging back by the same amount before ending the drag leaves the current item
        // unchanged.
        pager.fakeDragBy(pager.getWidth() / 3f);
        pager.endFakeDrag();
        idle();
        return incoming;
    }

    @Test
    public void chosenEffectIsStoredAppliedAndAppliedAgainOnTheNextOpen() {
        SlideShowActivity viewer = open(AllMediaFragment.class, a);
        chooseEffect(viewer, 4);
        // Index 4 is stored under slide_effect and maps to FlipTransition.
        assertEquals(4, viewer.getSharedPreferences("photgallerydb", Context.MODE_PRIVATE).getInt("slide_effect", 0));
        assertPagesTransformedBy(viewer, new FlipTransition());

        SlideShowActivity again = open(AllMediaFragment.class, a);
        // Item 1 has a laid-out neighbour on each side of it during the drag.
        again.viewPager.setCurrentItem(1, false);
        idle();
        assertPagesTransformedBy(again, new FlipTransition());
    }

    @Test
    public void everyEffectAppliesItsTransformerAndResetsWhatThePreviousOneChanged() {
        SlideShowActivity viewer = open(AllMediaFragment.class, a);
        viewer.viewPager.setCurrentItem(1, false);
        idle();
        List<float[]> looks = new ArrayList<>();
        // After all 13 effects, 3 and 0 run again so that switching back must undo what 12 and 3
        // left on the pages. The repeats are only checked against their own transformer.
        for (int index : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 3, 0}) {
            chooseEffect(viewer, index);
            float[] look = assertPagesTransformedBy(viewer, expected(viewer, index));
            if (looks.size() < 13) {
                // each of the 13 effects looks different from all before it
                for (float[] other : looks) assertNotEquals("effect " + index, java.util.Arrays.toString(other), java.util.Arrays.toString(look));
                looks.add(look);
            }
        }
    }
}
