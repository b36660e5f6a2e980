/*
 * Forwards its e0.a argument and the measurables list to measurer.h. Both lateinit fields must be
 * set before invoke, or it throws UninitializedPropertyAccessException.
 */
package obfuscated

import androidx.compose.ui.layout.e0
import kotlin.jvm.internal.Lambda

@InAppMessagingScope
class ConstraintMeasureBlock protected constructor() : Lambda<Unit>(1), (e0.a) -> Unit {
    internal lateinit var measurer: BR4

    internal lateinit var measurables: List<Measurable>

    override fun invoke(p1: e0.a) {
        measurer.h(p1, measurables)
    }
}
