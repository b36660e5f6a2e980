/*
 * Applies subscription-list edits: drops them with a warning while Dl1.a rejects manager.f,
 * ignores an empty list, otherwise wraps them in a km1.l, passes it to manager.j.e and then calls
 * manager.h.d.
 */
package obfuscated

import com.urbanairship.UALog

import java.util.ArrayList

class SubscriptionListEditor(@JvmField val manager: ik1, listener: pU0) : a87(listener) {

    public override fun a(mutations: ArrayList<Any?>) {
        if (!Dl1.a(manager.f)) {
            UALog.w("Contact - Ignoring subscription list edits while contacts and/or tags and attributes are disabled.")
            return
        }
        if (mutations.isEmpty()) {
            return
        }

        val edit: km1.l = km1.l(null, null, mutations, 3)
        manager.j.e(edit)
        manager.h.d()
    }
}
