/*
 * A one-argument function that ignores its input and returns null, shared through INSTANCE.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

class NullFunction3 : Lambda<Any?>, Function1<Any?, Any?> {
    companion object {
        val INSTANCE = NullFunction3()
    }
    constructor() : super(1) {
    }

    override fun invoke(p1: Any?): Any? {
        return null
    }

}
