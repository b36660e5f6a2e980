/*
 * Function0 with two behaviours selected by kind; every kind other than 0 takes the cancel branch.
 * Kind 0 creates a kind-1 instance for the same tracker and wraps it as the first of three
 * coroutines launched in CoroutineScopeHolder.SCOPE, so the cancel step runs as a coroutine next
 * to the init and watch coroutines.
 */
package obfuscated;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Lambda: kind 0 launches the tracker's coroutines, kind 1 cancels the tracker's scope.
public final class StartupLauncher implements Function0 {
    public final int kind;
    public final AnalyticsTracker owner;

    public StartupLauncher(AnalyticsTracker analyticsTracker, int i) {
        this.kind = i;
        this.owner = analyticsTracker;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = AnalyticsTracker.defaultFlags;
                AnalyticsTracker analyticsTracker = this.owner;
                Intrinsics.checkNotNullParameter(analyticsTracker, "this$0");
                CoroutineScopeHolder scope = CoroutineScopeHolder.SCOPE;
                // This instance is not called directly; FunctionCoroutine receives it so that it
                // runs inside the launched coroutine.
                StartupLauncher cancelTask = new StartupLauncher(analyticsTracker, 1);
                Intrinsics.checkNotNullParameter(scope, "<this>");
                CoroutineLauncher.launch(scope, null, null, new FunctionCoroutine(cancelTask, null), 3);
                // All three launches pass the same two nulls and the trailing 3; only the
                // coroutine body differs.
                CoroutineLauncher.launch(scope, null, null, new TrackerInitCoroutine(analyticsTracker, null), 3);
                CoroutineLauncher.launch(scope, null, null, new TrackerWatchCoroutine(analyticsTracker, null), 3);
                return Unit.INSTANCE;
            default:
                int i2 = AnalyticsTracker.defaultFlags;
                AnalyticsTracker analyticsTracker2 = this.owner;
                Intrinsics.checkNotNullParameter(analyticsTracker2, "this$0");
                // Cancels whatever scope the tracker's scope field holds.
                CoroutineScopes.cancelScope(analyticsTracker2.scope, null);
                return Unit.INSTANCE;
        }
    }
}
