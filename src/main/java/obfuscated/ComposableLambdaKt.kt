/*
 * Creates or reuses ComposeLayout lambdas kept in composer slots, and shifts bit masks into
 * per-slot positions. rememberComposableLambda wraps its slot lookup in a group keyed by
 * lambdaKey, closed again by K.
 */
package obfuscated

import androidx.compose.runtime.Composer

// Data key of the movable group that holds a remembered lambda
val lambdaKey: Any = Any()

/**
 * The shift is slot modulo 10 times 3 plus 1, so slot 12 gives 2*3+1 = 7 and slot 0 gives 1.
 */
fun bitsForSlot(bits: Int, slot: Int): Int = bits shl (slot % 10 * 3 + 1)

fun rememberComposableLambda(key: Int, composer: Composer, block: Function<*>): ComposeLayout {
    // The group key is the caller's key rotated left by one bit, so key 1 becomes 2.
    composer.s(Integer.rotateLeft(key, 1), lambdaKey)
    val slot = composer.h()
    val result: ComposeLayout
    // Only when the slot holds Composer.a.b is a new ComposeLayout built and stored with H.
    // Otherwise the stored instance is reused and given the new block.
    if (slot === Composer.a.b) {
        result = ComposeLayout(key, block, true)
        composer.H(result)
    } else {
        result = slot as ComposeLayout
        result.update(block)
    }
    composer.K()
    return result
}

/**
 * Same lookup as above but opens no group, and it calls update even on a freshly built instance.
 */
fun rememberComposableLambdaInstance(key: Int, composer: Composer, block: Function<*>): ComposeLayout {
    var slot = composer.h()
    if (slot === Composer.a.b) {
        slot = ComposeLayout(key, block, true)
        composer.H(slot)
    }
    val result = slot as ComposeLayout
    result.update(block)
    return result
}

/**
 * A null scope always allows reuse. Otherwise both must be of type v, and either scope.b() is
 * false or they match by identity or by field c.
 */
fun canReuseScope(scope: RecomposeHandle?, other: RecomposeHandle?): Boolean {
    if (scope != null) {
        if (scope is androidx.compose.runtime.v && other is androidx.compose.runtime.v) {
            if (!scope.b() || scope == other || scope.c == other.c) {
                return true
            }
        }
        return false
    }
    return true
}
