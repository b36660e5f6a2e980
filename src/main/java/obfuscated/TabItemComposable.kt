/*
 * Renders one tab item inside a restart group and registers a copy of itself to rerun that group.
 * Each parameter gets a 3-bit slot in a dirty mask, filled from the caller's flags or from the
 * composer's change checks. The body is skipped when no slot is different and the composer allows
 * skipping. Otherwise omitted parameters are defaulted, a missing interaction source is
 * remembered, and paddings are chosen from iconPosition. Everything then goes to
 * TabItemLayout.item.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class TabItemComposable(private val selected: Boolean, private val onClick: () -> Unit, private val icon: Function2<Composer?, Int, Unit>, private val modifier: Modifier?, private val enabled: Boolean, private val label: Function2<Composer?, Int, Unit>?, private val badge: Function2<Composer?, Int, Unit>?, private val iconPosition: Int, private val colors: TabItemColors?, private val interactionSource: InteractionTracker?, private val changed: Int, private val default: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        var modifier = this.modifier
        var enabled = this.enabled
        var label = this.label
        var badge = this.badge
        var iconPosition = this.iconPosition
        var colors = this.colors
        var interactionSource = this.interactionSource
        val changedFlags = ChangedFlags.update(this.changed or 0x1)
        val default = this.default
        val composer = p1!!.startRestartGroup(1250474866)
        var bitsChanged = changedFlags
        // The slots are selected at bits 1 to 3, onClick at 4 to 6, and so on up to
        // interactionSource at 28 to 30. An omitted parameter gets 0b11. If the caller left its
        // slot zero, the slot gets 0b10 when the composer reports a change and 0b01 otherwise.
        if (default and 0x1 != 0) {
            bitsChanged = bitsChanged or 0b110
        } else if (changedFlags and 0b110 == 0) {
            bitsChanged = bitsChanged or if (composer.changed(this.selected)) 0b100 else 0b10
        }
        if (default and 0x2 != 0) {
            bitsChanged = bitsChanged or 0b110000
        } else if (changedFlags and 0b110000 == 0) {
            bitsChanged = bitsChanged or if (composer.changedInstance(this.onClick)) 0x20 else 0x10
        }
        if (default and 0x4 != 0) {
            bitsChanged = bitsChanged or 0b110000000
        } else if (changedFlags and 0b110000000 == 0) {
            bitsChanged = bitsChanged or if (composer.changedInstance(this.icon)) 0x100 else 0x80
        }
        if (default and 0x8 != 0) {
            bitsChanged = bitsChanged or 0b110000000000
        } else if (changedFlags and 0b110000000000 == 0) {
            bitsChanged = bitsChanged or if (composer.changed(this.modifier)) 0x800 else 0x400
        }
        if (default and 0x10 != 0) {
            bitsChanged = bitsChanged or 0b110000000000000
        } else if (changedFlags and 0b110000000000000 == 0) {
            bitsChanged = bitsChanged or if (composer.changed(this.enabled)) 0x4000 else 0x2000
        }
        if (default and 0x20 != 0) {
            bitsChanged = bitsChanged or 0b110000000000000000
        } else if (changedFlags and 0b110000000000000000 == 0) {
            bitsChanged = bitsChanged or if (composer.changedInstance(this.label)) 0x20000 else 0x10000
        }
        if (default and 0x40 != 0) {
            bitsChanged = bitsChanged or 0x180000
        } else if (changedFlags and 0x180000 == 0) {
            bitsChanged = bitsChanged or if (composer.changedInstance(this.badge)) 0x100000 else 0x80000
        }
        if (default and 0x80 != 0) {
            bitsChanged = bitsChanged or 0xc00000
        } else if (changedFlags and 0xc00000 == 0) {
            bitsChanged = bitsChanged or if (composer.changed(this.iconPosition)) 0x800000 else 0x400000
        }
        // An omitted colors is marked 0b01 rather than 0b11. Its slot (bits 25 to 27) is then
        // cleared from dirty once the theme default has been resolved.
        if (changedFlags and 0x6000000 == 0) {
            bitsChanged = bitsChanged or if (default and 0x100 != 0) {
                0x2000000
            } else {
                if (composer.changed(this.colors)) 0x4000000 else 0x2000000
            }
        }
        if (default and 0x200 != 0) {
            bitsChanged = bitsChanged or 0b110000000000000000000000000000
        } else if (changedFlags and 0b110000000000000000000000000000 == 0) {
            bitsChanged = bitsChanged or if (composer.changed(this.interactionSource)) 0x20000000 else 0x10000000
        }
        var dirty = bitsChanged
        // The body is skipped only when bit 0 is clear, every slot's low bit is set, and the
        // composer is skipping. For example, if only selected changed, its slot holds 0b10. Bit 1
        // is then clear, the masked value is not 0x12492492, and the body runs.
        if (bitsChanged and 0x12492493 != 0x12492492 || !composer.skipping) {
            composer.startDefaults()
            // When bit 0 is set and the defaults are still valid, the defaults are not recomputed
            // and this instance's values are kept. The copy registered with updateScope below
            // already holds resolved values.
            if (changedFlags and 0x1 != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                if (default and 0x100 != 0) {
                    dirty = bitsChanged and 0xf1ffffff.toInt()
                }
            } else {
                if (default and 0x8 != 0) {
                    modifier = Modifier
                }
                if (default and 0x10 != 0) {
                    enabled = true
                }
                if (default and 0x20 != 0) {
                    label = null
                }
                if (default and 0x40 != 0) {
                    badge = null
                }
                if (default and 0x80 != 0) {
                    iconPosition = 0
                }
                // The default colors are built once per scheme and cached on it, so later tabs
                // reuse that instance. The disabled colors are the unselected ones at 0.38 alpha.
                if (default and 0x100 != 0) {
                    val scheme = ThemeColors.current(composer)
                    colors = scheme.cachedTabItemColors
                    if (colors == null) {
                        val selectedIcon = ColorSchemeLookup.fromToken(scheme, TabItemTokens.selectedIconColor)
                        val selectedLabel = ColorSchemeLookup.fromToken(scheme, TabItemTokens.selectedLabelColor)
                        val indicator = ColorSchemeLookup.fromToken(scheme, TabItemTokens.indicatorColor)
                        val unselectedIcon = ColorSchemeLookup.fromToken(scheme, TabItemTokens.unselectedIconColor)
                        val unselectedLabel = ColorSchemeLookup.fromToken(scheme, TabItemTokens.unselectedLabelColor)
                        val disabledIcon = ColorValue.withAlpha(ColorSchemeLookup.fromToken(scheme, TabItemTokens.unselectedIconColor), 0.38f, 0xe)
                        val disabledLabel = ColorValue.withAlpha(ColorSchemeLookup.fromToken(scheme, TabItemTokens.unselectedLabelColor), 0.38f, 0xe)
                        val created = TabItemColors(selectedIcon, selectedLabel, indicator, unselectedIcon, unselectedLabel, disabledIcon, disabledLabel)
                        scheme.cachedTabItemColors = created
                        colors = created
                    }
                    dirty = bitsChanged and 0xf1ffffff.toInt()
                }
                if (default and 0x200 != 0) {
                    interactionSource = null
                }
            }
            composer.endDefaults()
            composer.startReplaceGroup(-986536477)
            // A supplied source is used as it is. A missing one becomes a tracker remembered here,
            // which survives recompositions.
            val nc = if (interactionSource == null) {
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = InteractionTrackers.create()
                    composer.updateRememberedValue(remembered)
                }
                remembered as InteractionTracker
            } else {
                interactionSource
            }
            composer.endReplaceGroup()
            // An iconPosition of 0 selects the top-icon paddings. Any other value, such as 1,
            // selects the start-icon paddings.
            val isTopIcon = iconPosition == 0
            val horizontalPadding = if (isTopIcon) TabItemTokens.topIconHorizontalPadding else TabItemTokens.startIconHorizontalPadding
            val verticalPadding = if (isTopIcon) TabItemTokens.topIconVerticalPadding else TabItemTokens.startIconVerticalPadding
            // The slots are repacked into item's two changed ints. The first keeps selected,
            // onClick and icon at bits 1 to 9, and 0x36030000 marks indicatorWidth and the two
            // token label paddings as 0b11. The second marks itemPadding 0b11 (0x6) and moves
            // colors from bits 25 to 27 down to 4 to 6. It also shifts modifier through
            // iconPosition down by 3, so modifier moves from bits 10 to 12 to bits 7 to 9. Shape,
            // font, the chosen paddings and nc get zero.
            val shiftedDirty = dirty shr 3
            TabItemLayout.item(
                this.selected, this.onClick, this.icon, ShapeTokens.resolve(TabItemTokens.indicatorShape, composer), TypographyTokens.resolve(TabItemTokens.labelFont, composer), TabItemTokens.indicatorWidth, horizontalPadding, verticalPadding, TabItemTokens.indicatorToLabelPadding, TabItemTokens.iconToLabelPadding, TabItemTokens.itemPadding, colors, modifier,
                enabled, label, badge, iconPosition, nc, composer,
                (dirty and 0xe) or 0x36030000 or (dirty and 0x70) or (dirty and 0x380),
                (dirty shr 21 and 0x70) or 0x6 or (shiftedDirty and 0x380) or (shiftedDirty and 0x1c00) or (shiftedDirty and 0xe000) or (shiftedDirty and 0x70000) or (shiftedDirty and 0x380000)
            )
        } else {
            composer.skipToGroupEnd()
        }
        // A non-null scope receives a copy built from the resolved modifier, enabled, label,
        // badge, iconPosition and colors, with the original flags and default mask. A restart
        // therefore replays this call.
        composer.endRestartGroup()?.updateScope(
            TabItemComposable(
                this.selected, this.onClick, this.icon, modifier, enabled, label, badge, iconPosition, colors, interactionSource, changedFlags, default
            )
        )
    }
}
