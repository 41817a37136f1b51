package app.album.adapter;

import tasks.DeleteTask;

/**
 * Forwards DeleteTask completion to the VideoAdapter. The deleted path is not used.
 */
public class DeleteCompleteListener implements DeleteTask.DeleteCallback {

  public final  VideoAdapter owner;

  public DeleteCompleteListener(VideoAdapter owner) {
    this.owner = owner;
  }

  @Override
  public String onDeleted(String pathFile) {
    owner.onFileDeleted();
    return null;
  }
}
