/*
 * Two independent atomic integer counters, both starting at zero, for concurrent updates across
 * threads.
 */
package obfuscated;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counters {
    public final AtomicInteger idCounter = new AtomicInteger();
    public final AtomicInteger sequenceCounter = new AtomicInteger();
}
