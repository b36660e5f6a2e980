/*
 * Runs the owner's footnote click callback, read at call time; does nothing while it is null.
 */
package obfuscated

internal class ClickHandlerLambda(val owner: FairPriceViewModel) : () -> Unit {

    override fun invoke() {
        owner.onFootnoteClick?.invoke()
    }
}
