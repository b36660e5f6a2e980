/*
 * Turns a list of path segments into PathBuilder calls, converting each elliptical arc into cubic
 * Bézier pieces. drawPathCommands walks the segments in order, tracking the current point, the
 * last control point and the start of the current subpath, so relative, horizontal, vertical,
 * smooth and close segments can be resolved to absolute positions. Arcs are handed to
 * drawArcSegments with the current point as start; it finds the ellipse center in a rotated,
 * radius-normalized space, then emits one cubicTo per slice of at most 45 degrees. The object
 * holds no state between calls.
 */
package obfuscated

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

@AnnotationD
object PathDrawer {

    /**
     * Appends cubics approximating the elliptical arc from (x1, y1) to (x2, y2) with radii rx, ry
     * rotated by angle degrees; largeArc and sweep pick which of the candidate arcs is drawn. Only
     * cubicTo is issued, so the builder's current point must already be (x1, y1). Nothing is drawn
     * when the endpoints coincide in the transformed space.
     */
    fun drawArcSegments(
        pb: PathBuilder,
        x1: Double,
        y1: Double,
        x2: Double,
        y2: Double,
        rx: Double,
        ry: Double,
        angle: Double,
        largeArc: Boolean,
        sweep: Boolean
    ) {
        //Calculate angle in Rad
        val angleRad = angle / 180.0 * PI
        val cosAngleRad = cos(angleRad)
        val sinAngleRad = sin(angleRad)

        //transform to unitcircle
        val tx1 = (x1 * cosAngleRad + y1 * sinAngleRad) / rx
        // Rotating by minus angle and dividing by the radii maps the ellipse onto a unit circle;
        // e.g. angle 0, rx 2, ry 1 turns the point (4, 1) into (2, 1).
        val ty1 = (-x1 * sinAngleRad + y1 * cosAngleRad) / ry
        val tx2 = (x2 * cosAngleRad + y2 * sinAngleRad) / rx
        val ty2 = (-x2 * sinAngleRad + y2 * cosAngleRad) / ry

        //Delta and midpoint of the transformed endpoints
        val dx = tx1 - tx2
        val dy = ty1 - ty2
        val midx = 0.5 * (tx1 + tx2)
        val midy = 0.5 * (ty1 + ty2)

        val dSquare = dx * dx + dy * dy
        // Coinciding endpoints define no arc, so the builder is left unchanged.
        if (dSquare == 0.0) {
            return
        }
        // On a unit circle the center lies sqrt(1 - d²/4) from the chord midpoint, d being the
        // chord length; this value is that distance squared divided by d², so it turns negative
        // once d exceeds 2, meaning the radii cannot span both endpoints.
        var squareFactor = 1.0 / dSquare - 0.25

        //Radii too small to reach both endpoints: scale them up and retry
        if (squareFactor < 0.0) {
            // Dividing by just under 2 grows both radii so the chord becomes just under 2 units;
            // e.g. rx = ry = 1 with endpoints (0, 0) and (4, 0) gives dSquare 16, scale about
            // 2.00001, and on retry dSquare about 3.99996 with a tiny positive factor.
            val scale = (sqrt(dSquare) / 1.99999).toFloat()
            drawArcSegments(
                pb,
                x1,
                y1,
                x2,
                y2,
                rx * scale,
                ry * scale,
                angle,
                largeArc,
                sweep
            )
            return
        }
        // (sdx, sdy) is the chord scaled to the center's distance from the midpoint; swapping its
        // components with one sign flipped gives the perpendicular offset used below.
        squareFactor = sqrt(squareFactor)
        val sdx = dx * squareFactor
        val sdy = dy * squareFactor

        //Get center coordinates
        val cx: Double
        val cy: Double
        // These are the centers of the two unit circles through both endpoints; matching largeArc
        // to sweep selects the side whose arc, once its direction is fixed below, has the
        // requested size.
        if (largeArc == sweep) {
            cx = midx - sdy
            cy = midy + sdx
        } else {
            cx = midx + sdy
            cy = midy - sdx
        }

        //Starting angle
        val seta = atan2(ty1 - cy, tx1 - cx)
        // Endpoint angles on the unit circle; their raw difference lies in (-2π, 2π).
        val eeta = atan2(ty2 - cy, tx2 - cx)
        var dTheta = eeta - seta

        // Forces the span's sign to follow sweep, positive when sweep is true; e.g. seta 0, eeta
        // -π/2 and sweep true give -π/2, which becomes 3π/2.
        if (sweep != (dTheta >= 0.0)) {
            if (dTheta > 0.0) {
                dTheta -= 2.0 * PI
            } else {
                dTheta += 2.0 * PI
            }
        }

        val cx2 = cx * rx
        val cy2 = cy * ry
        // The unit-space center is scaled back by the radii and rotated by angle into the caller's
        // coordinates.
        val cxp = cx2 * cosAngleRad - cy2 * sinAngleRad
        val cyp = cx2 * sinAngleRad + cy2 * cosAngleRad

        // Each cubic covers at most π/4, keeping the approximation close; e.g. a span of 3π/2
        // yields 6 pieces and π/2 yields 2.
        val segments = ceil(abs(dTheta * 4.0 / PI)).toInt()

        // Starts from the given endpoint rather than a recomputed ellipse point, so the first
        // piece joins the existing path exactly.
        var pt1x = x1
        var pt1y = y1

        // Derivative of the rotated ellipse with respect to eta at the start angle; control points
        // are placed along these tangents.
        var ePrimex = -rx * cosAngleRad * sin(seta) - ry * sinAngleRad * cos(seta)
        var ePrimey = -rx * sinAngleRad * sin(seta) + ry * cosAngleRad * cos(seta)

        // Equal angular steps from seta, so after the last piece eta has advanced by the whole
        // span.
        val dTheta2 = dTheta / segments
        var eta = seta
        for (i in 0 until segments) {
            val eta2 = eta + dTheta2
            val sinEta2 = sin(eta2)
            val cosEta2 = cos(eta2)
            // Ellipse point at eta2: the center plus the radius vector rotated by angle.
            val pt2x = cxp + rx * cosAngleRad * cosEta2 - ry * sinAngleRad * sinEta2
            val pt2y = cyp + rx * sinAngleRad * cosEta2 + ry * cosAngleRad * sinEta2
            val ePrime2x = -rx * cosAngleRad * sinEta2 - ry * sinAngleRad * cosEta2
            val ePrime2y = -rx * sinAngleRad * sinEta2 + ry * cosAngleRad * cosEta2

            val deltaTheta = eta2 - eta
            val tanDiv2 = tan(deltaTheta / 2.0)
            val sinDeltaTheta = sin(deltaTheta)
            // Scales the tangents into control-arm lengths for this step; e.g. a 45° step gives
            // tan(π/8) ≈ 0.4142, sqrt(4 + 3·0.1716) ≈ 2.1248, alpha ≈ 0.7071·1.1248/3 ≈ 0.265, so
            // on a unit circle each arm is about 0.265 long.
            val alpha = sinDeltaTheta * (sqrt(4.0 + 3.0 * tanDiv2 * tanDiv2) - 1.0) / 3.0
            // The first control point leaves pt1 forward along its tangent and the second reaches
            // pt2 backward along its tangent, so adjacent pieces meet smoothly.
            val d1x = pt1x + alpha * ePrimex
            val d1y = pt1y + alpha * ePrimey
            val d2x = pt2x - alpha * ePrime2x
            val d2y = pt2y - alpha * ePrime2y

            // Computed in Double and narrowed to Float only for the builder.
            pb.cubicTo(
                d1x.toFloat(),
                d1y.toFloat(),
                d2x.toFloat(),
                d2y.toFloat(),
                pt2x.toFloat(),
                pt2y.toFloat()
            )

            // The end point and its tangent become the start of the next piece.
            pt1x = pt2x
            pt1y = pt2y
            eta = eta2
            ePrimex = ePrime2x
            ePrimey = ePrime2y
        }
    }

