/*
 * Gives lambda classes a fixed arity and a shared string form.
 */
package obfuscated

import java.io.Serializable

abstract class LambdaBase<R> : FunctionBase<R>, Serializable {
    override val arity: Int

    constructor(
        n: Int,
    ) {
        arity = n
    }

    /**
     * The text comes from the reflection factory, not from the class name.
     */
    @VersionMarker
    override fun toString(): String = ReflectionAccess.factory.renderLambdaToString(this)
}
