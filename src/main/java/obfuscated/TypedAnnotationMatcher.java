/*
 * Abstract test of whether a given name matches; the int constructor ignores its argument.
 */
package obfuscated;

@WR7
public abstract class TypedAnnotationMatcher<Type extends NE7> {
    public TypedAnnotationMatcher(int i) {
        this();
    }

    private TypedAnnotationMatcher() {
    }

    public abstract boolean matches(je5 name);
}
