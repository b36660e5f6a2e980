/*
 * Two-argument action that passes the entry, the store and the key to a PutEntryCoroutine launched
 * in the captured scope.
 */
package obfuscated

import kotlin.jvm.functions.Function2

internal class PutEntryAction(
    private val coroutineScope: CoroutineScopeImpl,
    private val store: EntryStore
) : Function2<String, PersistentItem, Unit> {
    override fun invoke(key: String, entry: PersistentItem) {
        launch(coroutineScope, block = PutEntryCoroutine(
            entry,
            store,
            key,
            null
        ))
    }

}
