/*
 * Forwards every call to the delegate, counting nesting with d and h; only while that count is
 * zero are the index arguments of c, i, g and f shifted by offset.
 */
package obfuscated

/**
 * Wraps an [Az] and offsets node indices by a fixed delta when operating
 * at the root level (depth == 0).
 */
@GeneratedMarker
@YX7
class OffsetApplier<N>(
    val delegate: Az<N>,
    val offset: Int
) : Az<N> {
    /**
     * Raised by d and lowered by h, so it never drops below zero.
     */
    var depth = 0

    override fun a(): Any? = delegate.a()

    override fun b(receiver: Any?, lambda: Function2<Any?, Any?, Unit>) {
        delegate.b(receiver, lambda)
    }

    override fun d(node: Any?) {
        depth++
        delegate.d(node)
    }

    override fun h() {
        // An h without an earlier d throws IllegalStateException before the delegate is called.
        check(depth > 0) { "OffsetApplier up called with no corresponding down" }
        depth--
        delegate.h()
    }

    override fun e() {
        delegate.e()
    }

    override fun c(i: Int, any: Any?) {
        // With offset 3, index 2 becomes 5 at depth 0 but stays 2 at depth 1.
        delegate.c(i + if (depth == 0) offset else 0, any)
    }

    override fun i(i: Int, any: Any?) {
        delegate.i(i + if (depth == 0) offset else 0, any)
    }

    override fun g(i: Int, size: Int) {
        delegate.g(i + if (depth == 0) offset else 0, size)
    }

    override fun f(from: Int, to: Int, count: Int) {
        // Both from and to move by the same amount; count is passed unchanged.
        val realOffset = if (depth == 0) offset else 0
        delegate.f(from + realOffset, to + realOffset, count)
    }
}
