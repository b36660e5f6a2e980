/*
 * View built from a Context alone; onDraw uses the base View drawing, then queries the current
 * width and height.
 */
package obfuscated;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getWidth();
        getHeight();
    }
}
