package obfuscated

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.talvovio.meincongstar.R

/**
 * One row of a ListCard: its title, trailing icon (an arrow unless given), test tag, whether it
 * shows, whether it leaves the app (spoken as an external link), and its click action.
 */
data class ListCardItemData(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val testTag: String,
    val isVisible: Boolean,
    val isExternalLink: Boolean,
    val onClick: () -> Unit,
) {
    constructor(@StringRes title: Int, testTag: String, isVisible: Boolean, onClick: () -> Unit) :
        this(title, R.drawable.ic_fair_arrow_right, testTag, isVisible, false, onClick)
}
