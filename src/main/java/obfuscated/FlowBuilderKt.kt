/*
 * Builds R71 values through b98, either with a given parent or with null. It also runs a
 * two-argument block in an a98 coroutine created from the caller's continuation and context.
 */
package obfuscated

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public fun create(
    parent: XZ3?,
): R71 {
    return b98(parent)
}

public fun createDefault(): R71 {
    return b98(null)
}

public suspend fun execute(
    block: Function2<*, *, *>,
): Any? {
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        val coroutine = a98<Any?>(
            continuation,
            continuation.context,
        )
        // Whatever X09.a returns becomes the lambda's result, so the call either completes at once
        // or leaves the caller suspended.
        X09.a(coroutine, coroutine, block)
    }
}
