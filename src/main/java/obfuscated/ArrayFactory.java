/*
 * Builds, when invoked, an array of count object-kind serial descriptors, each named prefix, a dot
 * and one element name, with no child descriptors.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class ArrayFactory implements Function0 {
    public final int $count;
    public final String $prefix;
    public final ListDescriptor this$0;

    public ArrayFactory(int i, String str, ListDescriptor listDescriptor) {
        this.$count = i;
        this.$prefix = str;
        this.this$0 = listDescriptor;
    }

    @Override
    public final Object invoke() {
        // Names are read from the captured ListDescriptor by index, so it needs at least count
        // names, and count 0 gives an empty array. Example: prefix Color with names RED and GREEN
        // yields Color.RED and Color.GREEN.
        int i = this.$count;
        SerialDescriptor[] descriptors = new SerialDescriptor[i];
        for (int i2 = 0; i2 < i; i2++) {
            descriptors[i2] = SerialDescriptorsKt.buildSerialDescriptor(this.$prefix + "." + this.this$0.elementNames[i2], SerialKinds.ObjectKind.INSTANCE, new SerialDescriptor[0], new FunctionDispatcher(26));
        }
        return descriptors;
    }
}
