/*
 * Callback that takes a time value and records a duration built from it, the button id and the
 * description (an empty string when the description is null) against the stored state. It then
 * returns CANCEL or FINISHED, depending on the flag fixed at construction.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class ButtonTapLambda(
    private val outer: ButtonActionHandler,
    private val buttonId: String,
    private val buttonDescription: String?,
    private val state: ButtonState,
    private val cancel: Boolean
) : Function1<Long, ButtonResult> {
    override fun invoke(second: Long): ButtonResult {
        val duration = DurationFormatter.create(
            second,
            buttonId,
            buttonDescription ?: ""
        )

        outer.recorder.record(duration, state)

        if (cancel) {
            return ButtonResult.CANCEL
        }

        return ButtonResult.FINISHED
    }
}
