/*
 * Constraint block that writes ratio and matchHeightConstraintsFirst into the scope's properties
 * under those keys. Both fields must be set before invoke, or their defaults 0f and false are
 * written.
 */
package obfuscated

@GeneratedMarker
class RatioConstraint protected constructor() : Function1<LayoutScope, Unit> {
    internal var `val$matchHeightConstraintsFirst`: Boolean = false

    internal var `val$ratio`: Float = 0f

    public override fun invoke(`$this$constrainAs`: LayoutScope) {
        val verticalAnchor = `$this$constrainAs`.properties
        verticalAnchor.set(`val$ratio`, "ratio")
        verticalAnchor.set(`val$matchHeightConstraintsFirst`, "matchHeightConstraintsFirst")
    }
}
