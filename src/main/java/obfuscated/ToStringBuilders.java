/*
 * Starts a ToStringHelper labelled with the simple name of the object's runtime class.
 */
package obfuscated;

public final class ToStringBuilders {
    public static ToStringHelper fromSimpleName(AbstractSafeParcelable obj) {
        final Class<?> cls;
        cls = obj.getClass();
        return new ToStringHelper(cls.getSimpleName());
    }
}
