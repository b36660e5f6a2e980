/*
 * Composable body for one segmented button. It builds a dirty bitmask from the captured flag words
 * and the default mask, fills defaulted parameters, picks container, content and border colors
 * from the enabled and checked pair, and draws a SelectableSurfaces.surface weighted inside the
 * row. Afterwards, when a0() returns non-null, a copy of itself built from the resolved values is
 * stored in that result's d field.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class SegmentedButtonContent(
	private val segmentedButton: SegmentedRowScope,
	private val checked: Boolean,
	private val onCheckedChange: (Boolean) -> Unit,
	private val shape: Shape,
	private val modifier: Modifier?,
	private val enabled: Boolean,
	private val colors: ColorPalette?,
	private val border: BorderStroke?,
	private val interactionSource: InteractionSource?,
	private val icon: Function2<Composer, Int, Unit>?,
	private val label: Function2<Composer, Int, Unit>,
	private val changed: Int,
	private val changed1: Int,
	private val default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

	override fun invoke(composer: Composer, changed: Int) {
		var modifier = this.modifier
		var enabled = this.enabled
		var colors = this.colors
		var border = this.border
		var interactionSource = this.interactionSource
		var icon = this.icon
		// Both captured flag words pass through ChangedFlags.update, the first with bit 0 forced
		// on; changed2 feeds the label's separate dirty1.
		val changed1 = ChangedFlags.update(this.changed or 1)
		val changed2 = ChangedFlags.update(this.changed1)
		val default = this.default
		val restartComposer = composer.r(-1596038053)
		var dirty: Int
		// dirty holds one 3-bit slot per parameter, slot k from bit 3k+1, segmentedButton k=0
		// through icon k=9. A set default bit forces the full pattern, such as 6 here or 0x30 for
		// checked; otherwise an empty caller slot becomes 4 or 2, shifted, as N, e or n returns
		// true. Example: default 0, changed1 1 and N true give 5.
		if ((default and Int.MIN_VALUE) != 0) {
			dirty = changed1 or 6
		} else if ((changed1 and 6) == 0) {
			dirty = (if (restartComposer.N(segmentedButton)) 4 else 2) or changed1
		} else {
			dirty = changed1
		}
		if ((default and 1) != 0) {
			dirty = dirty or 0x30
		} else if ((changed1 and 0x30) == 0) {
			dirty = dirty or (if (restartComposer.e(checked)) 32 else 16)
		}
		if ((default and 2) != 0) {
			dirty = dirty or 0x180
		} else if ((changed1 and 0x180) == 0) {
			dirty = dirty or (if (restartComposer.n(onCheckedChange)) 256 else 128)
		}
		if ((default and 4) != 0) {
			dirty = dirty or 0xc00
		} else if ((changed1 and 0xc00) == 0) {
			dirty = dirty or (if (restartComposer.N(shape)) 2048 else 1024)
		}
		val modifierDefault = default and 8
		if (modifierDefault != 0) {
			dirty = dirty or 0x6000
		} else if ((changed1 and 0x6000) == 0) {
			dirty = dirty or (if (restartComposer.N(modifier)) 16384 else 8192)
		}
		val enabledDefault = default and 0x10
		if (enabledDefault == 0) {
			if ((changed1 and 0x30000) == 0) {
				dirty = dirty or (if (restartComposer.e(enabled)) 131072 else 65536)
			}
		} else {
			dirty = dirty or 196608
		}
		if ((changed1 and 0x180000) == 0) {
			// A defaulted colors or border never calls N and takes the lower value; that slot is
			// cleared again once defaults are resolved.
			dirty = dirty or (if ((default and 0x20) == 0 && restartComposer.N(colors)) 1048576 else 524288)
		}
		if ((changed1 and 0xc00000) == 0) {
			dirty = dirty or (if ((default and 0x40) == 0 && restartComposer.N(border)) 8388608 else 4194304)
		}
		val interactionSourceDefault = default and 0x80
		if (interactionSourceDefault == 0) {
			if ((changed1 and 0x6000000) == 0) {
				dirty = dirty or (if (restartComposer.N(interactionSource)) 67108864 else 33554432)
			}
		} else {
			dirty = dirty or 100663296
		}
		val iconDefault = default and 0x100
		if (iconDefault == 0) {
			if ((changed1 and 0x30000000) == 0) {
				dirty = dirty or (if (restartComposer.n(icon)) 536870912 else 268435456)
			}
		} else {
			dirty = dirty or 805306368
		}
		val dirty1 = if ((default and 0x200) != 0) {
			changed2 or 6
		} else if ((changed2 and 6) == 0) {
			changed2 or (if (restartComposer.n(label)) 4 else 2)
		} else {
			changed2
		}
		// The body is skipped, with only y() called, when dirty and dirty1 match fixed masks and
		// u() returns true.
		if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && restartComposer.u()) {
			restartComposer.y()
		} else {
			restartComposer.z0()
			// With bit 0 of changed1 set and g0() false, parameters keep their captured values and
			// only defaulted colors and border slots are cleared; otherwise each defaulted
			// parameter is replaced.
			if ((changed1 and 1) != 0 && !restartComposer.g0()) {
				restartComposer.y()
				if ((default and 0x20) != 0) {
					dirty = dirty and 0x380000.inv()
				}
				if ((default and 0x40) != 0) {
					dirty = dirty and 0x1c00000.inv()
				}
			} else {
				if (modifierDefault != 0) {
					modifier = Modifier.T2
				}
				if (enabledDefault != 0) {
					enabled = true
				}
				if ((default and 0x20) != 0) {
					colors = SegmentedDefaults.colors(restartComposer)
					dirty = dirty and 0x380000.inv()
				}
				if ((default and 0x40) != 0) {
					// colors must be non-null here, passed in or just filled from
					// SegmentedDefaults; enabled and checked pick one of four border colors.
					val borderColors: ColorPalette = colors!!
					border = BorderFactory.createBorder(
						width = SegmentedDefaults.borderWidth,
						color = if (enabled && checked) borderColors.activeBorderColor else if (enabled && !checked) borderColors.inactiveBorderColor else if (!enabled && checked) borderColors.disabledActiveBorderColor else borderColors.disabledInactiveBorderColor
					)
					dirty = dirty and 0x1c00000.inv()
				}
				if (interactionSourceDefault != 0) {
					interactionSource = null
				}
				if (iconDefault != 0) {
					icon = ComposableLambdas.composableLambda(970447394, restartComposer, CheckedPreviewContent(checked))
				}
			}
			restartComposer.Z()
			restartComposer.O(1788099965)
			val internalInteractionSource: InteractionSource
			// Without a caller interactionSource, one from ScopeFactory.create() is stored the
			// first time h() returns Composer.a.b and reused afterwards.
			if (interactionSource == null) {
				var remembered: Any? = restartComposer.h()
				if (remembered === Composer.a.b) {
					remembered = ScopeFactory.create()
					restartComposer.H(remembered)
				}
				internalInteractionSource = remembered as InteractionSource
			} else {
				internalInteractionSource = interactionSource
			}
			restartComposer.Y(false)
			val palette: ColorPalette = colors!!
			// Example: enabled false and checked true selects the disabledActive container and
			// content colors; enabled true and checked false selects the inactive pair.
			val containerColor = if (enabled && checked) palette.activeContainerColor else if (enabled && !checked) palette.inactiveContainerColor else if (!enabled && checked) palette.disabledActiveContainerColor else palette.disabledInactiveContainerColor
			val contentColor = if (enabled && checked) palette.activeContentColor else if (enabled && !checked) palette.inactiveContentColor else if (!enabled && checked) palette.disabledActiveContentColor else palette.disabledInactiveContentColor
			val isPressed = SegmentedButtonInteractions.interactionCountOf(internalInteractionSource, restartComposer)
			val semantics = SegmentedButtonLayout(isPressed, checked)

			val layoutModifier = androidx.compose.ui.layout.u.a(segmentedButton.weight(modifier, 1.0f, true), semantics)
			SelectableSurfaces.surface(
				checked,
				onCheckedChange,
				androidx.compose.foundation.layout.o0.a(layoutModifier, CardDefaults2.largeSize, CardDefaults2.smallSize),
				enabled,
				shape,
				containerColor,
				contentColor,
				border,
				internalInteractionSource,
				ComposableLambdas.composableLambda(1635710341, restartComposer, SegmentedButtonLabel(icon, label)),
				restartComposer,
				(dirty shr 3 and 0x7e) or (dirty shr 6 and 0x1c00) or (dirty shl 3 and 0xe000) or (dirty shl 6 and 0x70000000),
				384
			)
		}
		val recomposeScope = restartComposer.a0()
		if (recomposeScope != null) {
			// The copy carries resolved values, so a defaulted modifier, colors, border or icon is
			// non-null there while its bit in default stays set.
			recomposeScope.d = SegmentedButtonContent(segmentedButton, checked, onCheckedChange, shape, modifier, enabled, colors, border, interactionSource, icon, label, changed1, changed2, default)
		}
	}
}
