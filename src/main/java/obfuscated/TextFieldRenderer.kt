/*
 * Passes four animated values to content.update: a progress float, a text color, a content color
 * and an alpha float. One transition created over state feeds all four. Each animation starts from
 * the value mapped from the current phase and ends at the value mapped from the target phase. The
 * text color is focusedTextColor only in the Focused phase, and the content color comes from
 * colorForState. Whether the body runs or not, a TextFieldRendererRestart holding the same
 * arguments is stored on the scope from restartComposer.a0() when that scope exists.
 */
package obfuscated

import androidx.compose.runtime.Composer

@GeneratedMarker
internal object TextFieldRenderer {

    fun renderTextField(
        state: TextFieldPhase,
        focusedTextColor: Long,
        unfocusedTextColor: Long,
        colorForState: Function3<Any?, Composer, Int, Any?>,
        isEmpty: Boolean,
        content: InsetState,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer = composer.r(509439888)
        // Each of state, the two colors, colorForState and isEmpty adds one of two bits: the
        // higher bit when its check (k, l, n or e) is true, the lower bit otherwise. content adds
        // no bit. Example: changed 0 with every check false sets 2, 16, 128, 1024 and 8192, so
        // dirty is 0x2492.
        val dirty = changed or (if (restartComposer.k(state.ordinal)) 4 else 2) or
            (if (restartComposer.l(focusedTextColor)) 32 else 16) or
            (if (restartComposer.l(unfocusedTextColor)) 256 else 128) or
            (if (restartComposer.n(colorForState)) 2048 else 1024) or
            (if (restartComposer.e(isEmpty)) 16384 else 8192)
        // In that example, dirty and 0x12493 is 0x2492, which differs from 0x12492, so the second
        // argument to F is true; restartComposer.y() runs only when F returns false.
        if (restartComposer.F(dirty and 1, (dirty and 0x12493) != 0x12492)) {
            val transition = AnimatedTransitionUtils.rememberTransition(
                state,
                "TextFieldInputState",
                restartComposer,
                (dirty and 0xe) or 0x30,
                0
            )
            val floatConverter = NumberConverters.floatConverter
            val currentState = transition.currentStateHolder
            val startPhase = currentState.current() as TextFieldPhase
            restartComposer.O(389927550)
            // Progress by ordinal: 0 and 2 give 1, 1 gives 0, and any other ordinal throws. The
            // start and target tables share key 389927550 between O and Y(false), so keep the two
            // tables alike.
            val startProgress = when (startPhase.ordinal) {
                0 -> 1.0f
                1 -> 0.0f
                2 -> 1.0f
                else -> throw NoWhenBranchMatchedException()
            }
            restartComposer.Y(false)
            val targetStateHolder = transition.targetStateHolder
            val targetPhase = targetStateHolder.value as TextFieldPhase
            restartComposer.O(389927550)
            val targetProgress = when (targetPhase.ordinal) {
                0 -> 1.0f
                1 -> 0.0f
                2 -> 1.0f
                else -> throw NoWhenBranchMatchedException()
            }
            restartComposer.Y(false)
            // Example: moving from ordinal 1 to ordinal 0 animates progress from 0 to 1, using the
            // spec that AnimationFactory builds for transition.segment().
            val progress = AnimatedTransitionUtils.createAnimation(
                transition,
                startProgress,
                targetProgress,
                AnimationFactory.invoke(transition.segment(), restartComposer, 0),
                floatConverter,
                restartComposer,
                196608
            )
            val alphaStartPhase = currentState.current() as TextFieldPhase
            restartComposer.O(1246942589)
            // Alpha by ordinal: 0 gives 1, 2 gives 0, and 1 gives 1 unless isEmpty is set, in
            // which case it gives 0. Example: an empty field going from ordinal 0 to 1 fades from
            // 1 to 0, while a non-empty one stays at 1.
            val startAlpha = when (alphaStartPhase.ordinal) {
                0 -> 1.0f
                1 -> if (!isEmpty) 1.0f else 0.0f
                2 -> 0.0f
                else -> throw NoWhenBranchMatchedException()
            }
            restartComposer.Y(false)
            val alphaTargetPhase = targetStateHolder.value as TextFieldPhase
            restartComposer.O(1246942589)
            val targetAlpha = when (alphaTargetPhase.ordinal) {
                0 -> 1.0f
                1 -> if (!isEmpty) 1.0f else 0.0f
                2 -> 0.0f
                else -> throw NoWhenBranchMatchedException()
            }
            restartComposer.Y(false)
            val alpha = AnimatedTransitionUtils.createAnimation(
                transition,
                startAlpha,
                targetAlpha,
                TextFieldAnimationSpecProvider.invoke(transition.segment(), restartComposer, 0),
                floatConverter,
                restartComposer,
                196608
            )
            val colorTargetPhase = targetStateHolder.value as TextFieldPhase
            restartComposer.O(-2001931362)
            // This end color checks the target phase and the start color below checks the current
            // one; each picks focusedTextColor only for Focused.
            val converterColor = when (colorTargetPhase) {
                TextFieldPhase.Focused -> focusedTextColor
                else -> unfocusedTextColor
            }
            restartComposer.Y(false)
            // The color converter is cached per color space. A new one comes from
            // ColorConverters.forColorSpace and goes to H when N(colorSpace) is true or the stored
            // value is Composer.a.b; otherwise the stored one is reused.
            val colorSpace = ColorValue.colorSpaceOf(converterColor)
            val colorSpaceChanged = restartComposer.N(colorSpace)
            var rememberedConverter = restartComposer.h()
            if (!colorSpaceChanged) {
                if (rememberedConverter === Composer.a.b) {
                    rememberedConverter = ColorConverters.forColorSpace.invoke(colorSpace) as ValueConverter
                    restartComposer.H(rememberedConverter)
                }
            } else {
                rememberedConverter = ColorConverters.forColorSpace.invoke(colorSpace) as ValueConverter
                restartComposer.H(rememberedConverter)
            }
            val colorConverter = rememberedConverter as ValueConverter
            val colorStartPhase = currentState.current() as TextFieldPhase
            restartComposer.O(-2001931362)
            val startColor = when (colorStartPhase) {
                TextFieldPhase.Focused -> focusedTextColor
                else -> unfocusedTextColor
            }
            restartComposer.Y(false)
            val startColorValue = ColorValue(startColor)
            val colorEndPhase = targetStateHolder.value as TextFieldPhase
            restartComposer.O(-2001931362)
            val endColor = when (colorEndPhase) {
                TextFieldPhase.Focused -> focusedTextColor
                else -> unfocusedTextColor
            }
            restartComposer.Y(false)
            val color = AnimatedTransitionUtils.createAnimation(
                transition,
                startColorValue,
                ColorValue(endColor),
                ColorAnimationFactory.invoke(transition.segment(), restartComposer, 0),
                colorConverter,
                restartComposer,
                196608
            )
            // contentFlags keeps dirty's colorForState bits plus 0x180, and shifting right by 6
            // then masking with 0x70 moves those bits down. Example: with bit 2048 set,
            // contentFlags is 0x980 and the argument becomes 0x20.
            val contentFlags = (dirty and 0x1c00) or 0x180
            val targetValue = targetStateHolder.value
            // This target color is read only to pick the color space for the content converter,
            // which is cached the same way as the text-color converter.
            val targetContentColor =
                colorForState.invoke(targetValue, restartComposer, (contentFlags shr 6) and 0x70) as ColorValue
            val contentColorSpace = ColorValue.colorSpaceOf(targetContentColor.packed)
            val contentColorSpaceChanged = restartComposer.N(contentColorSpace)
            var rememberedContentConverter = restartComposer.h()
            if (!contentColorSpaceChanged) {
                if (rememberedContentConverter === Composer.a.b) {
                    rememberedContentConverter = ColorConverters.forColorSpace.invoke(contentColorSpace) as ValueConverter
                    restartComposer.H(rememberedContentConverter)
                }
            } else {
                rememberedContentConverter = ColorConverters.forColorSpace.invoke(contentColorSpace) as ValueConverter
                restartComposer.H(rememberedContentConverter)
            }
            val contentConverter = rememberedContentConverter as ValueConverter
            val currentValue = currentState.current()
            // The longer shift yields the same bits: 0x980 again becomes 0x20, and bit 1024 alone
            // gives 0x10 in both paths.
            val stateFlags = ((((contentFlags shl 3) and 0xe000) or 0xc00) shr 9) and 0x70
            // colorForState runs three times per pass: once above, then once each for the current
            // phase and the target phase.
            val contentColor = AnimatedTransitionUtils.createAnimation(
                transition,
                colorForState.invoke(currentValue, restartComposer, stateFlags),
                colorForState.invoke(targetStateHolder.value, restartComposer, stateFlags),
                ContentColorAnimationFactory.invoke(transition.segment(), restartComposer, 0),
                contentConverter,
                restartComposer,
                196608
            )
            // The four current animation values are unwrapped and passed in this order: progress,
            // text color, content color, alpha.
            val progressValue = (progress.value as Number).toFloat()
            val colorPacked = (color.value as ColorValue).packed
            val colorValue = ColorValue(colorPacked)
            val contentColorPacked = (contentColor.value as ColorValue).packed
            content.update(
                progressValue,
                colorValue,
                ColorValue(contentColorPacked),
                (alpha.value as Number).toFloat(),
                restartComposer,
                24576
            )
        } else {
            restartComposer.y()
        }
        // The restart keeps the caller's changed value, not dirty.
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = TextFieldRendererRestart(
                this,
                state,
                focusedTextColor,
                unfocusedTextColor,
                colorForState,
                isEmpty,
                content,
                changed
            )
        }
    }
}
