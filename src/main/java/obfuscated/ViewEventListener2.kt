/*
 * Listener for text-field selection and pointer events. onDrag, onCancel and onPress default to
 * doing nothing, so an implementer must supply only the other five methods.
 */
package obfuscated

@ApiMarker
interface ViewEventListener2 {

    fun onDrag(text: TextFieldValue, offsetMapping: OffsetMapping, layout: TextLayoutResult, transform: (Any) -> Unit, bounds: Rect3, outerBounds: Rect3) {
        // do nothing
    }

    fun onCancel() {
        // do nothing
    }

    fun onDismiss()

    fun onDetach()

    fun onSelect(previous: TextFieldValue, current: TextFieldValue)

    fun onLongPress(value: TextFieldValue, paddingHelper: ContentPaddingHelper, topBarUpdater: TopBarUpdater, callback: InputCallback)

    fun onPress(offset: Rect3) {
        // do nothing
    }

    fun onRelease()
}
