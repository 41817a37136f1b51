/*
 * Prepares each gallery test and offers helpers that tests call in a fixed order. setUpGallery
 * runs before every test: it registers MediaStoreProvider under the "media" authority, grants
 * storage access, makes AsyncTask background work run inline, and resets the static lists that the
 * adapters and AlbumsFragment share. image and video write real files into public folders so the
 * app's scans can find them. startMain builds MainActivity and keeps its controller in
 * mainController, and idle, cell, confirm and allowConsent then drive the main looper, layout and
 * dialogs. Results of the app's work reach the UI only after idle has drained the looper.
 */
package album;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.mitenex.videostatus.videosaver.activitys.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;

import javax.imageio.ImageIO;

import app.album.adapter.PhotosAdapter;
import app.album.adapter.AlbumsAdapter;
import app.album.adapter.SavedCollageAdapter;
import app.album.adapter.VideosAdapter;
import app.album.adapter.AllMediaAdapter;
import stubs.media.MediaStoreProvider;

/**
 * What the gallery tests share: the media provider stand-in, the storage permission, real files in
 * the emulated storage, and the app's static lists emptied before each test.
 */
public abstract class GalleryTestSupport {
    /**
     * Set fresh in setUpGallery before every test, so subclasses can use it for preferences, files
     * and shadows.
     */
    public Application app;

    @Before
    public void setUpGallery() {
        app = RuntimeEnvironment.getApplication();
        // Registered under the "media" authority, so the app's MediaStore queries and its delete
        // or consent requests reach MediaStoreProvider instead of an empty resolver.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Both permissions are granted before any activity starts, so code that checks them at
        // launch takes the permitted path.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // background work of the AsyncTasks runs at once; their results still go through the looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // as on a device, the public folders lie in the storage root (FileProvider's external-path)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        // FileProvider keeps the storage root of the first test that used it; each test has its own
        ((HashMap<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // These statics outlive a single test. Without nulling them, a list filled in one test
        // would leak into the next, and that test's counts and orders would be wrong.
        AllMediaAdapter.mediaList = null;
        PhotosAdapter.photos = null;
        VideosAdapter.mediaItems = null;
        AlbumsAdapter.folderMap = null;
        SavedCollageAdapter.slideItems = null;
        AlbumsFragment.needsRefresh = false;
    }

    /** A real image (JPEG or PNG by the name's extension) in a public folder. */
    public static File image(String folder, String name) throws Exception {
        // folder is a public directory name such as Environment.DIRECTORY_PICTURES. mkdirs is
        // needed because the emulated storage starts out empty for each test.
        File file = new File(Environment.getExternalStoragePublicDirectory(folder), name);
        file.getParentFile().mkdirs();
        // Setting one pixel on an 8 by 8 picture gives the encoder real content, so the written
        // file can be decoded.
        BufferedImage picture = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(1, 1, 0xFF0000);
        // Any name that does not end in .png is written as JPEG, including .jpeg and names with no
        // extension.
        ImageIO.write(picture, name.endsWith(".png") ? "png" : "jpg", file);
        return file;
    }

    /** A video file of the given length (its metadata is what MediaMetadataRetriever reports). */
    public static File video(String folder, String name, long durationMs) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(folder), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only a few header bytes are written and nothing reads them. The video's length comes
            // from the metadata registered below.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // The metadata is keyed by the exact path, so the app sees this duration only when it asks
        // MediaMetadataRetriever about file.getPath(). The duration is stored as a decimal string,
        // so 3000 becomes "3000".
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return file;
    }

    public ActivityController<MainActivity> mainController;

    public MainActivity startMain() {
        // setup drives the activity through create, start and resume. The controller is kept so a
        // test can later pause or destroy the activity.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling after setup lets the posted loader results arrive before the test inspects any
        // list.
        idle();
        return mainController.get();
    }

    /** Lets posted results, dialogs and layout passes run. */
    public static void idle() {
        // Five passes of 100 ms move the paused looper clock forward 500 ms in total, so tasks
        // posted during an earlier pass, or with short delays, still run.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The view of the cell at position, laid out as on a phone screen. */
    public static View cell(RecyclerView list, int position) {
        // A RecyclerView binds no view holders until it is measured and laid out. Forcing an exact
        // 1080 by 1920 pass makes the holder exist, and a position outside that screen still
        // returns null, so the call fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses the dialog's positive button (Yes / OK). */
    public static void confirm() {
        // Takes the most recently shown dialog, so confirm must come after the action that opened
        // it. Both the AndroidX and the framework AlertDialog are handled, and any other dialog
        // type fails the cast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        // Idling lets the button's listener and any work it posts finish before the test
        // continues.
        idle();
    }

    /** Answers the app's pending MediaStore consent request as a user who allows it. */
    public static void allowConsent(Activity activity) {
        // Approves the request MediaStoreProvider holds as pending, then delivers RESULT_OK with
        // the request code of the last intent sender the activity launched, as the system would
        // after the user agrees. It fails if no request was launched.
        MediaStoreProvider.approvePending();
        shadowOf(activity).callOnActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, null);
        idle();
    }
}
