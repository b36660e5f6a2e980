/*
 * Two suspend entry points that each run a pointer-scoped block without dispatch. runScoped
 * supplies defaults (onStop UnitLambdaFunction, zero delay, immediate true, EventPass.Main) and
 * builds a RunScopedBlock. runScopedDispatch requires every argument and builds a
 * RunScopedDispatchBlock.
 */
package obfuscated

public object ScopedRunner {
    public suspend fun runScoped(pointer: PointerScope, onStart: (Any?) -> Unit, onDrag: (Any?) -> Unit, onStop: (Any?) -> Unit = UnitLambdaFunction, delayMillis: Long = 0L, immediate: Boolean = true, dispatcher: EventPass = EventPass.Main) {
        // The block constructor takes the arguments in a different order, with immediate and
        // dispatcher before onDrag and onStop, so keep this order when editing.
        CoroutineScopes.runUndispatched(
            RunScopedBlock(pointer, immediate, onStart, dispatcher, onDrag, onStop, delayMillis, null)
        )
    }

    public suspend fun runScopedDispatch(
        pointer: PointerScope,
        onStart: (Any?) -> Unit,
        onDrag: (Any?) -> Unit,
        onStop: (Any?) -> Unit,
        delayMillis: Long,
        immediate: Boolean,
        dispatcher: EventPass
    ) {
        CoroutineScopes.runUndispatched(
            RunScopedDispatchBlock(pointer, immediate, onStart, dispatcher, onDrag, onStop, delayMillis, null)
        )
    }
}
