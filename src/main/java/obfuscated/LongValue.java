/*
 * Protobuf-style message holding a single long field, numbered 1, built on the ProtoMessage
 * runtime. The runtime asks handle for what it needs by Operation ordinal: schema info, fresh
 * instances, builders, the shared default and the parser. A static initializer creates the default
 * instance and registers it with ProtoMessage when the class loads.
 */
package obfuscated;

public final class LongValue extends ProtoMessage<LongValue, LongValue.Builder> implements LongValueOrBuilder {
    /**
     * Created lazily in handle under a lock on the class; volatile makes the unlocked first read
     * see a fully published parser.
     */
    private static volatile MessageParser<LongValue> PARSER = null;
    public static final int VALUE_FIELD_NUMBER = 1;
    private static final LongValue DEFAULT_INSTANCE;
    private long value_;


    public static final class Builder extends ProtoMessage.BuilderBase<LongValue, LongValue.Builder> implements LongValueOrBuilder {

        /**
         * The int argument is ignored; handle passes 0 here to reach the private constructor.
         */
        public Builder(int unused) {
            this();
        }

        private Builder() {
            super(LongValue.getDefaultInstance());
        }
    }

    @Override // obfuscated.ProtoMessage
    public final Object handle(ProtoMessage.Operation operation) {
        // Ordinal 0 answers with byte 1, ordinal 1 with null, and ordinal 2 with a SchemaInfo
        // naming the value_ field. Ordinals above 6 throw UnsupportedOperationException.
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"value_"});
            case 3:
                return new LongValue();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser<LongValue> parser = PARSER;
                if (parser == null) {
                    // The second read inside the lock stops two threads from both creating and
                    // publishing a parser.
                    synchronized (LongValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            ProtoMessage.ParserImpl newParser = new ProtoMessage.ParserImpl();
                            PARSER = newParser;
                            parser = newParser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs once at class load, so DEFAULT_INSTANCE is set before handle or getDefaultInstance
        // can return it.
        LongValue longValue = new LongValue();
        DEFAULT_INSTANCE = longValue;
        ProtoMessage.register(LongValue.class, longValue);
    }

    private LongValue() {
    }

    public static LongValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
