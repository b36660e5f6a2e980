/*
 * Drawer that paints the holder's drawable onto the given canvas, reading the holder's field again
 * at each call.
 */
package obfuscated;

import android.graphics.Canvas;

class CanvasDrawer implements CanvasDrawing.Drawer {
  public final DrawableHost.DrawableHolder content;

  public CanvasDrawer(DrawableHost.DrawableHolder content) {
    this.content = content;
  }

  @Override
  public final void drawOn(Canvas target) {
    content.drawable.draw(target);
  }
}
