/*
 * Two-argument function object that ignores both arguments and always returns 1.
 */
package obfuscated

object ConstantOneLambda : (Any, Any) -> Int {
    override fun invoke(a: Any, b: Any): Int = 1
}
