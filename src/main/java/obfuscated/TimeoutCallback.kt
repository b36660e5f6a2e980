/*
 * Given a delta time, passes the string from DurationFormatter.format, with a null second
 * argument, to owner.source.b. It returns CANCEL only when the info's action is CANCEL and
 * FINISHED otherwise.
 */
package obfuscated

import kotlin.jvm.functions.Function1

private class TimeoutCallback(
    private val owner: DisplayController,
    private val info: DisplayInfo
) : Function1<Long, SuspendStatus> {
    override fun invoke(deltaTime: Long): SuspendStatus {
        owner.source.b(
            DurationFormatter.format(deltaTime, info.message, info.details.title),
            null

        )

        return if (info.action === DisplayInfo.Action.CANCEL) SuspendStatus.CANCEL
        else SuspendStatus.FINISHED
    }
}
