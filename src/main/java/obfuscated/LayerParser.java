/*
 * Parses a layer transform from a streaming JSON reader into a LayerModel. One pass over the
 * object's keys dispatches each key in LAYER_KEYS to the parser for the value it names, and
 * unknown keys go to a default branch. After reading, values that are static and equal to the
 * identity (zero anchor, position, rotation, skew and skew angle, unit scale) are set to null, so
 * the model only carries transforms that change something.
 */
package obfuscated;

import android.graphics.PointF;

public class LayerParser {

  /**
   * The position of each key in this list is the case number parseLayer switches on, so reordering
   * it changes which branch handles which key.
   */
  public static final z14.a LAYER_KEYS =
      z14.a.a("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
  public static final z14.a KEYFRAME_KEYS = z14.a.a("k");

  private LayerParser() {}

  public static LayerModel parseLayer(z14 reader, AG4 composition)
      throws JsonException {
    // The reader calls before and after the main loop run only when the next token is
    // BEGIN_OBJECT, so both hang on this one flag.
    boolean isObject = reader.u() == z14.b.BEGIN_OBJECT;
    if (isObject) {
      reader.b();
    }

    AnimatableValue rotation = null;
    KeyframeList anchor = null;
    Keyframes position = null;
    ShapeGroup scale = null;
    AnimatableValue skew = null;
    AnimatableValue skewAngle = null;
    IntegerListWrapper opacity = null;
    AnimatableValue startOpacity = null;
    AnimatableValue endOpacity = null;

    while (reader.h()) {
      switch (reader.y(LAYER_KEYS)) {
        // Key "a" holds a nested object whose "k" entry is the anchor keyframe list; any other
        // nested key gets the same default handling as unknown layer keys.
        case 0:
          reader.b();
          while (reader.h()) {
            switch (reader.y(KEYFRAME_KEYS)) {
              case 0:
                anchor = ShapeParsers.parseKeyframeList(reader, composition);
                break;
              default:
                reader.F();
                reader.H();
            }
          }
          reader.g();
          break;
        case 1:
          position = ShapeParsers.parseKeyframes(reader, composition);
          break;
        case 2:
          scale = new ShapeGroup(Shape.parse(reader, composition, 1.0f, Interpolators.INSTANCE, false));
          break;
        // Only a warning is added to the composition here; the missing break hands the value to
        // the rotation parsing below.
        case 3:
          composition.a("Lottie doesn't support 3D layers.");
          // The 3D rotation is then read as a plain rotation.
        case 4:
          rotation = ResultFactory3.parseValue(reader, composition, false);
          // A rotation with no keyframes, or whose first keyframe has no start value, gets a zero
          // keyframe ending at composition.m, so the empty-rotation check below can read keyframe
          // 0's start value.
          if (rotation.getKeyframes().isEmpty()) {
            rotation.getKeyframes().add(new Keyframe(composition, Float.valueOf(0f), Float.valueOf(0f), null, 0f, Float.valueOf(composition.m)));
          } else if (((Keyframe) rotation.getKeyframes().get(0)).startValue == null) {
            rotation.getKeyframes().set(0, new Keyframe(composition, Float.valueOf(0f), Float.valueOf(0f), null, 0f, Float.valueOf(composition.m)));
          }
          break;
        case 5:
          opacity = ResultFactory3.parseIntegers(reader, composition);
          break;
        case 6:
          startOpacity = ResultFactory3.parseValue(reader, composition, false);
          break;
        case 7:
          endOpacity = ResultFactory3.parseValue(reader, composition, false);
          break;
        case 8:
          skew = ResultFactory3.parseValue(reader, composition, false);
          break;
        case 9:
          skewAngle = ResultFactory3.parseValue(reader, composition, false);
          break;
        default:
          reader.F();
          reader.H();
      }
    }
    if (isObject) {
      reader.g();
    }

    // Each cleanup checks isStatic before reading keyframe 0, so an animated value is always kept
    // even when it starts at the identity.
    if (anchor != null
        && anchor.isStatic()
        && ((PointF) ((Keyframe) anchor.keyframes.get(0)).startValue).equals(0f, 0f)) {
      // Ignore empty anchor point.
      anchor = null;
    }
    // Position of type CompositeKeyframes is never dropped, even when it is static at the origin.
    if (position != null
        && !(position instanceof CompositeKeyframes)
        && position.isStatic()
        && ((PointF) ((Keyframe) position.getKeyframes().get(0)).startValue).equals(0f, 0f)) {
      // Ignore empty position.
      position = null;
    }

    if (rotation != null
        && rotation.isStatic()
        && ((Float) ((Keyframe) rotation.getKeyframes().get(0)).startValue).floatValue() == 0f) {
      // Ignore empty rotation.
      rotation = null;
    }

    // Scale is dropped only when both x and y are exactly 1.0f; for example a static (1, 0.5) is
    // kept.
    if (scale != null && scale.isStatic()) {
      ScaleValue value = (ScaleValue) ((Keyframe) scale.getKeyframes().get(0)).startValue;
      if (value.x == 1.0f && value.y == 1.0f) {
        // Ignore empty scale.
        scale = null;
      }
    }

    if (skew != null
        && skew.isStatic()
        && ((Float) ((Keyframe) skew.getKeyframes().get(0)).startValue).floatValue() == 0f) {
      // Ignore empty skew.
      skew = null;
    }

    if (skewAngle != null
        && skewAngle.isStatic()
        && ((Float) ((Keyframe) skewAngle.getKeyframes().get(0)).startValue).floatValue() == 0f) {
      // Ignore empty skew angle.
      skewAngle = null;
    }

    return new LayerModel(anchor, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
  }
}
