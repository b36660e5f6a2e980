/*
 * A one-argument function object that accepts a Void and does nothing.
 */
package obfuscated

import kotlin.jvm.functions.Function1

private object UnitLambda3 : Function1<Void, Unit> {
    override fun invoke(it: Void) {}
}
