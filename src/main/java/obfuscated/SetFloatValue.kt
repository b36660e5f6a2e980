/*
 * Sets startAngle on the target, then asks the target to invalidate its angle.
 */
package obfuscated

object SetFloatValue : (AngleHolder, Float) -> Unit {
    override operator fun invoke(target: AngleHolder, value: Float) {
        target.startAngle = value
        target.invalidateAngle()
    }
}
