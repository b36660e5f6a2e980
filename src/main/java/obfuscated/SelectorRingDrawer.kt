/*
 * Draws a ring in a fixed order, so later circles paint over earlier ones: a sweep-gradient band
 * between radiusInner and radiusOuter, a background disc inside the band, and a border on each
 * edge. It then draws a selector dot centered in the band, rotated by minus degrees around the
 * center.
 */
package obfuscated

private class SelectorRingDrawer(private val radiusOuter: Float, private  val radiusInner: Float, private  val backgroundColor: Color, private  val borderStrokeColor:
Color, private  val borderStrokeWidth: Float, private  val degrees: Float, private  val selectorRadius: Float) : Function1<DrawScope, Unit> {
	override operator fun invoke(drawScope: DrawScope) {
		val strokeWidth = radiusOuter - radiusInner;

		// A stroke is centered on its radius, so this band spans exactly from the inner radius to
		// the outer one; with radii 80 and 100 it is drawn at radius 90 with width 20.
		drawScope.drawCircle(
			brush = SweepGradientBrush(drawScope.center, HuePalettes.lightHueRing, null),
			radius = radiusInner + strokeWidth / 2,
			style = Stroke(width = strokeWidth)
		)
		drawScope.drawCircle(
			color = backgroundColor,
			radius = radiusInner
		);
		// The half-width offsets place the inner border just inside the band and the outer border
		// just outside it.
		drawScope.drawCircle(
			color = borderStrokeColor,
			radius = radiusInner - borderStrokeWidth / 2,
			style = Stroke(width = borderStrokeWidth)
		);
		drawScope.drawCircle(
			color = borderStrokeColor,
			radius = radiusOuter + borderStrokeWidth / 2,
			style = Stroke(width = borderStrokeWidth)
		);

		drawScope.withTransform(
			transformClause = {
				rotate(
					degrees = -degrees
				)
			},
			block = {
				val centerX = center.x;
				val centerY = center.y;
				SelectorDot.draw(
					this,
					PackedSize.PackedSize(
						centerX + radiusInner + strokeWidth / 2,
						centerY
					),
					radius = selectorRadius
				);
			}
		);
	}
}
