/*
 * Base for suspend lambdas that report a fixed arity of 2.
 */
package obfuscated

import kotlin.coroutines.Continuation

@SinceVersion
public abstract class SuspendLambdaBase(completion: Continuation<Any?>?) :
    RestrictedContinuationBase(completion), ArityFunction<Any?>, SuspendFunctionMarker {
    public override val arity: Int = 2

    override fun toString(): String {
        // A lambda with a completion uses the continuation's own text. One without a completion is
        // rendered through the reflection factory.
        if (this.completion != null) return super.toString()
        return ReflectionSupport.factory.renderLambdaToString(this)
    }
}
