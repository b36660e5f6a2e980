/*
 * Composable that renders the bottom sheet host from stored state and wires show and dismiss
 * actions that share one coroutine scope, change callback and sheet scope.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.u
import kotlinx.coroutines.CoroutineScope

private class TextFieldFocusContent(
    val valueState:BottomBarState,
    val visualTransformation:SheetScope,
    val focusRequester:u,
    val focusRequester2:u,
    val focusManager:CoroutineScope,
    val onFocusChanged:(Any) -> Unit,
    val focusRequesterBackup:u
) : PreviewParameterProvider2 {

    @Composable
    override fun invoke() {
        // Visibility is read from the sheet scope's isVisible when this composes; focusRequester2
        // goes in as scrollToTop, and only the dismiss action also gets the primary and backup
        // requesters.
        BottomSheetHost.renderBottomSheet(
            bottomBarState = valueState,
            sheetScope = visualTransformation,
            bottomHostVisibility = visualTransformation.isVisible,
            focusRequester = focusRequester,
            scrollToTop = focusRequester2,
            showBottomSheet = ShowSheetAction(
                focusManager,
                onFocusChanged,visualTransformation
            ),
            dismissBottomSheet =   ActionInvoker2(
                focusManager,
                focusRequesterBackup,
                focusRequester,
                onFocusChanged,
                visualTransformation),


        )
    }

}
