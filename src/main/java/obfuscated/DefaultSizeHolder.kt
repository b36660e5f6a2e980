/*
 * Holds one read-only size, copied from AppDimens.spacing.y when each instance is created.
 */
package obfuscated

@DataClassAnnotation
class DefaultSizeHolder {

    val defaultSize: Float = AppDimens.spacing.y
}
