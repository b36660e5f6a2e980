/*
 * Modifier node that ties a text field to an input session. On attach it registers itself as the
 * session's textInputModifierNode, first calling Failures.c if another node is already registered,
 * and on detach it passes itself to resetSession. Each global positioning writes the new
 * coordinates into snapshot state, so code that reads layoutCoordinates inside a snapshot observer
 * is notified when layout moves. focusRequester is looked up from the LocalDialogController
 * composition local on every read.
 */
package obfuscated

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

@ClassMarker
@DataClassAnnotation
class TextFieldModifierNode(
    var inputSession: InputSessionAdapter,
    var textFieldState: TextFieldStateData,
    var textFieldStyle: TextFieldStyleData
) :
    Modifier.Node(),
    GlobalPositionAwareModifierNode2,
    CompositionLocalConsumerNode,
    FocusEventModifierNode2,
    InputSessionAdapter.SessionNode {

    val layoutResultState = mutableStateOf<NodeOwner2?>(null)

    override val layoutCoordinates: NodeOwner2?
        get() = layoutResultState.value

    override fun onGloballyPositioned(coordinates: LayoutCoordinator) {
        layoutResultState.value = coordinates
    }

    val focusRequester: DialogController?
        get() = ComposeWidgetsLocal.current(this, LocalDialogController)

    override fun onAttach() {
        if (inputSession.textInputModifierNode != null) {
            Failures.c("Expected textInputModifierNode to be null")
        }
        inputSession.textInputModifierNode = this
    }

    override fun onDetach() {
        inputSession.resetSession(this)
    }
}
