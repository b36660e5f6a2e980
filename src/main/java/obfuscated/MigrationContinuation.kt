/*
 * Suspend lambda that runs cleanUp on a DataMigration; invoke builds a fresh instance bound to the
 * given continuation and starts it at label 0.
 */
package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class MigrationCleanUp(
    private val `$migration`: DataMigration<Any?>,
    `$completion`: Continuation<Any?>?
) : SuspendLambda(1, `$completion`), Function1<Continuation<Unit>, Any?> {
    public var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(`$completion`: Continuation<Unit>): Any? {
        return MigrationCleanUp(`$migration`, `$completion` as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // Any label other than 0 or 1 means resume arrived without invoke, which throws.
        when (this.label) {
            0 -> {
                `$result`.getOrThrow()
                val k = this.`$migration`
                // Label moves to 1 before cleanUp, so a later resume lands in the branch that only
                // rethrows a failure or returns Unit.
                this.label = 1
                k.cleanUp()
                return Unit
            }
            1 -> {
                `$result`.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }
    }
}
