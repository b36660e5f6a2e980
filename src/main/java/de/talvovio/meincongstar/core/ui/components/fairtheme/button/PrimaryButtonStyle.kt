package de.talvovio.meincongstar.core.ui.components.fairtheme.button

/**
 * Look of a PrimaryButton: filled background, outline only, or text only.
 */
enum class PrimaryButtonStyle {
    FILLED,
    OUTLINED,
    TEXT
}

/**
 * Colour set of a text-style PrimaryButton.
 */
enum class PrimaryButtonColorVariant {
    PRIMARY,
    NEUTRAL
}

/**
 * Height and text size of a PrimaryButton.
 */
enum class PrimaryButtonSize {
    MEDIUM,
    LARGE
}
