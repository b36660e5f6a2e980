/*
 * A contract that reports whether it is ready and builds a CachedItemRange from a Long span that
 * includes its start and excludes its end.
 */
package obfuscated

public interface ScrollStateProvider {
    public fun isReady(): Boolean

    public fun createRange(startInclusive: Long, endExclusive: Long): CachedItemRange
}
