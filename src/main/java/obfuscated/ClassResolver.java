/*
 * Two lookups over Kotlin descriptors. One walks up containing declarations to the classifier
 * sitting directly inside a package. The other resolves a fully qualified name to a
 * ClassDescriptor through a module's package scopes, and falls back to nested-class scopes by
 * recursing on the parent name.
 */
package obfuscated;

@GeneratedMarker
public final class ClassResolver {
    /**
     * Recurses until the container's own container is a PackageFragment, then returns that
     * container if it is a classifier. For a function in B, nested in A in package p, the call
     * moves to B and returns A. It returns null when there is no container or when given a
     * PackageFragment.
     */
    public static final ClassifierDescriptor findKotlinClassAncestor(DeclarationDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        DeclarationDescriptor container = descriptor.getContainingDeclaration();
        if (container == null) {
            return null;
        }
        if (descriptor instanceof PackageFragment) {
            return null;
        }
        if (!(container.getContainingDeclaration() instanceof PackageFragment)) {
            return findKotlinClassAncestor(container);
        }
        if (container instanceof ClassifierDescriptor) {
            return (ClassifierDescriptor) container;
        }
        return null;
    }

    /**
     * First tries the last segment as a class in the parent package. If that fails, it resolves
     * the parent as a class and searches its inner-class scope. For a.b.C.D, package a.b.C has no
     * D, so C is found in package a.b and D is taken from C. The root name gives null.
     */
    public static final ClassDescriptor findClassByFqName(ModuleDescriptor module, FqName fqName) {
        Intrinsics.checkNotNullParameter(module, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        LookupLocation location = LookupLocation.FROM_BUILTINS;
        if (fqName.isRoot()) {
            return null;
        }
        FqName parentName = fqName.parent();
        Intrinsics.checkNotNullExpressionValue(parentName, "parent(...)");
        MemberScope scope = module.getPackage(parentName).getMemberScope();
        Name shortName = fqName.shortName();
        Intrinsics.checkNotNullExpressionValue(shortName, "shortName(...)");
        ClassifierDescriptor classifier = ((AbstractScope) scope).getContributedClassifier(shortName, location);
        if (classifier instanceof ClassDescriptor) {
            return (ClassDescriptor) classifier;
        }
        FqName outerName = fqName.parent();
        Intrinsics.checkNotNullExpressionValue(outerName, "parent(...)");
        ClassDescriptor outerClass = findClassByFqName(module, outerName);
        ClassMemberScope innerScope = outerClass != null ? outerClass.getInnerClassesScope() : null;
        if (innerScope == null) {
            return null;
        }
        Name innerName = fqName.shortName();
        Intrinsics.checkNotNullExpressionValue(innerName, "shortName(...)");
        ClassifierDescriptor innerClassifier = innerScope.getContributedClassifier(innerName, location);
        if (innerClassifier instanceof ClassDescriptor) {
            return (ClassDescriptor) innerClassifier;
        }
        return null;
    }
}
