package async;

/**
 * The result FileListSource.loadPaths hands back; nothing in the app reads one yet.
 */
public interface AsyncResult<T> {
}
