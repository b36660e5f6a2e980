/*
 * Singleton factory for message info that supports exactly the subclasses of GeneratedMessageLite.
 * It gets the info by asking the class's default instance for BUILD_MESSAGE_INFO.
 */
package obfuscated;

class MessageInfoFactory2 implements MessageInfoFactory {
    public static final MessageInfoFactory2 instance = new MessageInfoFactory2();

    private MessageInfoFactory2() {
    }

    @Override // obfuscated.MessageInfoFactory
    public final boolean isSupported(Class<?> cls) {
        return GeneratedMessageLite.class.isAssignableFrom(cls);
    }

    @Override // obfuscated.MessageInfoFactory
    public final MessageInfo messageInfoFor(Class<?> cls) {
        if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
            try {
                // Any exception during the lookup is rethrown as a RuntimeException naming the
                // class. A class outside the hierarchy gets an IllegalArgumentException instead.
                return (MessageInfo) GeneratedMessageLite.getDefaultInstance(cls.asSubclass(GeneratedMessageLite.class)).dynamicMethod(GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO);
            } catch (Exception e) {
                throw new RuntimeException("Unable to get message info for " + cls.getName(), e);
            }
        } else {
            throw new IllegalArgumentException("Unsupported message type: " + cls.getName());
        }
    }
}
