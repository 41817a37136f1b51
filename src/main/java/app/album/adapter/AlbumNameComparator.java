/*
 * Compares two Strings with String.compareTo for AlbumsAdapter's ascending name sort. Non-String
 * arguments make the casts throw ClassCastException.
 */
package app.album.adapter;

import java.util.Comparator;

/**
 * Orders String keys lexically. The order is case-sensitive, so "Z" sorts before "a".
 */
public class AlbumNameComparator implements Comparator{
    public AlbumNameComparator(AlbumsAdapter adapter)
    {
    }

    @Override
    public int compare(Object o, Object o2)
    {
        String str1 = (String) o;
        String str2 = (String) o2;
        return str1.compareTo(str2);
    }

}
