/*
 * Holds one shared spring motion spec, created once when the object is first used.
 */
package obfuscated

object SpringSpecHolder {

    @JvmField
    val springSpec: MotionSpec<*> = SpringSpecs.spring(400.0f, VisibilityThresholds.offset, 1)
}
