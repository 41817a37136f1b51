package app.album.adapter;

import android.annotation.SuppressLint;

import java.util.Comparator;

import model.FolderSummary;

/**
 * Sorts FolderSummary by count. "Ascending", in any case, puts the smallest first; any other
 * string puts the largest first.
 */
public class OrderComparator implements Comparator{
    public final String order;

    public OrderComparator(FolderAdapter2 adapter, String str)
    {
        this.order = str;
    }

    @Override
    @SuppressLint("NewApi")
    public int compare(Object o, Object o2)
    {
        FolderSummary fileStruct1 = (FolderSummary) o;
        FolderSummary fileStruct2 = (FolderSummary) o2;
        if (this.order.equalsIgnoreCase("Ascending"))
        {
            return Integer.compare(fileStruct1.count, fileStruct2.count);
        }
        return Integer.compare(fileStruct2.count, fileStruct1.count);
    }
}
