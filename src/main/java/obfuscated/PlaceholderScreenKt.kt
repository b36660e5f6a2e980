/*
 * Builds a fixed placeholder column. After a top spacer, five j.a calls each receive a
 * PlaceholderModifier.placeholder modifier, separated by spacers sized from AppTheme.dimens. Sizes
 * come from the local constants: 130 and 20 for the first and last, lineHeight 40 for the second
 * and fourth, and 220 for the third. The output depends only on changed, dimens and these
 * constants.
 */
package obfuscated

import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.g0
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.o0
import androidx.compose.foundation.layout.p
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.f

@GeneratedMarker
object PlaceholderScreenKt {

    /**
     * Placeholder content consisting of several different placeholders.
     */
    @JvmStatic
    fun PlaceholderContent(changed: Int, composer: Composer) {
        // Every call below goes through restartComposer, obtained from composer.r(165298642).
        val restartComposer: androidx.compose.runtime.b = composer.r(165298642)
        // The body is skipped only when changed is 0 and restartComposer.u() is true; any non-zero
        // changed, such as 1, always runs it.
        if ((changed == 0 && restartComposer.u())) {
            restartComposer.y()
        } else {
            val modifierCompanion: Modifier.a = Modifier.T2
            val dimens: AppDimens = AppTheme.dimens
            val modifier: Modifier = g0.h(modifierCompanion, dimens.contentSpacing, 0.0F, 2)
                .W(o0.c)
            val verticalArrangement: e.m = e.d
            val columnPolicy: p = o.a(verticalArrangement, Ci.a.n, restartComposer, 0)
            // hashCode folds restartComposer.U into an Int and is compared with
            // restartComposer.h() before updateKeyHash.
            val hashCode: Int = java.lang.Long.hashCode(restartComposer.U)
            val localMap: TS5 = restartComposer.S()
            val materializedModifier: Modifier = f.c(restartComposer, modifier)
            val nodeConstructor = nb1.a.b_4
            restartComposer.t()
            // restartComposer.T is read twice: it picks the x or E branch here and forces
            // updateKeyHash below.
            if (restartComposer.T) {
                restartComposer.x(nodeConstructor)
            } else {
                restartComposer.E()
            }
            A39.b(restartComposer, columnPolicy, nb1.a.g_2)
            A39.b(restartComposer, localMap, nb1.a.f_3)
            val setKeyHash = nb1.a.j
            if ((restartComposer.T || restartComposer.h() != hashCode)) {
                BindingHelper.updateKeyHash(hashCode, restartComposer, hashCode, setKeyHash)
            }
            A39.b(restartComposer, materializedModifier, nb1.a.d_3)
            val columnScope: E41 = E41.a
            Spacers.vertical(dimens.topSpacing, restartComposer, 0)
            // placeholderWidth and placeholderHeight are reused for the first and last boxes, so
            // those two always match.
            val placeholderWidth: Float = 130f
            val colorCompanion: ze2.a = ze2.b
            val placeholderHeight: Float = 20f
            j.a(
                PlaceholderModifier.placeholder(
                    o0.o(modifierCompanion, placeholderWidth, placeholderHeight),
                    null,
                    null,
                    15
                ),
                restartComposer,
                0
            )
            Spacers.vertical(dimens.titleSpacing, restartComposer, 0)
            val fullWidth: Modifier = o0.d(modifierCompanion, 1.0F)
            val lineHeight: Float = 40f
            j.a(
                PlaceholderModifier.placeholder(
                    o0.e(fullWidth, lineHeight),
                    null,
                    null,
                    15
                ),
                restartComposer,
                0
            )
            // contentSpacing separates the last three boxes from their predecessors; the gap after
            // the first box uses titleSpacing instead.
            val spacing: Float = dimens.contentSpacing
            Spacers.vertical(spacing, restartComposer, 0)
            // Only this third box passes a non-null second argument, pZ6.b(dimens.cornerRadius),
            // and 5 instead of 15.
            j.a(
                PlaceholderModifier.placeholder(
                    o0.e(o0.d(modifierCompanion, 1.0F), 220f),
                    pZ6.b(dimens.cornerRadius),
                    null,
                    5
                ),
                restartComposer,
                0
            )
            Spacers.vertical(spacing, restartComposer, 0)
            j.a(
                PlaceholderModifier.placeholder(
                    o0.e(o0.d(modifierCompanion, 1.0F), lineHeight),
                    null,
                    null,
                    15
                ),
                restartComposer,
                0
            )
            Spacers.vertical(spacing, restartComposer, 0)
            j.a(
                PlaceholderModifier.placeholder(
                    o0.o(modifierCompanion, placeholderWidth, placeholderHeight),
                    null,
                    null,
                    15
                ),
                restartComposer,
                0
            )
            restartComposer.Y(true)
        }
        // On both the skip and the body path, a non-null scope from a0() gets a RestartAction
        // carrying the same changed value in its d field.
        val scope: androidx.compose.runtime.v? = restartComposer.a0()
        if (scope != null) {
            scope.d = RestartAction(changed, 29)
        }
    }
}
