/*
 * Reports NO_SOURCE_FILE as the source for the wrapped binary class, failing if that constant is
 * null, and renders itself as the simple class name, a colon and the owner.
 */
package obfuscated;

public final class SourceFileProvider implements SourceOrigin {
    public final BinaryClassInfo owner;

    public SourceFileProvider(BinaryClassInfo owner, CallFinder callFinder) {
        this.owner = owner;
    }

    @Override
    public final SourceFileRef getSourceFile() {
        SourceFileRef noSourceFile = SourceFileRef.NO_SOURCE_FILE;
        Intrinsics.checkNotNullExpressionValue(noSourceFile, "NO_SOURCE_FILE");
        return noSourceFile;
    }

    @Override
    public final String toString() {
        return SourceFileProvider.class.getSimpleName() + ": " + this.owner;
    }
}
