/*
 * Builds a ComponentDefinition for ProvidedType with type 1. Its factory is an IndexedLambda
 * holding a ProvidedInstance, and each create() call makes a new one.
 */
package obfuscated;

public class ComponentFactory {
    private ComponentFactory() {
    }

    public static ComponentDefinition create() {
        ProvidedInstance instance = new ProvidedInstance();
        ComponentDefinition.Builder builder = ComponentDefinition.builder(ProvidedType.class);
        builder.type = 1;
        builder.factory = new IndexedLambda(22, instance);
        return builder.build();
    }
}
