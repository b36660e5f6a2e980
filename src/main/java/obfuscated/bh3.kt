/*
 * Renders one level card as a composable lambda. It opens a layout node with a top-start measure
 * policy, builds a sized and optionally bordered modifier chain, and draws the card body through
 * SurfaceContainer. It then adds a status icon. The constructor captures every input once, and
 * invoke reads them on each call. isActive chooses the container color and whether a border is
 * drawn, while cardData.status picks the border color and which icon, if any, appears.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import de.talvovio.meincongstar.R

internal class FriendZoneLevelCardContent : Function2<Composer, Int, Unit> {
    val isActive: Boolean
    val startPadding: DpValue?
    val endPadding: DpValue?
    val icon: Function2<*, *, *>?
    val cardData: FriendZoneState.Levels.Level
    val level: Int
    val theme: FormattedPrice

    constructor(
        isActive: Boolean,
        startPadding: DpValue?,
        endPadding: DpValue?,
        icon: Function2<*, *, *>?,
        cardData: FriendZoneState.Levels.Level,
        level: Int,
        theme: FormattedPrice
    ) {
        this.isActive = isActive
        this.startPadding = startPadding
        this.endPadding = endPadding
        this.icon = icon
        this.cardData = cardData
        this.level = level
        this.theme = theme
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing is emitted when changed masked with 0xb equals 2 and u() is true; y() is called
        // and the method returns. For example, changed 2 gives 2 and 11, which is 2, so it may
        // skip. Changed 3 gives 3, so the card always renders.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
            return
        }
        val isActive = this.isActive
        val containerColor: Long = if (isActive) AppColors.palette.primary else AppColors.palette.surface
        val density = composer.Q(UiLocals.density) as ScreenDensity
        val modifier = Modifier.T2
        val measurePolicy = androidx.compose.foundation.layout.j.d(Alignments.Defaults.topStart, false)
        // This hash of composer.z() is compared with h() below to decide whether the key-hash
        // setter runs.
        val hashCode = java.lang.Long.hashCode(composer.z())
        val locals = composer.C()
        val nodeModifier = androidx.compose.ui.f.c(composer, modifier)
        val factory = UiNodeOps.Ops.factory
        val applier = composer.w()
        // A null applier is reported through ApplierChecks before the NullPointerException, so no
        // node setters run.
        if (applier == null) {
            ApplierChecks.invalidApplier()
            throw NullPointerException()
        }
        composer.t()
        // When o() is true, factory is passed to x(); otherwise E() is called. Either way the four
        // setters below run in the same order.
        if (composer.o()) {
            composer.x(factory)
        } else {
            composer.E()
        }
        ComposerUpdater.set(composer, measurePolicy, UiNodeOps.Ops.setMeasurePolicy)
        ComposerUpdater.set(composer, locals, UiNodeOps.Ops.setLocals)
        val setKeyHash = UiNodeOps.Ops.setKeyHash
        // The key hash is written only when o() is true or it differs from h(), so an unchanged
        // hash skips the write.
        if (composer.o() || composer.h() != hashCode) {
            unnamed.KeyHashWriter.wrapInGroup(hashCode, composer, hashCode, setKeyHash)
        }
        ComposerUpdater.set(composer, nodeModifier, UiNodeOps.Ops.setModifier)
        val boxScope = androidx.compose.foundation.layout.n.a_4

        // Size the card from whichever dimensions are given; otherwise fill the width.
        var sizeModifier: Modifier = when {
            // When both values are present they go to one call. A single value is followed by a
            // second call taking 1.0f. With neither, only the 1.0f call on the base modifier
            // remains.
            this.startPadding != null && this.endPadding != null -> {
                androidx.compose.foundation.layout.o0.o(modifier, this.startPadding!!.value, this.endPadding!!.value)
            }
            this.startPadding != null -> {
                val widthModifier = androidx.compose.foundation.layout.o0.r(modifier, this.startPadding!!.value)
                androidx.compose.foundation.layout.o0.c(widthModifier, 1.0f)
            }
            this.endPadding != null -> {
                val heightModifier = androidx.compose.foundation.layout.o0.e(modifier, this.endPadding!!.value)
                androidx.compose.foundation.layout.o0.d(heightModifier, 1.0f)
            }
            else -> {
                androidx.compose.foundation.layout.o0.d(modifier, 1.0f)
            }
        }

        val iconContent = this.icon
        // With an icon, an IndexedLambda of index 17 carrying density and the icon is passed to
        // Z.a on the base modifier. With no icon, the base modifier itself is appended.
        val placedModifier = sizeModifier.W(
            if (iconContent != null) {
                val placementCallback = IndexedLambda(17, density, iconContent)
                androidx.compose.ui.layout.Z.a(modifier, placementCallback)
            } else {
                modifier
            }
        )

        val cardData = this.cardData
        val status = cardData.status
        var mod: Modifier = modifier
        // Inactive cards get a border that reflects the level status.
        if (!isActive) {
            // LevelStatus.ACTIVE is tested before the ordinal switch. It uses the accent color
            // with the theme border width and card corners.
            if (status == LevelStatus.ACTIVE) {
                val accentColor = AppColors.palette.accent
                val borderWidth = de.talvovio.meincongstar.core.ui.AppTheme.borderWidth
                mod = BorderModifiers.border(modifier, borderWidth, accentColor, ShapeBuilder.rounded(AppShapes.Corners.card))
            } else {
                // Ordinals 0 and 1 both map to primary, and 2 and 3 map to outline. Any other
                // ordinal throws UnknownActionException.
                val borderColor: Long = when (status.ordinal) {
                    0 -> {
                        AppColors.palette.primary
                    }
                    1 -> {
                        AppColors.palette.primary
                    }
                    2, 3 -> {
                        AppColors.palette.outline
                    }
                    else -> throw UnknownActionException()
                }
                mod = OutlineModifiers.outline(modifier, borderColor, ShapeBuilder.rounded(AppShapes.Corners.card))
            }
        }

        val cardModifier = placedModifier.W(mod)
        // The label embeds the level number, so level 3 yields "friend zone level card 3".
        val tag = androidx.compose.ui.platform.y0.a(cardModifier, "friend zone level card ${this.level}")

        // containerColor fills both color slots. The body lambda receives theme, cardData,
        // isActive and level.
        SurfaceContainer.draw(
            tag, null, containerColor, containerColor, 0.0f, 0L, 0.0f, null,
            LambdaFactory.composable(-2017354878, composer, FriendZoneLevelCardBody(this.theme, this.cardData, this.isActive, this.level)),
            composer, 100663296, 242
        )

        // Ordinal 0 shows a check-circle icon, tinted onPrimary on active cards and secondary
        // otherwise. Ordinal 1 shows a clock tinted secondary. Other ordinals open and close an
        // empty group with its own key.
        when (status.ordinal) {
            0 -> {
                composer.O(1892712058)
                val description = "friend zone level card discount active icon ${this.level}"
                val filterCompanion = androidx.compose.ui.graphics.d.b
                val tint = if (this.isActive) AppColors.palette.onPrimary else AppColors.palette.secondary
                FriendZoneLevelCards.FriendZoneLevelLabel(
                    boxScope,
                    R.drawable.ic_check_circle_filled,
                    description,
                    androidx.compose.ui.graphics.d.a.a(filterCompanion, tint),
                    composer,
                    0xc06
                )
                composer.G()
            }
            1 -> {
                composer.O(1892367927)
                val description = "friend zone level card discount pending icon ${this.level}"
                val filterCompanion = androidx.compose.ui.graphics.d.b
                FriendZoneLevelCards.FriendZoneLevelLabel(
                    boxScope,
                    R.drawable.clock,
                    description,
                    androidx.compose.ui.graphics.d.a.a(filterCompanion, AppColors.palette.secondary),
                    composer,
                    0x6c06
                )
                composer.G()
            }
            else -> {
                composer.O(1893101170)
                composer.G()
            }
        }
        composer.M()
    }
}
