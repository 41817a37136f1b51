// Stands in for Android's media provider (authority "media", MediaStore), which Robolectric lacks.
// Register it before the app queries: Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
package stubs.media;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers MediaStore's Files, Images and Video tables from the real files under the emulated
 * external storage, scanned again on every call, so the rows are always what is on disk. Deleting
 * a row deletes its file and updating _data or _display_name moves it, as MediaStore does. The
 * API 30 consent requests (createDeleteRequest, createWriteRequest) wait until the user's answer
 * is given with approvePending().
 */
public class MediaStoreProvider extends ContentProvider {
    public static final String[] COLUMNS = {"_id", "_data", "_display_name", "title", "mime_type", "media_type", "_size",
            "date_added", "date_modified", "datetaken", "duration", "width", "height", "orientation", "bucket_id", "bucket_display_name"};
    public static final String[][] MIME_TYPES = {{"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"},
            {"gif", "image/gif"}, {"webp", "image/webp"}, {"bmp", "image/bmp"}, {"heic", "image/heic"},
            {"mp4", "video/mp4"}, {"3gp", "video/3gpp"}, {"mkv", "video/x-matroska"}, {"webm", "video/webm"},
            {"avi", "video/avi"}, {"wmv", "video/x-ms-wmv"}, {"flv", "video/x-flv"}, {"mov", "video/quicktime"}};

    // The provider the app talks to, and the consent requests the user has not answered yet.
    public static MediaStoreProvider current;
    public static final List<Object[]> pending = new ArrayList<>();

    // A row keeps its id for as long as its file is known, across renames, like a MediaStore row.
    public final HashMap<String, Long> ids = new HashMap<>();
    public long nextId = 1;

    @Override
    public boolean onCreate() {
        current = this;
        pending.clear();
        return true;
    }

