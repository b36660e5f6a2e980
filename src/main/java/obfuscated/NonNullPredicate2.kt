/*
 * Predicate over B5? that returns true exactly when its argument is non-null. INSTANCE holds one
 * shared object.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class NonNullPredicate2 : nd4<Boolean>(1), Function1<B5?, Boolean> {
    override fun invoke(value: B5?): Boolean {
        var nonNull = false
        if (value != null) {
            nonNull = true
        }
        return nonNull
    }

    companion object {
        @JvmField
        val INSTANCE: NonNullPredicate2 = NonNullPredicate2()
    }
}
