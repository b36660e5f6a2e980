/*
 * A shadow operation that groups other shadow operations and draws each child's shadow with its
 * own stored matrix.
 */
package obfuscated;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

class CompositePath extends PathBuilder.ShadowOp {
    public final ArrayList children;
    public final Matrix matrix2;

    public CompositePath(ArrayList arrayList, Matrix matrix) {
        this.children = arrayList;
        this.matrix2 = matrix;
    }

    @Override
    public final void drawShadow(Matrix matrix, ShadowCanvasRenderer shadowCanvasRenderer, int i, Canvas canvas) {
        // Children draw in list order, and each is handed matrix2 rather than the matrix passed
        // in. Any element that is not a PathBuilder.ShadowOp makes the cast throw
        // ClassCastException.
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ((PathBuilder.ShadowOp) it.next()).drawShadow(this.matrix2, shadowCanvasRenderer, i, canvas);
        }
    }
}
