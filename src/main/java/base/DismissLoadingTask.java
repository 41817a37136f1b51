package base;

import android.app.Application;

/**
 * The application base class that AppApplication extends.
 */
public class DismissLoadingTask extends Application {
}
