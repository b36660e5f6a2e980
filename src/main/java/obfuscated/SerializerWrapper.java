/*
 * Serializer whose constructor builds a delegate from a schema factory, wrapped and passed to a
 * serializer implementation.
 */
package obfuscated;

public final class SerializerWrapper implements Serializer {
    public final Serializer delegate;

    static {
        // One instance is built at class load, and no reference to it is kept.
        new SerializerWrapper();
    }

    public SerializerWrapper() {
        SchemaFactory schemaFactory = new SchemaFactory();
        SchemaWrapper schemaWrapper = new SchemaWrapper(schemaFactory);
        delegate = new SerializerImpl(schemaWrapper);
    }
}
