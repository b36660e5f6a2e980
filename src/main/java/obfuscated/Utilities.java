package obfuscated;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Static helpers; a private constructor, so it cannot be instantiated.
 */
public final class Utilities
{
    private Utilities()
    {
    }

    /**
     * Hides the soft keyboard of the activity's focused view (or its window's decor view).
     */
    public static void hideKeyboard(Activity activity)
    {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
