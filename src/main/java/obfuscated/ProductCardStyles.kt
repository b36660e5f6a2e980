/*
 * Shared instances of the small and large card styles.
 */
package obfuscated

object ProductCardStyles {
    val SmallStyle = SmallCardStyle()
    val LargeStyle = ScreenSpacing()
}
