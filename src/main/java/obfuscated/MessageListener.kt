/*
 * Listener extending BaseListener with one callback that receives a message string.
 */
package obfuscated

interface MessageListener : BaseListener {

    fun onMessage(message: String)
}
