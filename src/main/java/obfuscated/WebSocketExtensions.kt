/*
 * Holds WebSocket per-message deflate settings, all defaulting to false or null; the empty
 * companion serves as a target for extension functions.
 */
package obfuscated

data class WebSocketExtensions(
    val perMessageDeflate: Boolean = false,
    val clientMaxWindowBits: Int? = null,
    val clientNoContextTakeover: Boolean = false,
    val serverMaxWindowBits: Int? = null,
    val serverNoContextTakeover: Boolean = false,
    val unknownValues: Boolean = false
) {
    companion object
}
