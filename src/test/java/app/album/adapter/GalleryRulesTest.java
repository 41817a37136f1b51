package app.album.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.gallery.MediaFileUtils;
import model.MediaItem;

/**
 * The rules the tabs rest on: items are the same item when their paths are, a removal reaches every
 * tab's list, and the album order follows the "photgallerydb" settings.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryRulesTest {

    public static MediaItem item(String path, String folder) {
        MediaItem item = new MediaItem();
        item.path = path;
        item.name = path.substring(path.lastIndexOf('/') + 1);
        item.folderName = folder;
        item.size = "1 KB";
        return item;
    }

    public static ArrayList<MediaItem> list(MediaItem... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @Test
    public void aPathOnlyProbeFindsAndRemovesTheItemFromEveryTab() {
        MediaItem photo = item("/s/DCIM/Camera/a.jpg", "Camera"), clip = item("/s/Movies/b.mp4", "Movies");
        FolderAdapter.folders = list(photo);
        MediaAlbumAdapter.mediaItems = list(clip);
        VideoAdapter.videoList = list(photo, clip);
        FolderAdapter2.folderMap = new HashMap<>();
        FolderAdapter2.folderMap.put("Camera", list(photo));
        FolderAdapter2.folderMap.put("Movies", list(clip));

        MediaItem probe = new MediaItem();
        probe.path = photo.path;
        assertTrue(probe.equals(photo) && probe.hashCode() == photo.hashCode());
        assertFalse(probe.equals(clip));
        assertTrue(VideoAdapter.videoList.contains(probe));

        MediaFileUtils.removeFromLists(list(item(photo.path, "Camera"), item(clip.path, "Movies")));
        assertTrue(FolderAdapter.folders.isEmpty() && MediaAlbumAdapter.mediaItems.isEmpty() && VideoAdapter.videoList.isEmpty());
        assertTrue(FolderAdapter2.folderMap.get("Camera").isEmpty() && FolderAdapter2.folderMap.get("Movies").isEmpty());
    }

    @Test
    public void albumsSortByNameOrByCountEitherWay() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        FolderAdapter2.folderMap = new HashMap<>();
        FolderAdapter2.folderMap.put("Alps", list(item("/s/Alps/1.jpg", "Alps"), item("/s/Alps/2.jpg", "Alps"), item("/s/Alps/3.jpg", "Alps")));
        FolderAdapter2.folderMap.put("Beach", list(item("/s/Beach/1.jpg", "Beach")));
        FolderAdapter2.folderMap.put("Camera", list(item("/s/Camera/1.jpg", "Camera"), item("/s/Camera/2.jpg", "Camera")));
        FolderAdapter2 adapter = new FolderAdapter2(activity);
        String[][] settings = {{"Ascending", "Name"}, {"Descending", "Name"}, {"Ascending", "Count"}, {"Descending", "Count"}};
        String[][] expected = {{"Alps", "Beach", "Camera"}, {"Camera", "Beach", "Alps"}, {"Beach", "Camera", "Alps"}, {"Alps", "Camera", "Beach"}};
        for (int i = 0; i < settings.length; i++) {
            activity.getSharedPreferences("photgallerydb", 0).edit().putString("Asc", settings[i][0]).putString("Filter", settings[i][1]).commit();
            adapter.folderNames = new String[]{"Beach", "Camera", "Alps"};
            adapter.sortFolders();
            assertEquals(Arrays.asList(expected[i]), Arrays.asList(adapter.folderNames));
        }
    }
}
