/*
 * Interface with one factory method that builds a DeclarationOwner from a module, an fqName and a
 * storage manager. COMPANION exposes a NamedValue tag for it.
 * DefaultPackageViewDescriptorFactory.INSTANCE is a shared implementation that constructs a new
 * DeclarationOwner on each call.
 */
package obfuscated;

public interface PackageViewDescriptorFactory {
    Companion COMPANION = Companion.INSTANCE;

    DeclarationOwner createPackageView(b45 module, oe3 fqName, TB4 storageManager);

    public final class Companion {
        public static final NamedValue tag = new NamedValue<>("PackageViewDescriptorFactory");
        public static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    final class DefaultPackageViewDescriptorFactory implements PackageViewDescriptorFactory {
        /**
         * The private constructor makes INSTANCE the only instance.
         */
        public static final DefaultPackageViewDescriptorFactory INSTANCE = new DefaultPackageViewDescriptorFactory();

        private DefaultPackageViewDescriptorFactory() {
        }

        @Override
        public final DeclarationOwner createPackageView(b45 module, oe3 fqName, TB4 storageManager) {
            Intrinsics.g(module, "module");
            Intrinsics.g(fqName, "fqName");
            Intrinsics.g(storageManager, "storageManager");
            // Nothing is cached: every call returns a new DeclarationOwner, even for identical
            // arguments.
            return new DeclarationOwner(module, fqName, storageManager);
        }
    }
}
