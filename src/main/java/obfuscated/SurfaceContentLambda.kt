/*
 * Composable body for a clickable surface: it builds a modifier chain with minimum touch size,
 * shape, elevation-tinted color, border, shadow and ripple click handling, then emits one box
 * layout node centered on its content and composes that content inside it. The node is created on
 * first insertion and reused afterwards, with measure policy, composition locals, key hash and
 * modifier set in that order before the content runs.
 */
package obfuscated

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda
import unnamed.updateCompositeKeyHash

@OptIn(InternalComposeApi::class)
internal class SurfaceContentLambda(
  private val modifier: Modifier,
  private val shape: Shape,
  private val color: Long,
  private val absoluteElevation: Float,
  private val border: BorderStroke?,
  private val interactionSource: MutableInteractionSource,
  private val enabled: Boolean,
  private val onClick: () -> Unit,
  private val shadowElevation: Float,
  private val content: (Composer, Int) -> Unit,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Low bits equal to 2 mean no argument change was reported; if the composer may skip, the
        // whole group is skipped and the previous output stays.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The fill color is resolved for the absolute elevation, and shadow elevation is
            // converted from dp to pixels with the current density.
            val surfaceModifier = modifier
                .minimumInteractiveComponentSize()
                .surface(
                    shape,
                    colorAtElevation(color, absoluteElevation, composer),
                    border,
                    composer.consume(LocalDensity).toPx(shadowElevation),
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(false, 0f, 0L, composer, 0, 7),
                    enabled = enabled,
                    onClick = onClick,
                )

            // Emits the box layout node that hosts the content
            val measurePolicy = androidx.compose.foundation.layout.j.d(Alignment.Center, true)
            // The key hash and local map are read before the node group starts, so they describe
            // this call's position in the composition.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.f.c(composer, surfaceModifier)
            val factory = UiNode.Constructor
            // Emitting a node needs an applier; without one invalidApplier is called before the
            // node group begins.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is built through the factory only while inserting; during recomposition
            // the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            setNodeProperty(composer, measurePolicy, UiNode.SetMeasurePolicy)
            setNodeProperty(composer, localMap, UiNode.SetResolvedCompositionLocals)
            // The key hash is rewritten only on insertion or when it differs from the remembered
            // value, which avoids redundant node updates.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, UiNode.SetCompositeKeyHash)
            }
            setNodeProperty(composer, materializedModifier, UiNode.SetModifier)
            // Content runs between startReusableNode and endNode, so its nodes become children of
            // this box; it receives 0 as its changed flags.
            content(composer, 0)
            composer.endNode()
        }
    }
}
