/*
 * Lite message with a string field numbered 1 and a message-valued field numbered 2. Its generic
 * behaviour comes from dispatch, which answers each operation according to that operation's
 * ordinal.
 */
package obfuscated;

public final class NamedValue2 extends LiteMessage<NamedValue2, NamedValue2.NamedValueBuilder> implements
	LiteMessageOrBuilder {
  public static final int NAME_FIELD_NUMBER = 1;
  public static final int VALUE_FIELD_NUMBER = 2;
  private static final NamedValue2 DEFAULT_INSTANCE;
  private static volatile MessageParser<NamedValue2> PARSER;
  private String name_;
  private ValueHolder value_;

  private NamedValue2() {
    // Starts empty, not null, so the default instance holds an empty name.
    this.name_ = "";
  }

  static {
    // Created and registered at class load, so the default instance exists before any dispatch
    // call.
    NamedValue2 defaultInstance = new NamedValue2();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessage.registerDefaultInstance(NamedValue2.class, defaultInstance);
  }

  public static NamedValue2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatch(LiteMessage.MessageOperation operation) {
    switch (operation.ordinal()) {
    case 0: {
      return (byte) 1;
    }
    case 1: {
      return null;
    }
    case 2: {
      // Field names are listed in field-number order, name_ then value_.
      return new SchemaInfo(
          DEFAULT_INSTANCE,
          "",
          new Object[]{
              "name_",
              "value_"
          });
    }
    case 3: {
      return new NamedValue2();
    }
    case 4: {
      return new NamedValue2.NamedValueBuilder(0);
    }
    case 5: {
      return DEFAULT_INSTANCE;
    }
    case 6: {
      // Double-checked lazy creation. Re-reading under the class lock publishes a single parser,
      // and the volatile field makes it visible to other threads.
      MessageParser<NamedValue2> parser = PARSER;
      if (parser == null) {
        synchronized (NamedValue2.class) {
          parser = PARSER;
          if (parser == null) {
            parser = new LiteMessage.MessageParserImpl<>();
            PARSER = parser;
          }
        }
      }
      return parser;
    }
    default: {
      throw new UnsupportedOperationException();
    }
    }
  }

  public static final class NamedValueBuilder extends LiteMessage.MessageBuilderBase<NamedValue2, NamedValue2.NamedValueBuilder> implements LiteMessageOrBuilder {
    /**
     * The int argument is unused; construction delegates to the private builder seeded with the
     * default instance.
     */
    public NamedValueBuilder(int ignored) {
      this();
    }

    private NamedValueBuilder() {
      super(NamedValue2.getDefaultInstance());
    }
  }
}
