/*
 * Sets the given float as k on a GN5, sets its p flag to true, then calls c.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal object FloatPropertySetter3 : Lambda<Unit>(2), Function2<GN5, Float, Unit> {
    override fun invoke(
        component: GN5,
        value: Float,
    ) {
        component.k = value
        component.p = true
        component.c()
    }
}
