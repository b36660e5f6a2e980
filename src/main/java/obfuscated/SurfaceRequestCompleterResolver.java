/*
 * Publishes the given completer through the shared AtomicReference so code holding that reference
 * can complete it later, and returns a tag naming the future. The tag is the prefix plus a suffix
 * picked by kind: 0 gives "-cancellation", 1 "-status", any other value "-Surface"; prefix "cam"
 * with kind 1 yields "cam-status".
 */
package obfuscated;

import android.util.Range;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceRequestCompleterResolver implements FutureAdapter.Resolver {
    public final int kind;
    public final AtomicReference completerRef;
    public final String prefix;

    public SurfaceRequestCompleterResolver(AtomicReference completerRef, String contextTag, int i) {
        this.kind = i;
        this.completerRef = completerRef;
        this.prefix = contextTag;
    }

    @Override
    public final Object resolve(FutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                Range range = SurfaceFrameRequest.DEFAULT_RANGE;
                // Each resolve call overwrites the reference, so only the latest completer is
                // kept.
                this.completerRef.set(completer);
                return this.prefix + "-cancellation";
            case 1:
                Range range2 = SurfaceFrameRequest.DEFAULT_RANGE;
                this.completerRef.set(completer);
                return this.prefix + "-status";
            default:
                Range range3 = SurfaceFrameRequest.DEFAULT_RANGE;
                this.completerRef.set(completer);
                return this.prefix + "-Surface";
        }
    }
}
