/*
 * Builds dropdown text-field colour sets and a composable trailing button. colors() takes caller
 * colours, derives cursor, error, icon, label and placeholder colours from the rQ4.a(composer)
 * palette and the aY0.b helper, and packs 22 values into a YU1. Button() remembers its click
 * lambda and semantics block once, renders them through MinTouchTarget, and registers a restart
 * lambda for recomposition.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@VC2
@GeneratedMarker
@DataClassAnnotation
public object ExposedDropdownDefaults {

    @JvmStatic
    fun colors(
        textColor: Long,
        backgroundColor: Long,
        focusedIndicatorColor: Long,
        unfocusedIndicatorColor: Long,
        disabledIndicatorColor: Long,
        trailingIconColor: Long,
        focusedTrailingIconColor: Long,
        focusedLabelColor: Long,
        unfocusedLabelColor: Long,
        composer: Composer
    ): jr8 {
        // Each disabled colour is aY0.b of its base colour with an1.a(0.38f, 0.38f, composer) and
        // 14. The same pattern repeats for the leading icon, trailing icon, label and placeholder.
        val disabledTextColor: Long = aY0.b(textColor, an1.a(0.38f, 0.38f, composer), 14)
        val cursorColor: Long = rQ4.a(composer).g()
        // The error cursor, error indicator, error trailing icon and error label all read
        // rQ4.a(composer).c(), so these four colours always match.
        val errorCursorColor: Long = rQ4.a(composer).c()
        val errorIndicatorColor: Long = rQ4.a(composer).c()
        // The leading icon colour is passed to YU1 twice: once in its own slot and again right
        // after disabledLeadingIconColor.
        val leadingIconColor: Long = aY0.b(rQ4.a(composer).f(), 0.54f, 14)
        val disabledLeadingIconColor: Long = aY0.b(leadingIconColor, an1.a(0.38f, 0.38f, composer), 14)
        val disabledTrailingIconColor: Long = aY0.b(trailingIconColor, an1.a(0.38f, 0.38f, composer), 14)
        val errorTrailingIconColor: Long = rQ4.a(composer).c()
        val disabledLabelColor: Long = aY0.b(unfocusedLabelColor, an1.a(0.38f, 0.38f, composer), 14)
        val errorLabelColor: Long = rQ4.a(composer).c()
        val surfaceContentColor: Long = rQ4.a(composer).f()
        // The disabled placeholder colour derives from placeholderColor, which was already
        // adjusted with an1.c(composer), not from surfaceContentColor.
        val placeholderColor: Long = aY0.b(surfaceContentColor, an1.c(composer), 14)
        val disabledPlaceholderColor: Long = aY0.b(placeholderColor, an1.a(0.38f, 0.38f, composer), 14)
        // Argument order must match YU1's constructor; for example, backgroundColor is sixteenth,
        // right after errorTrailingIconColor.
        return YU1(
            textColor, disabledTextColor, cursorColor, errorCursorColor, focusedIndicatorColor,
            unfocusedIndicatorColor, errorIndicatorColor, disabledIndicatorColor, leadingIconColor,
            disabledLeadingIconColor, leadingIconColor, trailingIconColor, focusedTrailingIconColor,
            disabledTrailingIconColor, errorTrailingIconColor, backgroundColor, focusedLabelColor,
            unfocusedLabelColor, disabledLabelColor, errorLabelColor, placeholderColor, disabledPlaceholderColor
        )
    }

    fun Button(active: Boolean, onClick: Function0<Unit>, composer: Composer, changed: Int) {
        val restartGroup: androidx.compose.runtime.b = composer.r(876077373)
        // Takes 4 if restartGroup.e(active) returns true, else 2, ORed with the caller's changed
        // bits and 0x30.
        val dirty = (if (restartGroup.e(active)) 4 else 2) or changed or 0x30
        val clickAction: Function0<Unit>
        // Example with changed = 0: an unchanged active gives dirty 0x32, and 0x32 and 0x13 = 18,
        // so the second argument is false. A changed active gives 0x34, masked to 16, so it is
        // true.
        if (restartGroup.F(dirty and 1, (dirty and 0x13) != 18)) {
            // The slot value is replaced by a new pq2(1) only when it equals the Composer.a.b
            // sentinel. The rendered click action is this remembered lambda, not onClick.
            var rememberedAction = restartGroup.h()
            val empty = Composer.a.b
            if (rememberedAction === empty) {
                rememberedAction = pq2(1)
                restartGroup.H(rememberedAction)
            }
            clickAction = rememberedAction as Function0<Unit>
            val modifierCompanion: Modifier.a = Modifier.T2
            // MK1(25) is remembered the same way and then applied to the modifier through km7.a.
            var rememberedSemantics = restartGroup.h()
            if (rememberedSemantics === empty) {
                rememberedSemantics = MK1(25)
                restartGroup.H(rememberedSemantics)
            }
            MinTouchTarget(
                clickAction,
                km7.a(modifierCompanion, rememberedSemantics as (Any?) -> Unit),
                false,
                null,
                H81.c(726122713, restartGroup, gE2(active)),
                restartGroup,
                24582,
                12
            )
        } else {
            // y() skips the group's content, and clickAction falls back to onClick for the restart
            // lambda.
            restartGroup.y()
            clickAction = onClick
        }
        // When a0() returns a scope, its d field gets an ma lambda holding this, active,
        // clickAction, changed and 4.
        val scope: androidx.compose.runtime.v? = restartGroup.a0()
        if (scope != null) {
            scope.d = ma(this, active, clickAction, changed, 4)
        }
    }
}
