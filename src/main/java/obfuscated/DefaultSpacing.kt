/*
 * Copies horizontal and vertical spacing from AppDimens.values once per constructed instance.
 */
package obfuscated

@Stable
class DefaultSpacing {
    val spacingX: Float = AppDimens.values.horizontalSpacing
    val spacingY: Float = AppDimens.values.verticalSpacing
}
