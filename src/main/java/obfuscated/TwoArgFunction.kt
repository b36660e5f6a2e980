/*
 * Two-parameter callable extending qi3, implemented by ComposableStubContent, NullResultFunction3
 * and SelectionBoxOptionContent.
 */
package obfuscated

interface TwoArgFunction<P1, P2, R> : qi3<R> {
    fun invoke(p1: P1, p2: P2): R
}
