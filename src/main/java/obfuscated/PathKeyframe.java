/*
 * Keyframe over PointF values that precomputes a Path between its start and end points, using the
 * control points of the source keyframe it wraps. The constructor copies values and timing from
 * that keyframe and builds the path immediately.
 */
package obfuscated;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

// Path keyframe — generates a Path from start/end points with cubic control points
public class PathKeyframe extends BaseKeyframe<PointF>
{
    public Path path;
    public final BaseKeyframe keyframe;

    public PathKeyframe(final AnimationComposition composition, final BaseKeyframe baseKeyframe) {
        super(composition, (PointF)baseKeyframe.startValue, (PointF)baseKeyframe.endValue, baseKeyframe.interpolator, baseKeyframe.startFrame, baseKeyframe.endFrame, baseKeyframe.startProgress, baseKeyframe.endProgress);
        this.keyframe = baseKeyframe;
        this.updatePath();
    }

    public final void updatePath() {
        Object endValue = this.endValue;
        final Object startValue = this.startValue;
        // b is true when start and end are both set and have the same coordinates. In that case,
        // or when either point is null, no path is built and the previous path, null after
        // construction, is kept.
        final boolean b = endValue != null && startValue != null && ((PointF)startValue).equals(((PointF)endValue).x, ((PointF)endValue).y);
        if (startValue != null) {
            endValue = this.endValue;
            if (endValue != null && !b) {
                final PointF start = (PointF)startValue;
                final PointF end = (PointF)endValue;
                final BaseKeyframe keyframe = this.keyframe;
                final PointF cp1 = keyframe.cp1;
                final PointF cp2 = keyframe.cp2;
                final Matrix identity = Utils.MATRIX_IDENTITY;
                final Path path = new Path();
                path.moveTo(start.x, start.y);
                // Control points are offsets: cp1 from the start and cp2 from the end. For
                // example, start (0,0), end (10,0), cp1 (2,3) and cp2 (-2,3) give absolute
                // controls (2,3) and (8,3). Missing or all-zero-length control points give a
                // straight line instead.
                if (cp1 != null && cp2 != null && (cp1.length() != 0.0f || cp2.length() != 0.0f)) {
                    path.cubicTo(start.x + cp1.x, start.y + cp1.y, end.x + cp2.x, end.y + cp2.y, end.x, end.y);
                }
                else {
                    path.lineTo(end.x, end.y);
                }
                this.path = path;
            }
        }
    }
}
