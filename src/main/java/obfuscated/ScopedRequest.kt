/*
 * Holds a request code, payload, coroutine scope and caller together as public fields, all fixed
 * at construction.
 */
package obfuscated

internal class ScopedRequest<T>(
    requestCode: Int,
    payload: RequestPayload,
    scope: CoroutineScope2,
    caller: Emitter2
) {
    @JvmField
    val caller: Emitter2 = caller

    @JvmField
    val requestCode: Int = requestCode

    @JvmField
    val payload: RequestPayload = payload

    @JvmField
    val scope: CoroutineScope2 = scope
}