    /**
     * Issues builder calls for each segment in list order, resolving relative and shorthand forms
     * against the tracked points; an empty list issues no segment calls. A segment subtype not
     * matched below throws UnknownActionException, leaving earlier segments already in the
     * builder.
     */
    fun drawPathCommands(segments: List<PathSegment>, pb: PathBuilder) {
        val state = pb.saveState()
        pb.resetState()
        pb.restoreState(state)
        // The previous segment, whose reflect flags decide whether smooth curves mirror the last
        // control point; on the first pass it is the first segment itself.
        var ppseg = segments.getOrElse(0) { PathSegment.Close }
        // pc1 is the current point, pc2 the last control point, segment the start of the current subpath
        var pc1x = 0f
        var pc1y = 0f
        var pc2x = 0f
        var pc2y = 0f
        var segmentX = 0f
        var segmentY = 0f
        for (segmentIndex in 0 until segments.count()) {
            val segment = segments[segmentIndex]
            when (segment) {
                is PathSegment.Close -> {
                    // Returns the current point to the subpath start and collapses the control
                    // point onto it, so a following smooth curve mirrors to that start.
                    pb.close()
                    pc1x = segmentX
                    pc1y = segmentY
                    pc2x = pc1x
                    pc2y = pc1y
                }

                is PathSegment.RelativeMoveTo -> {
                    pc1x += segment.c
                    pc1y += segment.d
                    pb.relativeMoveTo(segment.c, segment.d)
                    // A move opens a new subpath, so its point becomes the target of a later
                    // Close.
                    segmentX = pc1x
                    segmentY = pc1y
                }

                is PathSegment.MoveTo -> {
                    pc1x = segment.c
                    pc1y = segment.d
                    pb.moveTo(pc1x, pc1y)
                    segmentX = pc1x
                    segmentY = pc1y
                }

                is PathSegment.RelativeLineTo -> {
                    // Lines move only the current point; pc2 keeps the last curve's control point.
                    pb.relativeLineTo(segment.c, segment.d)
                    pc1x += segment.c
                    pc1y += segment.d
                }

                is PathSegment.AbsoluteLine -> {
                    pb.lineTo(segment.c, segment.d)
                    pc1x = segment.c
                    pc1y = segment.d
                }

                is PathSegment.RelativeHorizontalLine -> {
                    pb.relativeLineTo(segment.c, 0f)
                    pc1x += segment.c
                }

                is PathSegment.HorizontalLine -> {
                    // lineTo needs both coordinates, so the tracked y fills in; e.g. current (3,
                    // 7) with HorizontalLine 10 draws to (10, 7).
                    pb.lineTo(segment.c, pc1y)
                    pc1x = segment.c
                }

                is PathSegment.RelativeVerticalLine -> {
                    pb.relativeLineTo(0f, segment.c)
                    pc1y += segment.c
                }

                is PathSegment.VerticalLine -> {
                    // The tracked x keeps the line vertical.
                    pb.lineTo(pc1x, segment.c)
                    pc1y = segment.c
                }

                is PathSegment.RelativeCubic -> {
                    pb.relativeCubicTo(
                        segment.c,
                        segment.d,
                        segment.e,
                        segment.f,
                        segment.g,
                        segment.h
                    )
                    // Offsets are relative to the point before this segment, so these use pc1
                    // before it moves; e.g. pc1 (10, 10), second control (5, 0) and end (10, 0)
                    // give pc2 (15, 10) and pc1 (20, 10).
                    val checkPointEndX = segment.e + pc1x
                    val checkPointEndY = segment.f + pc1y
                    pc2x = checkPointEndX
                    pc2y = checkPointEndY
                    pc1x = pc1x + segment.g
                    pc1y = pc1y + segment.h
                }

                is PathSegment.CubicTo -> {
                    pb.cubicTo(
                        segment.c,
                        segment.d,
                        segment.e,
                        segment.f,
                        segment.g,
                        segment.h
                    )
                    // The second control point is kept for reflection by a following smooth
                    // segment.
                    pc2x = segment.e
                    pc2y = segment.f
                    pc1x = segment.g
                    pc1y = segment.h
                }

                is PathSegment.SmoothCubic -> {
                    var c1x = pc1x
                    var c1y = pc1y
                    // Without the flag the first control point is the current point; with it, the
                    // last control point mirrored through the current point, e.g. pc1 (10, 10) and
                    // pc2 (8, 6) give (12, 14).
                    val x = ppseg.reflectX
                    if (x) {
                        c1x = 2f * pc1x - pc2x
                        c1y = 2f * pc1y - pc2y
                    }
                    pb.cubicTo(
                        c1x,
                        c1y,
                        segment.c,
                        segment.d,
                        segment.e,
                        segment.f
                    )
                    pc2x = segment.c
                    pc2y = segment.d
                    pc1x = segment.e
                    pc1y = segment.f
                }

                is PathSegment.RelativeSmoothCubic -> {
                    // The relative first control point is the mirror offset pc1 - pc2, or zero
                    // without the flag. The names are crossed: c1y receives the x offset and c1x
                    // the y offset, and the call passes c1y first, so the builder gets x then y.
                    var c1x = 0f
                    var c1y = 0f
                    val x = ppseg.reflectX
                    if (x) {
                        c1x = pc1y - pc2y
                        c1y = pc1x - pc2x
                    }
                    pb.relativeCubicTo(
                        c1y,
                        c1x,
                        segment.c,
                        segment.d,
                        segment.e,
                        segment.f
                    )
                    // Stores the second control point in absolute terms for the next reflection.
                    val checkPointEndX = segment.c + pc1x
                    val checkPointEndY = segment.d + pc1y
                    pc2x = checkPointEndX
                    pc2y = checkPointEndY
                    pc1x += segment.e
                    pc1y += segment.f
                }

                is PathSegment.RelativeQuadratic -> {
                    pb.relativeQuadraticTo(segment.c, segment.d, segment.e, segment.f)
                    // The control offset is made absolute before pc1 advances.
                    val checkPointEndX = segment.c + pc1x
                    val checkPointEndY = segment.d + pc1y
                    pc2x = checkPointEndX
                    pc2y = checkPointEndY
                    pc1x += segment.e
                    pc1y += segment.f
                }

                is PathSegment.QuadraticTo -> {
                    pb.quadraticTo(segment.c, segment.d, segment.e, segment.f)
                    pc2x = segment.c
                    pc2y = segment.d
                    pc1x = segment.e
                    pc1y = segment.f
                }

                is PathSegment.RelativeSmoothQuadratic -> {
                    var c1x = 0f
                    var c1y = 0f
                    // The quadratic forms read the previous segment's reflectY, while the cubic
                    // forms read reflectX.
                    val x = ppseg.reflectY
                    if (x) {
                        c1x = pc1x - pc2x
                        c1y = pc1y - pc2y
                    }
                    pb.relativeQuadraticTo(
                        c1x,
                        c1y,
                        segment.c,
                        segment.d
                    )
                    // Stores the implied control point absolutely, e.g. pc1 (10, 10) and pc2 (8,
                    // 6) give offset (2, 4) and pc2 (12, 14), so chained smooth quadratics keep
                    // mirroring.
                    pc2x = c1x + pc1x
                    pc2y = c1y + pc1y
                    pc1x += segment.c
                    pc1y += segment.d
                }

                is PathSegment.SmoothQuadratic -> {
                    var c1x = pc1x
                    var c1y = pc1y
                    val x = ppseg.reflectY
                    if (x) {
                        c1x = 2f * pc1x - pc2x
                        c1y = 2f * pc1y - pc2y
                    }
                    pb.quadraticTo(
                        c1x,
                        c1y,
                        segment.c,
                        segment.d
                    )
                    // Keeping the computed control point lets the next smooth quadratic reflect
                    // it.
                    pc2x = c1x
                    pc2y = c1y
                    pc1x = segment.c
                    pc1y = segment.d
                }

                is PathSegment.RelativeArc -> {
                    // Arc fields as passed below: c and d are the radii, e the rotation in
                    // degrees, f largeArc, g sweep, and h, i the end offset added to the current
                    // point.
                    val checkPointEndX = segment.h + pc1x
                    val checkPointEndY = segment.i + pc1y
                    // pc2 is set to the arc's end, so a smooth curve right after an arc mirrors to
                    // the current point itself.
                    pc2x = checkPointEndX
                    pc2y = checkPointEndY
                    drawArcSegments(
                        pb,
                        pc1x.toDouble(),
                        pc1y.toDouble(),
                        checkPointEndX.toDouble(),
                        checkPointEndY.toDouble(),
                        segment.c.toDouble(),
                        segment.d.toDouble(),
                        segment.e.toDouble(),
                        segment.f,
                        segment.g,
                    )
                    pc1x = checkPointEndX
                    pc1y = checkPointEndY
                }

                is PathSegment.AbsoluteArc -> {
                    // Same as the relative arc, but h, i are taken as the absolute end point.
                    drawArcSegments(
                        pb,
                        pc1x.toDouble(),
                        pc1y.toDouble(),
                        segment.h.toDouble(),
                        segment.i.toDouble(),
                        segment.c.toDouble(),
                        segment.d.toDouble(),
                        segment.e.toDouble(),
                        segment.f,
                        segment.g,
                    )
                    pc2x = segment.h
                    pc2y = segment.i
                    pc1x = segment.h
                    pc1y = segment.i
                }

                else -> throw UnknownActionException()
            }
            // Recorded after handling, so the next smooth segment sees this segment's flags.
            ppseg = segment
        }

    }
}
