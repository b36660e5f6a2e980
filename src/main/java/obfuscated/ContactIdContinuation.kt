/*
 * Drives the resumption of ContactRepository.stableVerifiedContactId. Each resume stores the
 * outcome in result, marks label, and calls the static function again with this continuation. That
 * continuation carries the suspended state in spilledValue, label and result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Continuation that resumes the suspending stableVerifiedContactId lookup.
 */
@DebugMetadata(
    c = "com.urbanairship.contacts.Contact",
    f = "Contact.kt",
    l = [172, 181],
    m = "stableVerifiedContactId",
)
internal class ContactIdContinuation(
    private val owner: ContactRepository,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var spilledValue: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this continuation as resumed. Kotlin suspend state machines
        // check this bit before reusing a passed-in continuation.
        label = label or Int.MIN_VALUE
        return ContactRepository.stableVerifiedContactId(owner, this)
    }
}
