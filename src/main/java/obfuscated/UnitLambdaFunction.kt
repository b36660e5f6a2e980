/*
 * Callback that takes a PointerEventHit and does nothing; INSTANCE is one shared copy to reuse
 * instead of creating new ones.
 */
package obfuscated

import kotlin.jvm.functions.Function1

private class UnitLambdaFunction : Function1<PointerEventHit, Unit> {
    companion object {
        @JvmField
        val INSTANCE = UnitLambdaFunction()
    }

    override fun invoke(event: PointerEventHit): Unit {
        return Unit
    }
}
