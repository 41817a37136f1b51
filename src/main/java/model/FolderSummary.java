/*
 * A plain holder pairing an album name with how many items it has.
 */
package model;

/**
 * An album name with its item count, sorted by AlbumCountComparator.
 */
public class FolderSummary {
    public String name;
    public int count;
}
