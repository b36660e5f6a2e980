/*
 * Immutable holder exposing the app's gap spacing taken from AppDimens.
 */
package obfuscated

@Immutable
class DefaultSpacing3 {
    val spacing = AppDimens.spacing.gap
}
