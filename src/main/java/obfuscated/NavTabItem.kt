package obfuscated

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import de.talvovio.meincongstar.R

/**
 * Marked immutable so Compose may treat an equal instance as unchanged and skip recomposing the
 * tab.
 */
@Immutable
public abstract class NavTabItem(
    @DrawableRes public open val selectedIcon: Int,
    @DrawableRes public open val unselectedIcon: Int,
    @StringRes public open val text: Int,
    public open val isSelected: Boolean
) {
    /**
     * Only this kind carries a route and an optional trailing icon. Null means no trailing icon.
     */
    public data class RegularTabItem(
        public val route: String,
        @DrawableRes override val selectedIcon: Int,
        @DrawableRes override val unselectedIcon: Int,
        @StringRes override val text: Int,
        override val isSelected: Boolean,
        @get:DrawableRes public val trailingIcon: Int?
    ) : NavTabItem(selectedIcon, unselectedIcon, text, isSelected)

    public data class MoreTabItem(
        override val isSelected: Boolean
    ) : NavTabItem(
        selectedIcon = R.drawable.ic_more_fair,
        unselectedIcon = R.drawable.ic_more_fair,
        text = R.string.bottombar_more,
        isSelected = isSelected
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
            "MoreTabItem(selectedIcon=$selectedIcon, unselectedIcon=$unselectedIcon, text=$text, isSelected=$isSelected)"
    }
}
