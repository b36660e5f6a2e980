/*
 * Builds a message surface with an optional action. LabelledSurface turns MessageData into message
 * text plus an action button when the data has an action label. SurfaceLayout draws the elevated
 * surface around that content and picks ContentLayout when there is no action and TextActionLayout
 * when there is one. The Dp constants hold the shared paddings and sizes.
 */
package obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp

// Spacing values and layouts for a message surface with an optional action
@GeneratedMarker
public object DialogActionLayouts {
	public val MinHeight: androidx.compose.ui.unit.Dp = 30.dp
	public val HorizontalPadding: androidx.compose.ui.unit.Dp = 16.dp
	public val VerticalPadding: androidx.compose.ui.unit.Dp = 8.dp
	public val SmallPadding: androidx.compose.ui.unit.Dp = 6.dp
	/**
	 * Equals VerticalPadding, 8.dp.
	 */
	public val IconSpacing: androidx.compose.ui.unit.Dp = VerticalPadding
	public val ButtonHeight: androidx.compose.ui.unit.Dp = 48.dp
	public val MaxHeight: androidx.compose.ui.unit.Dp = 68.dp

	@Composable
	public fun TextActionLayout(text: @Composable () -> Unit, action: @Composable () -> Unit) {
		// One measure policy instance is created and kept across recompositions.
		val measurePolicy = remember { TextActionMeasurePolicy() }
		// The text and action children are tagged with the layout ids "text" and "action"; only
		// the text gets vertical SmallPadding.
		Layout(
			content = {
				androidx.compose.foundation.layout.Box(
					modifier = androidx.compose.ui.Modifier.layoutId("text").padding(vertical = SmallPadding)
				) {
					text()
				}
				androidx.compose.foundation.layout.Box(modifier = androidx.compose.ui.Modifier.layoutId("action")) {
					action()
				}
			},
			modifier = androidx.compose.ui.Modifier.padding(
				start = HorizontalPadding,
				top = 0.dp,
				end = VerticalPadding,
				bottom = 0.dp
			),
			measurePolicy = measurePolicy
		)
	}

	@Composable
	public fun SurfaceLayout(
		modifier: androidx.compose.ui.Modifier,
		action: (@Composable () -> Unit)?,
		shape: CornerShape,
		containerColor: androidx.compose.ui.graphics.Color,
		contentColor: androidx.compose.ui.graphics.Color,
		tonalElevation: androidx.compose.ui.unit.Dp,
		content: @Composable () -> Unit
	) {
		ElevatedSurface(
			modifier = modifier,
			shape = shape,
			color = containerColor,
			contentColor = contentColor,
			elevation = tonalElevation
		) {
			if (action == null) {
				ContentLayout(content)
			} else {
				TextActionLayout(content, action)
			}
		}
	}

	@Composable
	public fun LabelledSurface(
		data: MessageData,
		modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
		shape: CornerShape = AppTheme.shapes.small,
		containerColor: androidx.compose.ui.graphics.Color =
			AppTheme.colors.onSurface.copy(alpha = 0.8f).compositeOver(AppTheme.colors.surface),
		contentColor: androidx.compose.ui.graphics.Color = AppTheme.colors.surface,
		actionColor: androidx.compose.ui.graphics.Color = AppTheme.colors.let { colors ->
			if (colors.isLight) {
				// In light themes the action color is the surface at 60% alpha composited over
				// primary; in dark themes it is the accent color.
				colors.surface.copy(alpha = 0.6f).compositeOver(colors.primary)
			} else {
				colors.accent
			}
		},
		tonalElevation: androidx.compose.ui.unit.Dp = 6.dp
	) {
		val actionLabel = data.actionLabel
		// With a null label the action is null, and SurfaceLayout then uses the text-only layout.
		val action: (@Composable () -> Unit)? = if (actionLabel != null) {
			{ MessageActionButton(actionColor, data, actionLabel) }
		} else {
			null
		}
		// Appends 12.dp of padding to the caller's modifier.
		SurfaceLayout(
			modifier.padding(12.dp),
			action,
			shape,
			containerColor,
			contentColor,
			tonalElevation
		) {
			MessageText(data)
		}
	}

	@Composable
	public fun ContentLayout(content: @Composable () -> Unit) {
		// ContentMeasurePolicy is a single object; remember keeps that reference.
		val measurePolicy = remember { ContentMeasurePolicy }
		Layout(
			content = {
				androidx.compose.foundation.layout.Box(
					modifier = androidx.compose.ui.Modifier.padding(horizontal = HorizontalPadding, vertical = SmallPadding)
				) {
					content()
				}
			},
			measurePolicy = measurePolicy
		)
	}
}
