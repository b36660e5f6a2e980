/*
 * On each invocation, reads the current offset and zoom and hands the scope the negated offset
 * components scaled by the zoom, the zoom twice, and a zero pair.
 */
package obfuscated

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Слой, который увеличивает и сдвигает контейнер на заданное значение.
 */
private class ZoomPanGraphicsLayer(
    val offset: qd5<Hw5>,
    val zoom: qd5<Float>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(p1: GraphicsLayerScope) = p1.run {
        // With an f() of 10 and a zoom of 2, B receives -20.
        B(-offset.value.f() * zoom.value)
        k(-offset.value.g() * zoom.value)
        w(zoom.value)
        n(zoom.value)
        I1(KO8.a(0f, 0f))
    }
}
