/*
 * Continuation for getPermissionStatuses that holds the resume result, a label and five spilled
 * slots between suspensions.
 */
package obfuscated

@DebugMetadata(
    c = "com.urbanairship.audience.DeviceInfoProviderImpl",
    f = "DeviceInfoProvider.kt",
    l = [93],
    m = "getPermissionStatuses"
)
internal class PermissionStatusesContinuation(
    val provider: DeviceInfoProviderImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var spilled0: Any? = null
    var spilled1: Any? = null
    var spilled2: Any? = null
    var spilled3: Any? = null
    var spilled4: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label before calling getPermissionStatuses again with this object,
        // which carries the result and spilled values.
        label = label or Int.MIN_VALUE
        return provider.getPermissionStatuses(this)
    }
}
