/*
 * A suspend block that tells each registered contract-change listener about a switch from an old
 * to a new contract id. It must run on the main thread. It gathers matching listeners from the
 * shared instance registry while holding the registry lock, and calls them only after the lock is
 * released. It has no suspension points, so the whole body finishes in a single invokeSuspend
 * call.
 */
package obfuscated

import android.os.Looper
import java.util.concurrent.locks.Lock

@ClassMarker
internal class ClearContractDataCoroutine(
    val wipeDataModel: WipeDataModel,
    val oldContractId: String,
    val newContractId: String,
    completion: ResumeHandle<*>?
) : SuspendBlock(2, completion), Invokable2<TaskScope, ResumeHandle<in UnitValue>, Any?> {
    /**
     * State-machine label; only 0 is valid, because the body never suspends and so never advances
     * it.
     */
    var label = 0

    /**
     * Builds a fresh instance bound to the given completion; the value argument is ignored.
     */
    override fun create(value: Any?, completion: ResumeHandle<*>): ResumeHandle<*> {
        return ClearContractDataCoroutine(wipeDataModel, oldContractId, newContractId, completion)
    }

    override fun invoke(scope: TaskScope, completion: ResumeHandle<in UnitValue>): Any? {
        return (create(scope, completion) as ClearContractDataCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Any label other than 0 means resume was called before invoke, which this block rejects.
        if (this.label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Rethrows if the incoming result holds a failure, before any listener work starts.
        ResultChecks.throwIfFailure(result)
        // Throws IllegalStateException when the code runs on any thread other than the main
        // looper's.
        check(Looper.getMainLooper().isCurrentThread)
        val registry: InstanceRegistry = InstanceRegistry.instance()
        val lock: Lock = InstanceRegistry.lock()
        // The lock guards the registry while its entries are read, and the finally block releases
        // it even if a cast throws.
        lock.lock()
        val listeners: ArrayList<ContractChangeListener>
        try {
            val values: Iterable<*> = registry.entries.values
            val matching = ArrayList<Any?>()
            for (item in values) {
                val type: Any? = (item as InstanceRegistry.Entry).type()
                // Filters by declared type first, so get() is called only on entries whose type is
                // assignable to ContractChangeListener.
                if (type is Class<*> && ContractChangeListener::class.java.isAssignableFrom(type)) {
                    matching.add(item)
                }
            }
            listeners = ArrayList()
            for (item in matching) {
                val listener = (item as InstanceRegistry.Entry).get() as ContractChangeListener?
                if (listener != null) {
                    listeners.add(listener)
                }
            }
        } finally {
            lock.unlock()
        }

        // Listeners run from a copied array after unlock, so listener code never runs while the
        // registry lock is held.
        for (listener in listeners.toTypedArray()) {
            listener.onContractChanged(this.oldContractId, this.newContractId)
        }

        return UnitValue.INSTANCE
    }
}
