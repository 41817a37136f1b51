/*
 * Scans MediaStore's external Files table for image and video rows, newest modified first, and
 * builds a MediaItem for each non-empty file whose extension getMediaKind recognises.
 * LoadMediaTask runs the query off the main thread and fills the outer loader's lists: every item
 * goes into allItems and into images or videos, and into its folder's list in albumsByName.
 * onPostExecute then hands those same list objects to four fragment handlers. No list is cleared
 * first, so each run of a task on one loader appends to what an earlier run left.
 */
package app.gallery;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Message;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import album.AlbumsFragment;
import album.PhotoFragment;
import album.AllMediaFragment;
import album.VideoFragment;
import logging.CrashLogger;
import model.MediaItem;

public class MediaLoader {
    /**
     * Keyed by the parent folder's name alone, not its path, so same-named folders in different
     * locations share one list.
     */
    public HashMap<String, ArrayList<MediaItem>> albumsByName = new HashMap<>();
    public ArrayList<MediaItem> images = new ArrayList<>();
    public ArrayList<MediaItem> videos = new ArrayList<>();
    public ArrayList<MediaItem> allItems = new ArrayList<>();

    /**
     * Holds the item built most recently in the scan, which is then added to the lists.
     */
    public MediaItem currentImage;
    public MediaItem currentVideo;
    public ArrayList<MediaItem> pendingItems = new ArrayList<>();

    /**
     * Same fields as buildMediaItem plus duration, which is set only when the string is non-null
     * and non-empty. The loader argument is only checked for null.
     */
    public static MediaItem buildVideoItem(MediaLoader mediaLoader, File file, String duration) {
        Objects.requireNonNull(mediaLoader);
        MediaItem mediaItem = new MediaItem();
        if (!(duration == null || duration.isEmpty())) {
            mediaItem.duration = duration;
        }
        mediaItem.name = file.getName();
        mediaItem.path = file.getAbsolutePath();
        File parentFolder = new File(file.getParent());
        mediaItem.folderName = parentFolder.getName();
        mediaItem.folderPath = parentFolder.getPath();

        try {
            File fileObj = new File(file.getPath());
            // Integer division truncates: 1,572,864 bytes gives 1536 KB and then "1 MB", and a
            // file under 1024 bytes shows "0 KB".
            long sizeInKb = fileObj.length() / 1024;
            if (sizeInKb >= 1024) {
                mediaItem.size = (sizeInKb / 1024) + " MB";
            } else {
                mediaItem.size = sizeInKb + " KB";
            }
            Date lastModified = new Date(fileObj.lastModified());
            mediaItem.dateText = lastModified.toString();
            mediaItem.date = lastModified;
        } catch (Exception e) {
            mediaItem.size = "unknown";
        }

        String filePath = file.toString();
        // Takes the text after the last dot, so "/a/clip.mp4" gives "mp4"; with no dot,
        // lastIndexOf is -1 and the whole path becomes the extension.
        mediaItem.extension = filePath.substring(filePath.lastIndexOf(".") + 1);
        return mediaItem;
    }

    /**
     * Fills name, path, folder, size and date from the file itself; nothing is read from
     * MediaStore here.
     */
    public final MediaItem buildMediaItem(File file) {
        MediaItem mediaItem = new MediaItem();
        mediaItem.name = file.getName();
        mediaItem.path = file.getAbsolutePath();
        File parentFolder = new File(file.getParent());
        mediaItem.folderName = parentFolder.getName();
        mediaItem.folderPath = parentFolder.getPath();

        try {
            File fileObj = new File(file.getPath());
            long sizeInKb = fileObj.length() / 1024;
            if (sizeInKb >= 1024) {
                mediaItem.size = (sizeInKb / 1024) + " MB";
            } else {
                mediaItem.size = sizeInKb + " KB";
            }
            Date lastModified = new Date(fileObj.lastModified());
            mediaItem.dateText = lastModified.toString();
            mediaItem.date = lastModified;
        } catch (Exception e) {
            mediaItem.size = "unknown";
        }

        String filePath = file.toString();
        mediaItem.extension = filePath.substring(filePath.lastIndexOf(".") + 1);
        return mediaItem;
    }

