/*
 * Composable body that lays out a horizontally centered column. The column holds a dropdown for
 * the gradient type and, unless the type is Sweep, a second dropdown for the tile mode. Selections
 * flow to GradientTypeSelectionListener and TileModeSelectionListener, which receive
 * gradientColorState and, for tile mode, tileModeSelection. The column node is emitted by hand.
 * The body opens groups, creates or reuses the node, and applies measure policy, density, layout
 * direction and view configuration. It then emits the children and closes the node and groups in
 * reverse order.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class GradientTileModeContent(
    internal val gradientColorState: ComposeColor,
    internal val tileModeSelection: MutableState<Int>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, defaults: Int) {
        // Work is skipped only when the changed flags equal 2 and the composer allows skipping.
        // Any other combination redraws both dropdowns.
        if (defaults and 0xB != 2 || !composer.skipping) {
            val gradientColorState = gradientColorState
            val tileModeSelection = tileModeSelection
            // Each startReplaceableGroup here is paired with an endReplaceableGroup at the end.
            // Adding or removing one without its partner breaks the group nesting.
            composer.startReplaceableGroup(-483455358)
            val modifier = Modifier
            val verticalArrangement = androidx.compose.foundation.layout.e.d
            // The policy stacks children with verticalArrangement and centers them horizontally.
            val measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                verticalArrangement, Alignment.CenterHorizontally, composer, 0
            )
            composer.startReplaceableGroup(-1323940314)
            // These three locals are read before the node starts so they can be pushed onto it
            // through their setters.
            val density = composer.consume(CompositionLocals.LocalDensity)
            val layoutDirection = composer.consume(CompositionLocals.LocalLayoutDirection)
            val viewConfiguration = composer.consume(CompositionLocals.LocalViewConfiguration)

            val factory = ComposeNode.constructor
            val materializer = LayoutMaterializer.materializerOf(modifier)
            // With no applier the code calls ComposeErrors.invalidApplier and then throws
            // NullPointerException.
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a node is created from factory. On later passes the existing
            // node is reused in place.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Each setter receives its value through ComposableSingletons2.ComposeNode for the
            // node just created or reused.
            ComposableSingletons2.ComposeNode(composer, measurePolicy, ComposeNode.setMeasurePolicy)
            ComposableSingletons2.ComposeNode(composer, density, ComposeNode.setDensity)
            ComposableSingletons2.ComposeNode(composer, layoutDirection, ComposeNode.setLayoutDirection)
            ComposeNodeHelpers.materialize(
                0,
                materializer,
                ComposeNodeHelpers.applyUpdate(composer, viewConfiguration, ComposeNode.setViewConfiguration, composer),
                composer,
                2058660585
            )
            composer.startReplaceableGroup(-1163856341)
            // The selected index of the first dropdown is the ordinal of the current gradient
            // type.
            val ordinal = ((gradientColorState.gradientType as SnapshotState<*>).value as GradientType).ordinal
            val color = gradientColorState.currentColor()
            // When currentColor() packs to 0L, the offered list is cut to the first entry of
            // ColorSwatch.gradientTypes. Otherwise the full list is shown.
            DropdownFieldComposable.DropdownField(
                null, ordinal, "Gradient Type", null, null,
                if (FloatIterableSource.packedEquals(color, 0L)) ColorSwatch.gradientTypes.subList(0, 1) else ColorSwatch.gradientTypes,
                GradientTypeSelectionListener(gradientColorState), composer, 262528, 25
            )
            // Separates the two dropdowns with a SpacerBox built from modifier and the value 5.
            SpacerBox.box(composer, androidx.compose.foundation.layout.o0.e(modifier, 5))
            // The gradient type is read again here, so a change of type shows or hides the
            // tile-mode dropdown.
            if ((gradientColorState.gradientType as SnapshotState<*>).value as GradientType != GradientType.Sweep) {
                DropdownFieldComposable.DropdownField(
                    null, tileModeSelection.value, "Tile Mode", null, null, ColorSwatch.tileModes,
                    TileModeSelectionListener(gradientColorState, tileModeSelection), composer, 262528, 25
                )
            }
            // The node and groups close innermost first: two groups, then the node, then the two
            // outer groups.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
