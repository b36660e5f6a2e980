/*
 * Runs one of two deferred jobs chosen by taskKind, casting its untyped arguments to what that job
 * expects. Kind 0 forwards five strings to AirshipWebView.a for the given web view. Any other kind
 * measures styled text in the background: it resolves the text style against a layout direction
 * and runs an IntrinsicsCalculator inside its own mutable state snapshot, which is current only
 * while measuring and is then applied, checked and disposed.
 */
package obfuscated;

import android.os.Trace;

import com.urbanairship.webkit.AirshipWebView;

import java.util.List;

public final class DispatchedTask implements Runnable {
    public final Object fourthArg;
    public final Object firstArg;
    public final Object listArg;
    public final Object target;
    public final Object thirdArg;
    public final CharSequence textArg;
    /**
     * 0 selects the web view call and every other value selects text measurement, so listArg and
     * textArg must hold the types that branch casts to.
     */
    public final int taskKind;

    public DispatchedTask(Object target, Object firstArg, Object listArg, CharSequence textArg, Object thirdArg, Object fourthArg, int taskKind) {
        this.taskKind = taskKind;
        this.target = target;
        this.firstArg = firstArg;
        this.listArg = listArg;
        this.textArg = textArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final void run() {
        Object listArg = this.listArg;
        Object fourthArg = this.fourthArg;
        Object thirdArg = this.thirdArg;
        CharSequence textArg = this.textArg;
        Object firstArg = this.firstArg;
        Object target = this.target;
        switch (this.taskKind) {
            case 0:
                AirshipWebView.a((AirshipWebView) target, (String) firstArg, (String) listArg, (String) textArg, (String) thirdArg, (String) fourthArg);
                break;
            default:
                TextStyleData textStyle = (TextStyleData) target;
                LayoutDirectionValue layoutDirection = (LayoutDirectionValue) firstArg;
                StyledText styledText = (StyledText) textArg;
                DensityInfo density = (DensityInfo) thirdArg;
                ServiceSuperclass.Resolver resolver = (ServiceSuperclass.Resolver) fourthArg;
                ScopedValue compositionLocal = TextMeasureLocals.DEFAULT;
                // The trace section wraps the whole measurement, and the outer finally ends it
                // even when measuring throws.
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    StateSnapshot.Companion.getClass();
                    MutableStateSnapshot paragraphInfo = StateSnapshot.Companion.takeMutable(null, null);
                    try {
                        // The snapshot that makeCurrent returns is the one restoreCurrent puts
                        // back, so the caller's current snapshot returns whether compute succeeds
                        // or throws.
                        StateSnapshot animation = paragraphInfo.makeCurrent();
                        try {
                            TextStyleData textStyleB = TextStyleResolver.resolveDefaults(textStyle, layoutDirection);
                            List list = (List) listArg;
                            // A null list is measured as an empty list rather than failing.
                            if (list == null) {
                                list = EmptyList.INSTANCE;
                            }
                            new IntrinsicsCalculator(styledText, textStyleB, list, density, resolver).compute();
                            Unit unit = Unit.INSTANCE;
                        } finally {
                            StateSnapshot.restoreCurrent(animation);
                        }
                    } catch (Throwable th) {
                        // On failure the snapshot is disposed without being applied, and the error
                        // is rethrown.
                        paragraphInfo.dispose();
                        throw th;
                    }
                    // Only after a successful measurement are the snapshot's changes applied and
                    // the apply result checked.
                    paragraphInfo.apply().check();
                    paragraphInfo.dispose();
                } finally {
                    Trace.endSection();
                }
        }
    }
}
