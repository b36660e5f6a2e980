package obfuscated

import androidx.compose.runtime.Composer

/** Transition spec: a spring with default damping and stiffness and a (1, 1) visibility threshold. */
object ZeroOffsetFactory : kotlin.jvm.functions.Function3<StateTransition.Segment<Any>, Composer, Int, FiniteSpec<IntPair>> {
    override fun invoke(context: StateTransition.Segment<Any>, composer: Composer, i: Int): FiniteSpec<IntPair> {
        // This group start must pair with the end call below.
        composer.O(-428458074)
        val l = 1L
        // The value 1 is packed into both 32-bit halves, giving the threshold (1, 1).
        val spec = AnimationSpecs.spring(0.0f, IntPair((l and 0xffffffffL) or (l shl 32)), 3)
        composer.G()
        return spec
    }
}
