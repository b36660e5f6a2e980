package de.talvovio.meincongstar.core.ui.components.fairtheme.button

/**
 * Where a button's icon stands: before or after the text, or at the button's end.
 */
enum class ButtonIconAlignment {
    BEFORE_TEXT,
    AFTER_TEXT,
    END
}
