/*
 * Builds a text field decoration. TextFieldDecoration filters the value through
 * visualTransformation and derives a focused, empty or non-empty input phase. It picks label
 * colors from the typography caption and subtitle1 styles and hands every slot to
 * TransitionScope.transition inside a remembered DecorationContent lambda. PlaceholderText wraps
 * content with a color and, when given, a text style. Both functions fold their arguments into
 * dirty bit fields of three bits per parameter, call group.F to choose between running the body
 * and calling group.y, and finally store an object holding the original arguments and flags on the
 * scope from group.a0.
 */
package obfuscated

import androidx.compose.runtime.Composer

fun TextFieldDecoration(
    type: ButtonVariant,
    value: String,
    innerTextField: TwoArgFunction<*, *, *>,
    visualTransformation: RequestConverter,
    label: TwoArgFunction<*, *, *>?,
    placeholder: TwoArgFunction<*, *, *>?,
    trailingIcon: ComposeLayout?,
    enabled: Boolean,
    interactionSource: InteractionSourceHandle,
    contentPadding: PaddingValues3,
    boxStyle: AnimationFactory,
    colors: TextFieldColorScheme,
    container: ComposeLayout,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val group = composer.r(418608794)
    // Each parameter owns a three-bit slot in dirty. A slot is filled here only when the caller
    // left it zero in changed: it gets the larger value (4, 32, 256 and so on) when the group
    // check returns true and the smaller one otherwise. Example: value's slot is 0x30, so with
    // changed = 0 and group.N(value) true, dirty gains 32.
    var dirty = if ((changed and 6) == 0) (if (group.k(type.ordinal)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.N(value)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (group.n(innerTextField)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (group.N(visualTransformation)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (group.n(label)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (group.n(placeholder)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (group.n(null)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (group.n(trailingIcon)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (group.e(false)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (group.e(enabled)) 536870912 else 268435456)
    }
    // The remaining parameters continue in dirty1 with the same slot layout, starting again at 6,
    // because dirty's slots run out at 0x30000000.
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (group.e(false)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (group.N(interactionSource)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (group.N(contentPadding)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (group.N(boxStyle)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (group.N(colors)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (group.n(container)) 131072 else 65536)
    }
    // group.F receives the low bit of dirty and whether either masked field differs from the
    // pattern in which every slot holds its smaller value. Example: if only group.N(value)
    // returned true, the value slot holds 32 rather than 16, bit 16 is clear, the masked dirty no
    // longer equals 306783378, and the second argument becomes true.
    if (group.F(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12493) != 74898)) {
        // The filtered text is recomputed only when the value or visualTransformation slot holds
        // its larger value, or when group.h() returns Composer.a.b; otherwise whatever group.h()
        // returned is used as is.
        val invalid = (dirty and 0x70) == 32 || (dirty and 0x1c00) == 2048
        var transformed = group.h()
        if (invalid || transformed === Composer.a.b) {
            transformed = visualTransformation.filter(AnnotatedText(value))
            group.H(transformed)
        }
        val transformedText = (transformed as TransformedValue).annotated.text
        // The phase is judged from the transformed text, not the raw value, and focus takes
        // precedence over both. Shifting dirty1 right by 3 and masking with 0xe moves the
        // interactionSource slot down to the first slot position for the callee.
        val inputState = if (FocusStates.collectIsFocused(interactionSource, group, (dirty1 shr 3) and 0xe).value as Boolean) {
            InputPhaseState.Focused
        } else if (transformedText.length == 0) {
            InputPhaseState.UnfocusedEmpty
        } else {
            InputPhaseState.UnfocusedNotEmpty
        }
        val labelColors = LabelColorProvider(colors, enabled, interactionSource)
        val typography = ThemeAccess.typography(group)
        val subtitle = typography.subtitle1
        val subtitleColor = subtitle.color()
        val unspecified = ColorValue.Unspecified
        val subtitleUnspecified = ColorValue.same(subtitleColor, unspecified)
        val caption = typography.caption
        // Override only when exactly one of the two text styles has an unspecified color
        val overrideTextColor = subtitleUnspecified && !ColorValue.same(caption.color(), unspecified) ||
            !ColorValue.same(subtitle.color(), unspecified) && ColorValue.same(caption.color(), unspecified)
        val transition = TransitionScope
        group.O(-1443811635)
        // focusedColor starts from the caption color and is replaced by the label color for
        // inputState only when overrideTextColor holds and that color equals 16L; unfocusedColor
        // does the same with subtitle1. Each path makes one group.O call matched by one
        // group.Y(false).
        var focusedColor = ThemeAccess.typography(group).caption.color()
        if (overrideTextColor) {
            group.O(-887928539)
            if (focusedColor == 16L) {
                focusedColor = (labelColors.labelColor(inputState, group, 0) as ColorValue).value
            }
            group.Y(false)
        } else {
            group.O(1218284988)
            group.Y(false)
        }
        group.Y(false)
        group.O(-1443804369)
        var unfocusedColor = ThemeAccess.typography(group).subtitle1.color()
        if (overrideTextColor) {
            group.O(-1026713946)
            if (unfocusedColor == 16L) {
                unfocusedColor = (labelColors.labelColor(inputState, group, 0) as ColorValue).value
            }
            group.Y(false)
        } else {
            group.O(798166043)
            group.Y(false)
        }
        group.Y(false)
        // The label flag passed is label != null. Every slot, plus overrideTextColor, is captured
        // in DecorationContent, which ComposableLambdas.rememberLambda wraps under a fixed key.
        transition.transition(
            inputState,
            focusedColor,
            unfocusedColor,
            labelColors,
            label != null,
            ComposableLambdas.rememberLambda(
                33336375,
                group,
                DecorationContent(
                    label,
                    placeholder,
                    transformedText,
                    colors,
                    enabled,
                    interactionSource,
                    trailingIcon,
                    boxStyle,
                    type,
                    innerTextField,
                    contentPadding,
                    overrideTextColor,
                    container
                )
            ),
            group,
            1769472
        )
    } else {
        // When group.F returns false, no filtering or color work is done.
        group.y()
    }
    // This runs on both paths. When group.a0 returns a scope, its d field receives a
    // DecorationBoxRestart holding every argument with the original changed and changed1, not the
    // computed dirty flags.
    val scope = group.a0()
    if (scope != null) {
        scope.d = DecorationBoxRestart(
            type,
            value,
            innerTextField,
            visualTransformation,
            label,
            placeholder,
            trailingIcon,
            enabled,
            interactionSource,
            contentPadding,
            boxStyle,
            colors,
            container,
            changed,
            changed1
        )
    }
}

fun PlaceholderText(
    contentColor: Long,
    textStyle: TextStyleSpec?,
    content: TwoArgFunction<*, *, *>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val group = composer.r(2064632657)
    // contentColor's slot is set from group.l: 4 when it returns true, otherwise 2.
    val base = (if (group.l(contentColor)) 4 else 2) or changed
    val styleDefaulted = defaults and 2
    // Bit 2 of defaults marks textStyle as defaulted: its slot is forced to 0x30, and the body
    // later replaces the style with null. Bit 4 likewise forces the third slot to 0x180 without
    // calling group.N.
    var dirty = if (styleDefaulted != 0) {
        base or 0x30
    } else {
        base or (if (group.N(textStyle)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (group.N(null)) 256 else 128)
    }
    val dirtyAll = dirty or (if (group.n(content)) 2048 else 1024)
    var style = textStyle
    // The low bit and four slots are tested against 1170, the pattern in which each slot holds its
    // smaller value, so slots forced to 0x30 and 0x180 by defaulting count as unchanged.
    if (group.F(dirtyAll and 1, (dirtyAll and 0x493) != 1170)) {
        if (styleDefaulted != 0) {
            style = null
        }
        val colored = ComposableLambdas.rememberLambda(-650790565, group, ColoredContent(contentColor, null, content))
        // With a style, colored is passed to TextStyleProvider.provide, where shifting right by 3
        // and masking with 0xe moves the style slot to the first slot position and 0x30 fills the
        // second. Without a style, colored is invoked directly with 6.
        if (style != null) {
            group.O(-162878945)
            TextStyleProvider.provide(style, colored, group, ((dirtyAll shr 3) and 0xe) or 0x30)
        } else {
            group.O(-162877309)
            colored.invoke(group, 6)
        }
        group.Y(false)
    } else {
        group.y()
    }
    val scope = group.a0()
    if (scope != null) {
        // The stored object receives style, which is null after defaulting on the running path but
        // is still textStyle when the body was skipped.
        scope.d = DecorationRestart(contentColor, style, content, changed, defaults)
    }
}

/**
 * Returns layoutId only when measurable.value is a LayoutIdData; any other value, null included,
 * gives null.
 */
fun resolveResult(measurable: MeasurableItem): Any? {
    val value = measurable.value
    return if (value is LayoutIdData) {
        value.layoutId
    } else {
        null
    }
}

val HorizontalPadding: Float = 16f
val VerticalPadding: Float = 12f
