/*
 * Reads the ripple configuration local through shapeNode, casting it to RippleConfiguration, then
 * returns LookupDefaults.defaultResult.
 */
package obfuscated

internal class ViewModelLookup(private val shapeNode: ShapeNodeModifier) : LambdaBase<LookupResult>(0x0), Function0<LookupResult> {
    override fun invoke(): LookupResult {
        val configuration = NodeLocals.currentValueOf(this.shapeNode, RippleLocals.localRippleConfiguration) as RippleConfiguration
        return LookupDefaults.defaultResult
    }
}
