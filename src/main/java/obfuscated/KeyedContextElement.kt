/*
 * Provides a base coroutine context element whose key is supplied through its constructor.
 */
package obfuscated

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

@MarkerD
abstract class KeyedContextElement(
    override val key: Key<*>
) : Element
