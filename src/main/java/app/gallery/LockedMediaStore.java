package app.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.utils.AppApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Lock and trash records are lists of single-entry maps from original path to stored path. They
 * are saved as JSON under lock_path_string and trash_path_string in GalleryAppPreferences.
 */
public class LockedMediaStore {

    /**
     * moveFiles and restoreFiles reload this list from preferences; in restoreFiles it holds the
     * trash records when restoring from trash.
     */
    public static ArrayList<HashMap<String, String>> lockedItems = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> trashItems = new ArrayList<>();
    public static HashMap<String, String> pathMap = null;
    public static SharedPreferences prefs;

    /**
     * Uses the same rules as MediaFileUtils.getMediaKind: case-sensitive suffixes, 0 for image, 1
     * for video, -1 for anything else.
     */
    public static int getMediaKind(File file) {
        if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png") || file.getName().endsWith(".jpeg") || file.getName().endsWith(".gif"))
            return 0;
        else if (file.getName().endsWith(".mp4") || file.getName().endsWith(".avi") || file.getName().endsWith(".3gp") || file.getName().endsWith(".wmv") || file.getName().endsWith(".mkv") || file.getName().endsWith(".flv"))
            return 1;
        else
            return -1;
    }

    /**
     * Also sets clickable, so disabled views stop taking clicks. Applies to the whole subtree.
     */
    public static void setEnabledRecursive(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setClickable(enabled);

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setEnabledRecursive(viewGroup.getChildAt(i), enabled);
            }
        }
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getPrefBoolean(Context context, String key) {
        prefs = context.getSharedPreferences(
                "GalleryAppPreferences", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    /**
     * A null result from the converter becomes a new empty list, so callers can always add to what
     * is returned.
     */
    public static ArrayList<HashMap<String, String>> getPathList(Context context, String key) {
        prefs = context.getSharedPreferences(
                "GalleryAppPreferences", Context.MODE_PRIVATE);
        String jsonString = prefs.getString(key, "");
        Gson gson = new Gson();
        ArrayList<HashMap<String, String>> result = gson.fromJson(jsonString, new TypeToken<ArrayList<HashMap<String, String>>>() {
        }.getType());
        return result == null ? new ArrayList<>() : result;
    }

    /**
     * Returns null when the key is missing. Unlike the other getters, it does not replace the
     * static prefs field.
     */
    public static String getPrefString(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(
                "GalleryAppPreferences", Context.MODE_PRIVATE);
        return prefs.getString(key, null);
    }

    /**
     * Moves each comma-separated path into targetFolderPath, keeping its file name. Only
     * "image" and "video" add lock records; "moveImage" and "moveVideo" update MediaStore only.
     * toLockOrTrash equal to "trash" also adds a trash record. Returns false when a path could not
     * be moved, so the caller reports no success.
     */
    @SuppressLint("NewApi")
    public static boolean moveFiles(Activity activity, String targetFolderPath, String joinedPaths, String mediaType, String toLockOrTrash) {
        try {
            String[] paths = joinedPaths.split(",");
            File file;
            if (mediaType.equals("image") || mediaType.equals("video")) {
                // The target folder is created only for image and video.
                if (!(file = new File(targetFolderPath)).exists()) {
                    file.mkdirs();
                }
                lockedItems = LockedMediaStore.getPathList(activity, "lock_path_string");
            }
            if (toLockOrTrash.equals("trash")) {
                trashItems = LockedMediaStore.getPathList(activity, "trash_path_string");
            } else {
                lockedItems = LockedMediaStore.getPathList(activity, "lock_path_string");
            }
            File originalFile;
            File destinationFile;
            ArrayList<String> originalsToDelete = new ArrayList<>();
            boolean moved = true;
            for (int i = 0; i < paths.length; i++) {
                String destinationFilePath;
                if (targetFolderPath.endsWith("/")) {
                    // Example: /sdcard/DCIM/a.jpg moved into /x/lock gives /x/lock/a.jpg, with or
                    // without a trailing slash.
                    destinationFilePath = targetFolderPath + paths[i].substring(paths[i].lastIndexOf("/") + 1);
                } else {
                    destinationFilePath = targetFolderPath + "/" + paths[i].substring(paths[i].lastIndexOf("/") + 1);
                }
                if (toLockOrTrash.equals("trash")) {
                    HashMap<String, String> trashMap = new HashMap<>();
                    trashMap.put(paths[i], destinationFilePath);
                    trashItems.add(trashMap);
                    // The list is saved after every item, so records written before a later
                    // failure are kept.
                    savePathList(activity, "trash_path_string", trashItems);
                }

                originalFile = new File(paths[i]);
                destinationFile = new File(destinationFilePath);

                // If the source is already in the target folder, the loop stops with a toast, and
                // items handled before it stay moved, their originals still sent for deletion.
                if (paths[i].equals(destinationFilePath)) {
                    Toast.makeText(activity, R.string.move_file_error, Toast.LENGTH_SHORT).show();
                    moved = false;
                    break;
                }
                // When isAndroidROrLater is set, the file is copied and the original is removed later
                // through a delete request the user approves. Otherwise a rename moves it. A file
                // that was not moved keeps its original and gets no lock record.
                boolean done;
                if (AppApplication.isAndroidROrLater) {
                    done = MediaFileUtils.copyFile(originalFile, destinationFile);
                } else {
                    done = originalFile.renameTo(destinationFile);
                }
                if (!done) {
                    moved = false;
                    continue;
                }

                if (mediaType.equals("image") || mediaType.equals("video")) {
                    pathMap = new HashMap<>();
                    pathMap.put(paths[i], destinationFilePath);
                    lockedItems.add(pathMap);
                    savePathList(activity, "lock_path_string", lockedItems);
                }

                // Originals are collected and removed later through a MediaStore delete request
                if (AppApplication.isAndroidROrLater) {
                    originalsToDelete.add(paths[i]);
                } else {
                    // In this branch the file and its MediaStore row are removed right away. For
                    // the move types a new row is inserted at the destination unless trashing.
                    originalFile.delete();
                    if (mediaType.equals("image")) {
                        activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{paths[i]});
                    } else if (mediaType.equals("video")) {
                        activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{paths[i]});
                    } else if (mediaType.equals("moveImage")) {
                        activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{paths[i]});
                        if (!toLockOrTrash.equals("trash")) {
                            ContentValues values = new ContentValues();
                            values.put("_data", destinationFilePath);
                            activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        }
                    } else if (mediaType.equals("moveVideo")) {
                        activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{paths[i]});
                        if (!toLockOrTrash.equals("trash")) {
                            ContentValues values = new ContentValues();
                            values.put("_data", destinationFilePath);
                            activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        }
                    }
                }
            }
            // One request covers all originals, so the user confirms once; the result comes back
            // with request code 124.
            if (!originalsToDelete.isEmpty()) {
                MediaFileUtils.requestDeletePaths(activity, originalsToDelete);
            }
            return moved;
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Each clicked path is matched against the stored-path side of the records, and the record's
     * key is where the file goes back to. Clicked paths with no record are skipped. Returns false
     * when a file could not be restored, so the caller reports no success.
     */
    public static boolean restoreFiles(Context context, String joinedPaths, String lockOrTrash) {
        try {
            File storedFile;
            File originalFile;
            String storedPath = null;
            String originalPath = null;
            int listIndex = 0;
            boolean found;

            if (lockOrTrash.equals("trash")) {
                lockedItems = LockedMediaStore.getPathList(context, "trash_path_string");
            } else {
                lockedItems = LockedMediaStore.getPathList(context, "lock_path_string");
            }
            String[] clickedFiles = joinedPaths.split(",");
            boolean restored = true;

            for (int j = 0; j < clickedFiles.length; j++) {
                found = false;

                for (int k = 0; k < lockedItems.size(); k++) {
                    // Each record holds one entry, so after this loop the two variables hold that
                    // entry's key and value.
                    for (Map.Entry<String, String> entry : lockedItems.get(k).entrySet()) {
                        originalPath = entry.getKey();
                        storedPath = entry.getValue();
                    }

                    if (clickedFiles[j].equals(storedPath)) {
                        listIndex = k;
                        found = true;
                        break;
                    }
                }
                if (found) {
                    storedFile = new File(storedPath);
                    originalFile = new File(originalPath);
                    // Copies when isAndroidROrLater is set and renames otherwise; the stored file is
                    // deleted afterwards only if that worked, else it keeps its record.
                    if (AppApplication.isAndroidROrLater) {
                        // Fall back to the public Pictures folder when the original location can't be written
                        if (!MediaFileUtils.copyFile(storedFile, originalFile)) {
                            // the media row below then names the copy in Pictures
                            originalPath = android.os.Environment.getExternalStorageDirectory() + File.separator + android.os.Environment.DIRECTORY_PICTURES + File.separator + originalFile.getName();
                            if (!MediaFileUtils.copyFile(storedFile, new File(originalPath))) {
                                restored = false;
                                continue;
                            }
                        }
                    } else if (!storedFile.renameTo(originalFile)) {
                        restored = false;
                        continue;
                    }

                    // Holds the stored file's name, e.g. clip.mp4 for /x/lock/clip.mp4. Only its
                    // suffix is used below.
                    String storedName = storedPath.substring(storedPath.lastIndexOf("/") + 1);
                    // Removing a record shifts the later indexes, which is why the search starts
                    // again for each clicked path.
                    // The static trash list may hold other records, so the record is removed
                    // from it by value, not by index.
                    trashItems.remove(lockedItems.remove(listIndex));
                    if (lockOrTrash.equals("trash")) {
                        savePathList(context, "trash_path_string", lockedItems);
                    } else {
                        savePathList(context, "lock_path_string", lockedItems);
                    }

                    storedFile.delete();
                    ContentValues values = new ContentValues();
                    values.put("_data", originalPath);
                    if (!storedName.endsWith(".png") && !storedName.endsWith(".jpg") && !storedName.endsWith(".jpeg") && !storedName.endsWith(".gif")
                            && (storedName.endsWith(".mp4") || storedName.endsWith(".3gp") || storedName.endsWith(".mkv") || storedName.endsWith(".webm"))) {
                        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    } else {
                        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    }
                }
            }
            PrivateMediaPaths.mediaChanged = true;
            return restored;
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            // files restored before the failure still changed the media
            PrivateMediaPaths.mediaChanged = true;
            return false;
        }
    }

    public static void putPrefBoolean(Context context, String key, boolean value) {
        prefs = context.getSharedPreferences("GalleryAppPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Writes the whole list as JSON. If serialising throws, the key keeps its old value. The
     * commit after apply blocks until the write reaches disk.
     */
    public static void savePathList(Context context, String key, ArrayList<HashMap<String, String>> dataSet) {
        prefs = context.getSharedPreferences("GalleryAppPreferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        try {
            editor.putString(key, new Gson().toJson(dataSet));
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        editor.commit();
    }

}
