/*
 * Function reference that turns a UiEvent into a change of ProfilePictureViewModel state; the
 * constructor's receiver must be that view model, or the cast in invoke fails. Camera and gallery
 * events replace imageSource, a bottom-sheet event sets bottomSheetContent, and any other event
 * throws UnknownEnumException.
 */
package obfuscated

internal class StateEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function1<UiEvent, Unit> {

    override fun invoke(event: UiEvent) {
        val viewModel = receiver as ProfilePictureViewModel
        val imageSource = viewModel.imageSource
        // Matched by type because it carries a Uri, which is copied into a new OpenCamera source.
        if (event is UiEvent.OnOpenCamera) {
            imageSource.value = ProfilePictureViewModel.ImageSource.OpenCamera(event.uri)
        } else if (event == UiEvent.OnOpenGallery) {
            imageSource.value = ProfilePictureViewModel.ImageSource.OpenGallery()
        } else {
            // Any other UiEvent subtype throws here, so a new subtype needs its own branch above.
            if (event !is UiEvent.ShowBottomSheet) {
                throw UnknownEnumException()
            }
            viewModel.bottomSheetContent.value = event.content
        }
    }
}
