package obfuscated

import kotlin.jvm.functions.Function1

/**
 * Ignores its argument and always returns S19.a.
 */
internal class UnitLambda2 : nd4<S19>(1), Function1<I66, S19> {
    override operator fun invoke(it: I66): S19 {
        return S19.a
    }

    companion object {
        init {
            // the instance is created but not kept
            UnitLambda2()
        }
    }
}
