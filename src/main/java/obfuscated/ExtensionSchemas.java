package obfuscated;

final class ExtensionSchemas
{

    public static final LiteSchema instance = new LiteSchema();
    public static final FullSchema schema;

    static {
        // The full schema is only present when the full protobuf runtime is on the classpath
        FullSchema fullSchema = null;
        try {
            fullSchema = (FullSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull")
                    .getDeclaredConstructor().newInstance();
        }
        catch (final Exception ignore) {
        }
        // schema stays null if that class cannot be loaded or constructed, because every exception
        // is swallowed. instance is always set.
        schema = fullSchema;
    }
}
