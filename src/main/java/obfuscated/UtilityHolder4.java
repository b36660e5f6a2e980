/*
 * Has no members; its private constructor blocks instantiation from other classes.
 */
package obfuscated;

public class UtilityHolder4 {
    private UtilityHolder4() {
    }
}
