/*
 * Bundles the colors of a profile view, each read from AppDimens.colors when an instance is
 * created.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@Immutable
class ProfileColors {
    @JvmField
    val blurBackground = AppDimens.colors.overlay
    @JvmField
    val blurAccent = AppDimens.colors.accent
    @JvmField
    val blurContent = AppDimens.colors.content

    /**
     * iconBackground reuses the accent color that blurAccent holds, and iconContent reuses the
     * content color.
     */
    @JvmField
    val iconBackground = AppDimens.colors.accent
    @JvmField
    val iconContent = AppDimens.colors.content

    /**
     * circleFill and circleBorder share the base color, just as spinnerTrack and spinnerIndicator
     * both use progress.
     */
    @JvmField
    val circleFill = AppDimens.colors.base
    @JvmField
    val circleBorder = AppDimens.colors.base

    @JvmField
    val background = AppDimens.colors.background

    @JvmField
    val footerTitle = AppDimens.colors.title
    @JvmField
    val footerIdentifier = AppDimens.colors.subtitle
    @JvmField
    val footerContent = AppDimens.colors.content

    @JvmField
    val spinnerTrack = AppDimens.colors.progress
    @JvmField
    val spinnerIndicator = AppDimens.colors.progress
}
