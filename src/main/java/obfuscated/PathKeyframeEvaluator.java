/*
 * Keyframe animation that turns a progress fraction into a point on the keyframe's path, falling
 * back to the keyframe's start value when it has no path. It remembers the last measured keyframe
 * so PathMeasure is reset only when the keyframe changes. It also reuses one PointF and two
 * scratch arrays, so each returned point is overwritten by the next call.
 */
package obfuscated;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public class PathKeyframeEvaluator extends BaseKeyframeAnimation<PointF> {
    public final PathMeasure pathMeasure;
    public final float[] tempPosition;
    public final float[] tempTangent;
    public final PointF point = new PointF();
    public PathKeyframe lastPath = null;

    public PathKeyframeEvaluator(ArrayList arrayList) {
        super(arrayList);
        this.tempPosition = new float[2];
        this.tempTangent = new float[2];
        this.pathMeasure = new PathMeasure();
    }

    @Override // obfuscated.BaseKeyframeAnimation
    public final Object getValue(AnimationKeyframe keyframe, float f) {
        PointF pointF;
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            return (PointF) keyframe.startValue;
        }
        PathKeyframe pathKeyframe2 = this.lastPath;
        PathMeasure pathMeasure = this.pathMeasure;
        // This is an identity check: the path is measured again only for a different keyframe
        // object, so replacing the path inside the same keyframe keeps the old measurement.
        if (pathKeyframe2 != pathKeyframe) {
            pathMeasure.setPath(path, false);
            this.lastPath = pathKeyframe;
        }
        float length = pathMeasure.getLength();
        // Progress is scaled to a distance along the path; for example, 0.5 on a path of length
        // 200 gives 100.
        float f2 = f * length;
        float[] fArr = this.tempPosition;
        float[] fArr2 = this.tempTangent;
        pathMeasure.getPosTan(f2, fArr, fArr2);
        PointF pointF2 = this.point;
        pointF2.set(fArr[0], fArr[1]);
        // getPosTan clamps the distance to the path, so for progress outside 0 to 1 the point is
        // moved along the end tangent by the overshoot: a distance of -10 moves it 10 units back
        // along the start tangent.
        if (f2 < 0.0f) {
            pointF = pointF2;
            pointF.offset(fArr2[0] * f2, fArr2[1] * f2);
        } else {
            pointF = pointF2;
            if (f2 > length) {
                float f3 = f2 - length;
                pointF.offset(fArr2[0] * f3, fArr2[1] * f3);
            }
        }
        return pointF;
    }
}
