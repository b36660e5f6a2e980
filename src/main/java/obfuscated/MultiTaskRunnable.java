/*
 * A Runnable whose work is chosen by kind. Kind 0 reads the static field a of
 * AlarmManagerSchedulerBroadcastReceiver. Kind 1 walks the static ObjectVector Q0 while holding
 * its lock and calls r() on the elements. Any other kind returns at once.
 */
package obfuscated;

import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;

    public MultiTaskRunnable(int kind) {
        this.kind = kind;
    }

    private void noOp() {
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 1:
                ObjectVector views = androidx.compose.ui.platform.b.Q0;
                // Holding the vector's monitor keeps size and the content array consistent for the
                // whole walk.
                synchronized (views) {
                    try {
                        // On API 30 and above, every element gets r() unconditionally. Below API
                        // 30, each element's show-layout-bounds flag is reset from b.a.a(), and
                        // r() runs only when that flag actually changed.
                        if (Build.VERSION.SDK_INT >= 30) {
                            java.lang.Object[] elements = views.content;
                            // Size is read once, so only entries counted at that moment are
                            // visited; any slots beyond size in content are skipped.
                            int size = views.size;
                            for (int i2 = 0; i2 < size; i2++) {
                                ((androidx.compose.ui.platform.b) elements[i2]).r();
                            }
                        } else {
                            java.lang.Object[] elements = views.content;
                            int size = views.size;
                            for (int i2 = 0; i2 < size; i2++) {
                                androidx.compose.ui.platform.b view = (androidx.compose.ui.platform.b) elements[i2];
                                // The old flag is captured before it is overwritten, which lets
                                // the comparison below detect a change.
                                boolean showLayoutBounds = view.getShowLayoutBounds();
                                androidx.compose.ui.platform.b.M0_2.getClass();
                                view.setShowLayoutBounds(androidx.compose.ui.platform.b.a.a());
                                if (showLayoutBounds != view.getShowLayoutBounds()) {
                                    view.r();
                                }
                            }
                        }
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return;
            default:
                return;
        }
    }
}
