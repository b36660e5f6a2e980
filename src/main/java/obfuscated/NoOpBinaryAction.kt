/*
 * A private two-argument SimState function object that ignores both arguments and does nothing.
 */
package obfuscated

private object NoOpBinaryAction : Function2<SimState, SimState, Unit> {
    override fun invoke(p1: SimState, p2: SimState) {}
}
