/*
 * Forwards each member shown to the wrapped delegate without changing arguments or results.
 * Callers therefore see the delegate's density, view configuration and conversions, while this
 * wrapper also takes the ClosablePinEvent type. The owner is held alongside the delegate and set
 * once at construction.
 */
package obfuscated

class DensityScopeDelegate(
    val delegate: DragGestureScope,
    val owner: ScopeOwner
) : ClosablePinEvent, DragGestureScope {
    override fun A1(v: Long): Int = delegate.A1(v)

    override fun E0() {
        delegate.E0()
    }

    override fun H1(v: Float): Int = delegate.H1(v)

    override fun S0(v: Float): Long = delegate.S0(v)

    override fun V1(v: Long): Long = delegate.V1(v)

    override fun Y1(v: Long): Float = delegate.Y1(v)

    override fun a1(i: Int): Float = delegate.a1(i)

    override fun b0(v: Float): Long = delegate.b0(v)

    override fun c0(i: Long): Long = delegate.c0(i)

    override fun g1(i: Float): Float = delegate.g1(i)

    override val density: Float
        get() = delegate.density
    override val viewConfiguration: ViewConfiguration
        get() = delegate.viewConfiguration

    override fun n1(): Float = delegate.n1()

    override fun s0(v: Long): Float = delegate.s0(v)

    override fun t1(v: Float): Float = delegate.t1(v)

    /**
     * Suspends for as long as the delegate's call does, then hands its result back unchanged.
     */
    override suspend fun z0(block: Function2<*, *, *>): Any? =
        delegate.z0(block)
}
