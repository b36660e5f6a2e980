/*
 * Exposes initialDelay and maxDelay, read from AppDimens.colors on each construction.
 */
package obfuscated

@YX7
class DefaultTimeouts {
    val initialDelay = AppDimens.colors.grey
    val maxDelay = AppDimens.colors.pureWhite
}
