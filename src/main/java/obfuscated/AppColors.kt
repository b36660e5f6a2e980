/*
 * AppColors hands out one AppColorSet instance under many group names, along with corner tokens,
 * status tints and a few single-colour shortcuts. Every alias holds the same reference, so any
 * reading path gives the same values. The instance is created when AppColors is first touched, and
 * the shortcuts at the bottom copy their colours out of it at that moment. AppColorSet and
 * AppCornerTokens have internal constructors and only vals, so their values never change after
 * creation.
 */
package obfuscated

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's colour tokens by role, as its Compose views read them: AppColors.current.textPrimary,
 * AppColors.palette.primary, AppColors.text.primary ... The group names all read one set, on the
 * same palette as AppTheme.colors (text #1E0A3C, accent #E6007E, grey #5A5A5A / #9E9E9E).
 */
object AppColors {
    /**
     * Object properties are set top to bottom. If current were moved below the aliases or the
     * shortcuts that read it, they would read a null reference.
     */
    val current = AppColorSet()
    val palette = current
    val text = current
    val default = current
    /**
     * The getters for default and Default would both compile to getDefault() on the JVM. Renaming
     * this one avoids that clash.
     */
    @get:JvmName("getDefaultColors")
    val Default = current
    val defaults = current
    val neutral = current
    val content = current
    val scheme = current
    val textColors = current
    val corners = AppCornerTokens()

    /** Status tints (eSIM status icon): pending, success, error. */
    object Status {
        // Status is a nested object with its own values, not part of AppColorSet, and none of its
        // three colours appears in the set.
        val pending: Color = Color(0xFFF5A623)
        val success: Color = Color(0xFF2E7D32)
        val error: Color = Color(0xFFD32F2F)
    }

    val defaultText: Color = current.text
    val divider: Color = current.divider
    val highlightText: Color = current.accent
    val iconTint: Color = current.iconTint
    /**
     * inactive feeds both iconTintMuted and subtitleMuted, and accent feeds both highlightText and
     * titleChanged, so changing one set value changes two shortcuts.
     */
    val iconTintMuted: Color = current.inactive
    val subtitle: Color = current.subtitleColor
    val subtitleMuted: Color = current.inactive
    val surface: Color = current.surface
    val titleChanged: Color = current.accent
}

class AppColorSet internal constructor() {
    val accent: Color = Color(0xFFE6007E)
    val active: Color = Color(0xFF1E0A3C)
    val background: Color = Color(0xFFFFFFFF)
    val black: Color = Color(0xFF000000)
    val bodyText: Color = Color(0xFF1E0A3C)
    val border: Color = Color(0xFF9E9E9E)
    val bottomBarBackground: Color = Color(0xFFFFFFFF)
    val bottomSheetBackground: Color = Color(0xFFFFFFFF)
    val bottomSheetContent: Color = Color(0xFF1E0A3C)
    val content: Color = Color(0xFF1E0A3C)
    val contentColor: Color = Color(0xFF1E0A3C)
    val divider: Color = Color(0xFF9E9E9E)
    val headlineColor: Color = Color(0xFF1E0A3C)
    val icon: Color = Color(0xFF1E0A3C)
    val iconColor: Color = Color(0xFF1E0A3C)
    val iconTint: Color = Color(0xFF1E0A3C)
    val inactive: Color = Color(0xFF9E9E9E)
    val infoIcon: Color = Color(0xFF5A5A5A)
    /**
     * The levels run from 0 to 4. level0 holds the same value as trackColor, and level4 the same
     * value as accent.
     */
    val level0: Color = Color(0xFFF2F2F2)
    val level1: Color = Color(0xFFFBD9EC)
    val level2: Color = Color(0xFFF599CB)
    val level3: Color = Color(0xFFEE4DA5)
    val level4: Color = Color(0xFFE6007E)
    val link: Color = Color(0xFFE6007E)
    val onPrimary: Color = Color(0xFFFFFFFF)
    val onToolbar: Color = Color(0xFF1E0A3C)
    val outline: Color = Color(0xFF9E9E9E)
    /**
     * primary is the grey 5A5A5A, not the accent; secondary, link, tabSelected and several others
     * carry the accent.
     */
    val primary: Color = Color(0xFF5A5A5A)
    val progress: Color = Color(0xFFE6007E)
    val secondary: Color = Color(0xFFE6007E)
    val subtitleColor: Color = Color(0xFF5A5A5A)
    val surface: Color = Color(0xFFFFFFFF)
    val tabSelected: Color = Color(0xFFE6007E)
    val tabUnselected: Color = Color(0xFF5A5A5A)
    val text: Color = Color(0xFF1E0A3C)
    val textAccent: Color = Color(0xFFE6007E)
    val textAction: Color = Color(0xFFE6007E)
    val textActive: Color = Color(0xFF1E0A3C)
    val textBase: Color = Color(0xFF1E0A3C)
    val textInactive: Color = Color(0xFF9E9E9E)
    val textOnDark: Color = Color(0xFFFFFFFF)
    val textPrimary: Color = Color(0xFF1E0A3C)
    val title: Color = Color(0xFF1E0A3C)
    val titleActive: Color = Color(0xFF1E0A3C)
    val titleInactive: Color = Color(0xFF9E9E9E)
    val toolbarText: Color = Color(0xFF1E0A3C)
    val trackColor: Color = Color(0xFFF2F2F2)
    val valueColor: Color = Color(0xFFE6007E)
}

class AppCornerTokens internal constructor() {
    val radius: Dp = 8.dp
}
