/*
 * Builds a TextInputRequest for the bound view and node, and lets the caller initialize it. It
 * then publishes the request as the adapter's current request while bind runs. The request is
 * cleared afterwards, even if bind throws or is cancelled.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.startTextInputCoroutine(
    viewBinder: ViewBinder,
    initializeRequest: ((TextInputRequest) -> Unit)?,
    adapter: AndroidLegacyPlatformTextInputServiceAdapter,
    node: TextInputSession.SessionNode
) {
    val viewRef = ViewRef(viewBinder.getView())
    val textInputRequest = TextInputRequest(
        viewBinder.getView(),
        NodeAdapter(node),
        viewRef
    )

    if (BuildFlags.enabled) {
        launch(block = InputConnectionRefresher(adapter, viewRef))
    }

    initializeRequest?.invoke(textInputRequest)
    adapter.currentRequest = textInputRequest
    try {
        viewBinder.bind(textInputRequest)
    } finally {
        adapter.currentRequest = null
    }
}
