/*
 * Rounds the sharp corners of a shape path by a radius taken from an animation, and invalidates
 * the drawable whenever that radius changes. roundPath first counts the curves the rounded path
 * needs, then fills a cached ShapeData of that size, replacing each qualifying corner with two
 * curves and copying every other point as it is. The returned path object is reused and
 * overwritten on later calls.
 */
package obfuscated;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class RoundedCornerPathAnimator implements ContentModel, FloatAnimation.Listener {
    public final ShapeDrawable drawable;
    /**
     * Output path shared across roundPath calls and rebuilt only when the needed curve count
     * changes, so a returned path changes on the next call.
     */
    public ShapeData cachedPath;
    public final FloatAnimation radiusAnimation;

    public RoundedCornerPathAnimator(ShapeDrawable drawable, BaseLayer layer, RadiusProvider provider) {
        this.drawable = drawable;
        this.radiusAnimation = provider.radius.createAnimation();
        layer.addAnimation(this.radiusAnimation);
        this.radiusAnimation.addUpdateListener(this);
    }

    @Override
    public final void onChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void onPathsChanged(List paths, List newPaths) {
    }

    @Override
    public final ShapeData roundPath(ShapeData originalShape) {
        List<CubicCurve> originalCurves = originalShape.curves;
        // Paths of one or two curves and a radius of exactly zero are returned unchanged, with no
        // copy made.
        if (originalCurves.size() <= 2) {
            return originalShape;
        }
        float roundingRadius = (Float) this.radiusAnimation.getValue();
        if (roundingRadius == 0.0f) {
            return originalShape;
        }
        boolean isClosed = originalShape.closed;
        List<CubicCurve> originalCurves2 = originalShape.curves;
        int index = originalCurves2.size() - 1;
        int newVertexCount = 0;
        while (index >= 0) {
            CubicCurve curve = originalCurves2.get(index);
            CubicCurve previousCurve = originalCurves2.get(floorMod(index - 1, originalCurves2.size()));
            // Here a curve's outControl is the point a segment ends on and inControl its last
            // handle, so previousCurve.outControl is the corner tested; an open path's first curve
            // uses the initial point instead.
            PointF previousVertex = index == 0 && !isClosed ? originalShape.initialPoint : previousCurve.outControl;
            PointF controlPoint = (index == 0 && !isClosed) ? previousVertex : previousCurve.inControl;
            PointF currentVertex = curve.vertex;
            // The first and last curves of an open path are ends, not corners, so they are never
            // rounded.
            boolean isCorner = !originalShape.closed && (index == 0 || index == originalCurves2.size() - 1);
            // A corner is rounded only when its handle and the next curve's vertex sit exactly on
            // it, and then it needs two output curves; a closed square of four handle-free corners
            // needs eight.
            if (controlPoint.equals(previousVertex) && currentVertex.equals(previousVertex) && !isCorner) {
                newVertexCount += 2;
            } else {
                newVertexCount++;
            }
            index--;
        }
        // The cache is replaced only when its size differs from the count, so repeated calls on
        // that square reuse the same eight curves.
        if (this.cachedPath == null || this.cachedPath.curves.size() != newVertexCount) {
            ArrayList<CubicCurve> newCurves = new ArrayList<>(newVertexCount);
            for (int i = 0; i < newVertexCount; i++) {
                newCurves.add(new CubicCurve());
            }
            this.cachedPath = new ShapeData(new PointF(0.0f, 0.0f), false, newCurves);
        }
        ShapeData shapeData = this.cachedPath;
        shapeData.closed = isClosed;
        PointF currentInitialPoint = originalShape.initialPoint;
        shapeData.setInitialPoint(currentInitialPoint.x, currentInitialPoint.y);
        List<CubicCurve> newCurves2 = this.cachedPath.curves;
        int index2 = 0;
        int newCurveIndex = 0;
        while (index2 < originalCurves2.size()) {
            CubicCurve curve2 = originalCurves2.get(index2);
            CubicCurve previousCurve2 = originalCurves2.get(floorMod(index2 - 1, originalCurves2.size()));
            CubicCurve secondPreviousCurve = originalCurves2.get(floorMod(index2 - 2, originalCurves2.size()));
            PointF previousVertex2 = index2 == 0 && !originalShape.closed ? originalShape.initialPoint : previousCurve2.outControl;
            PointF controlPoint2 = (index2 == 0 && !originalShape.closed) ? previousVertex2 : previousCurve2.inControl;
            PointF currentVertex2 = curve2.vertex;
            PointF secondPreviousVertex = secondPreviousCurve.outControl;
            boolean isCorner2 = !originalShape.closed && (index2 == 0 || index2 == originalCurves2.size() - 1);
            if (controlPoint2.equals(previousVertex2) && currentVertex2.equals(previousVertex2) && !isCorner2) {
                PointF currentOutControl = curve2.outControl;
                float incomingDx = previousVertex2.x - secondPreviousVertex.x;
                float incomingDy = previousVertex2.y - secondPreviousVertex.y;
                float outgoingDx = currentOutControl.x - previousVertex2.x;
                float outgoingDy = currentOutControl.y - previousVertex2.y;
                float incomingLength = (float) Math.hypot(incomingDx, incomingDy);
                float outgoingLength = (float) Math.hypot(outgoingDx, outgoingDy);
                // Each ratio is the share of a segment used by the rounding, capped at half so two
                // corners cannot cross: radius 10 on a 40-long segment gives 0.25, on a 12-long
                // one 10/12 is capped to 0.5, and a zero-length segment divides to infinity and is
                // capped too.
                float incomingRatio = Math.min(roundingRadius / incomingLength, 0.5f);
                float outgoingRatio = Math.min(roundingRadius / outgoingLength, 0.5f);
                float startCurveOutX = HashCombiner.lerp(secondPreviousVertex.x, previousVertex2.x, incomingRatio, previousVertex2.x);
                float startCurveOutY = HashCombiner.lerp(secondPreviousVertex.y, previousVertex2.y, incomingRatio, previousVertex2.y);
                float endCurveInX = HashCombiner.lerp(currentOutControl.x, previousVertex2.x, outgoingRatio, previousVertex2.x);
                float endCurveInY = HashCombiner.lerp(currentOutControl.y, previousVertex2.y, outgoingRatio, previousVertex2.y);
                // 0.5519 places the handles so the cubic approximates a circular arc
                float startCurveInX = startCurveOutX - (startCurveOutX - previousVertex2.x) * 0.5519f;
                // Each handle moves 55.19% of the way from its rounding point toward the corner: a
                // start point 10 units from the corner gets a handle 5.519 units along, 4.481
                // short of the corner.
                float startCurveInY = startCurveOutY - (startCurveOutY - previousVertex2.y) * 0.5519f;
                float endCurveOutX = endCurveInX - (endCurveInX - previousVertex2.x) * 0.5519f;
                float endCurveOutY = endCurveInY - (endCurveInY - previousVertex2.y) * 0.5519f;
                int startCurveIndex = floorMod(newCurveIndex - 1, newCurves2.size());
                CubicCurve startCurve = newCurves2.get(startCurveIndex);
                CubicCurve endCurve = newCurves2.get(newCurveIndex);
                // The output curve before the current slot now ends at the rounding start, with
                // its last handle on that same point.
                startCurve.inControl.set(startCurveOutX, startCurveOutY);
                startCurve.outControl.set(startCurveOutX, startCurveOutY);
                // When the first corner is rounded, the path's initial point moves to the rounding
                // start so the path does not begin on the cut-off corner.
                if (index2 == 0) {
                    this.cachedPath.setInitialPoint(startCurveOutX, startCurveOutY);
                }
                // The current output curve takes both handles and ends at the rounding end; the
                // next curve's first handle goes on that end point, and the index skips both
                // slots.
                endCurve.vertex.set(startCurveInX, startCurveInY);
                CubicCurve nextNewCurve = newCurves2.get(newCurveIndex + 1);
                endCurve.inControl.set(endCurveOutX, endCurveOutY);
                endCurve.outControl.set(endCurveInX, endCurveInY);
                nextNewCurve.vertex.set(endCurveInX, endCurveInY);
                newCurveIndex += 2;
            } else {
                // Unrounded points copy the previous curve's handle and end point and the current
                // curve's vertex into matching output slots, advancing by one.
                CubicCurve prevNewCurveInc = newCurves2.get(floorMod(newCurveIndex - 1, newCurves2.size()));
                CubicCurve currNewCurve = newCurves2.get(newCurveIndex);
                PointF originControl = previousCurve2.inControl;
                float inX = originControl.x;
                float inY = originControl.y;
                prevNewCurveInc.inControl.set(inX, inY);
                PointF originControl2 = previousCurve2.outControl;
                float outX2 = originControl2.x;
                float outY2 = originControl2.y;
                prevNewCurveInc.outControl.set(outX2, outY2);
                PointF originVertex = curve2.vertex;
                float vertexX = originVertex.x;
                float vertexY = originVertex.y;
                currNewCurve.vertex.set(vertexX, vertexY);
                newCurveIndex++;
            }
            index2++;
        }
        return this.cachedPath;
    }

    // Modulo whose result takes the sign of the divisor, so index -1 wraps to the last element.
    public static int floorMod(int x, int y) {
        // For example floorMod(-1, 4) truncates to -1 and the signs differ, so 3 is returned;
        // floorMod(-2, 4) gives 2 and floorMod(5, 4) gives 1.
        int mod = x - ((x / y) * y);
        return (mod == 0 || (x >= 0) == (y >= 0)) ? mod : mod + y;
    }

    @Override
    public final void addUpdateListener(UpdateListener listener) {
        this.radiusAnimation.addUpdateListener(listener);
    }
}
