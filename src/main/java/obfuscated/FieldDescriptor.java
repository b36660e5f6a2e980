/*
 * A protobuf-lite message holding a string, an int and a repeated list of Option messages, whose
 * generic runtime work all goes through the single dispatch method j. A shared default instance is
 * built and registered with GeneratedMessageLite when the class loads, and each Builder starts
 * from that instance. j picks its answer by the ordinal of the requested MethodToInvoke: an
 * initialized flag, a field table, a new message, a new builder, the default instance, or a parser
 * created once on first use.
 */
package obfuscated;

/**
 * Lite proto message with a name, a number and repeated options.
 */
public  final class FieldDescriptor extends GeneratedMessageLite<FieldDescriptor, FieldDescriptor.Builder> implements EnumValueOrBuilder {
  private String name_;
  private int number_;
  private Internal.ProtobufList<Option> options_;
  public static final int NAME_FIELD_NUMBER = 1;
  public static final int NUMBER_FIELD_NUMBER = 2;
  public static final int OPTIONS_FIELD_NUMBER = 3;
  private static volatile Parser<FieldDescriptor> PARSER;
  private static final FieldDescriptor DEFAULT_INSTANCE = new FieldDescriptor();

  private FieldDescriptor() {
    name_ = "";
    // The shared empty list stands in for "no options" until a value is set.
    options_ = ProtobufArrayList.EMPTY_LIST;
  }

  public static FieldDescriptor getDefaultInstance() {
    return FieldDescriptor.DEFAULT_INSTANCE;
  }

  static {
    // Registration at class load lets the lite runtime find the default instance for this class
    // before any parsing or building.
    GeneratedMessageLite.registerDefaultInstance(FieldDescriptor.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object j(GeneratedMessageLite.MethodToInvoke arg0) {
    // Cases follow the ordinal order of MethodToInvoke
    switch (arg0.ordinal()) {
      default: {
        throw new UnsupportedOperationException();
      }
      case 0: {
        // Always answers 1, so the initialized check can never fail for this message.
        return (byte)1;
      }
      case 1: {
        return null;
      }
      case 2: {
        // The names must match the declared fields exactly, and Option.class gives the element
        // type of the repeated options_ field.
        Object[] arrobject = new Object[]{"name_", "number_", "options_", Option.class};
        return new RawMessageInfo(
                DEFAULT_INSTANCE, "", arrobject);
      }
      case 3: {
        return new FieldDescriptor();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      // Falls through to the parser code below.
      case 6:

        break;
    }
    // Double-checked locking: PARSER is volatile, so a parser stored by one thread is visible to
    // others, and the second read under the class lock keeps two threads from each storing a
    // parser.
    Parser<FieldDescriptor> messageParser = PARSER;
    if (messageParser != null) return messageParser;
    Class<FieldDescriptor> clazz = FieldDescriptor.class;
    synchronized (clazz) {
      messageParser = PARSER;
      if (messageParser != null) return messageParser;
      messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<FieldDescriptor>();
      PARSER = messageParser;
      return messageParser;
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<FieldDescriptor, Builder> implements EnumValueOrBuilder {
    private Builder() {
      super(FieldDescriptor.getDefaultInstance());
    }
  }
}
