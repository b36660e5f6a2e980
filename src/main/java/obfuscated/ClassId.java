/*
 * Value type pairing a package name with a relative class name, compared field by field and
 * rendered as a slash-separated path.
 */
package obfuscated;

@GeneratedMarker
public final class ClassId {
    public final QualifiedName packageFqName;
    public final RelativeName relativeClassName;

    public ClassId(QualifiedName packageName, RelativeName relativeClassName) {
        NullChecks.checkNotNull(packageName, "packageName");
        this.packageFqName = packageName;
        this.relativeClassName = relativeClassName;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ClassId && NullChecks.areEqual(this.packageFqName, ((ClassId) other).packageFqName) && this.relativeClassName.equals(((ClassId) other).relativeClassName);
    }

    @Override
    public int hashCode() {
        // The package hash is offset by 527 and scaled by 961, then the relative name's hash is
        // added; with both hashes 0 the result is 527 × 961 = 506447.
        return (this.packageFqName.hashCode() + 527) * 961 + this.relativeClassName.hashCode();
    }

    @Override
    public String toString() {
        // Dots in the package become slashes, so package a.b gives the prefix a/b/ before the
        // relative name.
        String result = StringHelpers.replace(
                this.packageFqName.asString(), '.', '/') + "/" + this.relativeClassName;
        NullChecks.checkResult(result, "toString(...)");
        return result;
    }

    static {
        new ConstructorMarker(0);
        QualifiedName.of(NameConstants.ROOT);
    }

    @GeneratedMarker
    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(int marker) {
            this();
        }
    }
}
