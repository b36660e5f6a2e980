/*
 * Forwards its transfer data, decoration size and draw block to the Offerer's tryOffer; both
 * lateinit fields must be set before invoke.
 */
package obfuscated

private class DragDecorationLambda : (Offerer, ColorValueBox) -> Unit {
    lateinit var transferData: DragTransferData
    lateinit var drawDragDecoration: DecorationDrawScope.() -> Unit

    var decorationSize: Long = 0

    override fun invoke(scope: Offerer, position: ColorValueBox) {
        scope.tryOffer(transferData, decorationSize, drawDragDecoration)
    }
}
