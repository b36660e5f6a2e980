/*
 * Runnable that packs up to five untyped arguments and picks its work by `kind` at run time. Kind
 * 0 measures a paragraph of text inside a fresh snapshot, wrapped in a trace section. Kind 1 runs
 * a block, optionally traced, and reports success or failure to both a live data holder and a
 * future completer. Any other kind rebuilds the owner's session when the captured target still
 * matches, then hands it to a stream callback taken from the config. Callers must put each
 * argument in the slot that its branch casts from.
 */
package obfuscated;

import android.os.Trace;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(): 0 is text measurement, 1 is the traced block, and any other
     * value is the session branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * General constructor with arguments stored in order as first to fifth. A wrong slot only
     * fails later, as a ClassCastException inside run().
     */
    public BackgroundTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                TextStyleSpec style = (TextStyleSpec) this.first;
                TextLayoutDirection layoutDirection = (TextLayoutDirection) this.second;
                String text = (String) this.third;
                DensityScale density = (DensityScale) this.fourth;
                ServiceSuperclass.Resolver resolver = (ServiceSuperclass.Resolver) this.fifth;
                ModuleHolder moduleHolder = TextMeasurements.moduleHolder;
                // The whole measurement sits in one trace section, and the outer finally ends it
                // even when measuring throws.
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    // The snapshot is entered and then restored in a finally block, so the
                    // previous observer comes back even if measuring fails.
                    TextLayoutBase snapshot = SnapshotObserver.Factory.takeSnapshot(null, null);
                    try {
                        SnapshotObserver previous = snapshot.enter();
                        try {
                            TextStyleSpec resolvedStyle = TextStyleDefaults.resolve(style, layoutDirection);
                            EmptyItems empty = EmptyItems.INSTANCE;
                            // The result of measure() is discarded.
                            new ParagraphMeasurer(text, resolvedStyle, empty, empty, resolver, density).measure();
                            VoidResult unit = VoidResult.INSTANCE;
                        } finally {
                            SnapshotObserver.restore(previous);
                        }
                    } catch (Throwable th) {
                        snapshot.dispose();
                        throw th;
                    }
                    snapshot.apply().check();
                    snapshot.dispose();
                } finally {
                    Trace.endSection();
                }
                return;
            }
            case 1: {
                String label = (String) this.third;
                Function0 block = (Function0) this.second;
                androidx.lifecycle.y liveData = (StateLiveData) this.fourth;
                FutureCompleter.Handle completer = (FutureCompleter.Handle) this.fifth;
                SectionTracer tracer = (SectionTracer) this.first;
                // The flag is read once, so beginSection and endSection stay paired even if
                // tracing is switched during the run.
                boolean tracing = TraceSupport.isEnabled();
                try {
                    if (tracing) {
                        tracer.beginSection(label);
                    }
                    try {
                        // Any Throwable from the block is caught and reported as Failed to both
                        // the live data and the completer. It is not rethrown, so run() returns
                        // normally.
                        block.invoke();
                        WorkOperation.Status.Succeeded succeeded = WorkOperation.SUCCEEDED;
                        // The live data is updated before the completer is told, both on success
                        // and on failure.
                        liveData.i(succeeded);
                        completer.complete(succeeded);
                    } catch (Throwable th) {
                        liveData.i(new WorkOperation.Status.Failed(th));
                        completer.fail(th);
                    }
                    VoidResult unit = VoidResult.INSTANCE;
                } finally {
                    if (tracing) {
                        Trace.endSection();
                    }
                }
                return;
            }
            default: {
                int flags = SessionOwner.defaultFlags;
                SessionOwner owner = (SessionOwner) this.first;
                // The task only proceeds when its captured target is the very same object as the
                // owner's current target; otherwise it does nothing.
                SessionTarget current = owner.getTarget();
                SessionTarget target = (SessionTarget) this.third;
                if (target == current) {
                    owner.session = ((SessionFactory) this.second).create(target, true);
                    ConfigOptions.Option option = OwnerConfig.CALLBACK_OPTION;
                    StreamCallback streamCallback = (StreamCallback) ((OwnerConfig) this.fourth).retrieve(option);
                    // Throws NullPointerException if the config holds no callback under this
                    // option.
                    Objects.requireNonNull(streamCallback);
                    streamCallback.consumeWithOptions(owner.session, (ClockType) this.fifth);
                    SessionTarget attached = owner.getTarget();
                    SessionFactory sessionFactory = owner.sessionFactory;
                    if (attached != null && sessionFactory != null) {
                        owner.state = owner.computeState(attached);
                        throw null;
                    }
                }
                return;
            }
        }
    }

    /**
     * Constructor for kind 1. The label goes into `third` and the block into `second`, matching
     * the casts in case 1.
     */
    public BackgroundTask(SectionTracer tracer, String label, Function0 block, StateLiveData liveData, FutureCompleter.Handle completer) {
        this.kind = 1;
        this.first = tracer;
        this.third = label;
        this.second = block;
        this.fourth = liveData;
        this.fifth = completer;
    }
}
