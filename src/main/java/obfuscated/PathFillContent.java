/*
 * Fills the combined paths of sibling path contents with an animated color, opacity and optional
 * blur. The constructor registers each animation with the layer and with this object as listener,
 * so any update calls onInvalidate and the owner redraws. setContents gathers the path providers,
 * and drawRect and drawOn rebuild one Path from them under the parent matrix; drawOn then sets up
 * the paint before drawing.
 */
package obfuscated;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PathFillContent implements ShapeDrawer, BaseAnimation.AnimationListener, KeyPathElement {
  public final ArrayList<PathProvider> pathContents;
  public final DrawableOwner invalidator;
  public final RenderLayer layer;
  public final Path path;
  public final SystemDrawerBridge paint;
  public final ColorAnimation colorAnimation;
  public final IntegerAnimation opacityAnimation;
  public BaseAnimation blurAnimation;
  public final boolean hidden;
  /**
   * Starts at 0, so the first nonzero blur radius always installs a filter.
   */
  public float lastBlurRadius;

  public PathFillContent(DrawableOwner invalidator, RenderLayer layer, FillData data) {
    this.path = new Path();
    this.paint = new SystemDrawerBridge(1);
    this.pathContents = new ArrayList<>();
    this.layer = layer;
    String name = data.name;
    this.hidden = data.hidden;
    this.invalidator = invalidator;
    if (layer.getBlurEffect() != null) {
      this.blurAnimation = layer.getBlurEffect().radius.createAnimation();
      this.blurAnimation.addUpdateListener(this);
      layer.addAnimation(this.blurAnimation);
    }
    ColorData color = data.color;
    // Without a color, neither color nor opacity is animated and the fill type stays unset, so
    // drawOn draws nothing.
    if (color == null) {
      this.colorAnimation = null;
      this.opacityAnimation = null;
    } else {
      IntegerListWrapper opacity = data.opacity;
      this.path.setFillType(data.fillType);
      this.colorAnimation = (ColorAnimation) color.createAnimation();
      this.colorAnimation.addUpdateListener(this);
      layer.addAnimation(this.colorAnimation);
      this.opacityAnimation = (IntegerAnimation) opacity.createIterator();
      this.opacityAnimation.addUpdateListener(this);
      layer.addAnimation(this.opacityAnimation);
    }
  }

  @Override
  public final void onInvalidate() {
    this.invalidator.invalidateSelf();
  }

  @Override
  public final void setContents(List oldContents, List newContents) {
    for (int i = 0; i < newContents.size(); i++) {
      Content content = (Content) newContents.get(i);
      // Only PathProvider items are kept, and each call appends to the list rather than replacing
      // it.
      if (content instanceof PathProvider) {
        this.pathContents.add((PathProvider) content);
      }
    }
  }

  @Override
  public final void drawRect(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    this.path.reset();
    for (int i = 0; i < this.pathContents.size(); i++) {
      this.path.addPath(this.pathContents.get(i).getPath(), parentMatrix);
    }
    this.path.computeBounds(outBounds, false);
    // Bounds grow by one unit on every side: (10, 10, 50, 30) becomes (9, 9, 51, 31).
    outBounds.set(outBounds.left - 1.0f, outBounds.top - 1.0f, outBounds.right + 1.0f, outBounds.bottom + 1.0f);
  }

  @Override
  public final void drawOn(Canvas canvas, Matrix parentMatrix, int parentAlpha, ShadowSettings shadow) {
    if (this.hidden || this.colorAnimation == null) {
      return;
    }
    int color = this.colorAnimation.interpolateValue(this.colorAnimation.getCurrentKeyframe(), this.colorAnimation.getProgress());
    // Opacity is a percentage: a value of 50 gives 0.5, and with parentAlpha 255 the alpha becomes
    // (int) 127.5 = 127 before clamping.
    float opacity = (float) ((Integer) this.opacityAnimation.getValue()).intValue() / 100.0f;
    int colorIntegerCalculationResult = MathUtils.clamp((int) (parentAlpha * opacity));
    // Keeps the color's low 24 RGB bits and puts the alpha in the top byte: 0xFF336699 with alpha
    // 127 becomes 0x7F336699.
    this.paint.setColor((color & 0x00FFFFFF) | (colorIntegerCalculationResult << 24));
    if (this.blurAnimation != null) {
      float value = (Float) this.blurAnimation.getValue();
      if (value == 0.0f) {
        this.paint.setMaskFilter(null);
      } else if (value != this.lastBlurRadius) {
        // the layer caches one filter and rebuilds it only when the radius changes
        RenderLayer layer = this.layer;
        BlurMaskFilter filter;
        if (layer.blurMaskFilterRadius == value) {
          filter = layer.blurMaskFilter;
        } else {
          // The filter radius is half the animated value, so a radius of 8 gives a blur of 4.
          filter = layer.blurMaskFilter = new BlurMaskFilter(value / 2.0f, BlurMaskFilter.Blur.NORMAL);
          layer.blurMaskFilterRadius = value;
        }
        this.paint.setMaskFilter(filter);
      }
      // Recording the radius on every draw lets an unchanged value skip the filter lookup next
      // time.
      this.lastBlurRadius = value;
    }
    if (shadow != null) {
      // The shadow's alpha scales 255 by opacity alone, without parentAlpha, so 50 percent gives
      // 127.
      shadow.applyTo((int) (255.0f * opacity), this.paint);
    } else {
      this.paint.clearShadowLayer();
    }
    this.path.reset();
    for (int i = 0; i < this.pathContents.size(); i++) {
      this.path.addPath(this.pathContents.get(i).getPath(), parentMatrix);
    }
    canvas.drawPath(this.path, this.paint);
  }
}
