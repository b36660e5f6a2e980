/*
 * Holds a start padding and a top padding, both read from the app's spacing scale.
 */
package obfuscated

class DefaultPadding {
    val startPadding = AppDimens.spacing.paddingLarge
    val topPadding = AppDimens.spacing.paddingSmall
}
