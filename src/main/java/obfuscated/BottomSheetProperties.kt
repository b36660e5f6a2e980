package obfuscated

import androidx.compose.ui.window.SecureFlagPolicy

/**
 * Window settings of a TalvovioBottomSheet: whether the screen may be captured while it shows, and
 * whether back closes it.
 */
class BottomSheetProperties(
    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
    val dismissOnBackPress: Boolean = true,
)