    /**
     * Answers every unanswered consent request as a user who agrees: a delete request deletes its
     * rows and files, a write request grants write access to its rows. Returns how many there were.
     * The caller then hands RESULT_OK to the activity that started the request.
     */
    public static int approvePending() {
        int count = pending.size();
        for (Object[] request : pending) {
            for (Uri uri : (List<Uri>) request[1]) {
                if ("create_delete_request".equals(request[0])) {
                    current.delete(uri, null, null);
                } else {
                    current.getContext().grantUriPermission(current.getContext().getPackageName(), uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            }
        }
        pending.clear();
        return count;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method) && !"create_write_request".equals(method)) {
            return super.call(method, arg, extras);
        }
        ClipData clip = extras.getParcelable("clip_data");
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        pending.add(new Object[]{method, uris});
        // The system would show its consent screen; this intent names that screen.
        Intent consent = new Intent("stubs.media.action.CONSENT").putExtra("method", method)
                .putParcelableArrayListExtra("uris", uris).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), pending.size(), consent, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        List<File> files = select(uri, selection, selectionArgs);
        if (sortOrder != null) {
            String[] keys = sortOrder.trim().split("\\s*,\\s*");
            files.sort((a, b) -> {
                for (String key : keys) {
                    // Only the column and an optional ASC or DESC are read; anything after, such
                    // as a LIMIT clause, is ignored and every row is returned.
                    String[] parts = key.split("\\s+");
                    int order = compare(value(a, parts[0]), value(b, parts[0]));
                    if (order != 0) return parts.length > 1 && parts[1].equalsIgnoreCase("DESC") ? -order : order;
                }
                return 0;
            });
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : files) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) row[i] = value(file, columns[i]);
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        // Deletes every match at once; from Android 10 the real provider refuses other apps' media
        // with a RecoverableSecurityException until the user consents.
        for (File file : select(uri, selection, selectionArgs)) {
            ids.remove(file.getPath());
            if (file.delete()) count++;
        }
        return count;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;
        for (File file : select(uri, selection, selectionArgs)) {
            File target = values.containsKey("_data") ? new File(values.getAsString("_data"))
                    : values.containsKey("_display_name") ? new File(file.getParentFile(), values.getAsString("_display_name")) : file;
            if (!target.equals(file)) {
                if (!file.renameTo(target)) continue;
                ids.put(target.getPath(), ids.remove(file.getPath()));
            }
            // Columns other than _data and _display_name are neither stored nor checked, yet the
            // row counts as updated; the real provider keeps them, such as is_pending.
            count++;
        }
        return count;
    }

    /**
     * The file at _data is already on disk (the app wrote it), so inserting only gives it a row.
     */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // Needs _data: without it new File(null) throws, whereas the real provider also takes a
        // display name and relative path and creates the file itself.
        return ContentUris.withAppendedId(uri, idOf(new File(values.getAsString("_data"))));
    }

    @Override
    public String getType(Uri uri) {
        // Always null; the real provider returns a MIME type for media uris.
        return null;
    }

    /**
     * The files of the uri's table (file, images or video; one row when the uri ends in an id)
     * that the selection accepts.
     */
    public List<File> select(Uri uri, String selection, String[] selectionArgs) {
        ArrayList<File> files = new ArrayList<>();
        File storage = Environment.getExternalStorageDirectory(), shared = Environment.getExternalStoragePublicDirectory("");
        scan(storage, files);
        // On a device the public folders lie in the storage root; Robolectric keeps them apart.
        if (!shared.getPath().startsWith(storage.getPath())) scan(shared, files);
        String table = uri.getPathSegments().get(1);
        String last = uri.getLastPathSegment();
        List<File> selected = new ArrayList<>();
        for (File file : files) {
            Object mediaType = value(file, "media_type");
            // Only images and video narrow by type; any other table, audio included, yields every
            // file, unlike MediaStore.
            if (table.equals("images") && !mediaType.equals(1) || table.equals("video") && !mediaType.equals(3)) continue;
            if (last.matches("\\d+") && idOf(file) != Long.parseLong(last)) continue;
            if (matches(file, selection, selectionArgs)) selected.add(file);
        }
        return selected;
    }

    // Like the media scanner: hidden names and folders holding .nomedia are left out, as are
    // the apps' private folders (Android/data of whichever root Robolectric puts them in).
    public void scan(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null || new File(dir, ".nomedia").exists()
                || dir.getPath().endsWith(File.separator + "Android" + File.separator + "data")) return;
        for (File child : children) {
            if (child.getName().startsWith(".")) continue;
            if (child.isDirectory()) scan(child, out);
            else out.add(child);
        }
    }

    /**
     * Reads the selections the app writes: "column=?" or "column=literal" terms joined by AND / OR.
     */
    public boolean matches(File file, String selection, String[] args) {
        if (selection == null || selection.trim().isEmpty()) return true;
        int next = 0;
        for (String any : selection.split("(?i)\\s+OR\\s+")) {
            boolean all = true;
            for (String term : any.split("(?i)\\s+AND\\s+")) {
                String[] parts = term.split("=", 2);
                // Terms without = such as LIKE, IN or IS NULL throw here, while MediaStore's SQL
                // accepts them.
                if (parts.length < 2) throw new IllegalArgumentException("unsupported selection: " + selection);
                String expected = parts[1].trim().equals("?") ? args[next++] : parts[1].trim().replaceAll("^'|'$", "");
                all &= expected.equals(String.valueOf(value(file, parts[0].trim())));
            }
            if (all) return true;
        }
        return false;
    }

    public synchronized long idOf(File file) {
        Long id = ids.get(file.getPath());
        if (id == null) ids.put(file.getPath(), id = nextId++);
        return id;
    }

    public Object value(File file, String column) {
        String name = file.getName();
        String mime = null;
        for (String[] type : MIME_TYPES) {
            if (name.toLowerCase().endsWith("." + type[0])) mime = type[1];
        }
        // No audio types are listed, so audio files get media type 0 like plain files; MediaStore
        // gives audio 2.
        int mediaType = mime == null ? 0 : mime.startsWith("image/") ? 1 : 3;
        switch (column) {
            case "_id": return idOf(file);
            case "_data": return file.getPath();
            case "_display_name": return name;
            case "title": return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            case "mime_type": return mime;
            case "media_type": return mediaType;
            case "_size": return file.length();
            // plain files keep no creation time; their last write stands in for it
            case "date_added":
            case "date_modified": return file.lastModified() / 1000;
            case "datetaken": return file.lastModified();
            case "duration": return mediaType == 3 ? asLong(metadata(file, MediaMetadataRetriever.METADATA_KEY_DURATION)) : null;
            case "width":
            case "height":
                if (mediaType == 3) {
                    return asLong(metadata(file, column.equals("width") ? MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH : MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                }
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), bounds);
                // A file that is neither image nor video fails to decode and gives -1, where
                // MediaStore leaves the column empty.
                return column.equals("width") ? bounds.outWidth : bounds.outHeight;
            case "orientation": return mediaType == 1 ? orientation(file) : null;
            case "bucket_id": return file.getParent().toLowerCase().hashCode();
            case "bucket_display_name": return file.getParentFile().getName();
            default: throw new IllegalArgumentException("no such column: " + column);
        }
    }

    public static String metadata(File file, int key) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(file.getPath());
            return retriever.extractMetadata(key);
        } catch (Exception e) {
            // not a readable video: the column stays empty
            return null;
        }
    }

    public static int orientation(File file) {
        try {
            switch (new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static Long asLong(String value) {
        return value == null ? null : Long.valueOf(value);
    }

    // Numbers compare as numbers, anything else as text; an empty value sorts first, as in SQL.
    public static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
