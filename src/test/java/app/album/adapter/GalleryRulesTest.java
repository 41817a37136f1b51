/*
 * Builds MediaItem objects and the static tab lists by hand, then calls MediaFileUtils and
 * AlbumsAdapter directly, without any activity UI. item creates a MediaItem whose name is the part
 * of the path after the last slash. list wraps items in a resizable ArrayList, which
 * removeFromLists and sortFolders can change. The delete test reads MediaStoreProvider.pending to
 * see which uris a request held, and the sort test writes the preferences before each sortFolders
 * call.
 */
package app.album.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import album.GalleryTestSupport;
import app.gallery.MediaFileUtils;
import model.MediaItem;
import stubs.media.MediaStoreProvider;

/**
 * The rules the tabs rest on: items are the same item when their paths are, a removal reaches every
 * tab's list, the album order follows the "photgallerydb" settings, and a file with no MediaStore
 * row is left out of delete requests and renamed on disk.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryRulesTest {

    public static MediaItem item(String path, String folder) {
        MediaItem item = new MediaItem();
        item.path = path;
        // For "/s/DCIM/Camera/a.jpg" the name is "a.jpg". A path with no slash keeps its whole
        // text, because lastIndexOf returns -1 and the substring starts at 0.
        item.name = path.substring(path.lastIndexOf('/') + 1);
        item.folderName = folder;
        item.size = "1 KB";
        return item;
    }

    /**
     * Arrays.asList alone gives a fixed-size list, so the items are copied into an ArrayList to
     * allow removals.
     */
    public static ArrayList<MediaItem> list(MediaItem... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @Test
    public void aPathOnlyProbeFindsAndRemovesTheItemFromEveryTab() {
        MediaItem photo = item("/s/DCIM/Camera/a.jpg", "Camera"), clip = item("/s/Movies/b.mp4", "Movies");
        PhotosAdapter.photos = list(photo);
        VideosAdapter.mediaItems = list(clip);
        AllMediaAdapter.mediaList = list(photo, clip);
        AlbumsAdapter.folderMap = new HashMap<>();
        AlbumsAdapter.folderMap.put("Camera", list(photo));
        AlbumsAdapter.folderMap.put("Movies", list(clip));

        // probe carries only a path, so when it matches photo that shows equals and hashCode
        // depend on the path alone.
        MediaItem probe = new MediaItem();
        probe.path = photo.path;
        assertTrue(probe.equals(photo) && probe.hashCode() == photo.hashCode());
        assertFalse(probe.equals(clip));
        assertTrue(AllMediaAdapter.mediaList.contains(probe));

        // The items removed are new objects that only share paths with the stored ones. Their
        // removal from every tab and every album relies on path equality.
        MediaFileUtils.removeFromLists(list(item(photo.path, "Camera"), item(clip.path, "Movies")));
        assertTrue(PhotosAdapter.photos.isEmpty() && VideosAdapter.mediaItems.isEmpty() && AllMediaAdapter.mediaList.isEmpty());
        assertTrue(AlbumsAdapter.folderMap.get("Camera").isEmpty() && AlbumsAdapter.folderMap.get("Movies").isEmpty());
    }

    @Test
    public void aFileWithNoMediaStoreRowIsLeftOutOfTheDeleteRequestAndRenamedOnDisk() throws Exception {
        // This class does not extend GalleryTestSupport, so it registers the provider itself.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File indexed = GalleryTestSupport.image(Environment.DIRECTORY_PICTURES, "shared.jpg");
        // own lies in the app's private files directory, where the provider has no row; indexed
        // lies in the public Pictures folder.
        File own = new File(activity.getFilesDir(), "own.jpg");
        try (FileOutputStream out = new FileOutputStream(own)) {
            out.write(new byte[]{1, 2, 3});
        }

        // Of the two paths only indexed has a row, so the consent request holds a single uri.
        MediaFileUtils.requestDeletePaths(activity, new ArrayList<>(Arrays.asList(own.getPath(), indexed.getPath())));
        assertEquals(124, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // Each pending entry is an array whose second element is the list of uris that the request
        // asked to delete.
        assertEquals(1, ((ArrayList<Uri>) MediaStoreProvider.pending.get(0)[1]).size());
        // with no row left there is nothing to ask
        MediaFileUtils.requestDeletePaths(activity, new ArrayList<>(Arrays.asList(own.getPath())));
        // There is still only one pending entry, because this call found no row and launched no
        // request.
        assertEquals(1, MediaStoreProvider.pending.size());

        // Renaming a file with no row returns null and moves the file on disk inside the same
        // directory.
        assertNull(MediaFileUtils.renameMedia(activity, item(own.getPath(), "files"), "mine.jpg"));
        assertFalse(own.exists());
        assertTrue(new File(activity.getFilesDir(), "mine.jpg").exists());
    }

    @Test
    public void albumsSortByNameOrByCountEitherWay() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AlbumsAdapter.folderMap = new HashMap<>();
        AlbumsAdapter.folderMap.put("Alps", list(item("/s/Alps/1.jpg", "Alps"), item("/s/Alps/2.jpg", "Alps"), item("/s/Alps/3.jpg", "Alps")));
        AlbumsAdapter.folderMap.put("Beach", list(item("/s/Beach/1.jpg", "Beach")));
        AlbumsAdapter.folderMap.put("Camera", list(item("/s/Camera/1.jpg", "Camera"), item("/s/Camera/2.jpg", "Camera")));
        // One adapter is reused for all four settings; only the preferences and folderNames change
        // between rounds.
        AlbumsAdapter adapter = new AlbumsAdapter(activity);
        String[][] settings = {{"Ascending", "Name"}, {"Descending", "Name"}, {"Ascending", "Count"}, {"Descending", "Count"}};
        // The counts are Alps 3, Camera 2 and Beach 1, so ascending by count gives Beach, Camera,
        // Alps and descending gives the reverse.
        String[][] expected = {{"Alps", "Beach", "Camera"}, {"Camera", "Beach", "Alps"}, {"Beach", "Camera", "Alps"}, {"Alps", "Camera", "Beach"}};
        for (int i = 0; i < settings.length; i++) {
            // commit writes synchronously, so sortFolders reads the new "Asc" and "Filter" values
            // in the same iteration.
            activity.getSharedPreferences("photgallerydb", 0).edit().putString("Asc", settings[i][0]).putString("Filter", settings[i][1]).commit();
            // folderNames is reset to the same unsorted order every round, so no result depends on
            // the previous sort.
            adapter.folderNames = new String[]{"Beach", "Camera", "Alps"};
            adapter.sortFolders();
            assertEquals(Arrays.asList(expected[i]), Arrays.asList(adapter.folderNames));
        }
    }
}
