/*
 * Each time it is invoked, it writes Unit into the given state.
 */
package obfuscated

private class ResetKeyboardSignal(
    public val keyboardSignalState: MutableValueState<Unit>,
    ) : Function0<Unit> {
        override operator fun invoke() {
            keyboardSignalState.value = Unit
        }
    }
