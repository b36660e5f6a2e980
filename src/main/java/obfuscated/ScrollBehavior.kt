/*
 * An interface for scroll targets: implementers supply isScrolling, scroll and dispatchDelta,
 * while canScroll and shouldSnapScroll default to true.
 */
package obfuscated

public interface ScrollBehavior {

    public val canScroll: Boolean get() = true

    public val shouldSnapScroll: Boolean get() = true

    public val isScrolling: Boolean

    public suspend fun scroll(priority: ScrollPriority, block: suspend (Any?) -> Unit)

    public fun dispatchDelta(delta: Float): Float

    public class Defaults
}
