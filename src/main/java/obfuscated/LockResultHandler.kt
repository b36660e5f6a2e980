/*
 * Checks a lock attempt's result: lockedByOwner throws IllegalStateException naming the owner, and
 * any other value returns the mutex.
 */
package obfuscated

internal object LockResultHandler: (MutatorScope, Any?, Any?) -> Any? {
    override fun invoke(mutex: MutatorScope, owner: Any?, result: Any?): Any? {
        return if (result == MutexSymbols.lockedByOwner)
            throw IllegalStateException("This mutex is already locked by the specified owner: $owner")
        else
            mutex
    }
}
