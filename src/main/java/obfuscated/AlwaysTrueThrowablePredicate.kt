/*
 * Singleton predicate over Throwable that accepts every throwable by always returning true.
 */
package obfuscated

import kotlin.jvm.functions.Function1

object AlwaysTrueThrowablePredicate : LambdaBase<Boolean>(1), Function1<Throwable, Boolean> {
    operator override fun invoke(throwable: Throwable): Boolean {
        return true
    }
}
