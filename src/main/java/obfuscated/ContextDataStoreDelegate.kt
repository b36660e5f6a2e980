package obfuscated

import android.content.Context

/**
 * Read-only property delegate providing a [ValueStore] for a [Context].
 */
class ContextDataStoreDelegate<T>() : ReadOnlyDelegate<Context, ValueStore<T>> {

    override fun getValue(
        thisRef: Context,
        property: DelegatedProperty,
    ): ValueStore<T> {
        // Every access throws NullPointerException, so no ValueStore is ever returned.
        throw NullPointerException()
    }

}
