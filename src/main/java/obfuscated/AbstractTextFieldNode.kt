/*
 * Base node whose positioning, drawing and semantics hooks all default to doing nothing;
 * subclasses must implement update, which receives layout, field and selection state holders and
 * an enabled flag.
 */
package obfuscated

abstract class AbstractTextFieldNode : DelegatingNodeBase(), PositionedNode, DrawingNode, SemanticsNode {
    override fun applySemantics(receiver: SemanticsReceiver) {
    }

    override fun draw(drawScope: DelegatingDrawScope) {
    }

    abstract fun update(
        textFieldLayoutState: LayoutStateHolder,
        textFieldState: FieldStateHolder,
        textFieldSelectionState: SelectionStateHolder,
        enabled: Boolean
    )

    override fun onPositioned(coordinator: LayoutCoordinator) {
    }
}
