/*
 * Lays out a centered column around one text field, which shows the title when present and
 * otherwise the subtitle. When a title exists, a divider line and then the subtitle follow beneath
 * the field, and the leading icon comes last.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics

@Composable
internal fun LabeledTextContent(
	title: String?,
	subtitle: String,
	style : LabeledTextStyle,
	enabled: Boolean,
	colors : aY0,
	maxLetters : Int,
	leadingIcon : @Composable () -> Unit,
) {
	Column(
		modifier = Modifier,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// Falls back to the subtitle when title is null, so the subtitle is then shown once, in
		// the field, and not again below.
		val text = title ?: subtitle
		LabeledTextField(
			text = text,
			modifier = if (title != null) Modifier.semantics(mergeDescendants = false, properties = TitleSemantics) else Modifier,
			tags = TextFieldTags(style.sub, if (title != null) style.titleTag else style.subtitleTag),
			enabled = enabled,
			colors = colors,
			maxLetters = maxLetters,
			style = if (title != null) AppTheme.typography.titleStyle else AppTheme.typography.bodyStyle,
		)
		if (title != null) {
			// Separator line between the field and the subtitle
			Spacer(
				Modifier
					.height(AppTheme.dimens.dividerHeight)
					.background(aY0.g, nG6.a)
			)
			Text(
				text = subtitle,
				modifier = Modifier.testTag(style.subtitleTag),
				style = AppTheme.typography.bodyStyle.copy(color = AppColors.current.subtitle),
			)
		}
		// Placed after the texts, so it renders at the bottom of the column.
		leadingIcon()
	}
}
