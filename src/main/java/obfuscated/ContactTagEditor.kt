/*
 * Applies a batch of pending contact tag edits. It logs a warning and stops when Dl1.a rejects the
 * manager's f, and stops silently on an empty list. Otherwise it sends a km1.l event to j.e and
 * then calls h.d.
 */
package obfuscated

import com.urbanairship.UALog

public class ContactTagEditor(public val contactManager: ik1, dispatcher: pU0) : QH(dispatcher) {

    override fun c(pending: kotlin.collections.ArrayList<String>) {
        val airship = contactManager
        if (!Dl1.a(airship.f)) {
            UALog.w("Contact - Ignoring tag edits while contacts and/or tags and attributes are disabled.")
            return
        }

        if (pending.isEmpty()) {
            return
        }

        val event = km1.l(null, pending, null, 5)
        airship.j.e(event)
        airship.h.d()
    }
}
