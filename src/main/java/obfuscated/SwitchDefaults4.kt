/*
 * Builds the colors a switch uses from theme colors and fixed alpha levels, then maps enabled and
 * checked states to brushes. Both colors factories derive most slots from a few base colors:
 * border and track tones are the active or inactive track color with a set alpha. The disabled
 * slots apply a further 0.12 alpha to an already derived color. SwitchColors answers each
 * ChipColors query by picking one stored brush for the given flags and wrapping it in
 * rememberUpdatedState.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.rememberUpdatedState

@ThemeStable
object SwitchDefaults4 {
	/**
	 * Passes the color through rememberResolvedColor and sets alpha 0.54 on the result; the
	 * colors() factories feed it the active track color to get checkedTrackColor.
	 */
	@Composable
	@ReadOnlyComposable
	fun disabledContentColor(
		color: SliderBrushColor,
	) = rememberResolvedColor(
		color = color.color
	).withAlpha(
		alpha = 0.54f
	)

	/**
	 * Takes every base slot from theme accessors; the checked thumb and the active track both read
	 * rQ4.a().g(), so they start out equal.
	 */
	@Composable
	fun colors(
	): SwitchColors {
		val checkedThumbColor = SliderBrushColor(
			color = rQ4.a().g()
		)
		// The local checkedTrackColor is declared further down, so checkedTrackColor() here still
		// calls the method of that name.
		val uncheckedThumbColor = SliderBrushColor(
			checkedTrackColor()
		)
		val activeTrackColor = SliderBrushColor(
			color = rQ4.a().g()
		)
		val inactiveTrackColor = SliderBrushColor(
			uncheckedTrackColor()
		)
		// Both borders are track colors at 0.24 alpha, so they follow any change to the track
		// colors above.
		val checkedBorderColor = SliderBrushColor(
			activeTrackColor.color.withAlpha(
				alpha = 0.24f
			)
		)
		val uncheckedBorderColor = SliderBrushColor(
			inactiveTrackColor.color.withAlpha(
				alpha = 0.24f
			)
		)
		val checkedTrackColor = SliderBrushColor(
			disabledContentColor(
				color = activeTrackColor
			)
		)
		val uncheckedTrackColor = SliderBrushColor(
			activeTrackColor.color.withAlpha(
				alpha = 0.54f
			)
		)
		return SwitchColors(
			checkedThumbColor = checkedThumbColor,
			uncheckedThumbColor = uncheckedThumbColor,
			activeTrackColor = activeTrackColor,
			inactiveTrackColor = inactiveTrackColor,
			checkedBorderColor = checkedBorderColor,
			uncheckedBorderColor = uncheckedBorderColor,
			checkedTrackColor = checkedTrackColor,
			uncheckedTrackColor = uncheckedTrackColor,
			disabledCheckedThumbColor = SliderBrushColor(
				checkedTrackColor.color.withAlpha(
					alpha = 0.12f
				)
			),
			disabledUncheckedThumbColor = SliderBrushColor(
				uncheckedBorderColor.color.withAlpha(
					alpha = 0.12f
				)
			),
		)
	}

	/**
	 * Theme color f() at 0.32 alpha, used by both factories as the inactive track color.
	 */
	@Composable
	@ReadOnlyComposable
	fun uncheckedTrackColor(
	) = rQ4.a().f().withAlpha(
		alpha = 0.32f
	)

	/**
	 * Sets the alpha of f() from ButtonTokens2.disabledAlpha, here with both arguments 0.38, then
	 * layers the result over rQ4.a().i(); both factories use it as the unchecked thumb.
	 */
	@Composable
	@ReadOnlyComposable
	fun checkedTrackColor(
	) = rQ4.a().f().withAlpha(
		alpha = ButtonTokens2.disabledAlpha(
			alphaA = 0.38f,
			alphaB = 0.38f
		)
	).compositeOver(
		rQ4.a().i()
	)

	/**
	 * Here the caller must supply the checked border and may override the active track, which
	 * defaults to ThemeColors.ColorSecondary; the unchecked border uses 0.12 alpha instead of
	 * 0.24.
	 */
	@Composable
	fun colors(
		activeTrackColor: SliderBrushColor = SliderBrushColor(ThemeColors.ColorSecondary),
		checkedBorderColor: SliderBrushColor,
	): SwitchColors {
		val checkedThumbColor = SliderBrushColor(
			color = ThemeColors.ColorPrimary
		)
		val uncheckedThumbColor = SliderBrushColor(
			checkedTrackColor()
		)
		val inactiveTrackColor = SliderBrushColor(
			uncheckedTrackColor()
		)
		val uncheckedBorderColor = SliderBrushColor(
			inactiveTrackColor.color.withAlpha(
				alpha = 0.12f
			)
		)
		val checkedTrackColor = SliderBrushColor(
			disabledContentColor(
				color = activeTrackColor
			)
		)
		val uncheckedTrackColor = SliderBrushColor(
			activeTrackColor.color.withAlpha(
				alpha = 0.54f
			)
		)
		return SwitchColors(
			checkedThumbColor = checkedThumbColor,
			uncheckedThumbColor = uncheckedThumbColor,
			activeTrackColor = activeTrackColor,
			inactiveTrackColor = inactiveTrackColor,
			checkedBorderColor = checkedBorderColor,
			uncheckedBorderColor = uncheckedBorderColor,
			checkedTrackColor = checkedTrackColor,
			uncheckedTrackColor = uncheckedTrackColor,
			disabledCheckedThumbColor = SliderBrushColor(
				checkedTrackColor.color.withAlpha(
					alpha = 0.12f
				)
			),
			disabledUncheckedThumbColor = SliderBrushColor(
				uncheckedBorderColor.color.withAlpha(
					alpha = 0.12f
				)
			)
		)
	}

	/**
	 * Holds ten colors; each ChipColors query returns a State wrapping the brush picked by its
	 * flags.
	 */
	@ThemeStable
	class SwitchColors(
		val checkedThumbColor: SliderBrushColor,
		val uncheckedThumbColor: SliderBrushColor,
		val activeTrackColor: SliderBrushColor,
		val inactiveTrackColor: SliderBrushColor,
		val checkedBorderColor: SliderBrushColor,
		val uncheckedBorderColor: SliderBrushColor,
		val checkedTrackColor: SliderBrushColor,
		val uncheckedTrackColor: SliderBrushColor,
		val disabledCheckedThumbColor: SliderBrushColor,
		val disabledUncheckedThumbColor: SliderBrushColor,
	) : ChipColors {
		@Composable
		override fun containerColors(
			enabled: Boolean,
		) = rememberUpdatedState(
			newValue = if (enabled) {
				checkedThumbColor.brush
			} else {
				uncheckedThumbColor.brush
			}
		)

		@Composable
		override fun labelColors(
			enabled: Boolean,
			checked: Boolean,
		) = rememberUpdatedState(
			newValue = if (enabled) {
				if (checked) {
					checkedTrackColor.brush
				} else {
					uncheckedTrackColor.brush
				}
			} else {
				if (checked) {
					disabledCheckedThumbColor.brush
				} else {
					disabledUncheckedThumbColor.brush
				}
			}
		)

		@Composable
		override fun iconColors(
			enabled: Boolean,
			checked: Boolean,
		) = rememberUpdatedState(
			newValue = if (enabled) {
				if (checked) {
					activeTrackColor.brush
				} else {
					checkedBorderColor.brush
				}
			} else {
				if (checked) {
					inactiveTrackColor.brush
				} else {
					uncheckedBorderColor.brush
				}
			}
		)

		// Only the first six colors take part in equality and hashing.
		override fun equals(
			other: Any?,
		) = when {
			// Identity short-circuits before any field is compared.
			this === other -> {
				true
			}

			other == null -> {
				false
			}

			other !is SwitchColors -> {
				false
			}

			// Fields are compared in a different order than declared, but they are the same six
			// that hashCode combines, so equal objects hash alike.
			checkedThumbColor != other.checkedThumbColor -> {
				false
			}

			uncheckedThumbColor != other.uncheckedThumbColor -> {
				false
			}

			activeTrackColor != other.activeTrackColor -> {
				false
			}

			checkedBorderColor != other.checkedBorderColor -> {
				false
			}

			inactiveTrackColor != other.inactiveTrackColor -> {
				false
			}

			uncheckedBorderColor != other.uncheckedBorderColor -> {
				false
			}

			else -> {
				true
			}
		}

		/**
		 * Folds the six hashes left to right as h = h * 31 + next.
		 */
		override fun hashCode() = ((((((((checkedThumbColor.hashCode() * 31) + uncheckedThumbColor.hashCode()) * 31) + activeTrackColor.hashCode()) * 31) + checkedBorderColor.hashCode()) * 31) + inactiveTrackColor.hashCode()) * 31 + uncheckedBorderColor.hashCode()
	}
}
