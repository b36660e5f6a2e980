/*
 * Builds a map from package part names to their compiled Kotlin classes for one lazily scoped
 * package. It asks the package part provider for the part names of the package's qualified name.
 * Each name becomes a top-level class id, which is looked up with the scope's metadata version.
 * Only parts whose class is found are kept, and the pairs are turned into a map.
 */
package obfuscated;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

class ResolveNamesFunction implements Function0 {
    public final LazyPackageScope outer;

    public ResolveNamesFunction(LazyPackageScope outer) {
        this.outer = outer;
    }

    @Override
    public final Object invoke() {
        ClassNameArray[] properties = LazyPackageScope.delegatedProperties;
        LazyPackageScope outer = this.outer;
        Intrinsics.checkNotNullParameter(outer, "this$0");
        LazyJavaContext context = outer.context;
        ProcessingScope components = context.components;
        String packageName = outer.fqName.asString();
        Iterable partNames = components.packagePartProvider.findPackageParts(packageName);
        ArrayList list = new ArrayList<>();
        for (String partName : (Iterable<String>) partNames) {
            TypeDescriptor2.Companion companion = TypeDescriptor2.Companion;
            JvmClassName className = JvmClassName.byInternalName(partName);
            // Internal names use slashes, so replacing them with dots gives the qualified name;
            // for example, com/x/FooKt becomes com.x.FooKt.
            FqName fqName = new FqName(className.internalName.replace('/', '.'));
            TypeDescriptor2 classId = companion.topLevel(fqName);
            ProcessingScope finderComponents = context.components;
            JvmMetadataVersion version = outer.metadataVersion;
            KotlinJvmBinaryClass kotlinClass = KotlinClassFinders.findKotlinClass(finderComponents.kotlinClassFinder, classId, version);
            GradientStop pair;
            if (kotlinClass != null) {
                pair = new GradientStop<>(partName, kotlinClass);
            } else {
                pair = null;
            }
            // Parts whose class is not found are dropped rather than stored with a null value.
            if (pair != null) {
                list.add(pair);
            }
        }
        return PriceMapUtils.toMap(list);
    }
}
