package de.talvovio.meincongstar.core.ui.bottomnavigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import de.talvovio.meincongstar.R

/**
 * Marked immutable so Compose may treat an equal instance as unchanged and skip recomposing the
 * tab.
 */
@Immutable
public abstract class NavigationItem(
    @DrawableRes public open val selectedIcon: Int,
    @DrawableRes public open val unselectedIcon: Int,
    @StringRes public open val text: Int,
    public open val isSelected: Boolean
) {
    /**
     * Only this kind carries a route and an optional trailing icon. Null means no trailing icon.
     */
    public data class Item(
        public val key: String,
        @DrawableRes public val drawableRes: Int,
        @DrawableRes public val selectedDrawableRes: Int,
        @StringRes public val label: Int,
        override val isSelected: Boolean,
        @get:DrawableRes public val trailingIconRes: Int?
    ) : NavigationItem(selectedDrawableRes, drawableRes, label, isSelected)

    /** The More tab: selected while its sheet is open or one of the sheet's entries is shown. */
    public data class Separator(
        val isVisible: Boolean
    ) : NavigationItem(
        selectedIcon = R.drawable.ic_more_fair,
        unselectedIcon = R.drawable.ic_more_fair,
        text = R.string.bottombar_more,
        isSelected = isVisible
    ) {
        // The fixed icons and text are part of the hash and the string form as well.
        override fun hashCode(): Int {
            // Equality compares only isSelected, which stays consistent here because the icon and
            // text values never differ between instances.
            var result = selectedIcon.hashCode()
            result = 31 * result + unselectedIcon.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + isSelected.hashCode()
            return result
        }

        override fun toString(): String =
            "Separator(selectedIcon=$selectedIcon, unselectedIcon=$unselectedIcon, text=$text, isSelected=$isSelected)"
    }
}
