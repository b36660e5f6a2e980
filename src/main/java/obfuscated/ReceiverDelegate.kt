/*
 * Function object that passes every PinEvent to the receiver's onEvent.
 */
package obfuscated

// ---------- Receiver delegate ----------
internal class ReceiverDelegate(private val receiver: AccessLockViewModel2good) : (PinEvent) -> Unit {
    override fun invoke(p0: PinEvent) {
        receiver.onEvent(p0)
    }
}
