/*
 * Lets a caller catch Throwable while errors the JVM cannot recover from still propagate.
 * checkFatal rethrows only those three families and returns normally for everything else.
 */
package reactive;

public final class ErrorUtils {

    /**
     * Errors the JVM cannot recover from are rethrown here rather than being wrapped and reported.
     */
    public static void checkFatal(Throwable e) {
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError) e;
        }
        if (e instanceof ThreadDeath) {
            throw (ThreadDeath) e;
        }
        if (e instanceof LinkageError) {
            throw (LinkageError) e;
        }
    }
}
