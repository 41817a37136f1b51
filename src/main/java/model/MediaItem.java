/*
 * A mutable record of one media file, filled field by field. equals and hashCode use only path, so
 * contains and removeAll match separately built copies of the same file.
 */
package model;

import android.net.Uri;

import java.util.Date;
import java.util.Objects;

/**
 * One image or video file as the grids, the viewer and the vault show it. Lists are searched with
 * probe items that carry only the path, so two items are equal when their paths are.
 */
public class MediaItem {
    public String path;
    public String name;
    // "N MB" / "N KB" from the loader, raw bytes in the vault
    public String size;
    public String dateText;
    public Date date;
    // milliseconds, as MediaStore gives it
    public String duration;
    public String folderName;
    public String folderPath;
    public String extension;
    // "img" or "vid"
    public String type;
    public String mimeType;
    public long mediaId;
    public Uri mediaUri;
    public int mediaType;

    @Override
    public boolean equals(Object o) {
        // Two items with null paths also count as equal, because Objects.equals treats two nulls
        // as equal.
        return o instanceof MediaItem && Objects.equals(path, ((MediaItem) o).path);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals, so hash-based sets and maps group items by path alone.
        return Objects.hashCode(path);
    }
}
