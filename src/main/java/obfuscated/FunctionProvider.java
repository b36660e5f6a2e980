/*
 * Contract for looking up the constructors, named functions, nested classes and synthetic
 * constructors that a class descriptor contributes, each returned as a raw Collection.
 * EmptyProvider is a stateless singleton implementation that answers all four queries with the
 * same shared empty list, so callers can use it wherever no extra members should be supplied.
 */
package obfuscated;

import java.util.Collection;

public interface FunctionProvider {
    Collection getConstructors(ClassDescriptor classDescriptor);

    Collection getFunctions(Name name, ClassDescriptor classDescriptor);

    Collection getNestedClasses(ClassDescriptor classDescriptor);

    Collection getSyntheticConstructors(ClassDescriptor classDescriptor);

    /**
     * Every method runs the non-null parameter check on its arguments and then returns
     * EmptyList.INSTANCE, so results are shared and never grow.
     */
    public static final class EmptyProvider implements FunctionProvider {
        /**
         * Callers use this single instance because the constructor is private.
         */
        public static final EmptyProvider INSTANCE = new EmptyProvider();

        private EmptyProvider() {
        }

        public Collection getConstructors(ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyList.INSTANCE;
        }

        /**
         * Both the name and the descriptor are checked even though neither affects the empty
         * result.
         */
        public Collection getFunctions(Name name, ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyList.INSTANCE;
        }

        public Collection getNestedClasses(ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyList.INSTANCE;
        }

        public Collection getSyntheticConstructors(ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyList.INSTANCE;
        }
    }
}
