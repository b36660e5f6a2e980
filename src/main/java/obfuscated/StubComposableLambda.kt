/*
 * Class implementing a function from a ComposableBodyLambda and an Int to a ComposableBodyResult.
 */
package obfuscated

class StubComposableLambda : (ComposableBodyLambda, Int) -> ComposableBodyResult {
    override fun invoke(body: ComposableBodyLambda, i: Int): ComposableBodyResult {
        throw NullPointerException()
    }
}
