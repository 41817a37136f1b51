package app.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

import app.album.adapter.PhotosAdapter;
import app.album.adapter.AlbumsAdapter;
import app.album.adapter.VideosAdapter;
import app.album.adapter.AllMediaAdapter;
import model.MediaItem;

public class MediaFileUtils {

    /**
     * Shows the system dialog asking the user to delete the files at these paths, with request
     * code 124 on the activity's result. MediaStore.createDeleteRequest exists from API 30 only.
     * Paths with no MediaStore row are left out, as in requestDeleteMedia, and when none is left
     * no request is made.
     */
    public static void requestDeletePaths(Activity activity, ArrayList<String> paths) {
        Objects.requireNonNull(activity);
        Context context = activity;

        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            Uri mediaUri = MediaFileUtils.getMediaUri(context, path);
            if (mediaUri != null) uris.add(mediaUri);
        }
        if (uris.isEmpty()) return;

        PendingIntent pi = MediaStore.createDeleteRequest(context.getContentResolver(), uris);
        try {
            activity.startIntentSenderForResult(pi.getIntentSender(), 124, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
    @SuppressLint("NewApi")
    public static void requestDeleteMedia(Activity activity, Fragment fragment, ArrayList<MediaItem> mediaItems) {
        Context context = activity != null ? activity : fragment.requireContext();
        ArrayList<Uri> uris = new ArrayList<>();
        for (MediaItem mediaItem : mediaItems) {
            Uri mediaUri = MediaFileUtils.getMediaUri(context, new File(mediaItem.path).getAbsolutePath());
            if (mediaUri != null) uris.add(mediaUri);
        }
        // When none of the items is indexed, no request is made, so the system never gets an empty
        // delete request.
        if (!uris.isEmpty()) {
            try {
                PendingIntent pi = MediaStore.createDeleteRequest(context.getContentResolver(), uris);
                if (activity != null) {
                    activity.startIntentSenderForResult(pi.getIntentSender(), 123, null, 0, 0, 0, null);
                } else {
                    fragment.startIntentSenderForResult(pi.getIntentSender(), 123, null, 0, 0, 0, null);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Returns the content URI of the MediaStore row whose _data equals the path exactly, or null
     * when no row matches. Only names of image kind are looked up in the image table; every other
     * name, unknown kinds included, is looked up in the video table.
     */
    @SuppressLint("Range")
    public static Uri getMediaUri(Context context, String path) {
        Cursor query = null;
        File file = new File(path);
        if (getMediaKind(file) == 0) {
            query = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{path}, null);
        } else {
            query = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{path}, null);
        }
        Uri uri = null;
        if (query != null) {
            if (query.moveToFirst()) {
                int id = query.getInt(query.getColumnIndex("_id"));
                uri = MediaFileUtils.getMediaKind(file) == 0 ? Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id + "") : Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id + "");
            }
            query.close();
        }
        return uri;
    }

    // 0 = image, 1 = video, -1 = anything else
    public static int getMediaKind(File file) {
        // The suffix match is case-sensitive, so "IMG.JPG" returns -1.
        if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png") || file.getName().endsWith(".jpeg") || file.getName().endsWith(".gif"))
            return 0;
        else if (file.getName().endsWith(".mp4") || file.getName().endsWith(".avi") || file.getName().endsWith(".3gp") || file.getName().endsWith(".wmv") || file.getName().endsWith(".mkv") || file.getName().endsWith(".flv"))
            return 1;
        else
            return -1;
    }

    /**
     * The share type of a selection so far (null before its first item) with one more item: each
     * kind is announced as such and a mix as any type, so receiving apps take videos as videos.
     */
    public static String shareType(String type, boolean video) {
        String kind = video ? "video/*" : "image/*";
        return type == null || type.equals(kind) ? kind : "*/*";
    }

    /**
     * Compares case-insensitively, unlike getMediaKind. Here webm counts as video, but avi, wmv
     * and flv do not. The extension must not be null.
     */
    public static boolean isVideoItem(MediaItem mediaItem) {
        String mediaExtension = mediaItem.extension;
        return mediaExtension.equalsIgnoreCase("mp4") || mediaExtension.equalsIgnoreCase("3gp") || mediaExtension.equalsIgnoreCase("mkv") || mediaExtension.equalsIgnoreCase("webm");
    }

    /**
     * Returns an IntentSender when the app has no write access to the item's URI; the caller must
     * launch it and call again once the user grants access. Returns null after newPath has been
     * written to _display_name, or, for a file with no MediaStore row, after the file itself has
     * been renamed to newPath in its folder.
     */
    @SuppressLint("Range")
    public static IntentSender renameMedia(Context context, MediaItem mediaItem, String newPath) {
        Uri mediaUri = getMediaUri(context, new File(mediaItem.path).getAbsolutePath());
        // No row means no access to ask for and no row to update: the file is renamed on disk.
        if (mediaUri == null) {
            File file = new File(mediaItem.path);
            file.renameTo(new File(file.getParentFile(), newPath));
            return null;
        }
        // Outside a binder call, the calling pid and uid are this app's own.
        int perms = context.checkUriPermission(mediaUri, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (perms != PackageManager.PERMISSION_GRANTED) {
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(mediaUri);
            PendingIntent pi = MediaStore.createWriteRequest(context.getContentResolver(), uris);
            return pi.getIntentSender();
        }
        ContentValues values = new ContentValues();
        values.put("_display_name", newPath);
        context.getContentResolver().update(mediaUri, values, null);
        return null;
    }

    /**
     * Copies in 1 KB chunks and overwrites any existing destination. Returns false on any
     * exception, and a part-written destination file can be left behind. Both streams are closed
     * either way.
     */
    public static boolean copyFile(File source, File destination) {
        try (InputStream fileInputStream = new FileInputStream(source);
             OutputStream fileOutputStream = new FileOutputStream(destination)) {
            byte[] buf = new byte[1024];
            while (true) {
                int len = fileInputStream.read(buf);
                // read returns -1 at end of file, and never 0 while the buffer has room.
                if (len <= 0) {
                    break;
                }
                fileOutputStream.write(buf, 0, len);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each match uses a probe item that has only the path set, so contains and remove depend on
     * MediaItem.equals. Image kinds are checked in PhotosAdapter.photos; every other kind is
     * checked in VideosAdapter.mediaItems.
     */
    public static void removeFromLists(ArrayList<MediaItem> mediaItems) {
        // Drop the given items from the cached media lists
        for (MediaItem mediaItem : mediaItems) {
            File file = new File(mediaItem.path);
            int mediaKind = MediaFileUtils.getMediaKind(file);

            // Each list has its own try block, so a failure in one list does not stop the updates
            // to the others.
            try {
                if (mediaKind == 0) { // IMAGE
                    if (PhotosAdapter.photos != null && PhotosAdapter.photos.size() > 0) {
                        MediaItem probe = new MediaItem();
                        probe.path = file.getAbsolutePath();
                        if (PhotosAdapter.photos.contains(probe)) {
                            PhotosAdapter.photos.remove(probe);
                        }
                    }
                } else {
                    if (VideosAdapter.mediaItems != null && VideosAdapter.mediaItems.size() > 0) {
                        MediaItem probe = new MediaItem();
                        probe.path = file.getAbsolutePath();
                        if (VideosAdapter.mediaItems.contains(probe)) {
                            VideosAdapter.mediaItems.remove(probe);
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            try {
                if (AllMediaAdapter.mediaList != null && AllMediaAdapter.mediaList.size() > 0) {
                    MediaItem probe = new MediaItem();
                    probe.path = file.getAbsolutePath();
                    if (AllMediaAdapter.mediaList.contains(probe)) {
                        AllMediaAdapter.mediaList.remove(probe);
                    }
                }
            } catch (Exception ignored) {
            }
            String mediaContainerFolderName = mediaItem.folderName;
            try {
                MediaItem probe = new MediaItem();
                probe.path = file.getAbsolutePath();

                // The map is keyed by folder name only, so folders that share a name share one
                // list.
                if (AlbumsAdapter.folderMap.containsKey(mediaContainerFolderName)) {
                    ArrayList<MediaItem> list = AlbumsAdapter.folderMap.get(mediaContainerFolderName);
                    if (list.contains(probe)) {
                        list.remove(probe);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

}
