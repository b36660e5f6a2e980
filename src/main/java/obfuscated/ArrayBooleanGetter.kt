/*
 * Reads element index of the array in `$value` as a Boolean; a null element throws
 * NullPointerException before the cast is tried.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

class ArrayBooleanGetter protected constructor() : Lambda<Boolean>(1), (Int) -> Boolean {

    @JvmField
    internal var `$value`: Any? = null

    override fun invoke(index: Int): Boolean {
        val element = (`$value` as Array<*>)[index]
        if (element == null) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")
        }
        return element as Boolean
    }
}
