/*
 * Function1 applied to an rS0 receiver that adds two elements whose descriptors come from the
 * captured serializers' d(). Kind 0 names them "key" and "value"; any other kind names them
 * "first" and "second".
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

/**
 * Adds the two element descriptors to a serial descriptor being built.
 */
public final class SerialDescriptorBuilder implements Function1 {
    public final W54 keySerializer;
    public final W54 valueSerializer;
    /**
     * 0 selects the key/value names; any other value selects the first/second names.
     */
    public final int kind;

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                rS0 receiver = (rS0) p1;
                fW3.g(receiver, "$this$buildSerialDescriptor");
                // keySerializer's descriptor is added before valueSerializer's, so element order
                // follows this call order.
                rS0.a(receiver, "key", keySerializer.d());
                rS0.a(receiver, "value", valueSerializer.d());
                return S19.a;
            }
            default: {
                rS0 receiver = (rS0) p1;
                // Only the label given to fW3.g and the element names differ from case 0.
                fW3.g(receiver, "$this$buildClassSerialDescriptor");
                rS0.a(receiver, "first", keySerializer.d());
                rS0.a(receiver, "second", valueSerializer.d());
                return S19.a;
            }
        }
    }

    public SerialDescriptorBuilder(W54 keySerializer, W54 valueSerializer, int kind) {
        this.kind = kind;
        this.keySerializer = keySerializer;
        this.valueSerializer = valueSerializer;
    }
}
