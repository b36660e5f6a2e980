/*
 * Builds instances of the captured class through InstanceAllocator, turning any exception into a
 * RuntimeException whose message names the class and which keeps the original as its cause.
 */
package obfuscated;

class TypeConstructor implements InstanceFactory<Object> {
    public final Class type;

    public TypeConstructor(Class type) {
        this.type = type;
    }

    @Override
    public final Object construct() {
        Class type = this.type;
        try {
            return InstanceAllocator.INSTANCE.newInstance(type);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + type
                    + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e);
        }
    }
}
