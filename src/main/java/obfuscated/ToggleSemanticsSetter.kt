/*
 * Writes a toggle's value, enabled flag, role and value-change callback into the scope's
 * properties under those four names. Callers must set the fields before invoke. An unassigned
 * onValueChangeInlined throws UninitializedPropertyAccessException.
 */
package obfuscated

import kotlin.jvm.functions.Function1

@GeneratedMarker
class ToggleSemanticsSetter : LambdaBase<Unit>, Function1<LayoutScope, Unit> {
    var valueInlined: Boolean = false
    var enabledInlined: Boolean = false
    var roleInlined: SemanticRole? = null
    lateinit var onValueChangeInlined: Function1<Boolean, Unit>
    protected constructor() : super(0)
    override fun invoke(info: LayoutScope) {
        val properties = info.properties
        properties.put(valueInlined, "value")
        properties.put(enabledInlined, "enabled")
        properties.put(roleInlined, "role")
        properties.put(onValueChangeInlined, "onValueChange")
    }
}
