/*
 * A function reference bound to a MessageBoardViewModel receiver, which handles the board's two
 * actions. A message click records an analytics event and opens the detail screen. A page change
 * stores the page in currentPage and records an impression for the message at that index. Both
 * branches use the receiver's tracker.
 */
package obfuscated

import android.os.Bundle

internal class MessageBoardActionHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, boundReceiver, owner, name, signature, flags),
    (MessageBoardViewModel.Action) -> Unit {

    override fun invoke(p0: MessageBoardViewModel.Action) {
        val viewModel = receiver as MessageBoardViewModel
        val tracker = viewModel.tracker
        when (p0) {
            is MessageBoardViewModel.Action.MessageClicked -> {
                val message = p0.message
                val details = message.details
                // Details may be null, in which case the headline falls back to an empty string
                // below.
                val headline = details?.headline
                // analytics only take the first 100 characters of the headline
                val trimmedHeadline = if (headline != null) headline.take(100) else ""
                val params = MessageBoardTracker.buildParams(message.category, trimmedHeadline, message.title, false)
                tracker.analytics.trackEvent(
                    "messageboard_message_click",
                    EventType.Action,
                    "messageboard_nachricht_klick",
                    params
                )
                val bundle = Bundle()
                // The detail screen receives only the message id, and it must read it back under
                // this same key.
                bundle.putString("MESSAGE_ID_EXTRA_DATA", message.id)
                viewModel.navigator.openScreen("message_board_detail", bundle)
            }
            is MessageBoardViewModel.Action.PageChanged -> {
                val page = p0.page
                // currentPage is updated even when no message exists at that index.
                viewModel.currentPage.value = page
                @Suppress("UNCHECKED_CAST")
                val messages = viewModel.messages.value as List<Message>?
                val message = messages?.getOrNull(page)
                if (message != null) {
                    tracker.trackImpression(message)
                }
            }
        }
    }
}
