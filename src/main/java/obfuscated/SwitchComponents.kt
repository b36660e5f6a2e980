/*
 * Builds Compose switch UI. Switch prepares focus handling, a background and a color set, then
 * passes them with its own arguments to androidx.compose.material3.e.a. TextSwitchRow and
 * TextSwitchContent lay out text and a switch from a TextSwitchModel and call Switch. Each
 * function packs its parameters into a dirty bit mask, and calls group.y() instead of its body
 * when the mask shows nothing to redo and group.u() is true. Before returning, each stores a
 * restart object built from its original arguments in the scope from group.a0().
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun Switch(
    checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier, enabled: Boolean,
    composer: Composer, changed: Int, defaultFlags: Int,
) {
    var enabled = enabled
    val group = composer.r(-32886077)
    // Each parameter gets its own bit slot: 2 or 4 for checked, 16 or 32 for the callback, 128 or
    // 256 for the modifier. The higher value is picked when the group call returns true for that
    // argument.
    var dirty = changed or (if (group.e(checked)) 4 else 2) or (if (group.n(onCheckedChange)) 32 else 16) or
        (if (group.N(modifier)) 256 else 128)
    // Bit 8 of defaultFlags marks enabled as defaulted. Then both of its slot bits are set (0xc00
    // = 1024 | 2048) and group.e(enabled) is not called.
    val enabledDefault = defaultFlags and 8
    dirty = if (enabledDefault != 0) {
        dirty or 0xc00
    } else {
        dirty or (if (group.e(enabled)) 2048 else 1024)
    }
    // The mask 0x16db keeps bits 0, 1, 3, 4, 6, 7, 9, 10 and 12, and 1170 is 2 | 16 | 128 | 1024.
    // So skipping needs bits 1, 4, 7 and 10 set and the others clear. Example: changed = 0 with
    // all four checks false gives dirty 1170, which matches. If group.e(checked) is true instead,
    // the masked value is 1168 and the body runs.
    if ((dirty and 0x16db) == 1170 && group.u()) {
        group.y()
    } else {
        // Both callers in this file pass enabled = false with defaultFlags 8, so here enabled
        // becomes true.
        if (enabledDefault != 0) {
            enabled = true
        }
        group.O(-548018472)
        // A new interaction source is created only when group.h() yields Composer.a.b; otherwise
        // the object group.h() returns is cast and reused.
        var rememberedSource = group.h()
        if (rememberedSource === Composer.a.b) {
            rememberedSource = newInteractionSource()
            group.H(rememberedSource)
        }
        val interactionSource = rememberedSource as InteractionHolder
        group.Y(false)
        val focused = collectFocusState(interactionSource, group, 6)
        // The focus modifier chain shares interactionSource with collectFocusState and with the
        // final call below.
        val focusable = androidx.compose.foundation.B.c(
            androidx.compose.ui.focus.r.a(modifier, FocusPropertiesLambda(24)), interactionSource, 1
        )
        // The theme's focus color is used as background while the switch has focus.
        val background = if (focused.value as Boolean) AppTheme.colors.focusBackground else Color.Unspecified
        val switchModifier = androidx.compose.foundation.g.b(focusable, background, rectangleShape)
        val palette = SwitchPalette.colors
        val checkedThumb = palette.checkedThumb
        // Enabled icon colors come from SwitchTokenSet resolved against the group, while thumb and
        // track colors come from SwitchPalette.
        val checkedIcon = resolveColor(SwitchTokenSet.selectedIcon, group)
        val uncheckedIcon = resolveColor(SwitchTokenSet.unselectedIcon, group)
        // Disabled icon colors take the token alpha and are then composited over the scheme's
        // surface color, blending the faded token color with the surface.
        val disabledCheckedIcon = Color.withAlpha(
            resolveColor(SwitchTokenSet.disabledSelectedIcon, group), SwitchTokenSet.disabledSelectedIconAlpha, 14
        ).compositeOver(ThemeColors.scheme(group).surface)
        val disabledUncheckedIcon = Color.withAlpha(
            resolveColor(SwitchTokenSet.disabledUnselectedIcon, group), SwitchTokenSet.disabledUnselectedIconAlpha, 14
        ).compositeOver(ThemeColors.scheme(group).surface)
        // Sixteen colors in four groups: checked, unchecked, disabled checked and disabled
        // unchecked. Each group is thumb, track, the same track again, then icon, and both
        // disabled groups use palette.disabledThumb.
        val colors = SwitchColorSet(
            checkedThumb, palette.checkedTrack, palette.checkedTrack, checkedIcon,
            palette.uncheckedThumb, palette.uncheckedTrack, palette.uncheckedTrack, uncheckedIcon,
            palette.disabledThumb, palette.disabledCheckedTrack, palette.disabledCheckedTrack, disabledCheckedIcon,
            palette.disabledThumb, palette.disabledUncheckedTrack, palette.disabledUncheckedTrack, disabledUncheckedIcon,
        )
        // The flag argument keeps dirty bits 1-3 (checked) and 4-6 (callback), moves bits 10-12
        // (enabled) up by three to 13-15, drops the modifier bits 7-9 and adds the fixed 0x180c00.
        // Example: an enabled slot value of 2048 becomes 16384.
        androidx.compose.material3.e.a(
            checked, onCheckedChange, switchModifier,
            rememberLambda(271726343, group, SwitchThumbContent(enabled, checked)),
            enabled, colors, interactionSource, group,
            (dirty and 0xe) or 0x180c00 or (dirty and 0x70) or ((dirty shl 3) and 0xe000), 0,
        )
    }
    // Runs on both branches. The restart object carries the original changed and defaultFlags, and
    // enabled as it stands at this point.
    val scope = group.a0()
    if (scope != null) {
        scope.d = CommonTextStyle(checked, onCheckedChange, modifier, enabled, changed, defaultFlags)
    }
}

/**
 * Lays out one row from textSwitchModel: a text label with weight 1.0f (fill true), followed by a
 * switch.
 */
