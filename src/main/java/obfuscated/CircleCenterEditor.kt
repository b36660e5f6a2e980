/*
 * Composes a column with two sliders, labelled CenterX and CenterY, each showing the current value
 * of its qd5 state and writing changes back through a remembered callback. The column node is
 * created on first insertion and reused afterwards. It receives its measure policy, density,
 * layout direction and view configuration before the children are emitted. The end calls at the
 * bottom close, in reverse order, the groups and the node opened above, so adding or removing a
 * start call needs a matching end.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/** Column with one slider for each coordinate of the circle center. */
internal class `CircleCenterEditor`(
    internal val centerX: qd5<Float>,
    internal val centerY: qd5<Float>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, gNext: Int) {
        // If the change flags masked with 0xb equal 2 and the composer allows skipping, the whole
        // body is skipped and the previous output is kept.
        if ((gNext and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val centerXState = centerX
            val centerYState = centerY
            composer.startReplaceableGroup(-483455358)
            val baseModifier = Modifier
            val verticalArrangement = androidx.compose.foundation.layout.e.d
            val measurePolicy = androidx.compose.foundation.layout.o.a(verticalArrangement, Ci.a.n, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(Pc1.h_2)
            val layoutDirection = composer.consume(Pc1.n_2)
            val viewConfiguration = composer.consume(Pc1.s_2)
            val nodeFactory = nb1.a.b_4
            val content = Sf4.c(baseModifier)
            // Without an applier the node can't be emitted: na1.a() runs and then a
            // NullPointerException is thrown.
            if (composer.applier == null) {
                na1.a()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // While inserting, a fresh node is built from nodeFactory; on recomposition the
            // existing node is used again.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Each A39.b call pairs one value with an nb1.a entry on the current node: the measure
            // policy, then the density, then the layout direction.
            A39.b(composer, measurePolicy, nb1.a.g_2)
            A39.b(composer, density, nb1.a.e_3)
            A39.b(composer, layoutDirection, nb1.a.h_2)
            LayoutNodeOutlines.startContent(
                0,
                content,
                LayoutNodeOutlines.updateViewConfiguration(composer, viewConfiguration, nb1.a.i, composer),
                composer,
                2058660585
            )
            composer.startReplaceableGroup(-1163856341)
            val columnScope = E41.a

            val modifier = androidx.compose.foundation.layout.o0.d(baseModifier, 1.0f)
            val centerXValue = centerXState.value
            composer.startReplaceableGroup(1157296644)
            val centerXChanged = composer.changed(centerXState)
            var onCenterXChange = composer.rememberedValue()
            // bl7 is rebuilt only when the centerX state object itself changes or nothing is
            // remembered yet. Otherwise the cached callback is reused, so the slider gets the same
            // instance across recompositions.
            if (centerXChanged || onCenterXChange === Composer.Empty) {
                onCenterXChange = bl7(centerXState)
                composer.updateRememberedValue(onCenterXChange)
            }
            composer.endReplaceableGroup()
            iL7.a(modifier, "CenterX", centerXValue, null, onCenterXChange as (Float) -> Unit, composer, 54, 8)

            val modifier1 = androidx.compose.foundation.layout.o0.d(baseModifier, 1.0f)
            val centerYValue = centerYState.value
            composer.startReplaceableGroup(1157296644)
            val centerYChanged = composer.changed(centerYState)
            var onCenterYChange = composer.rememberedValue()
            // The same caching applies to centerY with cl7, in its own group.
            if (centerYChanged || onCenterYChange === Composer.Empty) {
                onCenterYChange = cl7(centerYState)
                composer.updateRememberedValue(onCenterYChange)
            }
            composer.endReplaceableGroup()
            iL7.a(modifier1, "CenterY", centerYValue, null, onCenterYChange as (Float) -> Unit, composer, 54, 8)

            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
