/*
 * Works as a one-argument callback: it hands the drawing receiver to Hg2.j1 twice, first with
 * brushHue and then with brushProperty, each time with the same fixed trailing arguments, and
 * finally passes selectorPosition and selectorRadius to vg2.a.
 */
package obfuscated

internal class BrushCanvasDrawer(
    private val brushHue: Km0,
    private val brushProperty: Km0,
    private val selectorPosition: Long,
    private val selectorRadius: Float,
) : Function1<Hg2, Unit> {
    override fun invoke(
        drawScope: Hg2,
    ) {
        Hg2.j1(
            drawScope,
            brushHue,
            0L,
            0L,
            0.0f,
            null,
            null,
            0,
            126,
        )
        Hg2.j1(
            drawScope,
            brushProperty,
            0L,
            0L,
            0.0f,
            null,
            null,
            0,
            126,
        )
        // This call comes last, after both Hg2.j1 calls.
        vg2.a(drawScope, selectorPosition, selectorRadius)

    }

}
