/*
 * Compose delegating node holding a border's width, brush and shape. Drawing goes to a delegate
 * built from BorderCacheBuilder over this node. It adds no semantics and opts out of
 * auto-invalidation.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class BrushBorderModifierNode(
    var width: Float,
    var brush: SolidColorBrush?,
    var shape: AnimationFactory?
) : DelegatingModifierNode(),
    SemanticsProvider {

    var cache: BorderCache? = null

    val drawModifier = delegate(androidx.compose.ui.draw.d.a(BorderCacheBuilder(0, this)))

    override fun applySemantics(scope: SemanticsScope) {}

    override fun shouldAutoInvalidate() = false
}
