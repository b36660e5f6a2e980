/*
 * Layout block holding four size bounds, each starting at 0f. When invoked, it writes those bounds
 * into the scope's builder under their own names.
 */
package obfuscated

@Keep2
class SizeConstraintsBlock protected constructor() : Function1<LayoutScope, Unit> {
    internal var minWidth = 0f
    internal var minHeight = 0f
    internal var maxWidth = 0f
    internal var maxHeight = 0f

    override fun invoke(scope: LayoutScope) {
        val properties = scope.builder
        // minWidth is written through constrain, while the other three go through
        // DimensEntries.add.
        properties.constrain(Dimens4(minWidth), "minWidth")
        DimensEntries.add(minHeight, properties, "minHeight")
        DimensEntries.add(maxWidth, properties, "maxWidth")
        DimensEntries.add(maxHeight, properties, "maxHeight")
    }
}
