/*
 * Drives MainActivity under Robolectric with real files placed in shared storage, then checks the
 * tab fragments and the static lists their adapters share: AllMediaAdapter.mediaList,
 * PhotosAdapter.photos, VideosAdapter.mediaItems and AlbumsAdapter.folderMap. Those lists are
 * static and passed on by reference, so tests assert identity with assertSame as well as contents.
 * After a delete or hide, every tab is checked so the lists are shown to move together.
 * GalleryTestSupport supplies file placement, activity start, grid cells, dialog confirmation and
 * system consent.
 */
package album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mitenex.videostatus.videosaver.activitys.InnerPhotoAlubActivity;
import com.mitenex.videostatus.videosaver.activitys.MainActivity;
import com.mitenex.videostatus.videosaver.activitys.PatternLockActivity;
import com.mitenex.videostatus.videosaver.activitys.SlideShowActivity;
import com.photos.video.galllery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.album.adapter.PhotosAdapter;
import app.album.adapter.AlbumsAdapter;
import app.album.adapter.VideosAdapter;
import app.album.adapter.AllMediaAdapter;
import app.gallery.LockedMediaStore;
import files.HiddenFolder;
import model.MediaItem;

/**
 * The four tabs of the main screen over real files: loading, opening the viewer, selection
 * actions (select all, share, delete, hide) and how every tab follows a delete.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTabsTest extends GalleryTestSupport {
    /**
     * Two images in Camera, one in Zoo and one video in Movies: four items across three albums.
     */
    File a, b, c, clip;

    /**
     * Must run before startMain so the initial load sees the files; tests that skip it exercise
     * empty storage.
     */
    public void placeMedia() throws Exception {
        a = image(Environment.DIRECTORY_DCIM + "/Camera", "a.jpg");
        b = image(Environment.DIRECTORY_DCIM + "/Camera", "b.png");
        c = image(Environment.DIRECTORY_PICTURES + "/Zoo", "c.jpg");
        // 125000 matches the "02:05" asserted for the Video tab: 125000 ms is 125 s, or 2 min 5 s.
        clip = video(Environment.DIRECTORY_MOVIES, "clip.mp4", 125000);
    }

    /**
     * Searches the fragments the activity's manager currently holds and fails the test, rather
     * than returning null, when the tab is absent.
     */
    public static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Reduces items to their paths, so assertions compare file locations and ignore every other
     * MediaItem field.
     */
    public static ArrayList<String> paths(ArrayList<MediaItem> items) {
        ArrayList<String> paths = new ArrayList<>();
        for (MediaItem item : items) paths.add(item.path);
        return paths;
    }

    @Test
    public void loadFillsTheFourTabs() throws Exception {
        placeMedia();
        MainActivity main = startMain();

        AllMediaFragment all = tab(main, AllMediaFragment.class);
        // Four is the three images plus the video.
        assertEquals(4, all.adapter.getItemCount());
        assertEquals(View.GONE, all.progressLayout.getVisibility());
        // The clip's index is looked up by path because the grid's order is not fixed by this
        // test; its cell must show the video badge.
        assertEquals(View.VISIBLE, cell(all.recyclerView, paths(AllMediaAdapter.mediaList).indexOf(clip.getPath())).findViewById(R.id.rl_video_layout).getVisibility());

        // Three, because the Photo tab leaves the video out.
        assertEquals(3, tab(main, PhotoFragment.class).adapter.getItemCount());
        assertTrue(paths(PhotosAdapter.photos).containsAll(Arrays.asList(a.getPath(), b.getPath(), c.getPath())));

        VideoFragment videos = tab(main, VideoFragment.class);
        assertEquals(1, videos.adapter.getItemCount());
        assertEquals("02:05", ((TextView) cell(videos.recyclerView, 0).findViewById(R.id.tv_duration)).getText().toString());

        // one cell per folder, sorted by name (the default), with its count
        AlbumsFragment albums = tab(main, AlbumsFragment.class);
        // Movies exists only through the video's folder; the three names come back alphabetically.
        assertEquals(Arrays.asList("Camera", "Movies", "Zoo"), Arrays.asList(albums.adapter.folderNames));
        View camera = cell(albums.recyclerView, 0);
        assertEquals("Camera", ((TextView) camera.findViewById(R.id.tv_folderName)).getText().toString());
        // Camera holds a.jpg and b.png, so its label uses the plural form, while Zoo's single file
        // uses the singular.
        assertEquals("2 items", ((TextView) camera.findViewById(R.id.tv_folderTotal)).getText().toString());
        assertEquals("1 item", ((TextView) cell(albums.recyclerView, 2).findViewById(R.id.tv_folderTotal)).getText().toString());

        // leaving the screen drops the static handlers, which would keep the dead tabs reachable
        mainController.pause().stop().destroy();
        assertTrue(AllMediaFragment.listHandler == null && AlbumsFragment.refreshHandler == null
                && PhotoFragment.handler == null && VideoFragment.handler == null);
    }

    @Test
    public void emptyStorageShowsTheEmptyLayoutInEveryTab() {
        MainActivity main = startMain();
        // No files were placed, so every tab must show its empty layout instead of a blank grid.
        assertEquals(View.VISIBLE, tab(main, AllMediaFragment.class).noItemLayout.getVisibility());
        assertEquals(View.VISIBLE, tab(main, AlbumsFragment.class).noItemLayout.getVisibility());
        assertEquals(View.VISIBLE, tab(main, PhotoFragment.class).noItemLayout.getVisibility());
        assertEquals(View.VISIBLE, tab(main, VideoFragment.class).noItemLayout.getVisibility());
        // The loading indicator is hidden even when the load found nothing.
        assertEquals(View.GONE, tab(main, AllMediaFragment.class).progressLayout.getVisibility());
    }

    @Test
    public void tapOpensTheViewerOnThatItemWithTheTabsList() throws Exception {
        placeMedia();
        MainActivity main = startMain();
        // Each row pairs a grid with the static list its viewer must receive: the same object, not
        // a copy.
        Object[][] tabs = {{tab(main, AllMediaFragment.class).recyclerView, AllMediaAdapter.mediaList},
                {tab(main, PhotoFragment.class).recyclerView, PhotosAdapter.photos},
                {tab(main, VideoFragment.class).recyclerView, VideosAdapter.mediaItems}};
        for (Object[] t : tabs) {
            // The last cell is tapped so that startPosition proves the index is passed through
            // rather than defaulting to 0.
            int last = ((RecyclerView) t[0]).getAdapter().getItemCount() - 1;
            cell((RecyclerView) t[0], last).findViewById(R.id.folder_layout).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(SlideShowActivity.class.getName(), started.getComponent().getClassName());
            assertSame(t[1], SlideShowActivity.mediaItems);
            assertEquals(last, SlideShowActivity.startPosition);
        }

        // an album cell opens that album's screen on the album's own list
        cell(tab(main, AlbumsFragment.class).recyclerView, 0).performClick();
        assertEquals(InnerPhotoAlubActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The album screen gets the map's own list, which is why a delete made there also shows in
        // the Album tab.
        assertSame(AlbumsAdapter.folderMap.get("Camera"), InnerPhotoAlubActivity.mediaItems);
    }

    @Test
    public void allTabSelectionSelectsAllSharesAndDeletesThroughConsent() throws Exception {
        placeMedia();
        MainActivity main = startMain();
        RecyclerView grid = tab(main, AllMediaFragment.class).recyclerView;
        AllMediaAdapter adapter = tab(main, AllMediaFragment.class).adapter;
        // A long press starts the ActionMode and selects the pressed cell as its first item.
        cell(grid, 0).findViewById(R.id.folder_layout).performLongClick();
        ActionMode mode = AllMediaAdapter.actionMode;
        assertNotNull(mode);
        assertEquals(1, adapter.selectedItems.size());

        // Select-all from one selected item selects all four.
        mode.getMenu().performIdentifierAction(R.id.ic_selectall, 0);
        assertEquals(4, adapter.selectedItems.size());
        // photos and a video shared together are announced as any type, not as JPEG images
        mode.getMenu().performIdentifierAction(R.id.ic_share, 0);
        Intent mixed = shadowOf(main).getNextStartedActivity();
        assertEquals("*/*", mixed.getType());
        assertEquals(4, mixed.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // A second select-all toggles off, emptying the selection and finishing the mode.
        mode.getMenu().performIdentifierAction(R.id.ic_selectall, 0);
        assertTrue(adapter.selectedItems.isEmpty());
        assertNull(AllMediaAdapter.actionMode);

        MediaItem first = AllMediaAdapter.mediaList.get(0);
        cell(grid, 0).findViewById(R.id.folder_layout).performLongClick();
        AllMediaAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_share, 0);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        Uri stream = share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        // Shared items travel as content URIs under the app's provider authority rather than as
        // file paths.
        assertEquals("com.mitenex.videostatus.videosaver.provider", stream.getAuthority());

        // API 30+: the system asks the user; once allowed, the file is gone from disk and every tab
        AllMediaAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_delete, 0);
        // Still on disk: on API 30 and later nothing is deleted until the system request is
        // allowed.
        assertTrue(new File(first.path).exists());
        allowConsent(main);
        assertFalse(new File(first.path).exists());
        // Four minus the one deleted item.
        assertEquals(3, AllMediaAdapter.mediaList.size());
        assertFalse(AllMediaAdapter.mediaList.contains(first));
        assertFalse(PhotosAdapter.photos.contains(first) || VideosAdapter.mediaItems.contains(first));
        // The album entry itself remains, because its folder still holds another file; only the
        // deleted item leaves it.
        assertFalse(AlbumsAdapter.folderMap.get(first.folderName).contains(first));
        assertTrue(adapter.selectedItems.isEmpty());
    }

    @Test
    public void aSecondLongPressStartsANewSelectionThatTapsExtend() throws Exception {
        placeMedia();
        MainActivity main = startMain();
        // Photo tab: the second long press ends the first mode; the new one holds that item alone
        PhotoFragment photos = tab(main, PhotoFragment.class);
        cell(photos.recyclerView, 0).findViewById(R.id.folder_layout).performLongClick();
        cell(photos.recyclerView, 1).findViewById(R.id.folder_layout).performLongClick();
        // The second long press replaced the selection, so only item 1 is in it.
        assertEquals(Arrays.asList(PhotosAdapter.photos.get(1)), photos.adapter.selectedItems);
        // and a tap adds to it instead of opening the viewer
        cell(photos.recyclerView, 2).findViewById(R.id.folder_layout).performClick();
        assertEquals(Arrays.asList(PhotosAdapter.photos.get(1), PhotosAdapter.photos.get(2)), photos.adapter.selectedItems);
        assertNotNull(PhotosAdapter.actionMode);
        PhotosAdapter.actionMode.finish();

        // the All tab and the Album tab do the same
        AllMediaFragment all = tab(main, AllMediaFragment.class);
        cell(all.recyclerView, 0).findViewById(R.id.folder_layout).performLongClick();
        cell(all.recyclerView, 1).findViewById(R.id.folder_layout).performLongClick();
        cell(all.recyclerView, 2).findViewById(R.id.folder_layout).performClick();
        // The same rule holds on the All tab: item 0's selection ended with the second long press.
        assertEquals(Arrays.asList(AllMediaAdapter.mediaList.get(1), AllMediaAdapter.mediaList.get(2)), all.adapter.selectedItems);
        AllMediaAdapter.actionMode.finish();
        AlbumsFragment albums = tab(main, AlbumsFragment.class);
        cell(albums.recyclerView, 0).performLongClick();
        cell(albums.recyclerView, 1).performLongClick();
        cell(albums.recyclerView, 2).performClick();
        assertEquals(Arrays.asList("Movies", "Zoo"), albums.adapter.selectedFolders);
        // No cell tap during selection opened any screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theHideRequestIsReportedAsDoneOnlyWhenAllowed() throws Exception {
        placeMedia();
        MainActivity main = startMain();
        AllMediaFragment all = tab(main, AllMediaFragment.class);
        cell(all.recyclerView, 0).findViewById(R.id.folder_layout).performLongClick();
        MediaItem first = AllMediaAdapter.mediaList.get(0);
        // the user refuses the system's request to remove the hidden originals
        all.onActivityResult(124, Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(AllMediaAdapter.mediaList.contains(first));
        all.onActivityResult(124, Activity.RESULT_OK, null);
        assertEquals(main.getString(R.string.hidden_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(AllMediaAdapter.mediaList.contains(first));
    }

    @Test
    public void deleteBeforeApi30AndFromThePhotoTabAsksThenRunsDeleteTask() throws Exception {
        placeMedia();
        MainActivity main = startMain();
        // below API 30 the All tab asks itself instead of the system
        cell(tab(main, AllMediaFragment.class).recyclerView, 0).findViewById(R.id.folder_layout).performLongClick();
        MediaItem first = AllMediaAdapter.mediaList.get(0);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 29 only around the menu action and restored in finally, so later
        // steps and tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            AllMediaAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_delete, 0);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // This confirm answers the app's own dialog, which takes the place of the system request
        // below API 30.
        confirm();
        assertFalse(new File(first.path).exists());
        assertEquals(3, AllMediaAdapter.mediaList.size());
        // The mode is finished once the delete completes.
        assertNull(AllMediaAdapter.actionMode);

        // the Photo tab always asks and deletes with DeleteTask; the Album and Video tabs follow
        PhotoFragment photos = tab(main, PhotoFragment.class);
        MediaItem image = PhotosAdapter.photos.get(0);
        cell(photos.recyclerView, 0).findViewById(R.id.folder_layout).performLongClick();
        PhotosAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_delete, 0);
        confirm();
        assertFalse(new File(image.path).exists());
        // One DeleteTask removes the image from both the Photo and the All lists.
        assertFalse(PhotosAdapter.photos.contains(image) || AllMediaAdapter.mediaList.contains(image));
        assertFalse(AlbumsAdapter.folderMap.get(image.folderName).contains(image));
        // The adapter's count equals the static list's size, because the adapter reads that same
        // list.
        assertEquals(photos.adapter.getItemCount(), PhotosAdapter.photos.size());
    }

    @Test
    public void albumCellsLongPressDeletesWholeAlbums() throws Exception {
        placeMedia();
        MainActivity main = startMain();
        AlbumsFragment albums = tab(main, AlbumsFragment.class);
        cell(albums.recyclerView, 0).performLongClick();
        assertEquals(Arrays.asList("Camera"), albums.adapter.selectedFolders);
        // Album deletion asks first, then runs DeleteAlbumTask after the confirm.
        AlbumsAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_delete, 0);
        confirm();

        // The whole Camera album is gone from disk (a and b), while Zoo is untouched.
        assertFalse(a.exists() || b.exists());
        assertTrue(c.exists());
        assertEquals(Arrays.asList("Movies", "Zoo"), Arrays.asList(albums.adapter.folderNames));
        assertEquals(2, albums.adapter.getItemCount());
        assertFalse(AlbumsAdapter.folderMap.containsKey("Camera"));
        // 4 - 2 = 2 items remain: c and the clip.
        assertEquals(2, AllMediaAdapter.mediaList.size());
        assertEquals(Arrays.asList(c.getPath()), paths(PhotosAdapter.photos));
        assertNull(AlbumsAdapter.actionMode);
    }

    @Test
    public void hideFromATabNeedsThePatternThenMovesTheFileToTheVault() throws Exception {
        placeMedia();
        MainActivity main = startMain();
        VideoFragment videos = tab(main, VideoFragment.class);
        cell(videos.recyclerView, 0).findViewById(R.id.folder_layout).performLongClick();
        VideosAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_lock, 0);
        // The first confirm accepts the hide. The one below answers the prompt to set a pattern,
        // since none exists yet.
        confirm();
        // no pattern and no security answer yet: the app sends the user to set them
        confirm();
        assertEquals(PatternLockActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Nothing moved while the pattern or answer is missing.
        assertTrue(clip.exists());

        // Marks a pattern as set and stores a security answer where the app reads them, so the
        // second attempt passes both checks.
        LockedMediaStore.putPrefBoolean(main, "isPatternPwdSet", true);
        main.getSharedPreferences("GalleryAppPreferences", 0).edit().putString("ANS", "blue").commit();
        VideosAdapter.actionMode.getMenu().performIdentifierAction(R.id.ic_lock, 0);
        confirm();
        // The vault copy keeps the original file name inside HiddenFolder.
        File hidden = new File(HiddenFolder.getHiddenDir(main), "clip.mp4");
        assertTrue(hidden.exists());
        assertTrue(VideosAdapter.mediaItems.isEmpty());
        // The Video tab empties at once, because its adapter reads the list the hide trimmed.
        assertEquals(0, videos.adapter.getItemCount());
        assertFalse(paths(AllMediaAdapter.mediaList).contains(clip.getPath()));
        // back on the screen, the Album tab drops the album left empty
        mainController.pause().resume();
        // The pause and resume make the Album tab reload, and idle lets the queued work finish
        // before the check.
        idle();
        AlbumsFragment albums = tab(main, AlbumsFragment.class);
        // Movies is dropped because its only item was hidden.
        assertEquals(Arrays.asList("Camera", "Zoo"), Arrays.asList(albums.adapter.folderNames));
        assertEquals(2, albums.adapter.getItemCount());
        // API 30+: the original goes once the user allows the system's delete request
        allowConsent(main);
        // The original in shared storage goes only after the user allows the system's delete
        // request; the vault copy stays.
        assertFalse(clip.exists());
    }
}
