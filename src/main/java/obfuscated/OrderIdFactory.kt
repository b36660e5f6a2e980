package obfuscated

import java.util.UUID

/**
 * New order ids, sent as the conversation id of an order request.
 */
object OrderIdFactory {
    fun create(): String = UUID.randomUUID().toString()
}
