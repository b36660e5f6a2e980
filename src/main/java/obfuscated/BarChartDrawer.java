/*
 * Draws a horizontal track across the vertical center of the draw area, inset from both sides. It
 * then draws a highlighted stretch over it, running from the start for fraction of the track's
 * length. Last, it draws a dot at each listed value's position along the track. In right-to-left
 * layouts start and end swap, so the highlight grows from the right. Values are split into those
 * outside 0 to fraction and those inside, and each group is drawn with one drawPoints call in
 * positiveColor or negativeColor.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class BarChartDrawer implements Function1 {
    public final float inset;
    public final ComposeState baseColor;
    public final float strokeWidth;
    /**
     * Share of the track, measured from start, that is drawn in highlightColor; it is also the
     * upper bound of the inside group of values.
     */
    public final float fraction;
    public final ComposeState highlightColor;
    public final List values;
    public final ComposeState positiveColor;
    public final ComposeState negativeColor;

    public BarChartDrawer(float inset, ComposeState baseColor, float strokeWidth, float fraction, ComposeState highlightColor, List values, ComposeState positiveColor, ComposeState negativeColor) {
        this.inset = inset;
        this.baseColor = baseColor;
        this.strokeWidth = strokeWidth;
        this.fraction = fraction;
        this.highlightColor = highlightColor;
        this.values = values;
        this.positiveColor = positiveColor;
        this.negativeColor = negativeColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Defaults drawScope = (Defaults) obj;
        float padding = BarChartDefaults.padding;
        boolean isRtl = drawScope.getLayoutDirection() == LayoutDirection.Rtl;
        // Points are packed as longs: x in the high 32 bits, y in the low 32 bits.
        float centerY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
        float inset = this.inset;
        // Left point of the track: x is the inset and y is the vertical center. The right point
        // below mirrors it at width minus inset.
        long end = (long) Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        NoopBudget.Companion companion = NoopBudget.companion;
        float rightX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - inset;
        float rightY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
        long rightXBits = Float.floatToRawIntBits(rightX);
        long right = Float.floatToRawIntBits(rightY) & 0xffffffffL | rightXBits << 32;
        long start;
        // Left-to-right gives start at the left and end at the right; right-to-left gives start at
        // the right and end at the left, so later x differences turn negative.
        if (isRtl) {
            start = right;
        } else {
            start = end;
            end = start;
        }
        if (!isRtl) {
            end = right;
        }
        long baseColorValue = ((ColorSpace) this.baseColor.getValue()).value;
        StrokeCap.companion.getClass();
        int cap = StrokeCap.defaultCap;
        float strokeWidth = this.strokeWidth;
        Defaults.drawLine(drawScope, baseColorValue, start, end, strokeWidth, cap, null, 0, 480);
        int startXBits = (int) (start >> 32);
        float startX = Float.intBitsToFloat(startXBits);
        int endXBits = (int) (end >> 32);
        float length = Float.intBitsToFloat(endXBits) - Float.intBitsToFloat(startXBits);
        float fraction = this.fraction;
        float activeEndY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
        // Example: width 200, inset 10, fraction 0.5. Left-to-right has start x 10, length 180 and
        // active end x 100. Right-to-left has start x 190, length -180 and active end x 100 again.
        long activeEndXBits = Float.floatToRawIntBits(length * fraction + startX);
        long activeEnd = Float.floatToRawIntBits(activeEndY) & 0xffffffffL | activeEndXBits << 32;
        float activeStartOrigin = Float.intBitsToFloat(startXBits);
        // Multiplying by zero makes the active stretch begin exactly at start x.
        float activeStartX = (Float.intBitsToFloat(endXBits) - Float.intBitsToFloat(startXBits)) * 0.0F + activeStartOrigin;
        float activeStartY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
        long activeStartXBits = Float.floatToRawIntBits(activeStartX);
        long activeStart = Float.floatToRawIntBits(activeStartY) & 0xffffffffL | activeStartXBits << 32;
        Defaults.drawLine(drawScope, ((ColorSpace) this.highlightColor.getValue()).value, activeStart, activeEnd, strokeWidth, cap, null, 0, 480);
        Iterable valueList = (Iterable) this.values;
        // LinkedHashMap keeps groups in first-seen order, so the group of the first value is drawn
        // first and the other group is drawn over it.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        for (Object next : valueList) {
            float floatValue = ((Number) next).floatValue();
            // Example with fraction 0.5: 0.7 and -0.1 go to the true group, while 0.3 and 0.5 go
            // to the false group.
            Boolean isOutside = floatValue > fraction || floatValue < 0.0F;
            Object group = linkedHashMap.get(isOutside);
            if (group == null) {
                group = new ArrayList<>();
                linkedHashMap.put(isOutside, group);
            }
            ((List) group).add(next);
        }
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            boolean booleanValue = (Boolean) entry.getKey();
            List group = (List) entry.getValue();
            ArrayList arrayList = new ArrayList<>(group.size());
            int size = ((Collection) group).size();
            for (int i = 0; i < size; i++) {
                // Only the x of the lerped point is kept; y is forced to the center so every dot
                // sits on the track.
                float pointX = Float.intBitsToFloat((int) (Geometry.lerp(start, end, ((Number) group.get(i)).floatValue())
                        >> 32));
                float pointY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
                long point = (long) Float.floatToRawIntBits(pointX) << 32
                        | Float.floatToRawIntBits(pointY) & 0xffffffffL;
                arrayList.add(new NoopBudget(point));
            }
            PointMode.companion.getClass();
            long color = ((ColorSpace) (booleanValue ? this.positiveColor : this.negativeColor).getValue()).value;
            StrokeCap.companion.getClass();
            Defaults.drawPoints(drawScope, arrayList, color, strokeWidth, StrokeCap.defaultCap);
        }
        return Unit.INSTANCE;
    }
}
