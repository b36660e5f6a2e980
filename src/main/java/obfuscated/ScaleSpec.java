/*
 * Abstract source of three ints with four shared dP presets; for example, PRESET_ONE is built from
 * (1, 3, 2).
 */
package obfuscated;

@xM
public abstract class ScaleSpec {
   public static final ScaleSpec PRESET_ZERO = new dP(0, 0, 0);
   public static final ScaleSpec PRESET_ONE = new dP(1, 3, 2);
   public static final ScaleSpec PRESET_TWO = new dP(6, 7, 1);
   public static final ScaleSpec PRESET_THREE = new dP(6, 6, 1);

   public abstract int getFirst();

   public abstract int getSecond();

   public abstract int getThird();
}
