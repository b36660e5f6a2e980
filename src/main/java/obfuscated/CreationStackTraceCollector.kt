/*
 * Gathers stack trace elements into the given sequence scope by handing the probe and that scope
 * to CoroutineStateProbe.walkStackTrace.
 */
package obfuscated

internal suspend fun creationStackTrace(
    probe: CoroutineStateProbe,
    bottom: StackBottomFrame,
    scope: SequenceBuilderScope<StackTraceElement>
) {
    CoroutineStateProbe.walkStackTrace(
        probe = probe,
        collector = scope
    )
}
