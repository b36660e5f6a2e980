/*
 * Records a shape outline as a list of edges plus a matching list of shadow operations, and tracks
 * the current point and the current shadow angle as segments are added. lineTo and arcTo add edges
 * and queue EdgeShadow or CornerShadow ops. They call addRotation first, so a turn between
 * segments is filled by an ArcShadow at the current point. applyEdges later replays the edges into
 * an android Path under a matrix, and each ShadowOp can draw its part of the shadow through a
 * ShadowRenderer. reset clears everything for a new outline; the constructor calls it with start
 * angle 270.
 */
package obfuscated;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Builds a path out of {@link PathEdge}s and records the {@link ShadowOp}s that draw its shadow.
 */
public class PathBuilder2 {
  public final ArrayList<PathEdge> edges;
  public final ArrayList<ShadowOp> shadowOps;
  public float startX;
  public float startY;
  public float lastX;
  public float lastY;
  /**
   * Shadow direction in degrees after the last segment, that is, the segment angle plus 270;
   * addRotation compares new angles against it.
   */
  public float lastAngle;

  public float endAngle;

  public PathBuilder2() {
    this.edges = new ArrayList<>();
    this.shadowOps = new ArrayList<>();
    // Starts at the origin with angle 270, which is the shadow direction of a segment at angle 0.
    reset(0, 0, 270, 0);
  }

  public final void lineTo(float x, float y) {
    LineEdge edge = new LineEdge();
    edge.pointX = x;
    edge.pointY = y;
    this.edges.add(edge);
    // The shadow runs from the previous point to the new one, so it must be built before lastX and
    // lastY move to (x, y).
    final EdgeShadow shadowOp = new EdgeShadow(edge, this.lastX, this.lastY);
    // getLineAngle lies in [-90, 90], so this lies in [180, 360]; a segment from (0,0) to (10,0)
    // gives 0 + 270 = 270.
    float shadowAngle = shadowOp.getLineAngle() + 270;
    float lastAngle = shadowOp.getLineAngle() + 270;
    // Queues any turning arc before this edge's shadow, so shadowOps stays in drawing order;
    // addRotation may already update lastAngle, and the assignment below sets it in every case.
    addRotation(shadowAngle);
    this.shadowOps.add(shadowOp);
    this.lastAngle = lastAngle;
    this.lastX = x;
    this.lastY = y;
  }

  /**
   * The corner point is (x1, 0); its y is always 0, and (x2, y2) is the end point.
   */
  public final void arcTo(float x1, float x2, float y2) {
    // If the corner lies within 0.001 of the current point or of the end point there is no real
    // corner, so one straight line to (x2, y2) is used instead.
    if ((Math.abs(x1 - this.lastX) < 0.001f && Math.abs(0 - this.lastY) < 0.001f)
        || (Math.abs(x1 - x2) < 0.001f && Math.abs(0 - y2) < 0.001f)) {
      lineTo(x2, y2);
      return;
    }
    LineEdge line1 = new LineEdge();
    line1.pointX = x1;
    line1.pointY = 0;
    this.edges.add(line1);
    LineEdge line2 = new LineEdge();
    line2.pointX = x2;
    line2.pointY = y2;
    this.edges.add(line2);
    // The shadow runs from the current point, through the corner, to the end point.
    CornerShadow cornerShadow = new CornerShadow(line1, line2, this.lastX, this.lastY);
    // Puts the turn in (-180, 180]: start 90 and end 0 give (0 - 90 + 360) % 360 = 270, then 270 -
    // 360 = -90, which takes the corner-shadow branch.
    float sweepAngle = (cornerShadow.getEndAngle() - cornerShadow.getStartAngle() + 360) % 360;
    if (sweepAngle > 180) {
      sweepAngle -= 360;
    }
    if (sweepAngle > 0) {
      // This is a concave angle, so we won't add a corner shadow but just add the two lines
      lineTo(x1, 0);
      lineTo(x2, y2);
    } else {
      float shadowAngle = cornerShadow.getStartAngle() + 270;
      float lastAngle = cornerShadow.getEndAngle() + 270;
      // Fills only the turn from the previous direction into the first line; the corner shadow
      // covers the turn between its two lines, so lastAngle then jumps to the second line's
      // direction.
      addRotation(shadowAngle);
      this.shadowOps.add(cornerShadow);
      this.lastAngle = lastAngle;
      this.lastX = x2;
      this.lastY = y2;
    }
  }


