/*
 * Pairs a mutable list of status items with a visibility flag.
 */
package obfuscated

import java.util.ArrayList

data class BottomSheetContentState(
    val items: ArrayList<RootStatusInfoItem>,
    val isVisible: Boolean
)
