/*
 * Describes a cloneable call that runs its request either synchronously or through a callback, can
 * be cancelled, and reports whether it has run; the nested factory prepares calls from requests.
 */
package obfuscated

interface HttpCall : Cloneable {

    interface Factory {
        fun newCall(request: Request): PreparedCall
    }

    fun enqueue(callback: Callback3)

    fun execute(): ServerResponse

    fun cancel()

    fun isExecuted(): Boolean

    fun request(): Request
}