  public final void addRotation(float newAngle) {
    if (this.lastAngle == newAngle) {
      // No rotation needed
      return;
    }

    // Adding 360 before % 360 keeps negative angle differences in [0, 360)
    float angleDiff = (newAngle - this.lastAngle + 360) % 360;

    // After the shift into [0, 360), a value above 180 is a turn the other way. Example: last 270,
    // new 260 gives 350, so no arc is added and lastAngle stays as it was.
    if (angleDiff > 180) {
      return;
    }

    // The arc's box shrinks to the current point, so the turn is anchored there. Only its shadow
    // is queued; the arc edge is never added to edges.
    ArcEdge arcEdge = new ArcEdge(this.lastX, this.lastY, this.lastX, this.lastY);
    arcEdge.startAngle = this.lastAngle;
    arcEdge.sweepAngle = angleDiff;
    ShadowOp arcShadow = new ArcShadow(arcEdge);
    this.shadowOps.add(arcShadow);
    // lastAngle changes only when an arc was actually added.
    this.lastAngle = newAngle;
  }


  public final void applyEdges(Matrix parentMatrix, Path path) {
    ArrayList<PathEdge> edges = this.edges;
    // Replays edges in insertion order, which is the order the outline was drawn.
    for (int i = 0, edgesSize = edges.size(); i < edgesSize; i++) {
      edges.get(i).applyTo(parentMatrix, path);
    }
  }


  /**
   * Clears all edges and shadow operations and starts again at the given point and angles.
   */
  public final void reset(float startX, float startY, float startAngle, float endAngle) {
    this.startX = startX;
    this.startY = startY;
    this.lastX = startX;
    this.lastY = startY;
    this.lastAngle = startAngle;
    // Example: the constructor's (270, 0) gives 270.
    this.endAngle = (startAngle + endAngle) % 360;
    // Both lists are cleared, so all earlier edges and shadow ops are dropped.
    this.edges.clear();
    this.shadowOps.clear();
  }


  /**
   * Abstract base class for the various edge-types in a path.
   */
  public static abstract class PathEdge {
    /**
     * Scratch matrix that is written on each applyTo call to hold the inverse of parentMatrix.
     */
    public final Matrix matrix = new Matrix();

    /**
     * Adds this edge to the path in the coordinates before the given matrix is applied.
     */
    public abstract void applyTo(Matrix parentMatrix, Path path);
  }


  /**
   * PathEdge representing a linear line.
   */
  public static class LineEdge extends PathEdge {
    public float pointX;
    public float pointY;

    @Override
    public final void applyTo(Matrix parentMatrix, Path path) {
      Matrix matrix = this.matrix;
      // The path is mapped back by the inverse of parentMatrix, the point is added in those
      // untransformed coordinates, and then the path is mapped forward again. This way the stored
      // point is read in the space before parentMatrix.
      parentMatrix.invert(matrix);
      path.transform(matrix);
      path.lineTo(this.pointX, this.pointY);
      path.transform(parentMatrix);
    }
  }

  /**
   * PathEdge representing a curved arc.
   */
  public static class ArcEdge extends PathEdge {
    public float startAngle;
    public float sweepAngle;

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ArcEdge(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
    }

    @Override
    public final void applyTo(Matrix parentMatrix, Path path) {
      Matrix matrix = this.matrix;
      parentMatrix.invert(matrix);
      path.transform(matrix);
      RectF rect = tempRect;
      rect.set(this.left, this.top, this.right, this.bottom);
      // forceMoveTo is false, so if the path's last point differs from the arc start, a line joins
      // them.
      path.arcTo(rect, this.startAngle, this.sweepAngle, false);
      path.transform(parentMatrix);
    }

    /**
     * One rectangle shared by every ArcEdge and refilled just before each use, so no object is
     * created per call.
     */
    public static final RectF tempRect = new RectF();
  }


  public static class ZeroQuadEdge extends PathEdge {
    @Override
    public final void applyTo(Matrix parentMatrix, Path path) {
      Matrix matrix = this.matrix;
      parentMatrix.invert(matrix);
      path.transform(matrix);
      // All control points are (0,0) in pre-matrix coordinates, so this adds a curve ending at
      // that origin.
      path.quadTo(0, 0, 0, 0);
      path.transform(parentMatrix);
    }
  }

  public static class ZeroCubicEdge extends PathEdge {
    @Override
    public final void applyTo(Matrix parentMatrix, Path path) {
      Matrix matrix = this.matrix;
      parentMatrix.invert(matrix);
      path.transform(matrix);
      // Like ZeroQuadEdge, but adds a cubic curve with every point at the untransformed origin.
      path.cubicTo(0, 0, 0, 0, 0, 0);
      path.transform(parentMatrix);
    }
  }

  public abstract static class ShadowOp {
    public static final Matrix sharedMatrix = new Matrix();
    /**
     * Scratch matrix that drawShadow overwrites on each call.
     */
    public final Matrix matrix = new Matrix();

