/*
 * Contract for a float gauge that can take a value, report its current level and be reset.
 */
package obfuscated;

public interface Gauge {
   boolean accept(float value);

   float getLevel();

   void reset();
}
