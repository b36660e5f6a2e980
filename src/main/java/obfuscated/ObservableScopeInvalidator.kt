/*
 * Wraps a Compose state of Unit whose never-equal policy makes every write count as a change. As a
 * result, each invalidate call notifies the snapshot observers of that state, even though the
 * value is always Unit.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

@JvmInline
value class ObservableScopeInvalidator(
    private val state: MutableState<Unit> = createState()
) {
    fun invalidate() {
        state.value = Unit
    }

    companion object {
        /**
         * neverEqualPolicy is what lets writing Unit over Unit still register as a change.
         */
        private fun createState(): MutableState<Unit> = mutableStateOf(
            value = Unit,
            policy = neverEqualPolicy()
        )
    }
}
