/*
 * Int-to-ItemSpan function whose invoke throws NullPointerException for any index.
 */
package obfuscated

class UnimplementedIntLambda : (Int) -> ItemSpan {
    override fun invoke(index: Int): ItemSpan {
        throw NullPointerException()
    }
}
