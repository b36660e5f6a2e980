/*
 * Passes two scope fields, each paired with one reference field, to two helper calls.
 */
package obfuscated

private class ConstrainAsBlock3(val reference: Oh1) : (Lh1) -> Unit {
    override fun invoke(constrainScope: Lh1) {
        Ba9.b(constrainScope.d, reference.e)
        ZB3.a(constrainScope.f, reference.d)
    }
}
