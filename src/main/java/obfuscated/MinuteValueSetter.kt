/*
 * Function object that writes each MinuteFieldValue it receives into the state it was built with.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class MinuteValueSetter(
    private val minuteValueDelegate: MutableValueState<MinuteFieldValue>
) : Lambda<Unit>(1), Function1<MinuteFieldValue, Unit> {
    override fun invoke(value: MinuteFieldValue) {
        minuteValueDelegate.setValue(value)
    }
}
