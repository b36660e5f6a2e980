/*
 * Builds an outline path for a rectangle from a shape model's four corner and four edge
 * treatments, and can hand per-segment shadow paths to a listener. buildPath first places each
 * corner: the corner treatment fills a per-corner PathBuilder2, and two matrices are recorded, one
 * at the rectangle corner and one at that corner's mapped end point. A second pass walks the
 * corners in order, appending each corner and then the following edge to the target. Edges that
 * trip the intersection check go to a separate path, which is unioned in at the end. Scratch
 * paths, arrays and matrices are fields reused on every call, and getInstance returns one shared
 * instance.
 */
package obfuscated;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public class CornerPathBuilder {
    /**
     * One builder per corner, indexed 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left; each
     * is refilled on every build.
     */
    public final PathBuilder2[] cornerPaths;
    /**
     * Per-corner matrices that place cornerPaths[i] at its rectangle corner, rotated by
     * ((i+1)%4)*90 degrees.
     */
    public final Matrix[] edgeTransforms;
    /**
     * Per-corner matrices anchored at the mapped end of cornerPaths[i], with the same rotation;
     * they place the edge that follows corner i.
     */
    public final Matrix[] cornerTransforms;
    public final PointF tempPoint;
    public final Path shapePath;
    public final Path edgePath;
    public final PathBuilder2 tempCorner;
    /**
     * Scratch pair for mapping one point through a Matrix; it is overwritten many times per build,
     * so read it right after mapping.
     */
    public final float[] tempFloats;
    /**
     * Second scratch pair, holding the next corner's mapped start while tempFloats holds the
     * current corner's end.
     */
    public final float[] tempEdgeFloats;
    public final Path cornerPathTemp;
    public final Path clipPathTemp;
    /**
     * Final and set true, so the intersection check in buildPath is always evaluated.
     */
    public final boolean interpolateEnabled;

    /**
     * Holder idiom: the shared instance is created when getInstance first touches this class, and
     * class initialization runs only once.
     */
    public static final class SingletonHolder {
        public static final CornerPathBuilder instance = new CornerPathBuilder();

        private SingletonHolder() {
        }
    }

    /**
     * Bundles buildPath's arguments so both loops read them from one place; path is the caller's
     * target.
     */
    public static final class ShapeState {
        public final EdgeTreatment edgeTreatment;
        public final ShapeModel shape;
        public final float interpolation;
        public final RectF bounds;
        public final Path path;

        public ShapeState(ShapeModel shape, float interpolation, RectF bounds, EdgeTreatment edgeTreatment, Path path) {
            this.edgeTreatment = edgeTreatment;
            this.shape = shape;
            this.interpolation = interpolation;
            this.bounds = bounds;
            this.path = path;
        }
    }

    @Keep2
    public interface EdgeTreatment {
    }

    public CornerPathBuilder() {
        this.tempPoint = new PointF();
        this.shapePath = new Path();
        this.edgePath = new Path();
        this.tempCorner = new PathBuilder2();
        this.tempFloats = new float[2];
        this.tempEdgeFloats = new float[2];
        this.cornerPathTemp = new Path();
        this.clipPathTemp = new Path();
        this.interpolateEnabled = true;
        this.cornerPaths = new PathBuilder2[4];
        this.edgeTransforms = new Matrix[4];
        this.cornerTransforms = new Matrix[4];
        for (int i = 0; i < 4; i++) {
            this.cornerPaths[i] = new PathBuilder2();
            this.edgeTransforms[i] = new Matrix();
            this.cornerTransforms[i] = new Matrix();
        }
    }

    public static CornerPathBuilder getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Rewinds target and fills it with the closed outline of bounds. A non-null edgeTreatment must
     * be a ShadowCallback, whose owner receives per-corner and per-edge shadow paths. All scratch
     * state is shared fields that each call overwrites.
     */
    public final void buildPath(ShapeModel shape, float interpolation, RectF bounds, EdgeTreatment edgeTreatment, Path target) {
        BoundsMeasure boundsSize;
        CornerShape cornerTreatment;
        PathBuilder2[] corners;
        EdgeShape edgeTreatment2;
        target.rewind();
        Path shapePath = this.shapePath;
        shapePath.rewind();
        Path edgePath = this.edgePath;
        edgePath.rewind();
        // edgePath is the plain rectangle, later subtracted from edge paths that take the
        // intersection branch.
        edgePath.addRect(bounds, Path.Direction.CW);
        ShapeState shapeState = new ShapeState(shape, interpolation, bounds, edgeTreatment, target);
        for (int i = 0; i < 4; i++) {
            Matrix[] matrices = this.edgeTransforms;
            PathBuilder2[] cornerPaths = this.cornerPaths;
            float[] temps = this.tempFloats;
            float interpolation2 = shapeState.interpolation;
            RectF bounds2 = shapeState.bounds;
            ShapeModel shape2 = shapeState.shape;
            // Corner index mapping used throughout: 0 top-right, 1 bottom-right, 2 bottom-left, 3
            // top-left.
            if (i == 1) {
                boundsSize = shape2.bottomRightSize;
            } else if (i == 2) {
                boundsSize = shape2.bottomLeftSize;
            } else if (i != 3) {
                boundsSize = shape2.topRightSize;
            } else {
                boundsSize = shape2.topLeftSize;
            }
            if (i == 1) {
                cornerTreatment = shape2.bottomRightCorner;
            } else if (i == 2) {
                cornerTreatment = shape2.bottomLeftCorner;
            } else if (i != 3) {
                cornerTreatment = shape2.topRightCorner;
            } else {
                cornerTreatment = shape2.topLeftCorner;
            }
            // The corner treatment writes into cornerPaths[i] in local coordinates, sized by that
            // corner's size measure evaluated against bounds.
            cornerTreatment.getCornerPath(cornerPaths[i], interpolation2, boundsSize.measure(bounds2));
            int k = (i + 1) % 4;
            // Example: i=0 gives k=1 and 90 degrees, i=1 gives 180, i=2 gives 270, and i=3 wraps
            // to k=0 and 0 degrees.
            float angle = (float) (k * 90);
            matrices[i].reset();
            PointF pointF = this.tempPoint;
            if (i == 1) {
                pointF.set(bounds2.right, bounds2.bottom);
            } else if (i == 2) {
                pointF.set(bounds2.left, bounds2.bottom);
            } else if (i != 3) {
                pointF.set(bounds2.right, bounds2.top);
            } else {
                pointF.set(bounds2.left, bounds2.top);
            }
            matrices[i].setTranslate(pointF.x, pointF.y);
            // preRotate after setTranslate rotates local coordinates first, then moves them to the
            // corner point.
            matrices[i].preRotate(angle);
            temps[0] = cornerPaths[i].lastX;
            temps[1] = cornerPaths[i].lastY;
            // The corner's local end point, mapped to canvas space, becomes the origin of the
            // transform for the edge after this corner.
            matrices[i].mapPoints(temps);
            Matrix[] cornerMatrices = this.cornerTransforms;
            cornerMatrices[i].reset();
            cornerMatrices[i].setTranslate(temps[0], temps[1]);
            cornerMatrices[i].preRotate(angle);
        }
        // The second pass needs every transform from the first, because each step also reads the
        // next corner's start.
        for (int i = 0; i < 4; i++) {
            float[] temps = this.tempFloats;
            temps[0] = cornerPaths[i].startX;
            temps[1] = cornerPaths[i].startY;
            edgeTransforms[i].mapPoints(temps);
            Path path = shapeState.path;
            // Corner 0 starts the contour; each later corner is joined by a straight line from the
            // previous edge's end.
            if (i == 0) {
                path.moveTo(temps[0], temps[1]);
            } else {
                path.lineTo(temps[0], temps[1]);
            }
            corners = this.cornerPaths;
            corners[i].applyEdges(edgeTransforms[i], path);
            EdgeTreatment listener = shapeState.edgeTreatment;
            // A non-null edgeTreatment is cast to ShadowCallback, so any other implementation
            // throws ClassCastException here.
            if (listener != null) {
                Matrix edgeMatrix = edgeTransforms[i];
                ShadowedShape edgeTreatmentBuilder = ((ShadowCallback) listener).owner;
                edgeTreatmentBuilder.shadowFlags.set(i, false);
                corners[i].addShadowSegment(corners[i].endShadowAngle);
                // The ops list and matrix are copied, so later builds that reuse cornerPaths and
                // edgeTransforms leave the stored shadow unchanged.
                edgeTreatmentBuilder.cornerShadowPaths[i] = new CompositePath(new ArrayList(corners[i].shadowOps), new Matrix(edgeMatrix));
            }
            int next = (i + 1) % 4;
            float[] temps2 = this.tempFloats;
            PathBuilder2 path2 = corners[i];
            temps2[0] = path2.lastX;
            temps2[1] = path2.lastY;
            edgeTransforms[i].mapPoints(temps2);
            float[] nextFloats = this.tempEdgeFloats;
            PathBuilder2 nextPath = cornerPaths[next];
            nextFloats[0] = nextPath.startX;
            nextFloats[1] = nextPath.startY;
            edgeTransforms[next].mapPoints(nextFloats);
            // The gap between this corner's end and the next corner's start, shortened by 0.001
            // and floored at 0; ends at (100,20) and (100,80) give 59.999.
            float edgeLength = Math.max(((float) Math.hypot((double) (temps2[0] - nextFloats[0]), (double) (temps2[1] - nextFloats[1]))) - 0.001f, 0.0f);
            float[] currentFloats = this.tempFloats;
            PathBuilder2 currentPath = corners[i];
            currentFloats[0] = currentPath.lastX;
            currentFloats[1] = currentPath.lastY;
            edgeTransforms[i].mapPoints(currentFloats);
            // For i of 1 or 3 this is the horizontal distance from the bounds' centre to the
            // current corner's end; otherwise it is the vertical distance.
            float edgeLengthFromCorner = i == 1 || i == 3 ? Math.abs(shapeState.bounds.centerX() - this.tempFloats[0]) : Math.abs(shapeState.bounds.centerY() - this.tempFloats[1]);
            PathBuilder2 tempCorner = this.tempCorner;
            // tempCorner restarts at the local origin before the edge treatment draws into it.
            tempCorner.reset(0.0f, 0.0f, 270.0f, 0.0f);
            // Edge choice by index: 0 topEdge, 1 rightEdge, 2 bottomEdge, 3 leftEdge.
            if (i == 1) {
                edgeTreatment2 = shapeState.shape.rightEdge;
            } else if (i == 2) {
                edgeTreatment2 = shapeState.shape.bottomEdge;
            } else if (i != 3) {
                edgeTreatment2 = shapeState.shape.topEdge;
            } else {
                edgeTreatment2 = shapeState.shape.leftEdge;
            }
            edgeTreatment2.getEdgePath(edgeLength, edgeLengthFromCorner, shapeState.interpolation, tempCorner);
            Path cornerPath = this.cornerPathTemp;
            cornerPath.reset();
            tempCorner.applyEdges(cornerTransforms[i], cornerPath);
            // Each isCornerClipped call intersects cornerPath in place, and || stops at the first
            // true result, so the second check sees the already narrowed path.
            if (this.interpolateEnabled && (edgeTreatment2.forceIntersection() || isCornerClipped(cornerPath, i) || isCornerClipped(cornerPath, next))) {
                cornerPath.op(cornerPath, edgePath, Path.Op.DIFFERENCE);
                float[] currentFloats2 = this.tempFloats;
                currentFloats2[0] = tempCorner.startX;
                currentFloats2[1] = tempCorner.startY;
                cornerTransforms[i].mapPoints(currentFloats2);
                // Edges routed here start their own contour in shapePath at the edge's mapped
                // start and join the outline only through the union below.
                shapePath.moveTo(currentFloats2[0], currentFloats2[1]);
                tempCorner.applyEdges(cornerTransforms[i], shapePath);
            } else {
                // Otherwise the edge continues the target contour directly.
                tempCorner.applyEdges(cornerTransforms[i], path);
            }
            if (listener != null) {
                Matrix cornerMatrix = cornerTransforms[i];
                ShadowedShape edgeTreatmentBuilder2 = ((ShadowCallback) listener).owner;
                // Edge shadow state uses slots 4 to 7 of shadowFlags, after the corner slots 0 to
                // 3.
                edgeTreatmentBuilder2.shadowFlags.set(i + 4, false);
                tempCorner.addShadowSegment(tempCorner.endShadowAngle);
                edgeTreatmentBuilder2.edgeShadowPaths[i] = new CompositePath(new ArrayList(tempCorner.shadowOps), new Matrix(cornerMatrix));
            }
        }
        target.close();
        shapePath.close();
        // The union happens only when some edge took the intersection branch; an empty shapePath
        // leaves target as built.
        if (!shapePath.isEmpty()) {
            target.op(shapePath, Path.Op.UNION);
        }
    }

    // Intersects the given path with the corner's path in place and reports whether anything remains.
    public final boolean isCornerClipped(Path path, int cornerIndex) {
        Path cornerPath = this.clipPathTemp;
        cornerPath.reset();
        // Rebuilds corner cornerIndex in canvas space from its stored builder and transform.
        this.cornerPaths[cornerIndex].applyEdges(this.edgeTransforms[cornerIndex], cornerPath);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        cornerPath.computeBounds(bounds, true);
        // The caller's path is changed in place and holds the intersection afterwards.
        path.op(cornerPath, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        // True when the intersection's bounds have positive width and height.
        return !bounds.isEmpty() || (bounds.width() > 1.0f && bounds.height() > 1.0f);
    }
}
