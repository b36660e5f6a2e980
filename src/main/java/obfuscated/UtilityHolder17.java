/*
 * Has only a private constructor, so outside code cannot instantiate it.
 */
package obfuscated;

public class UtilityHolder17 {
    private UtilityHolder17() {
    }
}
