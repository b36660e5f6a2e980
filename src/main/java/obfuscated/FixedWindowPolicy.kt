/*
 * Timed transition with no delay and a duration of windowSeconds. After the window it always picks
 * afterWindow.
 */
package obfuscated

@DataClassAnnotation
class FixedWindowPolicy<V : ScalarSeries>(val windowSeconds: Int = 0) : TimedTransition<V> {
    override fun getDelay(): Int {
        return 0
    }

    override fun selectAfterWindow(time: Long, beforeWindow: V, duringWindow: V, afterWindow: V): V {
        return afterWindow
    }

    override fun getDuration(): Int {
        return windowSeconds
    }

    override fun selectWithinWindow(time: Long, beforeWindow: V, duringWindow: V, afterWindow: V): V {
        // Converting to Long before multiplying avoids Int overflow once windowSeconds reaches
        // 2148. With windowSeconds 2 the threshold is 2,000,000, so time 1,999,999 gives
        // beforeWindow and 2,000,000 gives duringWindow.
        return if (time < (windowSeconds.toLong() * 1000000)) beforeWindow else duringWindow
    }
}
