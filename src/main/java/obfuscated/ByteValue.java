/*
 * Constant wrapper for a byte that reports the built-in byte primitive as its type and prints as
 * an int followed by a toByte call, for example 5.toByte().
 */
package obfuscated;

public final class ByteValue
        extends ConstantValueBase<Byte> {
    public ByteValue(byte by) {
        super(by);
    }

    @Override
    public final TypeDescriptor getType(ModuleInfo module) {
        Intrinsics.checkNotNullParameter(module, "module");
        BuiltIns builtIns = module.getBuiltIns();
        SimpleTypeDescriptor byteType = builtIns.getPrimitiveType(PrimitiveKind.BYTE);
        if (byteType == null) {
            BuiltIns.reportNull(57);
            throw null;
        }
        return byteType;
    }

    @Override
    public final String toString() {
        // A negative byte keeps its sign, so -3 prints as -3.toByte().
        return ((Number) this.value).intValue() + ".toByte()";
    }
}
