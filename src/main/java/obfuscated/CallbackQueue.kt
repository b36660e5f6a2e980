/*
 * Holds a lock object, two mutable lists and an active flag that starts true.
 */
package obfuscated

import java.util.ArrayList

class CallbackQueue {
  val lock = Any()

  var pendingCallbacks = ArrayList<Any?>()
  var listeners = ArrayList<Any>()

  var isActive = true
}
