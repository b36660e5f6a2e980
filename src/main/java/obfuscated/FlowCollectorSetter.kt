/*
 * Turns emitted values into a value flow. The first emission creates a flow holding that value,
 * completes result with a read-only view tied to the scope's job, and stores the flow in stateRef.
 * Every later emission only overwrites the stored flow's value.
 */
package obfuscated

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

@SerializationVersion
internal class FlowCollectorSetter<T>(
        @JvmField val stateRef: Ref.ObjectRef<Any?>,
        @JvmField val scope: CoroutineScopeProvider,
        @JvmField val result: DeferredResult<Any?>) : ValueCollector {

    override fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        val ref = stateRef
        val stateFlow = ref.element as MutableValueFlow<Any?>?
        val updated: Unit?
        if (stateFlow != null) {
            stateFlow.value = value
            updated = Unit
        } else {
            updated = null
        }
        // Null means stateRef held no flow yet, so this branch runs only for the first emission.
        if (updated == null) {
            // First value: create the backing flow and publish a read-only view of it
            val newStateFlow = ValueFlows.create(value)
            val readOnly = ReadOnlyValueFlow(newStateFlow, Jobs.jobOf(scope.coroutineContext))
            // Completing result here, before the flow is stored, happens at most once, because
            // later emissions take the update branch.
            result.complete(readOnly)
            ref.element = newStateFlow
        }
        return Unit
    }
}
