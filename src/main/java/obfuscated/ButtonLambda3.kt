/*
 * Re-runs a button composable from its captured arguments: it builds a packed per-argument change
 * word, then either takes the skip branch or fills in defaulted arguments and calls
 * ButtonComposables.IconButton. Afterwards it stores a fresh copy of itself in the scope returned
 * by a0. The bits of `default` mark which arguments were left out, and `changed` carries incoming
 * flags for each argument. The copy keeps the original change and default masks but holds the
 * argument values as resolved in this run.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Restart lambda of the outlined button: resolves the default arguments, draws the button
// and registers itself again for the next recomposition.
internal class ButtonLambda3(
    private val onClick: Function0<Unit>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val shape: AnimationFactory,
    private val colors: FourColors,
    private val elevation: ButtonElevation,
    private val border: BorderStroke,
    private val interactionSource: DragHandler?,
    private val content: Function3<RowContentScope, Composer, Int, Unit>,
    private val changed: Int,
    private val default: Int
) : TwoArgFunction<Composer, Int, Unit>, LambdaBase<Unit>(2) {
	override fun invoke(cb: Composer, i: Int) {
		var modifier = this.modifier
		var enabled = this.enabled
		var shape = this.shape
		var colors = this.colors
		var elevation = this.elevation
		var border = this.border
		var interactionSource = this.interactionSource
		// `changed or 1` sets bit 0 before RecomposeFlags.update runs; the result is also the
		// change mask given to the next copy at the end.
		val changedFlags = RecomposeFlags.update(changed or 1)
		val defaultMask = default
		val restartComposer = cb.r(-727137250)
		var dirty: Int
		// Each argument owns a three-bit slot starting at bit 1 (onClick bits 1–3, modifier 4–6,
		// up to content 25–27). A defaulted argument gets both upper bits, e.g. 6 for onClick. A
		// slot already set in changedFlags is kept, and an empty slot gets 4 when the check call
		// returns true, else 2.
		if ((defaultMask and 1) != 0) {
			dirty = changedFlags or 6
		} else if ((changedFlags and 6) == 0) {
			dirty = (if (restartComposer.n(onClick)) 4 else 2) or changedFlags
		} else {
			dirty = changedFlags
		}
		val modifierDefault = defaultMask and 2
		if (modifierDefault != 0) {
			dirty = dirty or 0x30
		} else if ((changedFlags and 0x30) == 0) {
			dirty = dirty or (if (restartComposer.N(modifier)) 32 else 16)
		}
		val enabledDefault = defaultMask and 4
		if (enabledDefault != 0) {
			dirty = dirty or 0x180
		} else if ((changedFlags and 0x180) == 0) {
			dirty = dirty or (if (restartComposer.e(enabled)) 256 else 128)
		}
		// For shape, colors, elevation and border, a defaulted argument is not checked and takes
		// the lower value, e.g. 1024 for shape.
		if ((changedFlags and 0xc00) == 0) {
			dirty = dirty or (if ((defaultMask and 8) == 0 && restartComposer.N(shape)) 2048 else 1024)
		}
		if ((changedFlags and 0x6000) == 0) {
			dirty = dirty or (if ((defaultMask and 0x10) == 0 && restartComposer.N(colors)) 16384 else 8192)
		}
		if ((0x30000 and changedFlags) == 0) {
			dirty = dirty or (if ((defaultMask and 0x20) == 0 && restartComposer.N(elevation)) 131072 else 65536)
		}
		if ((0x180000 and changedFlags) == 0) {
			dirty = dirty or (if ((defaultMask and 0x40) == 0 && restartComposer.N(border)) 1048576 else 524288)
		}
		val interactionSourceDefault = defaultMask and 0x80
		if (interactionSourceDefault == 0) {
			if ((changedFlags and 0xc00000) == 0) {
				dirty = dirty or (if (restartComposer.N(interactionSource)) 8388608 else 4194304)
			}
		} else {
			dirty = dirty or 12582912
		}
		if ((defaultMask and 0x100) != 0) {
			dirty = dirty or 0x6000000
		} else if ((changedFlags and 0x6000000) == 0) {
			dirty = dirty or (if (restartComposer.n(content)) 67108864 else 33554432)
		}
		// 0x2492493 picks bit 0 and the lowest bit of all nine slots, so this branch needs bit 0
		// clear and every slot's lowest bit set; a single slot holding 4 sends control to the call
		// instead.
		if ((0x2492493 and dirty) == 38347922 && restartComposer.u()) {
			restartComposer.y()
		} else {
			restartComposer.z0()
			// When bit 0 of changedFlags is set and g0 returns false, the captured values are kept
			// as they are, and only the slots of the four computed defaults are zeroed.
			if ((changedFlags and 1) != 0 && !restartComposer.g0()) {
				restartComposer.y()
				if ((defaultMask and 8) != 0) {
					dirty = dirty and 0x1c00.inv()
				}
				if ((defaultMask and 0x10) != 0) {
					dirty = dirty and 0xe000.inv()
				}
				if ((defaultMask and 0x20) != 0) {
					dirty = dirty and 0x70000.inv()
				}
				if ((defaultMask and 0x40) != 0) {
					dirty = dirty and 0x380000.inv()
				}
			} else {
				modifier = if (modifierDefault != 0) Modifier else modifier
				if (enabledDefault != 0) {
					enabled = true
				}
				// enabled is filled in before border because the default border is built from the
				// resolved enabled value.
				if ((defaultMask and 8) != 0) {
					shape = ShapeResolver.resolve(ShapeKeys.buttonShapeKey, restartComposer)
					dirty = dirty and 0x1c00.inv()
				}
				if ((defaultMask and 0x10) != 0) {
					colors = ButtonStyleDefaults.defaultColors(restartComposer)
					dirty = dirty and 0xe000.inv()
				}
				if ((defaultMask and 0x20) != 0) {
					elevation = ButtonStyleDefaults.defaultElevation()
					dirty = dirty and 0x70000.inv()
				}
				if ((defaultMask and 0x40) != 0) {
					border = ButtonStyleDefaults.defaultBorder(enabled, restartComposer, 0)
					dirty = 0x380000.inv() and dirty
				}
				interactionSource = if (interactionSourceDefault != 0) null else interactionSource
			}
			restartComposer.Z()
			// 0xffffffe keeps bits 1–27 and drops bit 0; the default mask is 0 because every
			// argument has a value by this point.
			ButtonComposables.IconButton(
				onClick,
				modifier,
				enabled,
				shape,
				colors,
				elevation,
				border,
				interactionSource,
				content,
				restartComposer,
				dirty and 0xffffffe,
				0
			)
		}
		val scope = restartComposer.a0()
		if (scope != null) {
			// Because the copy holds the resolved values, a later run that keeps the captured
			// values uses the defaults filled in here.
			scope.d = ButtonLambda3(
				onClick,
				modifier,
				enabled,
				shape,
				colors,
				elevation,
				border,
				interactionSource,
				content,
				changedFlags,
				defaultMask
			)
		}
	}
}
