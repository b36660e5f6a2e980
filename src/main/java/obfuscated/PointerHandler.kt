/*
 * Kept interface with one handle callback that takes action arguments, an index and a JSON
 * payload.
 */
package obfuscated

import androidx.annotation.Keep

@Keep
interface PointerHandler {
    fun handle(args: ActionArgs, index: Int, payload: JsonPayload)

    class DefaultImpls
}
