/*
 * Suspends on the data store's transformAndWrite, passing null for both arguments.
 */
package obfuscated

internal object TransformAndWriteContinuation {
    suspend operator fun invoke(store: SingleProcessDataStore<Any?>): Any? {
        return store.transformAndWrite(null, null)
    }
}
