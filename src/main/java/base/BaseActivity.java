package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The common base of the app's screens; Back goes through getOnBackPressedDispatcher().
 */
public class BaseActivity extends AppCompatActivity {
}
