/*
 * Finds a class at runtime for a ClassId by turning it into a binary class name, loading it
 * through the given ClassLoader and wrapping it as a ReflectedClass. A class that cannot be
 * loaded, or a null wrapper, gives null.
 */
package obfuscated;

@GeneratedMarker
public final class ReflectiveClassFinder implements ClassFinder {
    public final ClassLoader classLoader;
    public final ResourceLoader resourceLoader;

    public ReflectiveClassFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
        this.resourceLoader = new ResourceLoader();
    }

    @Override
    public final ClassFinder.Result.Found findKotlinClass(ClassId classId, MetadataVersion jvmMetadataVersion) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        Intrinsics.checkNotNullParameter(jvmMetadataVersion, "jvmMetadataVersion");
        // Nested names use '$', so package a.b with relative name Outer.Inner becomes
        // a.b.Outer$Inner, and a root package gives just Outer$Inner.
        String relativeName = StringUtils.replaceChars(classId.relativeName.asString(), '.', '$');
        FqName packageName = classId.packageName;
        String className = !packageName.isRoot() ? packageName + "." + relativeName : relativeName;

        Class foundClass = ClassLoading.tryLoadClass(this.classLoader, className);
        if (foundClass != null) {
            ReflectedClass.FACTORY.getClass();
            ReflectedClass reflectedClass = ReflectedClass.Factory.create(foundClass);
            if (reflectedClass != null) {
                return new ClassFinder.Result.Found(reflectedClass);
            }
        }

        return null;
    }
}
