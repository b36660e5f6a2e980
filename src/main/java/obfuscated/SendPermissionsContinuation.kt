/*
 * Resumption frame for the repository's sendPermissions call. It saves the result, sets label's
 * high bit and calls sendPermissions again with itself.
 */
package obfuscated

internal class SendPermissionsContinuation(private val repository: CommunicationSettingsRepository, completion: ContinuationFrame?) :
    ContinuationFrame(completion) {
    var l0: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.repository.sendPermissions(null, this)
    }
}
