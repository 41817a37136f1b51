// Stand-in for the crash reporting service: logs locally (no service here).
package logging;

import android.util.Log;

public final class CrashLogger {
    public static final CrashLogger instance = new CrashLogger();

    public void logException(Throwable e) {
        Log.e("CrashLogger", "Non-fatal", e);
    }
}
