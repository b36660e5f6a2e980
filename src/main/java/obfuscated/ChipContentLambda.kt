/*
 * Re-runs the chip composable body from captured arguments. It first builds a bitmask of which
 * arguments changed and skips the whole group when none did. Otherwise it fills in defaulted
 * arguments from the chip defaults and theme tokens, then calls ChipCore.Chip with the flags
 * reshuffled into that function's parameter order. On exit it registers a fresh copy of itself
 * with the computed flags as the restart action, so the group can be run again later.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Restart lambda of the chip composable: resolves the default arguments and draws the chip
internal class ChipContentLambda(
	private val onClick: () -> Unit,
	private val label: @Composable () -> Unit,
	private val modifier: Modifier,
	private val enabled: kotlin.Boolean,
	private val leadingIcon: (@Composable () -> Unit)?,
	private val trailingIcon: (@Composable () -> Unit)?,
	private val shape: androidx.compose.ui.graphics.Shape,
	private val colors: ChipColorSet,
	private val elevation: ChipElevationSpec?,
	private val border: ChipBorderSpec?,
	private val interactionSource: ChipInteractionSource?,
	private val changed: kotlin.Int,
	private val changed1: kotlin.Int,
	private val default: kotlin.Int
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), kotlin.jvm.functions.Function2<Composer, kotlin.Int, kotlin.Unit> {
	override fun invoke(p1: Composer, p2: kotlin.Int) {
		val onClick = this.onClick
		val label = this.label
		var modifier = this.modifier

		var enabled = this.enabled

		var leadingIcon = this.leadingIcon

		var trailingIcon = this.trailingIcon

		var shape = this.shape

		var colors = this.colors

		var elevation = this.elevation

		// This is the value enabled gets when bit 8 of the defaults mask is set; it is replaced by
		// the passed value only when that bit is clear.
		var resolvedEnabled = true

		var border = this.border

		var interactionSource = this.interactionSource

		val changedFlags = ChangedFlags.update(this.changed or 1)
		val changedFlags1 = ChangedFlags.update(this.changed1)
		val defaults = this.default

		val composer = p1.startRestartGroup(-1932300596)
		// Each parameter owns a 3-bit slot, onClick at bits 1-3, label at 4-6 and so on. Within a
		// slot the low bit marks unchanged, the middle bit changed, and both bits a defaulted
		// argument (6 for onClick, 0x30 for label). A slot the caller already filled is kept
		// without comparing.
		var dirty = if (defaults and 1 != 0) {
			changedFlags or 6
		} else if (changedFlags and 6 == 0) {
			(if (composer.changedInstance(onClick)) 4 else 2) or changedFlags
		} else {
			changedFlags
		}
		if (defaults and 2 != 0) {
			dirty = dirty or 0x30
		} else if (changedFlags and 0x30 == 0) {
			dirty = dirty or if (composer.changedInstance(label)) 32 else 16
		}
		val modifierDefault = defaults and 4
		if (modifierDefault != 0) {
			dirty = dirty or 0x180
		} else if (changedFlags and 0x180 == 0) {
			dirty = dirty or if (composer.changed(modifier)) 256 else 128
		}
		val enabledDefault = defaults and 8
		if (enabledDefault != 0) {
			dirty = dirty or 0xc00
		} else if (changedFlags and 0xc00 == 0) {
			dirty = dirty or if (composer.changed(enabled)) 2048 else 1024
		}
		val leadingIconDefault = defaults and 0x10
		if (leadingIconDefault != 0) {
			dirty = dirty or 0x6000
		} else if (changedFlags and 0x6000 == 0) {
			dirty = dirty or if (composer.changedInstance(leadingIcon)) 16384 else 8192
		}
		val trailingIconDefault = defaults and 0x20
		if (trailingIconDefault == 0) {
			if (changedFlags and 0x30000 == 0) {
				dirty = dirty or if (composer.changedInstance(trailingIcon)) 131072 else 65536
			}
		} else {
			dirty = dirty or 196608
		}
		// From shape onward a defaulted argument does not get both bits; it is recorded as
		// unchanged, where 524288 is 1 shl 19, the low bit of the slot at bits 19-21.
		if (changedFlags and 0x180000 == 0) {
			dirty = dirty or if (defaults and 0x40 == 0 && composer.changed(shape)) 1048576 else 524288
		}
		if (changedFlags and 0xc00000 == 0) {
			dirty = dirty or if (defaults and 0x80 == 0 && composer.changed(colors)) 8388608 else 4194304
		}
		if (changedFlags and 0x6000000 == 0) {
			dirty = dirty or if (defaults and 0x100 == 0 && composer.changed(elevation)) 67108864 else 33554432
		}
		if (changedFlags and 0x30000000 == 0) {
			dirty = dirty or if (defaults and 0x200 == 0 && composer.changed(border)) 536870912 else 268435456
		}
		val interactionSourceDefault = defaults and 0x400
		val dirty1 = if (interactionSourceDefault != 0) {
			changedFlags1 or 6
		} else if (changedFlags1 and 6 == 0) {
			changedFlags1 or (if (composer.changed(interactionSource)) 4 else 2)
		} else {
			changedFlags1
		}

		// Skips only when bit 0 is clear, every one of the ten slots has its low bit set
		// (unchanged or defaulted), interactionSource in dirty1 is marked the same way, and the
		// composer allows skipping.
		if (dirty and 0x12492493 == 306783378 && dirty1 and 3 == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			composer.startDefaults()
			// When bit 0 is set and stored defaults are still valid, the defaults group is skipped
			// and the captured values stay. The slots of defaulted shape, colors, elevation and
			// border are cleared so Chip does not treat them as known.
			if (changedFlags and 1 != 0 && !composer.defaultsInvalid) {
				composer.skipToGroupEnd()
				if (defaults and 0x40 != 0) dirty = dirty and 0x380000.inv()
				if (defaults and 0x80 != 0) dirty = dirty and 0x1c00000.inv()
				if (defaults and 0x100 != 0) dirty = dirty and 0xe000000.inv()
				if (defaults and 0x200 != 0) dirty = dirty and 0x70000000.inv()
			} else {
				// Defaulted modifier, leadingIcon and trailingIcon take fixed values. The others
				// are computed below, and each one clears its slot because the fresh value was
				// never compared.
				if (modifierDefault != 0) modifier = Modifier
				if (enabledDefault == 0) resolvedEnabled = enabled
				if (leadingIconDefault != 0) leadingIcon = null
				if (trailingIconDefault != 0) trailingIcon = null

				if (defaults and 0x40 != 0) {
					shape = ChipDefaultValues.shape(composer)
					dirty = dirty and 0x380000.inv()
				}

				if (defaults and 0x80 != 0) {
					colors = ChipDefaultValues.colors(composer)
					dirty = dirty and 0x1c00000.inv()
				}

				if (defaults and 0x100 != 0) {
					elevation = ChipDefaultValues.elevation()
					dirty = dirty and 0xe000000.inv()
				}

				// Default border uses the theme outline color, the disabled outline color at the
				// token opacity, and the token width.
				if (defaults and 0x200 != 0) {
					val borderColor = ThemeColorLookup.fromToken(ChipTokens.OutlineColor, composer)
					val disabledBorderColor = ThemeColorLookup.fromToken(ChipTokens.DisabledOutlineColor, composer)
						.copy(alpha = ChipTokens.DisabledOutlineOpacity)
					val borderWidth = ChipTokens.OutlineWidth
					border = ChipBorderSpec(borderColor, disabledBorderColor, borderWidth)
					dirty = dirty and 0x70000000.inv()
				}

				if (interactionSourceDefault != 0) {
					// The source is created once and stored in the composition, so later runs get
					// the same instance; Composer.Empty means nothing has been stored yet.
					var source = composer.rememberedValue()
					if (source == Composer.Empty) {
						source = InteractionSources.create()
						composer.updateRememberedValue(source)
					}
					interactionSource = source as ChipInteractionSource
				}
				enabled = resolvedEnabled
			}
			composer.endDefaults()

			val labelTextStyle = TypographyLookup.fromToken(ChipTokens.LabelTextFont, composer)
			val labelColor = colors.labelColor(enabled)
			composer.startReplaceGroup(267317901)
			// A null border gives a null stroke; the read sits in its own replace group.
			val borderState = border?.borderStroke(enabled, composer)
			composer.endReplaceGroup()
			val borderStroke = borderState?.value
			val minHeight = ChipDefaultValues.Height
			val labelPadding = ChipCore.LabelPadding
			val shifted = dirty shl 6
			// In the first int, modifier moves to bits 1-3, onClick to 4-6, enabled to 7-9 and
			// label to 10-12. labelTextStyle and labelColor get 0, and leadingIcon through colors
			// shift up six bits. In the second int, elevation lands in bits 1-3, 0xd80 marks
			// minHeight and labelPadding with both bits, and dirty1 puts interactionSource at bits
			// 13-15.
			ChipCore.Chip(
				modifier, onClick, enabled, label, labelTextStyle, labelColor, leadingIcon, trailingIcon,
				shape, colors, elevation, borderStroke, minHeight, labelPadding, interactionSource, composer,
				(dirty shr 6 and 0xe) or (dirty shl 3 and 0x70) or (dirty shr 3 and 0x380) or (shifted and 0x1c00)
					or (0x380000 and shifted) or (0x1c00000 and shifted) or (0xe000000 and shifted)
					or (shifted and 0x70000000),
				(dirty shr 24 and 0xe) or 0xd80 or (dirty1 shl 12 and 0xe000)
			)
		}

		// A scope is returned only when the group can be re-run; the new lambda captures the
		// current, possibly default-filled values.
		composer.endRestartGroup()?.updateScope(
			ChipContentLambda(
				onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation,
				border, interactionSource, changedFlags, changedFlags1, defaults
			)
		)
	}
}
