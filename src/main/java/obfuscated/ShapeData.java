/*
 * Holds a shape path made of an optional starting point, a closed flag and a list of curves.
 * toString reports only the curve count and the flag.
 */
package obfuscated;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ShapeData {
    public final ArrayList curves;
    public PointF initialPoint;
    public boolean closed;

    public ShapeData() {
        this.curves = new ArrayList();
    }

    public final void setInitialPoint(float x, float y) {
        // Allocates the point once and then changes it in place, so anyone holding that PointF,
        // including one passed to the constructor, sees the new coordinates.
        if (this.initialPoint == null) {
            this.initialPoint = new PointF();
        }
        this.initialPoint.set(x, y);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendClosing(new StringBuilder("ShapeData{numCurves=").append(this.curves.size()).append("closed="), this.closed, '}');
    }

    public ShapeData(PointF initialPoint, boolean closed, List list) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        // Copies the list, so later changes to the caller's list do not reach curves. A null list
        // throws.
        this.curves = new ArrayList(list);
    }
}
