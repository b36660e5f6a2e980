/*
 * Holds one shared root trace node, plus a cache and a pending atomic reference for each instance.
 * ROOT is a TraceNode typed on Object in all three slots. It wraps a single TraceEntry with an
 * empty list, an identity transformation and a null last argument.
 */
package obfuscated;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class TraceHolder {

    public static final TraceNode ROOT =
            new TraceNode<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new TraceEntry<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new IdentityTransformation<>(),
                                    null)),
                    null);

    public final TraceCache cache = new TraceCache();

    /**
     * The no-argument AtomicReference starts as null and lets threads swap the pending value
     * without locks.
     */
    public final AtomicReference pendingRef = new AtomicReference<>();
}
