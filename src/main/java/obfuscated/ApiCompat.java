/*
 * Static wrappers that each make one platform setter call: a job builder's trace tag, a
 * static-layout builder's bounds-for-width flag, or a view's content sensitivity.
 */
package obfuscated;

import android.app.job.JobInfo;
import android.text.StaticLayout;
import android.view.View;

public abstract class ApiCompat {

    public static void applyTraceTag(JobInfo.Builder builder, String str) {
        builder.setTraceTag(str);
    }

    public static void disableBoundsWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static void markContentSensitive(View view) {
        view.setContentSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE);
    }

    /**
     * Undoes markContentSensitive by handing the decision back to the platform's automatic mode.
     */
    public static void resetContentSensitivity(View view) {
        view.setContentSensitivity(View.CONTENT_SENSITIVITY_AUTO);
    }
}
