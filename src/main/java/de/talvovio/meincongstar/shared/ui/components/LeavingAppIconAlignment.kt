package de.talvovio.meincongstar.shared.ui.components

/**
 * Position of the leaving-app icon relative to its text.
 */
enum class LeavingAppIconAlignment {
    /** Place the icon directly after the text. */
    AFTER_TEXT,

    /** Place the icon at the end. */
    END,
}