    public abstract void drawShadow(Matrix parentMatrix, ShadowRenderer shadowCanvasRenderer, int shadowElevation,
                                    Canvas shadowCanvas);
  }

  /**
   * A {@link ShadowOp} that draws a shadow from a {@link LineEdge}.
   */
  public static class EdgeShadow extends ShadowOp {
    public final LineEdge line;
    /**
     * Start point of the line; the line's own point is its end.
     */
    public final float cornerX;
    public final float cornerY;

    public EdgeShadow(LineEdge line, float cornerX, float cornerY) {
      this.line = line;
      this.cornerX = cornerX;
      this.cornerY = cornerY;
    }

    public final float getLineAngle() {
      // Uses atan of the slope rather than atan2, so the result is in [-90, 90] whatever the
      // direction. A vertical segment gives plus or minus 90, and a zero-length segment divides 0
      // by 0 and gives NaN.
      return (float) Math.toDegrees(Math.atan((this.line.pointY - this.cornerY) / (this.line.pointX - this.cornerX)));
    }

    @Override
    public final void drawShadow(Matrix parentMatrix, ShadowRenderer shadowCanvasRenderer,
                                 int shadowElevation, Canvas shadowCanvas) {
      // Example: from (0,0) to (3,4) the length is 5 and the angle is about 53.13 degrees.
      float lineLength = (float) Math.hypot(this.line.pointY - this.cornerY, this.line.pointX - this.cornerX);
      RectF lineRect = new RectF(0, 0, lineLength, 0);
      Matrix shadowMatrix = this.matrix;
      shadowMatrix.set(parentMatrix);
      // With pre-operations the combined matrix is parent times translate times rotate. So the
      // zero-height rectangle along the x axis is first rotated to the line's angle, then moved to
      // its start point.
      shadowMatrix.preTranslate(this.cornerX, this.cornerY);
      shadowMatrix.preRotate(getLineAngle());
      shadowCanvasRenderer.drawEdgeShadow(shadowCanvas, shadowMatrix, lineRect, shadowElevation);
    }

  }

  /**
   * A {@link ShadowOp} that draws a shadow from a {@link ArcEdge}.
   */
  public static class ArcShadow extends ShadowOp {
    public final ArcEdge arc;

    public ArcShadow(ArcEdge arc) {
      this.arc = arc;
    }

    @Override
    public final void drawShadow(Matrix parentMatrix, ShadowRenderer shadowCanvasRenderer,
                                 int shadowElevation, Canvas shadowCanvas) {
      float startAngle = this.arc.startAngle;
      float sweepAngle = this.arc.sweepAngle;
      // The arc's box and angles are passed in parentMatrix coordinates, with no extra transform.
      RectF arcRect = new RectF(this.arc.left, this.arc.top, this.arc.right, this.arc.bottom);
      shadowCanvasRenderer.drawCornerShadow(shadowCanvas, parentMatrix, arcRect, shadowElevation, startAngle, sweepAngle);
    }

  }

  /**
   * A {@link ShadowOp} that draws a shadow from two {@link LineEdge}s.
   */
  public static class CornerShadow extends ShadowOp {
    public final LineEdge startLine;
    public final LineEdge endLine;
    public final float cornerX;
    /**
     * The point before the corner; the corner vertex itself is startLine's point.
     */
    public final float cornerY;

    public CornerShadow(LineEdge startLine, LineEdge endLine, float cornerX, float cornerY) {
      this.startLine = startLine;
      this.endLine = endLine;
      this.cornerX = cornerX;
      this.cornerY = cornerY;
    }

    public final float getStartAngle() {
      return (float) Math.toDegrees(Math.atan((this.startLine.pointY - this.cornerY)
          / (this.startLine.pointX - this.cornerX)));
    }

    public final float getEndAngle() {
      // Direction from the corner vertex (startLine's point) to endLine's point, again from atan
      // of the slope, so it is in [-90, 90].
      return (float) Math.toDegrees(Math.atan((this.endLine.pointY - this.startLine.pointY)
          / (this.endLine.pointX - this.startLine.pointX)));
    }