    public class LoadMediaTask extends AsyncTask<String, String, String> {
        public final ContentResolver resolver;

        public LoadMediaTask(ContentResolver contentResolver, MediaScanListener mediaScanListener) {
            this.resolver = contentResolver;
        }

        @Override
        public String doInBackground(String... params) {
            // Of these columns, only _data and duration are read below.
            String[] projection = {"_data", "media_type", "datetaken", "duration", "_size", "width", "height", "_id", "title", "bucket_id", "bucket_display_name", "date_added", "date_modified"};
            Cursor cursor = null;
            try {
                // MediaStore media_type 1 is image and 3 is video. The date_modified DESC order
                // carries into every list, newest first.
                cursor = resolver.query(MediaStore.Files.getContentUri("external"), projection, "media_type=1 OR media_type=3", null, "date_modified DESC");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        File file = new File(cursor.getString(cursor.getColumnIndex("_data")));
                        if (!file.isDirectory()) {
                            File parentDirectory = new File(file.getParent());
                            // Zero-length files are skipped, and the kind comes from the file
                            // extension rather than the media_type column, so a row whose
                            // extension getMediaKind does not list is dropped.
                            if (file.length() > 0 && MediaFileUtils.getMediaKind(file) == 0) {
                                if (albumsByName.containsKey(parentDirectory.getName())) {
                                    ArrayList<MediaItem> folderList = albumsByName.get(parentDirectory.getName());
                                    currentImage = buildMediaItem(file);
                                    folderList.add(currentImage);
                                    albumsByName.put(parentDirectory.getName(), folderList);
                                } else {
                                    ArrayList<MediaItem> folderList = new ArrayList<>();
                                    currentImage = buildMediaItem(file);
                                    folderList.add(currentImage);
                                    albumsByName.put(parentDirectory.getName(), folderList);
                                }
                                images.add(currentImage);
                                allItems.add(currentImage);
                            } else if (file.length() > 0 && MediaFileUtils.getMediaKind(file) == 1) {
                                if (albumsByName.containsKey(parentDirectory.getName())) {
                                    ArrayList<MediaItem> folderList = albumsByName.get(parentDirectory.getName());
                                    // The duration is passed as the raw column string, and
                                    // buildVideoItem ignores it when it is null or empty.
                                    currentVideo = buildVideoItem(MediaLoader.this, file, cursor.getString(cursor.getColumnIndex("duration")));
                                    folderList.add(currentVideo);
                                    albumsByName.put(parentDirectory.getName(), folderList);
                                } else {
                                    ArrayList<MediaItem> folderList = new ArrayList<>();
                                    currentVideo = buildVideoItem(MediaLoader.this, file, cursor.getString(cursor.getColumnIndex("duration")));
                                    folderList.add(currentVideo);
                                    albumsByName.put(parentDirectory.getName(), folderList);
                                }
                                videos.add(currentVideo);
                                allItems.add(currentVideo);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Rows added before the failure stay in the lists and are still sent by
                // onPostExecute.
                CrashLogger.instance.logException(e);
            } finally {
                // Closed also when a row throws partway through the scan.
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Results are passed through the loader's fields, not through this return value.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            Message all = new Message();
            all.what = 100;
            all.obj = allItems;
            // Nothing is sent unless AllMediaFragment's handler exists. Every message uses what =
            // 100 and carries the loader's own list, not a copy.
            if (AllMediaFragment.listHandler != null) {
                AllMediaFragment.listHandler.sendMessage(all);
                Message albumMessage = new Message();
                albumMessage.what = 100;
                albumMessage.obj = albumsByName;
                AlbumsFragment.refreshHandler.sendMessage(albumMessage);
                Message imagesMessage = new Message();
                imagesMessage.what = 100;
                imagesMessage.obj = images;
                PhotoFragment.handler.sendMessage(imagesMessage);
                Message videosMessage = new Message();
                videosMessage.what = 100;
                videosMessage.obj = videos;
                VideoFragment.handler.sendMessage(videosMessage);
            }
        }
    }
}
