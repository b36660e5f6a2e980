package obfuscated

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Function that ignores its argument and always returns null.
 */
internal object NullFunction1 : Lambda<Any?>(1), Function1<Any, Any?> {
    override fun invoke(it: Any): Any? = null
}
