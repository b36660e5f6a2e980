/*
 * Chooses between a skeleton and real content inside one restartable group. It first folds
 * per-parameter change bits into dirty. It then either skips through y(), or resolves defaults,
 * keeps the skeleton size as state from the first composition, and calls one of the two layouts,
 * or neither when both flags are false. The arguments it ends with are handed to the object
 * returned by a0(), when that is not null.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Displays a skeleton placeholder or the content.
 */
@GeneratedMarker
class SkeletonPlaceholder {

    companion object {

        /**
         * Used as skeletonSize when bit 8 of defaultFlags is set.
         */
        const val DefaultSkeletonSize = 128f

        // region skeleton_or_content

        /**
         * Displays the skeleton when [skeleton] is true, otherwise the content when [content] is true.
         *
         * @param skeleton display the skeleton if true
         * @param content display the content if true
         * @param modifier [Modifier] to be applied to the layout
         * @param skeletonSize the size of the skeleton
         * @param skeletonContent the skeleton to display
         * @param contentContent the content to display
         */
        fun skeletonOrContent(
            skeleton: Boolean,
            content: Boolean,
            modifier: Modifier,
            skeletonSize: Float,
            skeletonContent: ComposeLayout,
            contentContent: ComposeLayout,
            composer: Composer,
            changedFlags: Int,
            defaultFlags: Int
        ) {
            var size = skeletonSize
            val startRestartGroupImpl: androidx.compose.runtime.b = composer.r(-761605805)
            // Bit flags recording which parameters changed since the last composition
            var dirty: Int = if ((changedFlags and 14) == 0) {
                (if (startRestartGroupImpl.e(skeleton)) 4 else 2) or changedFlags
            } else {
                changedFlags
            }
            // Each parameter owns a 3-bit slot of changedFlags (masks 14, 112, 896, 7168, 57344,
            // 458752). A zero slot means the caller gave no status, so one of the slot's two lower
            // bits (32 or 16 here) is set from the startRestartGroupImpl check.
            if ((changedFlags and 112) == 0) {
                dirty = dirty or (if (startRestartGroupImpl.e(content)) 32 else 16)
            }
            // A default bit fills the slot's two lower bits without any check; 384 does this for
            // the modifier slot. The default value itself replaces the argument only later, if the
            // body runs. With defaultFlags 12, for example, 384 and 3072 are set, and Modifier and
            // 128f are used.
            val modifierDefault = defaultFlags and 4
            var layoutModifier: Modifier
            if (modifierDefault != 0) {
                dirty = dirty or 384
                layoutModifier = modifier
            } else if ((changedFlags and 896) == 0) {
                layoutModifier = modifier
                dirty = dirty or (if (startRestartGroupImpl.N(modifier)) 256 else 128)
            } else {
                layoutModifier = modifier
            }
            val sizeDefault = defaultFlags and 8
            if (sizeDefault != 0) {
                dirty = dirty or 3072
            } else if ((changedFlags and 7168) == 0) {
                dirty = dirty or (if (startRestartGroupImpl.i(size)) 2048 else 1024)
            }
            val skeletonContentDefault = defaultFlags and 16
            var skeletonLayout: ComposeLayout
            if (skeletonContentDefault != 0) {
                dirty = dirty or 24576
                skeletonLayout = skeletonContent
            } else if ((57344 and changedFlags) == 0) {
                skeletonLayout = skeletonContent
                dirty = dirty or (if (startRestartGroupImpl.n(skeletonContent)) 16384 else 8192)
            } else {
                skeletonLayout = skeletonContent
            }
            if ((458752 and changedFlags) == 0) {
                dirty = dirty or (if (startRestartGroupImpl.n(contentContent)) 131072 else 65536)
            }

            // Selected bits of dirty are compared with 74898; when they match and
            // startRestartGroupImpl.u() is true, y() runs and the defaults stay unresolved.
            if ((374491 and dirty) == 74898 && startRestartGroupImpl.u()) {
                startRestartGroupImpl.y()
            } else {
                if (modifierDefault != 0) {
                    layoutModifier = Modifier
                }
                if (sizeDefault != 0) {
                    size = DefaultSkeletonSize
                }
                if (skeletonContentDefault != 0) {
                    skeletonLayout = ComposableSingletonsModifier.modifierContent
                }

                startRestartGroupImpl.O(-840254171)
                // The size is captured only while the slot still holds Composer.a.b, so later
                // skeletonSize values do not replace the stored DimensionValue.
                var remembered: Any? = startRestartGroupImpl.h()
                val empty = Composer.a.b
                if (remembered === empty) {
                    remembered = androidx.compose.runtime.C.g(DimensionValue(size))
                    startRestartGroupImpl.H(remembered)
                }
                val tokensDelegate = remembered as StateHolder
                startRestartGroupImpl.Y(false)
                val density = startRestartGroupImpl.Q(UiCompositionLocals.localDensity) as PixelDensity
                if (skeleton) {
                    startRestartGroupImpl.O(-840250097)
                    val modifierComposed = androidx.compose.ui.platform.y0.a(
                        androidx.compose.foundation.layout.o0.e(layoutModifier, (tokensDelegate.value as DimensionValue).value),
                        "skeleton layout"
                    )
                    // Shifting dirty right by 9 moves the skeletonContent slot (57344) into bits
                    // 4–6, under mask 112, as that layout's change flags.
                    skeletonLayout.invoke(modifierComposed, startRestartGroupImpl, (dirty shr 9) and 112)

                    startRestartGroupImpl.Y(false)
                } else if (content) {
                    startRestartGroupImpl.O(-840244870)
                    startRestartGroupImpl.O(-840243396)
                    val densityChanged = startRestartGroupImpl.N(density)
                    var rememberedCallback = startRestartGroupImpl.h()
                    // The callback built from density and the remembered size state is rebuilt
                    // when startRestartGroupImpl.N(density) returns true or nothing is stored yet.
                    if (densityChanged || rememberedCallback === empty) {
                        rememberedCallback = ModifierLambda(density, tokensDelegate, 2)
                        startRestartGroupImpl.H(rememberedCallback)
                    }
                    startRestartGroupImpl.Y(false)
                    // Shifting by 12 moves the contentContent slot (458752) into mask 112.
                    contentContent.invoke(androidx.compose.ui.layout.Z.a(layoutModifier, rememberedCallback as Function1<*, *>), startRestartGroupImpl, (dirty shr 12) and 112)

                    startRestartGroupImpl.Y(false)
                } else {
                    // With both flags false nothing is drawn, but an O/Y pair still runs.
                    startRestartGroupImpl.O(-277590001)
                    startRestartGroupImpl.Y(false)
                }
            }
            // A null from a0() leaves no restart lambda. Otherwise the lambda captures the
            // resolved modifier, size and skeleton layout, together with the original changedFlags
            // and defaultFlags.
            val endRestartGroup: androidx.compose.runtime.v? = startRestartGroupImpl.a0()
            if (endRestartGroup != null) {
                endRestartGroup.d = SkeletonOrContentRestartLambda(skeleton, content, layoutModifier, size, skeletonLayout, contentContent, changedFlags, defaultFlags)
            }
        }

        // endregion skeleton_or_content
    }
}
