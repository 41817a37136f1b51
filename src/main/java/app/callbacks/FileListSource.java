/*
 * Contract for a source that loads file paths asynchronously, exposes a title and accepts a
 * listener.
 */
package app.callbacks;

import async.AsyncResult;

public interface FileListSource
{
    AsyncResult<String> loadPaths();

    String getTitle();

    void setListener(Listener listener);

    public interface Listener
    {
    }
}