fun TextSwitchRow(textSwitchModel: TextSwitchModel, onCheckedChange: (Boolean) -> Unit, composer: Composer, changed: Int) {
    val group = composer.r(1828606301)
    // The middle slot has no parameter and is fixed at 0x30; textSwitchModel uses 2 or 4, and
    // onCheckedChange uses 128 or 256.
    val dirty = changed or (if (group.N(textSwitchModel)) 4 else 2) or 0x30 or
        (if (group.n(onCheckedChange)) 256 else 128)
    // Mask 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 is 2 | 16 | 128; bit 4 always comes
    // from the fixed 0x30. Example: changed = 0 with both checks false gives 178, which masks to
    // 146, so group.y() runs when group.u() is true.
    if ((dirty and 0x2db) == 146 && group.u()) {
        group.y()
    } else {
        val arrangement = androidx.compose.foundation.layout.e.h
        val verticalAlignment = Alignments.centerVertically
        val emptyModifier = Modifier.T2
        val measurePolicy = androidx.compose.foundation.layout.l0.a(arrangement, verticalAlignment, group, 54)
        val keyHash = group.U.hashCode()
        val localMap = group.S()
        val rowModifier = androidx.compose.ui.f.c(group, emptyModifier)
        val nodeFactory = UiNodeOps.nodeFactory
        group.t()
        // nodeFactory is passed to group.x only when group.T is true; otherwise group.E() is
        // called. The updateNode calls then apply the measure policy, local map and row modifier
        // in that order.
        if (group.T) {
            group.x(nodeFactory)
        } else {
            group.E()
        }
        updateNode(group, measurePolicy, UiNodeOps.setMeasurePolicy)
        updateNode(group, localMap, UiNodeOps.setLocalMap)
        val setKeyHash = UiNodeOps.setKeyHash
        // The key hash setter runs only when group.T is true or group.h() returns a value other
        // than keyHash.
        if (group.T || group.h() != keyHash) {
            applyKeyHash(keyHash, group, keyHash, setKeyHash)
        }
        updateNode(group, rowModifier, UiNodeOps.setModifier)
        val weighted = RowItems.weight(emptyModifier, 1.0f, true)
        val tag = textSwitchModel.tag
        val textModifier = androidx.compose.ui.platform.y0.a(weighted, "$tag switch text")
        // The label text comes from textSwitchModel.textRes and uses the body style in the theme
        // text color; themeColors.accent goes into the copied text colors.
        val text = stringFor(textSwitchModel.textRes, group)
        val defaultColors = richTextColors(group)
        val themeColors = AppTheme.colors
        val textColors = TextColors.copy(defaultColors, 0L, 0L, themeColors.accent, 111)
        RichText(
            text, textModifier,
            TextAppearance.copy(AppTheme.typography.bodyStyle, themeColors.textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214),
            textColors, null, null, 0, 0, 0, 0, group, 28672, 992,
        )
        // Tags follow "<tag> switch text" and "<tag> switch", the same tags TextSwitchContent
        // uses.
        val switchModifier = androidx.compose.ui.platform.y0.a(emptyModifier, "$tag switch")
        group.O(-522159516)
        // 0x380 covers bits 7 to 9. The result is 256 only when group.n(onCheckedChange) was true
        // and changed set neither bit 7 nor bit 9, and only then, or on Composer.a.b, is the
        // ActionHandler3 wrapper rebuilt.
        val callbackChanged = (dirty and 0x380) == 256
        var rememberedCallback = group.h()
        if (callbackChanged || rememberedCallback === Composer.a.b) {
            rememberedCallback = ActionHandler3(21, onCheckedChange)
            group.H(rememberedCallback)
        }
        @Suppress("UNCHECKED_CAST")
        val callback = rememberedCallback as (Boolean) -> Unit
        group.Y(false)
        // Passes enabled = false with defaultFlags 8, which Switch turns into enabled = true.
        Switch(textSwitchModel.checked, callback, switchModifier, false, group, 0, 8)
        group.Y(true)
    }
    // The restart object keeps the original model, callback and changed value.
    val scope = group.a0()
    if (scope != null) {
        scope.d = DrawStatusFlags(textSwitchModel, onCheckedChange, changed, 21)
    }
}

