/*
 * Adds two operations to DrawableContent: one filling a RectF under a matrix, and one drawing on a
 * Canvas with alpha.
 */
package obfuscated;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeDrawer extends DrawableContent {
	void drawRect(RectF rect, Matrix matrix, boolean includeParents);

	void drawOn(Canvas canvas, Matrix matrix, int alpha, DrawExtras extras);
}
