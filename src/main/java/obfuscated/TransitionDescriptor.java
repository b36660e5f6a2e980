/*
 * Holds an empty nested Tag class; toString reports a view name looked up with a null target and
 * zero index.
 */
package obfuscated;

public class TransitionDescriptor {

    public static class Tag {
    }

    @Override
    public final String toString() {
        return "ViewTransition(" + ViewNames.getName(null, 0) + ")";
    }
}
