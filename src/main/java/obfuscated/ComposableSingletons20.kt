/*
 * Holds one shared ComposableLambdaHolder wrapping EmptyComposable, created once and reused.
 */
package obfuscated

object ComposableSingletons20 {
    @kotlin.jvm.JvmField
    val composableLambda = ComposableLambdaHolder(-1759434350, EmptyComposable, false)
}
