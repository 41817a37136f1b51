/*
 * Compares two FolderSummary values by count, in the direction fixed when the comparator is built,
 * for AlbumsAdapter's count sort.
 */
package app.album.adapter;

import android.annotation.SuppressLint;

import java.util.Comparator;

import model.FolderSummary;

/**
 * Sorts FolderSummary by count. "Ascending", in any case, puts the smallest first; any other
 * string puts the largest first.
 */
public class AlbumCountComparator implements Comparator{
    public final String order;

    public AlbumCountComparator(AlbumsAdapter adapter, String order)
    {
        this.order = order;
    }

    @Override
    @SuppressLint("NewApi")
    public int compare(Object o, Object o2)
    {
        FolderSummary summary1 = (FolderSummary) o;
        FolderSummary summary2 = (FolderSummary) o2;
        if (this.order.equalsIgnoreCase("Ascending"))
        {
            // Integer.compare gives the sign without subtracting. Counts 3 and 5 give a negative
            // result, so 3 sorts first.
            return Integer.compare(summary1.count, summary2.count);
        }
        return Integer.compare(summary2.count, summary1.count);
    }
}
