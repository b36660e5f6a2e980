/*
 * Completion handler that, whatever the cause, cancels the future without interrupting it and
 * clears the consumer's continuation; both lateinit fields must be set before it runs.
 */
package obfuscated

import java.util.concurrent.CompletableFuture

internal class FutureCancelLambda protected constructor() : LambdaBase<UnitValue>(1), Function1<Throwable?, UnitValue> {

    lateinit var consumer: FutureConsumer<Any?>
    lateinit var future: CompletableFuture<Any?>

    override fun invoke(cause: Throwable?): UnitValue {
        future.cancel(false)
        consumer.cont = null
        return UnitValue.INSTANCE
    }
}