    @Override
    public final void drawShadow(Matrix parentMatrix, ShadowRenderer shadowCanvasRenderer,
                                 int shadowElevation, Canvas shadowCanvas) {
      // Same normalization into (-180, 180] that arcTo uses to choose this op.
      float sweepAngle = (getEndAngle() - getStartAngle() + 360) % 360;
      if (sweepAngle > 180) {
        sweepAngle -= 360;
      }
      float direction = Math.signum(sweepAngle);
      if (direction > 0) {
        // This is a concave angle, so no corner shadow is drawn
        return;
      }

      double startLineLength = Math.hypot(this.startLine.pointY - this.cornerY,
          this.startLine.pointX - this.cornerX);
      double endLineLength = Math.hypot(this.endLine.pointY - this.startLine.pointY,
          this.endLine.pointX - this.startLine.pointX);

      // The radius is limited by the elevation and by both line lengths: elevation 8 with lengths
      // 20 and 5 gives 5.
      float cornerRadius = (float) Math.min(shadowElevation, Math.min(startLineLength, endLineLength));

      // Calculate the size of the gap in the line that we will fill using the arc
      float midAngle = -sweepAngle / 2;
      // The distance from the vertex that the arc takes over on each line. For sweep -90 the half
      // angle is 45, so midLength equals the radius.
      double midLength = cornerRadius * Math.tan(Math.toRadians(midAngle));

      // The start line's shadow stops midLength short of the vertex; with length 20 and midLength
      // 5 it covers 0 to 15. It is skipped when the line is not longer than the gap.
      if (startLineLength > midLength) {
        RectF startEdgeRect = new RectF(0, 0, (float) (startLineLength - midLength), 0);
        Matrix startEdgeMatrix = this.matrix;
        startEdgeMatrix.set(parentMatrix);
        startEdgeMatrix.preTranslate(this.cornerX, this.cornerY);
        startEdgeMatrix.preRotate(getStartAngle());
        shadowCanvasRenderer.drawEdgeShadow(shadowCanvas, startEdgeMatrix, startEdgeRect, shadowElevation);
      }

      float[] arcOrigin = new float[] { 0, 0 };
      RectF arcRect = new RectF(0, 0, cornerRadius * 2, cornerRadius * 2);

      // This reuses this.matrix, which also backs startEdgeMatrix and endEdgeMatrix. Each matrix
      // must be fully used before the next set() replaces its contents.
      Matrix arcMatrix = this.matrix;
      arcMatrix.set(parentMatrix);
      arcMatrix.preTranslate(this.startLine.pointX, this.startLine.pointY);
      arcMatrix.preRotate(getStartAngle());
      // Moves the square of side 2r so that the point (r + midLength, 2r) lands on the corner
      // vertex.
      arcMatrix.preTranslate((float) (-midLength - cornerRadius), -2 * cornerRadius);

      // In arcMatrix space this point maps to the vertex: (r + midLength, 2r) minus the
      // translation gives (0, 0).
      arcOrigin[0] = (float) (cornerRadius + midLength);
      arcOrigin[1] = cornerRadius * 2;


      // direction is never positive here, so the start angle passed is 270 + 180 = 450, the same
      // as 90 degrees. The radius is cut to an int.
      shadowCanvasRenderer.drawCornerShadow(shadowCanvas, arcMatrix, arcRect, (int) cornerRadius,
          direction > 0 ? sweepAngle + 270 + 180 : 270 + 180, sweepAngle);


      // The renderer's scratch path is rewound and reused, so no Path is created per draw.
      Path path = shadowCanvasRenderer.scratch;
      path.rewind();
      path.moveTo(arcOrigin[0], arcOrigin[1]);
      float startAngle = 270 + 180;

      // sweepAngle is zero or negative at this point, so the else branch runs.
      if (sweepAngle > 0) {
        startAngle += sweepAngle;
        path.arcTo(arcRect, startAngle, -sweepAngle);
      } else {
        path.arcTo(arcRect, startAngle, sweepAngle);
      }

      // Closing goes from the arc end back to the vertex, forming a wedge that is drawn under
      // arcMatrix.
      path.close();
      shadowCanvas.save();
      shadowCanvas.concat(arcMatrix);
      // arcRect is square, so for a positive radius this scale is 1.
      shadowCanvas.scale(1, arcRect.height() / arcRect.width());
      shadowCanvas.drawPath(path, shadowCanvasRenderer.transparentPaint);
      shadowCanvas.drawPath(path, shadowCanvasRenderer.shadowPaint);
      shadowCanvas.restore();

      // The end line's shadow starts midLength past the vertex along the end direction and covers
      // the rest of that line.
      if (endLineLength > midLength) {
        RectF endEdgeRect = new RectF(0, 0, (float) (endLineLength - midLength), 0);
        Matrix endEdgeMatrix = this.matrix;
        endEdgeMatrix.set(parentMatrix);
        endEdgeMatrix.preTranslate(this.startLine.pointX, this.startLine.pointY);
        endEdgeMatrix.preRotate(getEndAngle());
        endEdgeMatrix.preTranslate((float) midLength, 0);
        shadowCanvasRenderer.drawEdgeShadow(shadowCanvas, endEdgeMatrix, endEdgeRect, shadowElevation);
      }
    }

  }
}
