/*
 * Exposes a SpringConfig's value field as a float property, reading and writing it directly and
 * ignoring the AnimationTarget argument.
 */
package obfuscated;

class AlphaProperty extends FloatValueProperty {
   public final SpringConfig target;

   public AlphaProperty(SpringConfig target) {
      this.target = target;
   }

   @Override
   public final float getValue(AnimationTarget animationTarget) {
      return this.target.value;
   }

   @Override
   public final void setValue(AnimationTarget animationTarget, float value) {
      this.target.value = value;
   }
}
