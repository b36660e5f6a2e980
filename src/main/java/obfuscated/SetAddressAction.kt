/*
 * Sends an address with its request options. If PermissionCheck reports the privacy manager not
 * enabled, it logs a warning and returns. Otherwise it emits an AddressEvents.VideoEvent and then
 * calls send.
 */
package obfuscated

import com.urbanairship.UALog
import com.urbanairship.UAirship

internal object SetAddressAction : LambdaBase<Unit>(2), Function2<String, RequestOptions, Unit> {
    override fun invoke(address: String, options: RequestOptions) {
        val component = UAirship.i().r
        if (!PermissionCheck.isEnabled(component.privacyManager)) {
            UALog.w(null, DisabledFeatureWarning)
            return
        }
        val event = AddressEvents.VideoEvent(address, options)
        component.addressEvents.emit(event)
        component.sender.send()
    }
}
