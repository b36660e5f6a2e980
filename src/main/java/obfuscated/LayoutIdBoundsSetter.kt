/*
 * Function object that, on a LayoutScope, records layoutId and onBoundsChanged in the scope's
 * properties under those names.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

class LayoutIdBoundsSetter protected constructor() :
    Lambda<Unit>(1), (LayoutScope) -> Unit {
    var layoutId: Any? = null

    var onBoundsChanged: Function2<*, *, *>? = null

    override fun invoke(scope: LayoutScope) {
        val properties = scope.properties
        properties.add(layoutId, "layoutId")
        properties.add(onBoundsChanged, "onBoundsChanged")
    }
}
