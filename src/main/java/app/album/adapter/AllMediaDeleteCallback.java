/*
 * Each DeleteTask report calls owner.onFileDeleted once, which shows a toast, resets the selection
 * and redraws the grid. The callback always returns null.
 */
package app.album.adapter;

import tasks.DeleteTask;

/**
 * Forwards DeleteTask completion to the AllMediaAdapter. The deleted path is not used.
 */
public class AllMediaDeleteCallback implements DeleteTask.DeleteCallback {

  public final  AllMediaAdapter owner;

  public AllMediaDeleteCallback(AllMediaAdapter owner) {
    this.owner = owner;
  }

  @Override
  public String onDeleted(String pathFile) {
    owner.onFileDeleted();
    return null;
  }
}
