/*
 * Orders MediaItem objects by name for the inner album. It is a raw Comparator, so every element
 * compared must be a MediaItem or compare throws ClassCastException.
 */
package app.album.adapter;

import java.util.Comparator;

import model.MediaItem;

public class InnerAlbumNameComparator implements Comparator {
    public InnerAlbumNameComparator(InnerAlbumAdapter albumAdapter) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        MediaItem photo1 = (MediaItem) o1;
        MediaItem photo2 = (MediaItem) o2;

        // The arguments are swapped, so names sort in descending order (Z before A). The
        // comparison is case-sensitive, and a null name throws.
        return ((photo2.name.compareTo(photo1.name)));
    }
}
