package de.talvovio.meincongstar.core.ui.components.fairtheme.button

/**
 * Colour set of a SecondaryButton: primary (brand) or secondary (neutral) text and icon.
 */
enum class SecondaryButtonStyle {
    PRIMARY,
    SECONDARY
}
