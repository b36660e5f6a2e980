/*
 * Draws a card whose semantics and layout come from a CardState, and a divider built through
 * SpacerBox from the shared cornerRadius and arrowSize. Each function builds a dirty bit mask from
 * changed, defaults and per-argument checks. It then runs either its drawing branch or its skip
 * branch, and finally passes a restart object holding the resolved arguments to the a0 scope when
 * that scope is non-null.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Card and divider composables with their shared dimensions.
 */
@GeneratedMarker
object CardComponents {
        val cornerRadius: Float = 25f
        /**
         * Works out to 50 / 2.4142137, about 20.71, and Divider uses it too.
         */
        val arrowSize: Float = cornerRadius * 2f / 2.4142137f

        fun Card(
            contentPadding: CardState,
            modifier: Modifier,
            color: Long,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val restartComposer = composer.r(1776202187)
            // Each argument owns a bit slot in dirty: 4 or 2 for contentPadding (mask 0xe) and 32
            // or 16 for modifier, depending on N.
            var dirty = (if (restartComposer.N(contentPadding)) 4 else 2) or changed or
                (if (restartComposer.N(modifier)) 32 else 16)
            if ((changed and 0x180) == 0) {
                // Color fills slot 0x380 only when changed leaves that slot empty; a color
                // defaulted by defaults bit 4 always gets 128.
                dirty = dirty or if ((defaults and 4) == 0 && restartComposer.l(color)) 256 else 128
            }
            var resolvedColor = color
            // 0x93 keeps bit 0 plus each slot's low bit; 146 (2 + 16 + 128) appears only when bit
            // 0 is clear and every slot holds its lower value, making the second argument false.
            if (restartComposer.F(dirty and 1, (dirty and 0x93) != 146)) {
                restartComposer.z0()
                if ((changed and 1) != 0 && !restartComposer.g0()) {
                    restartComposer.y()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                } else if ((defaults and 4) != 0) {
                    // A defaulted color becomes ColorDefaults.defaultColor; resolvedColor is what
                    // CardContent and CardRestart receive.
                    resolvedColor = ColorDefaults.defaultColor
                    dirty = dirty and 0x380.inv()
                }
                restartComposer.Z()
                val paddingDirty = dirty and 0xe
                // The semantics block is remembered per card state.
                var semanticsBlock = restartComposer.h()
                // The block is rebuilt when the contentPadding slot holds 4 or h returns
                // Composer.Empty; otherwise the stored block is reused.
                if (paddingDirty == 4 || semanticsBlock === Composer.Empty) {
                    semanticsBlock = IndexedLambda(22, contentPadding)
                    restartComposer.H(semanticsBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val semanticsModifier = SemanticsModifiers.semantics(
                    modifier,
                    false,
                    semanticsBlock as (Any?) -> Unit
                )
                CardLayout.layout(
                    contentPadding,
                    Alignments.anchor,
                    ComposableLambdas.rememberLambda(
                        -1653527038,
                        restartComposer,
                        CardContent(resolvedColor, semanticsModifier)
                    ),
                    restartComposer,
                    paddingDirty or 0x1b0
                )
            } else {
                restartComposer.y()
            }
            val scope = restartComposer.a0()
            if (scope != null) {
                scope.d = CardRestart(contentPadding, modifier, resolvedColor, changed, defaults)
            }
        }

        fun Divider(modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
            val restartComposer = composer.r(694251107)
            val modifierDefault = defaults and 1
            // With defaults bit 1 set the modifier slot is forced to 6; for changed 0, dirty is 6,
            // so (dirty and 3) is 2 and F's second argument is false.
            val dirty = if (modifierDefault != 0) {
                changed or 6
            } else {
                (if (restartComposer.N(modifier)) 4 else 2) or changed
            }
            var resolvedModifier = modifier
            if (restartComposer.F(dirty and 1, (dirty and 3) != 2)) {
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier
                }
                // Receives arrowSize then cornerRadius, about 20.71 and 25.
                val sizedModifier = androidx.compose.foundation.layout.o0.o(resolvedModifier, arrowSize, cornerRadius)
                val modifierFactory = DividerModifierFactory.INSTANCE
                SpacerBox.spacer(
                    restartComposer,
                    androidx.compose.ui.f.a(sizedModifier, InspectorInfoDefaults.none, modifierFactory)
                )
            } else {
                restartComposer.y()
            }
            val scope = restartComposer.a0()
            if (scope != null) {
                scope.d = DividerRestart(resolvedModifier, changed, defaults)
            }
        }
    }
