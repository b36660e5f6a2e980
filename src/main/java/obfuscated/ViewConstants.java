/*
 * Non-instantiable class with no members; its private constructor blocks creation.
 */
package obfuscated;

@Keep2
public final class ViewConstants {

    private ViewConstants() {
        // no instances
    }

}
