/*
 * A function object that takes a PointerEventHit and does nothing with it.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal object PointerEventHitLambda : Lambda<Unit>(1), Function1<PointerEventHit, Unit> {
    override fun invoke(it: PointerEventHit) {}
}
