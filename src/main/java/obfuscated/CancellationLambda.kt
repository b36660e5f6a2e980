/*
 * Callback that ignores the throwable it receives, cancels the held CancellationSignal and returns
 * unit.
 */
package obfuscated

import android.os.CancellationSignal

internal class CancellationLambda(internal val canceller: CancellationSignal) :
    LambdaBase<UnitResult>(1), Function1<Throwable?, UnitResult> {

    override fun invoke(e: Throwable?): UnitResult {
        this.canceller.cancel()
        return UnitResult.INSTANCE
    }
}
