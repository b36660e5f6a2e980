/*
 * A functional interface that creates a nullable StubPainter from a command value and three
 * arguments. The companion's noOp instance throws NullPointerException on every call instead of
 * returning.
 */
package obfuscated

fun interface TrackerFactory {
    fun create(
        command: Long,
        layoutDirection: uf4,
        context: Hg2,
        canvas: qv7
    ): StubPainter?

    companion object {
        val noOp: TrackerFactory = NoOpTracker

        private object NoOpTracker : TrackerFactory {
            override fun create(
                command: Long,
                layoutDirection: uf4,
                context: Hg2,
                canvas: qv7,
            ): StubPainter? = throw NullPointerException()
        }
    }
}
