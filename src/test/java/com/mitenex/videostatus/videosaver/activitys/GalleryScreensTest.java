/*
 * Checks the gallery's album screen, the saved-collage screen, the open-with viewer and the video
 * player against media files written to public storage. Each test writes files with the inherited
 * helpers, reaches a screen through the main screen or an explicit intent, idles, then clicks
 * views or action-mode menu items. It checks adapters, files on disk and static lists that the
 * screens share: SlideShowActivity.mediaItems, AllMediaAdapter.mediaList, AlbumsAdapter.folderMap
 * and SavedCollageAdapter.slideItems. Because these lists are static, the viewer is expected to
 * receive the very list the adapter holds.
 */
package com.mitenex.videostatus.videosaver.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.photos.video.galllery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import album.GalleryTestSupport;
import app.album.adapter.InnerAlbumAdapter;
import app.album.adapter.AlbumsAdapter;
import app.album.adapter.SavedCollageAdapter;
import app.album.adapter.AllMediaAdapter;
import app.gallery.LockedMediaStore;
import files.HiddenFolder;

/**
 * The gallery's own screens over real files: one album's contents, the saved collages, the
 * open-with viewer and the video player.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryScreensTest extends GalleryTestSupport {

    /**
     * Opens the album at position 0 of the main screen's grid. The tests that use it only create
     * files in DCIM/Camera, so that album is the one opened.
     */
    public InnerPhotoAlubActivity openCameraAlbum() throws Exception {
        MainActivity main = startMain();
        RecyclerView albums = main.findViewById(R.id.recycler_view);
        cell(albums, 0).performClick();
        InnerPhotoAlubActivity inner = Robolectric.buildActivity(InnerPhotoAlubActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return inner;
    }

    @Test
    public void albumScreenShowsTheAlbumOpensTheViewerAndGoesBack() throws Exception {
        image(Environment.DIRECTORY_DCIM + "/Camera", "a.jpg");
        video(Environment.DIRECTORY_DCIM + "/Camera", "b.mp4", 4000);
        InnerPhotoAlubActivity inner = openCameraAlbum();
        RecyclerView grid = inner.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, InnerPhotoAlubActivity.emptyView.getVisibility());
        // The test does not fix the item order, so clip is whichever position holds the .mp4: 0 if
        // the first item is the video, otherwise 1. Position 1 - clip is then the still image.
        int clip = inner.adapter.items.get(0).path.endsWith(".mp4") ? 0 : 1;
        assertEquals(View.VISIBLE, cell(grid, clip).findViewById(R.id.videoIcon).getVisibility());
        assertEquals(View.GONE, cell(grid, 1 - clip).findViewById(R.id.videoIcon).getVisibility());

        cell(grid, 1).findViewById(R.id.folder_layout).performClick();
        Intent viewer = shadowOf(inner).getNextStartedActivity();
        assertEquals(SlideShowActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer shares the adapter's own list instance and is told only the start position.
        assertSame(inner.adapter.items, SlideShowActivity.mediaItems);
        assertEquals(1, SlideShowActivity.startPosition);

        inner.findViewById(R.id.iv_back).performClick();
        assertTrue(inner.isFinishing());
    }

    @Test
    public void albumScreenSelectionSharesHidesAndDeletesUntilEmpty() throws Exception {
        File a = image(Environment.DIRECTORY_DCIM + "/Camera", "a.jpg");
        File b = image(Environment.DIRECTORY_DCIM + "/Camera", "b.jpg");
        InnerPhotoAlubActivity inner = openCameraAlbum();
        RecyclerView grid = inner.findViewById(R.id.recycler_view);
        InnerAlbumAdapter adapter = inner.adapter;
        // A long click starts action mode with that cell selected.
        cell(grid, 0).findViewById(R.id.folder_layout).performLongClick();
        assertNotNull(adapter.actionMode);
        adapter.actionMode.getMenu().performIdentifierAction(R.id.ic_selectall, 0);
        assertEquals(2, adapter.selectedItems.size());
        // Share sends one ACTION_SEND_MULTIPLE intent carrying both selected files as streams.
        adapter.actionMode.getMenu().performIdentifierAction(R.id.ic_share, 0);
        Intent share = shadowOf(inner).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // hide one (pattern and answer already set by the vault)
        LockedMediaStore.putPrefBoolean(inner, "isPatternPwdSet", true);
        inner.getSharedPreferences("GalleryAppPreferences", 0).edit().putString("ANS", "blue").commit();
        // Select-all followed by the long click must leave just cell 0 selected, since one item is
        // hidden and one stays afterwards.
        adapter.actionMode.getMenu().performIdentifierAction(R.id.ic_selectall, 0);
        cell(grid, 0).findViewById(R.id.folder_layout).performLongClick();
        String hiddenName = adapter.selectedItems.get(0).name;
        // After the confirm dialog, the file moves into the hidden directory under the same name.
        // It also leaves both this adapter and the shared media list.
        adapter.actionMode.getMenu().performIdentifierAction(R.id.ic_lock, 0);
        confirm();
        assertTrue(new File(HiddenFolder.getHiddenDir(inner), hiddenName).exists());
        assertEquals(1, adapter.getItemCount());
        assertEquals(1, AllMediaAdapter.mediaList.size());
        allowConsent(inner);

        // delete the last one: API 30+ asks the system, result 123 comes back to this screen
        cell(grid, 0).findViewById(R.id.folder_layout).performLongClick();
        adapter.actionMode.getMenu().performIdentifierAction(R.id.ic_delete, 0);
        allowConsent(inner);
        // Neither original remains: a was moved into the hidden directory and b was deleted.
        assertFalse(a.exists() || b.exists());
        assertEquals(0, adapter.getItemCount());
        // Deleting the last item empties the Camera entry in the shared folder map and the shared
        // media list, and shows the empty view.
        assertTrue(AlbumsAdapter.folderMap.get("Camera").isEmpty());
        assertTrue(AllMediaAdapter.mediaList.isEmpty());
        assertEquals(View.VISIBLE, InnerPhotoAlubActivity.emptyView.getVisibility());
    }

    @Test
    public void pickerFolderLeftBeforeItsImagesArriveGoesBackToTheFolders() throws Exception {
        image(Environment.DIRECTORY_PICTURES + "/Trip", "a.jpg");
        SelectImagesActivity select = Robolectric.buildActivity(SelectImagesActivity.class,
                new Intent(app, SelectImagesActivity.class).putExtra("frame_number", 2)).setup().get();
        idle();
        ((ListView) select.findViewById(R.id.listViewImageFolders)).performItemClick(null, 0, 0);
        // the folder's grid starts its query, and Back leaves it before the images come back (Back
        // in a folder pops the framework fragment stack, done here as in CollagePickerTest)
        select.getFragmentManager().executePendingTransactions();
        // The pop happens before idle, so the folder's results arrive after it is gone. The folder
        // list must still be what is shown.
        select.getFragmentManager().popBackStackImmediate();
        idle();
        assertTrue(select.findViewById(R.id.listViewImageFolders).isShown());
    }

    @Test
    public void savedScreenListsTheCollagesNewestOrderOnceAndOpensTheViewer() throws Exception {
        // Three collages go into Downloads/Gallery, the folder this screen lists.
        for (String name : new String[]{"collage1.jpg", "collage2.jpg", "collage3.jpg"}) {
            image(Environment.DIRECTORY_DOWNLOADS + "/Gallery", name);
        }
        MainActivity main = startMain();
        main.findViewById(R.id.iv_saved).performClick();
        Saved_Activity saved = Robolectric.buildActivity(Saved_Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();

        // the folder's listing, reversed once
        List<String> expected = new ArrayList<>();
        // The expectation is built from the same directory listing and reversed, so the check
        // holds whatever order the file system lists files in.
        for (File f : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Gallery").listFiles()) expected.add(f.getPath());
        Collections.reverse(expected);
        List<String> shown = new ArrayList<>();
        for (model.MediaItem item : SavedCollageAdapter.slideItems) shown.add(item.path);
        assertEquals(expected, shown);
        assertEquals(View.GONE, saved.noItemLayout.getVisibility());

        // Opening the collage at position 2 hands the viewer the shared list and start position 2.
        cell(saved.recyclerView, 2).findViewById(R.id.folder_layout).performClick();
        assertEquals(SlideShowActivity.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
        assertSame(SavedCollageAdapter.slideItems, SlideShowActivity.mediaItems);
        assertEquals(2, SlideShowActivity.startPosition);

        // The hide's delete consent (request 124): refused, nothing is hidden and no success
        // shows; allowed, the selected collage leaves the grid.
        saved.onActivityResult(124, android.app.Activity.RESULT_CANCELED, null);
        org.junit.Assert.assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // One collage is selected by hand, so the allowed consent has something to hide: three
        // collages become two.
        saved.adapter.selectedItems.add(SavedCollageAdapter.slideItems.get(0));
        saved.onActivityResult(124, android.app.Activity.RESULT_OK, null);
        assertEquals(saved.getString(R.string.hidden_successfully), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(2, SavedCollageAdapter.slideItems.size());
    }

    @Test
    public void savedScreenWithoutCollagesShowsTheEmptyLayout() {
        // No collages were written, so the screen shows its empty layout.
        Saved_Activity saved = Robolectric.buildActivity(Saved_Activity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, saved.noItemLayout.getVisibility());
    }

    @Test
    public void openWithShowsAnImageWithDetailsSharesAndDeletes() throws Exception {
        File sent = image(Environment.DIRECTORY_PICTURES, "sent.jpg");
        // The viewer is opened as an external app would open it: ACTION_VIEW with a file Uri.
        OpenWithActivity viewer = Robolectric.buildActivity(OpenWithActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(sent))).setup().get();
        idle();
        assertEquals(1, viewer.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, viewer.viewPager.getChildAt(0).findViewById(R.id.imgDisplay).getVisibility());

        viewer.findViewById(R.id.llInfo).performClick();
        assertEquals(View.VISIBLE, viewer.detailLayout.getVisibility());
        assertTrue(viewer.nameText.getText().toString().endsWith("sent.jpg"));
        // The size line joins the localized label and the size in whole KB.
        assertEquals(viewer.getString(R.string.size) + " : 0 KB", viewer.sizeText.getText().toString());

        viewer.findViewById(R.id.llShare).performClick();
        // Share goes through a chooser, which wraps the real intent in EXTRA_INTENT.
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Delete asks for confirmation first; confirming removes the file and finishes the viewer.
        viewer.findViewById(R.id.llDelete).performClick();
        confirm();
        assertFalse(sent.exists());
        assertTrue(viewer.isFinishing());
        // The pager is laid out once more after the delete, and the queued work runs without
        // failing the test.
        viewer.viewPager.requestLayout();
        idle();
    }

    @Test
    public void openWithShowsAFileManagersContentUriAndAFileThatIsGoneLeavesNothingToShare() throws Exception {
        File sent = image(Environment.DIRECTORY_DCIM + "/Camera", "sent.jpg");
        // The path after "external_files/" mirrors the file's place in storage, and the viewer
        // must resolve this content Uri back to that real path.
        Uri uri = Uri.parse("content://com.example.files.provider/external_files/" + Environment.DIRECTORY_DCIM + "/Camera/sent.jpg");
        OpenWithActivity viewer = Robolectric.buildActivity(OpenWithActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        idle();
        assertEquals(1, OpenWithActivity.mediaItems.size());
        assertEquals(sent.getPath(), OpenWithActivity.mediaItems.get(0).path);
        assertEquals(1, viewer.viewPager.getAdapter().getCount());

        // The same Uri opened after the file is gone gives an empty list. Share then starts
        // nothing and shows the something_wrong toast.
        sent.delete();
        viewer = Robolectric.buildActivity(OpenWithActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        idle();
        assertTrue(OpenWithActivity.mediaItems.isEmpty());
        viewer.findViewById(R.id.llShare).performClick();
        assertNull(shadowOf(viewer).getNextStartedActivity());
        assertEquals(viewer.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openWithPlaysAVideoSentAsContentUriAndThePlayerGoesBack() throws Exception {
        File clip = video(Environment.DIRECTORY_MOVIES, "sent.mp4", 3000);
        Uri uri;
        // The video's row _id is looked up by its _data path, and the Uri to send is built as the
        // content Uri plus that id.
        try (Cursor row = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=?", new String[]{clip.getPath()}, null)) {
            row.moveToFirst();
            uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.getString(0));
        }
        OpenWithActivity viewer = Robolectric.buildActivity(OpenWithActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        idle();
        View page = viewer.viewPager.getChildAt(0);
        // A video page shows the video block and hides the image view.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlVideo).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.imgDisplay).getVisibility());
        page.findViewById(R.id.ivPlay).performClick();
        Intent play = shadowOf(viewer).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        // Play hands the player the resolved file path, not the content Uri.
        assertEquals(clip.getPath(), play.getStringExtra("FILE_PATH"));

        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        assertNotNull(player.playerView);
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
