/*
 * Protobuf-lite style message with one repeated string field, whose default instance is registered
 * with LiteMessage when the class loads. Per-message behaviour goes through dynamicMethod, which
 * maps a method selector to the parser, the default instance, a new builder, a new empty message
 * or the field schema. The message constructor is private, so new instances come from case 3 of
 * dynamicMethod.
 */
package obfuscated;

// Protobuf message — repeated path strings
public final class PathsMessage extends LiteMessage<PathsMessage, PathsMessage.PathsMessageBuilder> implements LoggingListener
{
    private static volatile MessageParser<PathsMessage> PARSER;
    public static final int PATHS_FIELD_NUMBER = 1;
    private static final PathsMessage DEFAULT_INSTANCE = new PathsMessage();
    /**
     * Starts as the shared EMPTY list constant.
     */
    private ProtoLists.ListField<String> paths_ = EmptyLists.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(PathsMessage.class, PathsMessage.DEFAULT_INSTANCE);
    }

    private PathsMessage() {
    }

    public static PathsMessage getDefaultInstance() {
        return PathsMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(final LiteMessage.Method methodToInvoke) {
        switch (methodToInvoke.ordinal()) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 6: {
                MessageParser<PathsMessage> parser = PathsMessage.PARSER;
                // The parser is created lazily with double-checked locking: the volatile field is
                // re-read inside the class lock, so concurrent first calls share one
                // DefaultParser.
                if (parser == null) {
                    MessageParser parser1;
                    synchronized (PathsMessage.class) {
                        parser1 = PathsMessage.PARSER;
                        if (parser1 == null) {
                            parser1 = new LiteMessage.DefaultParser<>();
                            PathsMessage.PARSER = parser1;
                        }
                    }
                    return parser1;
                }
                return parser;
            }
            case 5: {
                return PathsMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new PathsMessageBuilder(0);
            }
            case 3: {
                return new PathsMessage();
            }
            case 2: {
                // The object array names the backing field paths_ for schema building.
                return new MessageSchemaInfo(PathsMessage.DEFAULT_INSTANCE, "", new Object[] { "paths_" });
            }
            case 1: {
                return null;
            }
            case 0: {
                // Case 0 returns byte 1 and case 1 returns null. Any selector whose ordinal lies
                // outside 0 to 6 throws UnsupportedOperationException.
                return (byte) 1;
            }
        }
    }

    public static final class PathsMessageBuilder extends LiteMessage.Builder<PathsMessage, PathsMessageBuilder> implements LoggingListener
    {
        private PathsMessageBuilder() {
            super(PathsMessage.getDefaultInstance());
        }

        /**
         * The int argument is ignored; it gives case 4 of dynamicMethod a public way to create the
         * builder.
         */
        public PathsMessageBuilder(final int n) {
            this();
        }
    }
}
