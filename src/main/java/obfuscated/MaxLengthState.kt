/*
 * Holds a Compose state wrapping a ScheduleSource2 built from the initial value. Its type field
 * serves as the Counter count.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class MaxLengthState(
    initialValue: Int,
    val onChange: Function1<Int, Unit>,
) : Counter {
    val lengthState: MutableState<ScheduleSource2> =
        mutableStateOf(ScheduleSource2(initialValue))

    override fun count(): Int = lengthState.value.type
}
