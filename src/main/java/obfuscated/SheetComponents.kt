/*
 * Draws a clickable, bordered sheet container around caller content, with an optional vertical
 * offset driven by a drag state. SheetContent resolves the content and container colors, remembers
 * one scope and, only when a drag state is given, launches effects that collect interactions into
 * a list and animate an offset. The animated value is read back as yOffset and passed with the
 * colors and shape to Card.ClickableBorderedBox, which wraps the content in
 * ContentWithStateLambda. SheetContentDefault calls SheetContent with no drag state, the theme's
 * medium shape and default padding, so its offset stays 0f.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@SensitiveAnnotation
object SheetComponents {
    @Composable
    fun SheetContent(
        onClose: () -> Unit,
        modifier: Modifier,
        dragState: DragState?,
        shape: ContainerShape,
        colors: ThemeColorSource,
        contentPadding: PaddingValues3,
        content: @Composable () -> Unit
    ) {
        // One remembered scope is shared by the interaction collector and the box, so both see the
        // same instance across recompositions.
        val scope = remember { ScopeFactory.create() }
        val backgroundColor = colors.contentColor()
        val clickableModifier = modifier.appendSemantics(
            false,
            remember { HandlerFactory(0) }
        )
        val backgroundColorValue = colors.containerColor().value
        // The border uses the content color with alpha forced to fully opaque, whatever alpha the
        // theme supplies.
        val borderColor = backgroundColor.value.copy(alpha = 1.0f)

        val offsetState = if (dragState == null) {
            null
        } else {
            // A non-null drag state must be a DefaultDragState; any other implementation makes
            // this cast throw.
            val defaultDragState = dragState as DefaultDragState
            // Remembered so the interactions already collected survive recomposition.
            val interactions = remember { MutableTargetList<UiInteraction>() }
            SideEffects.launchedEffect(
                scope,
                remember(scope) { InteractionCollector(scope, interactions, null) }
            )

            val interaction = CollectionUtils.last(interactions)
            if (interaction !is UiEvent.Started && interaction !is ScreenEvent.Entered) {
                interaction is StateEvent.Gained
            }

            // Remembered so that the animation state and its current value persist across
            // recompositions; it starts at an offset of 0f.
            val animatable = remember {
                Animatable2(
                    ShapeTokens(0f),
                    SpringDefaults.converter,
                    null,
                    12
                )
            }
            val target = ShapeTokens(0f)
            SideEffects.launchedEffect(
                target,
                remember(animatable, 0f, true, defaultDragState, interaction) {
                    OffsetAnimator(animatable, 0f, true, defaultDragState, interaction, null)
                }
            )
            // This branch yields the animatable's internal state, which is read below to get the
            // offset.
            animatable.internalState
        }

        // Falls back to 0f when there is no drag state, so an undraggable sheet is never shifted.
        val yOffset = offsetState?.let {
            (it.value as ShapeTokens).value
        } ?: 0f

        Card.ClickableBorderedBox(
            onClick = onClose,
            modifier = clickableModifier,
            clipToContainer = true,
            shape = shape,
            contentColor = backgroundColorValue,
            borderColor = borderColor,
            yOffset = yOffset,
            scope = scope
        ) {
            ContentWithStateLambda(
                itemDefs = backgroundColor,
                contentPadding = contentPadding,
                content = content
            )
        }
    }

    @Composable
    fun SheetContentDefault(
        onClose: () -> Unit,
        modifier: Modifier = Modifier,
        colors: ThemeColorSource = ContentDefaults.defaultColors(),
        content: @Composable () -> Unit
    ) {
        // Passing a null drag state skips both launched effects and the animation entirely.
        SheetContent(
            onClose = onClose,
            modifier = modifier,
            dragState = null,
            shape = AppTheme.shapes.medium,
            colors = colors,
            contentPadding = ContentDefaults.contentPadding,
            content = content
        )
    }
}
