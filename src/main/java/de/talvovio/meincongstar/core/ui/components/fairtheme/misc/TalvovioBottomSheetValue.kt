package de.talvovio.meincongstar.core.ui.components.fairtheme.misc

/**
 * Positions of a TalvovioBottomSheet: hidden below the screen or fully shown.
 */
enum class TalvovioBottomSheetValue {
    Hidden,
    Expanded
}
