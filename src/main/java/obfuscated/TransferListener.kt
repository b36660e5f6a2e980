package obfuscated

/**
 * Callbacks for a message being displayed, finished and dismissed, each given the message and a
 * string identifier.
 */
interface TransferListener {
    fun onMessageDisplayed(message: InAppMessage, identifier: String)
    fun onMessageFinished(message: InAppMessage, identifier: String)
    fun onMessageDismissed(message: InAppMessage, identifier: String)
}
