/*
 * Defines a yes/no test that decides whether a described class is accepted, given its annotated
 * declaration, with two stateless singleton implementations.
 */
package obfuscated;

public interface ClassFilter {
    boolean accept(ClassDescription classDescriptor, AnnotatedDeclaration declaration);

    public static final class AllClassesFilter implements ClassFilter {
        public static final AllClassesFilter INSTANCE = new AllClassesFilter();

        private AllClassesFilter() {
        }

        @Override
        public final boolean accept(ClassDescription classDescriptor, AnnotatedDeclaration annotatedDeclaration) {
            // Accepts every class; the declaration argument is never read, so a null there does no
            // harm.
            NullChecks.checkNotNullParameter(classDescriptor, "classDescriptor");
            return true;
        }
    }

    public static final class ExcludeAnnotatedFilter implements ClassFilter {
        public static final ExcludeAnnotatedFilter INSTANCE = new ExcludeAnnotatedFilter();

        private ExcludeAnnotatedFilter() {
        }

        @Override
        public final boolean accept(ClassDescription classDescriptor, AnnotatedDeclaration annotatedDeclaration) {
            NullChecks.checkNotNullParameter(classDescriptor, "classDescriptor");
            // Rejects a class only when its declaration carries EXCLUDED_ANNOTATION; unlike the
            // other filter, it calls into the declaration, so a null declaration throws
            // NullPointerException.
            return !annotatedDeclaration.getAnnotations().contains(
                AnnotationTypes.EXCLUDED_ANNOTATION
            );
        }
    }
}
