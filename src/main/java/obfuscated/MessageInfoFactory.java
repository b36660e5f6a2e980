/*
 * Resolves message info for message classes by querying a fixed chain of sources in order. The
 * constructor places MessageInfoFactory2.instance first and a descriptor-based factory, loaded by
 * reflection, second. If that reflective lookup throws for any reason, a source that supports no
 * class takes its place. The composite returns the result of the first source whose isSupported
 * accepts the class, and throws UnsupportedOperationException naming the class when none does.
 */
package obfuscated;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

final class MessageInfoFactory implements MessageInfoProvider {
    public static final MessageInfoSource EMPTY_FACTORY;

    public static class CompositeMessageInfoFactory implements MessageInfoSource {
        /**
         * Order gives priority to earlier sources. The array must be assigned before either method
         * runs, because iterating a null array throws NullPointerException.
         */
        public MessageInfoSource[] factories;

        @Override
        public final MessageInfo messageInfoFor(Class type) {
            for (MessageInfoSource source : this.factories) {
                if (source.isSupported(type)) {
                    return source.messageInfoFor(type);
                }
            }
            final StringBuilder sb = new StringBuilder("No factory is available for message type: ");
            sb.append(type.getName());
            // The resulting message is "No factory is available for message type: " followed by
            // the class name from getName.
            throw new UnsupportedOperationException(sb.toString());
        }

        @Override
        public final boolean isSupported(Class cls) {
            for (final MessageInfoSource source : this.factories) {
                if (source.isSupported(cls)) {
                    return true;
                }
            }
            return false;
        }
    }

    public final CompositeMessageInfoFactory factory;

    public MessageInfoFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MessageInfoSource descriptorFactory;
        try {
            // Invokes the static no-argument getInstance method by reflection. Any exception,
            // including a missing class or method, is handled by the catch below.
            descriptorFactory = (MessageInfoSource) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", (Class<?>[])new Class[0]).invoke(null, new Object[0]);
        } catch (Exception e) {
            descriptorFactory = MessageInfoFactory.EMPTY_FACTORY;
        }
        final MessageInfoSource[] factories = { MessageInfoFactory2.instance, descriptorFactory };
        final CompositeMessageInfoFactory composite = new CompositeMessageInfoFactory();
        composite.factories = factories;
        Charset utf8 = ProtoUtil.UTF_8;
        this.factory = composite;
    }
    
    static {
        // Because isSupported returns false for every class, the composite skips this source and
        // never reaches its messageInfoFor.
        EMPTY_FACTORY = new MessageInfoSource() {
            @Override
            public final MessageInfo messageInfoFor(final Class clazz) {
                throw new IllegalStateException("This should never be called.");
            }
            
            @Override
            public final boolean isSupported(final Class clazz) {
                return false;
            }
        };
    }
}
