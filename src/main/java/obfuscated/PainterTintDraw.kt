/*
 * Draws a painter at the full draw scope size, adding a color filter built from the tint's color
 * value only when a tint is given.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

@AnnotationD
internal class PainterTintDraw(
    val painter: TintablePainter,
    val tint: TintHolder?
) : Lambda<Unit>(1), Function1<DrawingScope, Unit> {
  override fun invoke(drawScope: DrawingScope) {
    val intrinsicSize: Long = drawScope.size
    // With a null tint, colorFilter stays null and no filter is passed to draw.
    val colorFilter = tint?.let({
      val tint2: Long =
          it.colorValue()
      return@let androidx.compose.ui.graphics.d.a.a(androidx.compose.ui.graphics.d.b, tint2)
    })
    painter.draw(drawScope, intrinsicSize, colorFilter = colorFilter)
  }}