/**
 * Builds a row with a text column (headline, gap, switch text) and a vertically centered switch.
 * It attaches a SemanticsBlock built from semanticsIndex to each of the three elements.
 */
@Suppress("UNCHECKED_CAST")
fun TextSwitchContent(
    textSwitchModel: TextSwitchModel, semanticsIndex: Int, onCheckedChange: (Boolean) -> Unit,
    composer: Composer, changed: Int, defaultFlags: Int,
) {
    var semanticsIndex = semanticsIndex
    val group = composer.r(1829903180)
    var dirty = changed or (if (group.N(textSwitchModel)) 4 else 2)
    // Bit 2 of defaultFlags marks semanticsIndex as defaulted: its slot is filled with 0x30 here,
    // and the index is set to 1 before the body uses it. Otherwise group.k is consulted only when
    // changed has no bits in 0x70, so slot bits supplied by the caller are kept.
    val indexDefault = defaultFlags and 2
    if (indexDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (group.k(semanticsIndex)) 32 else 16)
    }
    val allDirty = dirty or (if (group.n(onCheckedChange)) 256 else 128)
    // Same mask test as TextSwitchRow: bits 1, 4 and 7 set, and bits 0, 3, 6 and 9 clear. With a
    // defaulted index, 0x30 supplies bit 4.
    if ((allDirty and 0x2db) == 146 && group.u()) {
        group.y()
    } else {
        if (indexDefault != 0) {
            semanticsIndex = 1
        }
        val emptyModifier = Modifier.T2
        val rowModifier = androidx.compose.foundation.layout.o0.d(emptyModifier, 1.0f)
        val rowArrangement = androidx.compose.foundation.layout.e.b
        val rowPolicy = androidx.compose.foundation.layout.l0.a(rowArrangement, Alignments.top, group, 0)
        val rowKeyHash = group.U.hashCode()
        val rowLocalMap = group.S()
        val materializedRow = androidx.compose.ui.f.c(group, rowModifier)
        val nodeFactory = UiNodeOps.nodeFactory
        group.t()
        if (group.T) {
            group.x(nodeFactory)
        } else {
            group.E()
        }
        val setMeasurePolicy = UiNodeOps.setMeasurePolicy
        updateNode(group, rowPolicy, setMeasurePolicy)
        val setLocalMap = UiNodeOps.setLocalMap
        updateNode(group, rowLocalMap, setLocalMap)
        val setKeyHash = UiNodeOps.setKeyHash
        // As in the row, the key hash is applied only when group.T is true or group.h() differs;
        // the column below repeats the same check.
        if (group.T || group.h() != rowKeyHash) {
            applyKeyHash(rowKeyHash, group, rowKeyHash, setKeyHash)
        }
        val setModifier = UiNodeOps.setModifier
        updateNode(group, materializedRow, setModifier)
        val columnWeight = RowItems.weight(emptyModifier, 1.0f, true)
        val spacing = AppTheme.spacing
        val columnModifier = androidx.compose.foundation.layout.g0.j(columnWeight, 0.0f, 0.0f, spacing.gap, 0.0f, 11)
        val columnPolicy = androidx.compose.foundation.layout.o.a(
            androidx.compose.foundation.layout.e.d, Alignments.start, group, 0
        )
        val columnKeyHash = group.U.hashCode()
        val columnLocalMap = group.S()
        val materializedColumn = androidx.compose.ui.f.c(group, columnModifier)
        group.t()
        if (group.T) {
            group.x(nodeFactory)
        } else {
            group.E()
        }
        updateNode(group, columnPolicy, setMeasurePolicy)
        updateNode(group, columnLocalMap, setLocalMap)
        if (group.T || group.h() != columnKeyHash) {
            applyKeyHash(columnKeyHash, group, columnKeyHash, setKeyHash)
        }
        updateNode(group, materializedColumn, setModifier)
        group.O(95349584)
        val headlineRes = textSwitchModel.headlineRes
        // A null headlineRes gives null and then an empty string, so the headline text element is
        // still composed, with its tag and semantics.
        val headline = if (headlineRes == null) null else stringFor(headlineRes.toInt(), group)
        group.Y(false)
        val headlineText = headline ?: ""
        val typography = AppTheme.typography
        val headlineStyle = TextAppearance.copy(
            typography.headlineStyle, SwitchPalette.colors.headline, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214
        )
        group.O(95357379)
        // indexChanged equals 32 only when group.k(semanticsIndex) was true or the caller set
        // exactly that bit. A defaulted index gives 48, so the three SemanticsBlock objects are
        // then rebuilt only on Composer.a.b.
        val indexChanged = allDirty and 0x70
        var rememberedHeadline = group.h()
        if (indexChanged == 32 || rememberedHeadline === Composer.a.b) {
            // Each SemanticsBlock gets the same semanticsIndex with a different second argument: 7
            // for the headline, 8 for the switch text and 9 for the switch.
            rememberedHeadline = SemanticsBlock(semanticsIndex, 7)
            group.H(rememberedHeadline)
        }
        val headlineSemantics = rememberedHeadline as Function1<Any?, Unit>
        group.Y(false)
        val headlineModifier = withSemantics(emptyModifier, false, headlineSemantics)
        val tag = textSwitchModel.tag
        PlainText(
            headlineText, androidx.compose.ui.platform.y0.a(headlineModifier, "$tag headline"), 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, headlineStyle, group, 0, 0, 65532,
        )
        // A gap of spacing.spacer separates the headline from the switch text.
        VerticalGap(spacing.spacer, group, 6)
        group.O(95365987)
        var rememberedText = group.h()
        if (indexChanged == 32 || rememberedText === Composer.a.b) {
            rememberedText = SemanticsBlock(semanticsIndex, 8)
            group.H(rememberedText)
        }
        val textSemantics = rememberedText as Function1<Any?, Unit>
        group.Y(false)
        val switchTextModifier = androidx.compose.ui.platform.y0.a(
            withSemantics(emptyModifier, false, textSemantics), "$tag switch text"
        )
        val switchText = stringFor(textSwitchModel.textRes, group)
        val textColor = AppTheme.colors.textColor
        PlainText(
            switchText, switchTextModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextAppearance.copy(typography.bodyStyle, textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214),
            group, 0, 0, 65532,
        )
        group.Y(true)
        group.O(-1966755900)
        var rememberedSwitch = group.h()
        if (indexChanged == 32 || rememberedSwitch === Composer.a.b) {
            rememberedSwitch = SemanticsBlock(semanticsIndex, 9)
            group.H(rememberedSwitch)
        }
        val switchSemantics = rememberedSwitch as Function1<Any?, Unit>
        group.Y(false)
        // The switch is tagged "<tag> switch" and centered vertically, while the row's measure
        // policy uses Alignments.top.
        val switchModifier = RowItems.align(
            androidx.compose.ui.platform.y0.a(withSemantics(emptyModifier, false, switchSemantics), "$tag switch"),
            Alignments.centerVertically,
        )
        group.O(-1966747970)
        // Same callback rule as TextSwitchRow, but the wrapper is ActionHandler3 with 20 instead
        // of 21.
        val callbackChanged = (allDirty and 0x380) == 256
        var rememberedCallback = group.h()
        if (callbackChanged || rememberedCallback === Composer.a.b) {
            rememberedCallback = ActionHandler3(20, onCheckedChange)
            group.H(rememberedCallback)
        }
        val callback = rememberedCallback as (Boolean) -> Unit
        group.Y(false)
        Switch(textSwitchModel.checked, callback, switchModifier, false, group, 0, 8)
        group.Y(true)
    }
    // The restart object stores semanticsIndex after defaulting, together with the original
    // changed and defaultFlags.
    val scope = group.a0()
    if (scope != null) {
        scope.d = TextSwitchContentRestart(textSwitchModel, semanticsIndex, onCheckedChange, changed, defaultFlags)
    }
}
