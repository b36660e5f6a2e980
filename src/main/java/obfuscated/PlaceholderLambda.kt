/*
 * A two-argument function object whose every invocation throws NullPointerException.
 */
package obfuscated

class PlaceholderLambda : (li4, Int) -> Vq3 {
    override fun invoke(scope: li4, index: Int): Vq3 {
        throw NullPointerException()
    }
}
