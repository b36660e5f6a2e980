/*
 * Wraps a list of point keyframes and picks the animation from its first entry:
 * PointFrameAnimation when it is static, else PathKeyframeEvaluator, both over that list.
 */
package obfuscated;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class KeyframeList implements Keyframes<PointF, PointF> {
    public final ArrayList keyframes;

    public KeyframeList(ArrayList arrayList) {
        this.keyframes = arrayList;
    }

    @Override // obfuscated.Keyframes
    public final boolean isStatic() {
        ArrayList arrayList = this.keyframes;
        // True only for exactly one entry that is itself static; an empty list gives false.
        return arrayList.size() == 1 && ((FrameEntry) arrayList.get(0)).isStatic();
    }

    @Override // obfuscated.Keyframes
    public final FrameAnimation createAnimation() {
        ArrayList arrayList = this.keyframes;
        // Unlike isStatic, this assumes the list is non-empty.
        return ((FrameEntry) arrayList.get(0)).isStatic() ? new PointFrameAnimation(arrayList) : new PathKeyframeEvaluator(arrayList);
    }

    @Override // obfuscated.Keyframes
    public final List getKeyframes() {
        return this.keyframes;
    }
}
