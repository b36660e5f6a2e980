/*
 * Collector whose overrides never return normally. awaitResult catches any Throwable from its try
 * block and throws a new NullPointerException, and register throws one directly.
 */
package obfuscated

import java.util.Collections

@ClassMarker
@TypeMarker
public open class ShuffleStubCollector<R> protected constructor() : ReservedStubX<R>(null) {
    override suspend fun awaitResult(): R {
        try {
            Collections.shuffle(null)
            throw NullPointerException()
        } catch (e: Throwable) {
            throw NullPointerException()
        }
    }

    override fun register(clause: ReservedStubZulu, block: (Any?, Any?) -> Any?) {
        throw NullPointerException()
    }
}
