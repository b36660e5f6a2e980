package obfuscated;

import android.app.job.JobInfo;
import android.text.StaticLayout;
import android.view.View;

/**
 * Thin wrappers around platform setters so callers can call them from one place.
 */
public abstract class ApiCompat {

    public static void applyTraceTag(JobInfo.Builder builder, String str) {
        builder.setTraceTag(str);
    }

    public static void disableBoundsWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static void markContentSensitive(View view) {
        // 1 marks the view's content as sensitive; 0 in resetContentSensitivity returns it to the
        // platform default.
        view.setContentSensitivity(1);
    }

    public static void resetContentSensitivity(View view) {
        view.setContentSensitivity(0);
    }
}
