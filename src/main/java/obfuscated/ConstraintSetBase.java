/*
 * Abstract CurveSet subclass with nested subclasses, one per attribute kind. Only Point2 overrides
 * methods; every other subclass inherits CurveSet behaviour unchanged.
 */
package obfuscated;

public abstract class ConstraintSetBase extends CurveSet {

   public static class Point2 extends ConstraintSetBase {
      /**
       * Setting a point on Point2 always throws a RuntimeException with a fixed message, so its
       * values cannot be set through setPoint.
       */
      @Override
      public final void setPoint(int index, float value) {
         throw new RuntimeException("call of custom attribute setPoint");
      }

      @Override
      public final void setup(int index) {
         throw null;
      }
   }

   public static class Visibility extends ConstraintSetBase {
   }

   public static class Rotation extends ConstraintSetBase {
   }

   public static class Scale extends ConstraintSetBase {
   }

   public static class Translation extends ConstraintSetBase {
   }

   public static class Elevation extends ConstraintSetBase {
   }

   public static class Margin extends ConstraintSetBase {
   }

   public static class Padding extends ConstraintSetBase {
   }

   public static class Pivot extends ConstraintSetBase {
   }

   public static class Radius extends ConstraintSetBase {
   }

   public static class Color2 extends ConstraintSetBase {
   }

   public static class Stroke extends ConstraintSetBase {
   }

   public static class Width extends ConstraintSetBase {
   }

   public static class Height extends ConstraintSetBase {
   }

   public static class Alpha extends ConstraintSetBase {
   }
}
