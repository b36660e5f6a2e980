/*
 * Declares a four-argument invocable contract with an untyped result, extending ResultHolder4.
 */
package obfuscated

public interface ComposableFunction4<P1, P2, P3, P4, R> : ResultHolder4<R> {
    fun invoke4(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any?
}
