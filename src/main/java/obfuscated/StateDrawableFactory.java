/*
 * Describes one shape layer (shape type, aspect ratio, scale, border and fill colour) parsed from
 * JSON, and turns lists of such descriptions into drawables. buildLayers stacks one
 * GradientDrawable per description, each wrapped in a ScaledDrawable, and adds an optional image
 * drawable on top. buildStateList calls buildLayers four times and maps the results onto checked
 * and unchecked states, each in enabled and disabled form.
 */
package obfuscated;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import java.util.ArrayList;

@AnnotationE
public class StateDrawableFactory {
   /**
    * In a state set, a negative entry matches when that state is absent. The disabled sets
    * therefore pair one negated id with a positive or negated second id.
    */
   public static final int[] STATE_CHECKED_SET = new int[]{16842912};
   public static final int[] STATE_DISABLED_CHECKED_SET = new int[]{-16842910, 16842912};
   public static final int[] STATE_DISABLED_UNCHECKED_SET = new int[]{-16842910, -16842912};
   public static final int[] STATE_DEFAULT_SET = StateSet.NOTHING;
   public final ShapeType shape;
   public final float aspectRatio;
   public final float scale;
   public final ViewAction border;
   public final ViewBackground color;

   public StateDrawableFactory(ShapeType type, float ratio, float shapeScale, ViewAction borderAndCorners, ViewBackground color) {
      this.shape = type;
      this.aspectRatio = ratio;
      this.scale = shapeScale;
      this.border = borderAndCorners;
      this.color = color;
   }

   public static LayerDrawable buildLayers(Context context, ArrayList stack, LayerProvider.Layer imageDescription, boolean enabled) {
      // The layer count is the number of descriptions plus one when an image is given. For
      // example, 2 shapes plus an image gives 3 layers, with the image at index 2 so it draws
      // above the shapes.
      int depth = stack.size();
      if (imageDescription != null) {
         ++depth;
      }

      Drawable[] layers = new Drawable[depth];

      for (int i = 0; i < stack.size(); ++i) {
         StateDrawableFactory desc = (StateDrawableFactory) stack.get(i);
         // Without a colour the fill stays 0, which is fully transparent.
         int fillColor = 0;
         if (desc.color != null) {
            fillColor = desc.color.resolveColor(context);
         }

         ViewAction border = desc.border;
         int borderWidth = 0;
         // Stroke width and corner radius are converted to pixels with toPx, and the width is
         // truncated to int. Absent values stay 0.
         if (border.strokeWidth != null) {
            borderWidth = (int) DimensionUtils.toPx(context, border.strokeWidth.intValue());
         }

         int strokeColor = 0;
         if (border.strokeColor != null) {
            strokeColor = border.strokeColor.resolveColor(context);
         }

         float cornerRadius = 0.0F;
         if (border.radius != null) {
            cornerRadius = DimensionUtils.toPx(context, border.radius.intValue());
         }

         GradientDrawable gradientDrawable = new GradientDrawable();
         gradientDrawable.setShape(desc.shape.toDrawableShape());
         // Disabled variants pass both fill and stroke colours through disabledColor. Shape, width
         // and radius are unchanged.
         if (!enabled) {
            fillColor = ViewStyles.disabledColor(fillColor);
         }

         gradientDrawable.setColor(fillColor);
         if (!enabled) {
            strokeColor = ViewStyles.disabledColor(strokeColor);
         }

         gradientDrawable.setStroke(borderWidth, strokeColor);
         gradientDrawable.setCornerRadius(cornerRadius);
         // ScaledDrawable applies the description's aspect ratio and scale to the gradient.
         layers[i] = new ScaledDrawable(gradientDrawable, desc.aspectRatio, desc.scale);
      }

      if (imageDescription != null) {
         layers[depth - 1] = imageDescription.createDrawable(context, enabled);
      }

      return new LayerDrawable(layers);
   }

   public static StateListDrawable buildStateList(Context context, ArrayList active, ArrayList disabledUnchecked, LayerProvider.Layer imageDescription, LayerProvider.Layer checkImage) {
      // The checked pair uses the active list with the main image, and the unchecked pair uses the
      // disabledUnchecked list with checkImage. Each pair is built once enabled and once disabled.
      LayerDrawable checked = buildLayers(context, active, imageDescription, true);
      LayerDrawable disabledChecked = buildLayers(context, active, imageDescription, false);
      LayerDrawable uncheckedLayers = buildLayers(context, disabledUnchecked, checkImage, true);
      LayerDrawable disabledUncheckedLayers = buildLayers(context, disabledUnchecked, checkImage, false);
      StateListDrawable stateListDrawable = new StateListDrawable();
      // Order matters because StateListDrawable uses the first set that matches. The two disabled
      // sets come first, then the checked set, and the catch-all default last. An enabled,
      // unchecked view therefore skips the first three and takes the default.
      stateListDrawable.addState(STATE_DISABLED_CHECKED_SET, disabledChecked);
      stateListDrawable.addState(STATE_DISABLED_UNCHECKED_SET, disabledUncheckedLayers);
      stateListDrawable.addState(STATE_CHECKED_SET, checked);
      stateListDrawable.addState(STATE_DEFAULT_SET, uncheckedLayers);
      return stateListDrawable;
   }

   public static StateDrawableFactory fromJson(JsonData json) throws JsonFormatException {
      // type is mapped by ShapeType.fromName. aspect_ratio and scale fall back to 1.0 via
      // asFloatOrDefault. border is read as an object, and the colour is parsed from the "color"
      // key.
      ShapeType shape = ShapeType.fromName(json.get("type").asString());
      float aspectRatio = json.get("aspect_ratio").asFloatOrDefault(1.0F);
      float scale = json.get("scale").asFloatOrDefault(1.0F);
      ViewAction border = ViewAction.fromJson(json.get("border").asObject());
      ViewBackground color = ViewBackground.parse("color", json);
      return new StateDrawableFactory(shape, aspectRatio, scale, border, color);
   }
}
