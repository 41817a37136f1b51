/*
 * Robolectric tests that drive the vault screens the way a user does: MainActivity's hidden-files
 * button, PatternLockActivity, SecurityActivity, Fpassword, SettingActivity and
 * LockscreenActivity. Each screen is started from the Intent the previous one queued. State passes
 * between screens only through two SharedPreferences files, read back through gallery() and
 * pattern(). They hold the security answer and question, the pattern as a string of dot indices,
 * and the isPatternPwdSet and galleryLock flags. Patterns are entered with draw(), which sends
 * real touch events, so PatternLockView's own hit detection decides which dots count. The hide and
 * unhide tests put real files on Robolectric's external storage and check where they end up: on
 * disk, in LockedMediaStore's path records, in the MediaStore inserts and in the static lists
 * behind the gallery tabs.
 */
package com.mitenex.videostatus.videosaver.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.mitenex.videostatus.videosaver.utils.PatternLockView;
import com.photos.video.galllery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import album.GalleryTabsTest;
import album.GalleryTestSupport;
import album.PhotoFragment;
import album.VideoFragment;
import app.album.adapter.PhotosAdapter;
import app.album.adapter.AlbumsAdapter;
import app.album.adapter.VideosAdapter;
import app.album.adapter.PhotoGridAdapter;
import app.album.adapter.AllMediaAdapter;
import app.gallery.LockedMediaStore;
import files.HiddenFolder;
import model.MediaItem;

/**
 * Issue 5: security answer, pattern set and unlock, forgot password, the hidden files grid, hide
 * and unhide, Settings' lock toggle.
 */
@RunWith(RobolectricTestRunner.class)
public class VaultTest extends GalleryTestSupport {

