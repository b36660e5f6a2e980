/*
 * Returns the policy's pageSizeState value as a PathLayout; the casts throw if the state or its
 * value has another type.
 */
package obfuscated

internal class PageSizeLambda(`arg$pageSize`: ItemSpacingMeasurePolicy) : Function0<PathLayout> {
    private val `arg$pageSize`: ItemSpacingMeasurePolicy = `arg$pageSize`
    public override fun invoke(): PathLayout {
        return (`arg$pageSize`.pageSizeState as ComputedState<*>).getValue() as PathLayout
    }
}
