/*
 * Builds a new MutableState from a snapshot state. Its value is restored through the saver, and it
 * keeps the source's mutation policy.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotMutableState

class MutableStateSaver2(private val saver: PropertyDescriptor) : (MutableState<Any?>) -> MutableState<Any?> {
    override fun invoke(qd: MutableState<Any?>): MutableState<Any?> {
        // Anything but a SnapshotMutableState throws IllegalArgumentException here, because the
        // policy is read from it. A null value skips restore and stays null.
        require(qd is SnapshotMutableState<*>)
        val qp = qd
        val o1: Any? = if (qp.value != null) {
            val value = qp.value
            saver.restore(value!!)
        } else {
            null
        }
        @Suppress("UNCHECKED_CAST")
        val sp = qp.policy as SnapshotMutationPolicy<Any?>
        return mutableStateOf(o1, sp)
    }
}