    /**
     * Holds the security answer under ANS (typed Blue is saved as blue, as the first test shows),
     * the chosen question's text under ITEM, and the isPatternPwdSet and galleryLock flags. Tests
     * also write it directly to skip the setup screens.
     */
    SharedPreferences gallery() {
        return app.getSharedPreferences("GalleryAppPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Its password key holds the pattern as the drawn dot indices joined in order, so dots 0, 4,
     * 8, 5 are stored as 0485.
     */
    SharedPreferences pattern() {
        return app.getSharedPreferences("patternPSW", Context.MODE_PRIVATE);
    }

    /**
     * Runs the activity through Robolectric's setup (create, start, resume, visible) with the
     * given Intent, so an Intent that a previous screen queued can be replayed as a real launch.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Pops the next started Intent from Robolectric's queue, so each call consumes one launch and
     * a second call sees the one after it. A null expected skips the class check, for Intents such
     * as the share Intent that may name no component.
     */
    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started from " + activity, intent);
        if (expected != null) {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    /** Draws through the dots' centres with real touch events, as a finger would. */
    static void draw(PatternLockView view, int... dots) {
        // One down time serves the whole gesture, and each event is stamped a millisecond after
        // the last, so the view sees a single stroke.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // Dots are numbered 0 to 8 row by row: column is dot % 3, row is dot / 3, and the
            // centre lies at (2 * column + 1) / 6 of the view's size. Dot 5 is column 2, row 1, so
            // x = width * 5 / 6 and y = height / 2. A view that is not laid out has size zero,
            // which maps every dot to its top-left corner.
            float x = view.getWidth() * (dots[i] % 3 * 2 + 1) / 6f;
            float y = view.getHeight() * (dots[i] / 3 * 2 + 1) / 6f;
            // The first point is ACTION_DOWN and the rest ACTION_MOVE, so one call draws one
            // continuous stroke.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            // ACTION_UP at the last dot ends the stroke; with a single dot, the same point gets
            // both DOWN and UP.
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /**
     * Puts the app past first use: the answer blue and question 1, as SecurityActivity would save
     * them, plus a pattern in the dot-index form that PatternLockActivity writes.
     */
    void storeAnswerAndPattern(String pattern) {
        gallery().edit().putString("ANS", "blue").putString("ITEM", app.getString(R.string.security_question_1)).commit();
        pattern().edit().putString("password", pattern).commit();
    }

    @Test
    public void firstUseAsksAnswerThenSetsPattern() {
        MainActivity main = startMain();
        main.findViewById(R.id.iv_hidden).performClick();
        PatternLockActivity lock = start(PatternLockActivity.class, next(main, PatternLockActivity.class));
        // With no security answer saved yet, the lock screen finishes straight away and hands over
        // to SecurityActivity.
        assertTrue(lock.isFinishing());

        SecurityActivity security = start(SecurityActivity.class, next(lock, SecurityActivity.class));
        ((Spinner) security.findViewById(R.id.spinner)).setSelection(2);
        idle();
        EditText answer = security.findViewById(R.id.security_ans);
        answer.setText("Blue");
        security.findViewById(R.id.submit).performClick();
        // Spinner position 2 is saved as the text of security_question_3, and the typed answer is
        // lower-cased before it is stored.
        assertEquals("blue", gallery().getString("ANS", null));
        assertEquals(app.getString(R.string.security_question_3), gallery().getString("ITEM", null));

        // After saving, SecurityActivity goes back to the lock screen tagged MainScreen. That
        // screen then asks for a new pattern (enter_pattern) instead of checking one.
        Intent back = next(security, PatternLockActivity.class);
        assertEquals("MainScreen", back.getStringExtra("Tag"));
        lock = start(PatternLockActivity.class, back);
        TextView tip = lock.findViewById(R.id.tv_tip);
        assertEquals(app.getString(R.string.enter_pattern), tip.getText().toString());
        // A first pattern is saved after a single draw, with no confirming second draw, and
        // isPatternPwdSet is raised.
        draw(lock.findViewById(R.id.patternlockview), 0, 4, 8, 5);
        assertEquals("0485", pattern().getString("password", null));
        assertTrue(gallery().getBoolean("isPatternPwdSet", false));
        next(lock, MainActivity.class);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void shortPatternAndEmptyAnswerAreRefused() {
        SecurityActivity security = start(SecurityActivity.class, new Intent(app, SecurityActivity.class));
        // An empty answer both marks the field with an error and shows a toast, and nothing may be
        // saved or started.
        security.findViewById(R.id.submit).performClick();
        assertEquals(app.getString(R.string.enter_answer), ((EditText) security.findViewById(R.id.security_ans)).getError().toString());
        assertEquals(app.getString(R.string.enter_hint_error_1), ShadowToast.getTextOfLatestToast());
        assertNull(gallery().getString("ANS", null));
        assertNull(shadowOf(security).getNextStartedActivity());

        gallery().edit().putString("ANS", "blue").commit();
        // There is an answer but no stored pattern. Three dots are refused as too short and
        // nothing is written, while every pattern these tests accept has four dots.
        PatternLockActivity lock = start(PatternLockActivity.class, new Intent(app, PatternLockActivity.class).putExtra("type", "open"));
        draw(lock.findViewById(R.id.patternlockview), 0, 1, 2);
        assertEquals(app.getString(R.string.pattern_too_short), ((TextView) lock.findViewById(R.id.tv_tip)).getText().toString());
        assertNull(pattern().getString("password", null));
        assertFalse(lock.isFinishing());
    }

    @Test
    public void unlockChecksPatternThenOpensVault() {
        storeAnswerAndPattern("0123");
        PatternLockActivity lock = start(PatternLockActivity.class, new Intent(app, PatternLockActivity.class).putExtra("type", "open"));
        // The forgot-password link is shown when the screen is opened with type open.
        assertEquals(View.VISIBLE, lock.findViewById(R.id.fpassword).getVisibility());
        PatternLockView view = lock.findViewById(R.id.patternlockview);
        // 0125 differs from 0123 only in the last dot, so the check counts every dot of the
        // sequence.
        draw(view, 0, 1, 2, 5);
        assertEquals(app.getString(R.string.wrong_pattern), ((TextView) lock.findViewById(R.id.tv_tip)).getText().toString());
        assertFalse(lock.isFinishing());
        draw(view, 0, 1, 2, 3);
        assertTrue(lock.isFinishing());
        LockscreenActivity vault = start(LockscreenActivity.class, next(lock, LockscreenActivity.class));
        // A vault with no hidden files shows the empty layout and hides the grid.
        assertEquals(View.VISIBLE, vault.emptyLayout.getVisibility());
        assertEquals(View.GONE, vault.privateDataList.getVisibility());
    }

    @Test
    public void forgotPasswordChecksAnswerAndResetsPattern() {
        storeAnswerAndPattern("0123");
        PatternLockActivity lock = start(PatternLockActivity.class, new Intent(app, PatternLockActivity.class).putExtra("type", "open"));
        lock.findViewById(R.id.fpassword).performClick();
        Fpassword forgot = start(Fpassword.class, next(lock, Fpassword.class));
        // The question shown is the one saved under ITEM, here question 1 from
        // storeAnswerAndPattern.
        assertEquals(app.getString(R.string.security_question_1), ((TextView) forgot.findViewById(R.id.tv_question)).getText().toString());

        forgot.findViewById(R.id.submit).performClick();
        assertEquals(app.getString(R.string.enter_answer), forgot.answerInput.getError().toString());
        forgot.answerInput.setText("red");
        forgot.findViewById(R.id.submit).performClick();
        // A wrong answer gives the enter_hint_error toast, not the field error used for an empty
        // one, and keeps the user on this screen.
        assertEquals(app.getString(R.string.enter_hint_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forgot).getNextStartedActivity());

        // BLUE matches the stored blue, so the answer check ignores case.
        forgot.answerInput.setText("BLUE");
        forgot.findViewById(R.id.submit).performClick();
        Intent reset = next(forgot, PatternLockActivity.class);
        // With type fpass, the lock screen sets a new pattern: one draw replaces 0123 with 6784
        // without asking for the old pattern.
        assertEquals("fpass", reset.getStringExtra("type"));
        lock = start(PatternLockActivity.class, reset);
        draw(lock.findViewById(R.id.patternlockview), 6, 7, 8, 4);
        assertEquals("6784", pattern().getString("password", null));
        next(lock, MainActivity.class);
    }

    @Test
    public void settingsLockToggleAsksPatternAndResetsWithoutAnswer() {
        storeAnswerAndPattern("0123");
        SettingActivity settings = start(SettingActivity.class, new Intent(app, SettingActivity.class));
        // Each click flips galleryLock. Turning it on also asks for the current pattern, with type
        // open and tag MainScreen.
        settings.findViewById(R.id.lockScreenLayout).performClick();
        assertTrue(gallery().getBoolean("galleryLock", false));
        Intent ask = next(settings, PatternLockActivity.class);
        assertEquals("MainScreen", ask.getStringExtra("Tag"));
        assertEquals("open", ask.getStringExtra("type"));
        settings.findViewById(R.id.lockScreenLayout).performClick();
        assertFalse(gallery().getBoolean("galleryLock", true));

        settings.findViewById(R.id.forgetPasswordLayout).performClick();
        next(settings, Fpassword.class);

        // With the lock on but no answer saved, SettingActivity switches galleryLock off as it
        // starts.
        gallery().edit().putBoolean("galleryLock", true).remove("ANS").commit();
        start(SettingActivity.class, new Intent(app, SettingActivity.class));
        assertFalse(gallery().getBoolean("galleryLock", true));
    }

    @Test
    public void vaultGridOpensTheViewerAndActsOnTheSelection() throws Exception {
        // Gives the vault folder as a path relative to the external storage root, the same form as
        // the other image and video calls (DCIM/Camera, Movies). The files below are therefore
        // created inside the vault.
        String dir = Environment.getExternalStoragePublicDirectory("").toPath().relativize(HiddenFolder.getHiddenDir(app).toPath()).toString();
        File photo = image(dir, "a.jpg");
        File clip = video(dir, "clip.mp4", 125000);
        // the grid reads the duration through the FileProvider uri of the file
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, FileProvider.getUriForFile(app, "com.mitenex.videostatus.videosaver.provider", clip)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
        // a video whose duration can't be read is listed all the same
        File raw = video(dir, "raw.mp4", 0);
        LockscreenActivity vault = start(LockscreenActivity.class, new Intent(app, LockscreenActivity.class));
        PhotoGridAdapter grid = (PhotoGridAdapter) vault.privateDataList.getAdapter();
        assertEquals(3, grid.getItemCount());
        ArrayList<String> listed = GalleryTabsTest.paths(PhotoGridAdapter.photoItems);
        // photoItems is the static list behind the grid, so an index in it is that file's cell
        // position.
        int videoAt = listed.indexOf(clip.getPath());
        // 125000 ms is 125 s, shown as minutes and seconds: 02:05.
        assertEquals("02:05", ((TextView) cell(vault.privateDataList, videoAt).findViewById(R.id.tvTime3)).getText().toString());
        // a holder that showed the video and is bound to the photo drops the time
        PhotoGridAdapter.GridViewHolder holder = (PhotoGridAdapter.GridViewHolder) grid.onCreateViewHolder(vault.privateDataList, 0);
        // Binding one holder first to the video and then to the photo checks that each bind resets
        // the time badge rather than keeping the previous item's state.
        grid.onBindViewHolder(holder, videoAt);
        assertEquals(View.VISIBLE, holder.playTimeLayout.getVisibility());
        grid.onBindViewHolder(holder, listed.indexOf(photo.getPath()));
        assertEquals(View.GONE, holder.playTimeLayout.getVisibility());

        // With nothing selected, a tap opens the viewer with setLock set to hide, and the viewer's
        // static mediaItems equals the grid's list.
        cell(vault.privateDataList, 0).performClick();
        Intent viewer = next(vault, SlideShowActivity.class);
        assertEquals("hide", viewer.getStringExtra("setLock"));
        assertEquals(PhotoGridAdapter.photoItems, SlideShowActivity.mediaItems);

        // A long press starts the action mode whose menu the select all, share and delete steps
        // use.
        cell(vault.privateDataList, 0).performLongClick();
        grid.actionMode.getMenu().performIdentifierAction(R.id.ic_selectall, 0);
        assertEquals(3, grid.selectedItems.size());
        grid.actionMode.getMenu().performIdentifierAction(R.id.ic_share, 0);
        Intent share = next(vault, null);
        assertEquals("*/*", share.getType());
        ArrayList<Uri> shared = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, shared.size());
        for (Uri uri : shared) assertEquals("content://com.mitenex.videostatus.videosaver.provider", uri.getScheme() + "://" + uri.getAuthority());
        // Once confirmed, delete removes the files from disk and empties the grid.
        grid.actionMode.getMenu().performIdentifierAction(R.id.ic_delete, 0);
        confirm();
        assertFalse(photo.exists() || clip.exists() || raw.exists());
        assertEquals(0, grid.getItemCount());
    }

    @Test
    public void hiddenFileGoesBackToItsOriginalPathOnUnhide() throws Exception {
        storeAnswerAndPattern("0123");
        // A finished first use, so MainActivity's vault button leads to unlocking with 0123.
        gallery().edit().putBoolean("isPatternPwdSet", true).commit();
        File photo = image(Environment.DIRECTORY_DCIM + "/Camera", "a.jpg");
        File clip = video(Environment.DIRECTORY_MOVIES, "clip.mp4", 5000);
        MainActivity main = startMain();
        // A long press on the photo's cell in the Photo tab starts that tab's action mode, whose
        // lock action hides the selection.
        cell(GalleryTabsTest.tab(main, PhotoFragment.class).recyclerView, 0).findViewById(R.id.folder_layout).performLongClick();
        PhotosAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_lock, 0);
        confirm();
        // allowConsent answers the system request that the hide raises; the next test checks that
        // a failed copy raises none.
        allowConsent(main);
        // The hidden copy keeps the file's name inside the vault folder.
        File hidden = new File(HiddenFolder.getHiddenDir(app), "a.jpg");
        assertTrue(hidden.exists());
        assertFalse(photo.exists());
        // the gallery loads its media again and the vault's file stays out of every tab
        mainController.recreate();
        idle();
        main = mainController.get();
        // Only the clip is left: once in All, once in its album and once in the Video tab. The
        // photo, including its vault copy, appears in none of them.
        assertEquals(Arrays.asList(clip.getPath(), clip.getPath(), clip.getPath()), tabPaths());
        // the clip goes too, from the Video tab
        cell(GalleryTabsTest.tab(main, VideoFragment.class).recyclerView, 0).findViewById(R.id.folder_layout).performLongClick();
        VideosAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_lock, 0);
        confirm();
        allowConsent(main);
        assertFalse(clip.exists());

        main.findViewById(R.id.iv_hidden).performClick();
        PatternLockActivity lock = start(PatternLockActivity.class, next(main, PatternLockActivity.class));
        draw(lock.findViewById(R.id.patternlockview), 0, 1, 2, 3);
        LockscreenActivity vault = start(LockscreenActivity.class, next(lock, LockscreenActivity.class));
        // The long press selects the first cell, and a tap during the action mode adds the second,
        // so both files are selected.
        cell(vault.privateDataList, 0).performLongClick();
        cell(vault.privateDataList, 1).performClick();
        PhotoGridAdapter grid = (PhotoGridAdapter) vault.privateDataList.getAdapter();
        // In the vault, the lock action unhides: each file goes back to the path it was hidden
        // from, the action mode closes and the grid empties.
        grid.actionMode.getMenu().performIdentifierAction(R.id.ic_lock, 0);
        confirm();
        assertTrue(photo.exists() && clip.exists());
        assertFalse(hidden.exists());
        assertEquals(0, grid.getItemCount());
        assertNull(grid.actionMode);
        assertEquals(app.getString(R.string.unhidden_successfully), ShadowToast.getTextOfLatestToast());
        // each file gets its media row in its own table only
        ArrayList<String> rows = new ArrayList<>();
        // Every insert the resolver saw in this test is counted, so exactly two rows also shows
        // that hiding added none. Sorting fixes the order, with images before video.
        for (ShadowContentResolver.InsertStatement insert : shadowOf(app.getContentResolver()).getInsertStatements()) {
            rows.add(insert.getUri() + " " + insert.getContentValues().getAsString("_data"));
        }
        Collections.sort(rows);
        assertEquals(Arrays.asList(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + " " + photo.getPath(),
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI + " " + clip.getPath()), rows);
        mainController.recreate();
        idle();
        // The restored photo is back in All, in its album and in the Photo tab, which makes three
        // entries.
        assertEquals(3, Collections.frequency(tabPaths(), photo.getPath()));
    }

    @Test
    public void filesThatCannotBeMovedStayWhereTheyAre() throws Exception {
        storeAnswerAndPattern("0123");
        gallery().edit().putBoolean("isPatternPwdSet", true).commit();
        // a folder in the vault under the photo's name: the copy fails, so the original stays
        File photo = image(Environment.DIRECTORY_DCIM + "/Camera", "a.jpg");
        File blocker = new File(HiddenFolder.getHiddenDir(app), "a.jpg");
        blocker.mkdirs();
        MainActivity main = startMain();
        cell(GalleryTabsTest.tab(main, PhotoFragment.class).recyclerView, 0).findViewById(R.id.folder_layout).performLongClick();
        PhotosAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_lock, 0);
        confirm();
        // A failed copy stops before any consent request, keeps the photo and records no path.
        assertNull(shadowOf(main).getLastIntentSenderRequest());
        assertTrue(photo.exists());
        assertTrue(LockedMediaStore.getPathList(app, "lock_path_string").isEmpty());
        // Removes the blocker so it cannot affect the unhide case below.
        blocker.delete();

        // a hidden file whose way back and whose fallback in Pictures are both taken stays hidden
        String dir = Environment.getExternalStoragePublicDirectory("").toPath().relativize(HiddenFolder.getHiddenDir(app).toPath()).toString();
        File hidden = image(dir, "b.jpg");
        File original = new File(photo.getParentFile(), "b.jpg");
        original.mkdirs();
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "b.jpg").mkdirs();
        // Builds a record in the form LockedMediaStore keeps under lock_path_string: the original
        // path mapped to the hidden one.
        HashMap<String, String> record = new HashMap<>();
        record.put(original.getPath(), hidden.getPath());
        LockedMediaStore.savePathList(app, "lock_path_string", new ArrayList<>(Collections.singletonList(record)));
        LockscreenActivity vault = start(LockscreenActivity.class, new Intent(app, LockscreenActivity.class));
        PhotoGridAdapter grid = (PhotoGridAdapter) vault.privateDataList.getAdapter();
        cell(vault.privateDataList, 0).performLongClick();
        grid.actionMode.getMenu().performIdentifierAction(R.id.ic_lock, 0);
        confirm();
        assertTrue(hidden.exists());
        // The record, the file and the grid entry all stay. The latest toast is not the success
        // message, which also holds when no toast was shown at all.
        assertEquals(Collections.singletonList(record), LockedMediaStore.getPathList(app, "lock_path_string"));
        assertEquals(1, grid.getItemCount());
        assertNotEquals(app.getString(R.string.unhidden_successfully), ShadowToast.getTextOfLatestToast());
    }

    /** The paths in the All, Album, Photo and Video tabs' lists. */
    static ArrayList<String> tabPaths() {
        // A file counts once per tab that lists it: a photo in All, its album and Photo gives
        // three, and a video in All, its album and Video gives three.
        ArrayList<String> paths = GalleryTabsTest.paths(AllMediaAdapter.mediaList);
        for (ArrayList<MediaItem> album : AlbumsAdapter.folderMap.values()) paths.addAll(GalleryTabsTest.paths(album));
        paths.addAll(GalleryTabsTest.paths(PhotosAdapter.photos));
        paths.addAll(GalleryTabsTest.paths(VideosAdapter.mediaItems));
        return paths;
    }
}
