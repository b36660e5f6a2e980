/*
 * Holds a Float animatable and the job driving it. Each accepted call rebuilds the animatable and
 * starts a new SelectorSettleTask.
 */
package obfuscated

@WR7
@YX7
class SelectorSpringAnimation {
    var animatable: tt<Float, *> =
        ut.b(L89.a, 0f, 0f)
    var animationJob: XZ3? = null

    fun animateToFraction(
        fraction: Float,
        density: AX1,
        animationScope: Fw1
    ) {
        // Fractions at or below what density.t1 derives from DefaultSizes2.defaultWeight are
        // ignored.
        if (fraction <= density.t1(DefaultSizes2.defaultWeight)) return
        // Runs the update without registering state reads
        val previous = jP7.a.a()
        val readObserver = previous?.e()
        val legacy = jP7.a.b(previous)
        try {
            val lastValue = animatable.b.value.toFloat()
            animationJob?.a(null)
            // If animatable.f is set, the new start is lastValue minus fraction, so 10 minus 4
            // gives 6. Otherwise it starts at -fraction.
            animatable = if (animatable.f) {
                ut.c(animatable, lastValue - fraction, 0f, 30)
            } else {
                tt(L89.a, -fraction, null, 60)
            }
            animationJob = Fp0.c(animationScope, null, null, SelectorSettleTask(this, null), 3)
        } finally {
            // Runs even if the body throws.
            jP7.a.e(previous, legacy, readObserver)
        }
    }
}
