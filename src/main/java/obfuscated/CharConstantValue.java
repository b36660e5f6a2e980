/*
 * Wraps a Character as a constant value: its type is looked up as the char primitive in the
 * module's built-ins, and toString prints the code in hex followed by a readable or escaped form
 * of the character.
 */
package obfuscated;

import java.util.Arrays;

public final class CharConstantValue extends ConstantValue<Character> {
    public CharConstantValue(Object value) {
        super(value);
    }

    @Override // obfuscated.ConstantValue
    public final TypeDescriptor getType(ModuleDescriptor moduleDescriptor) {
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        Unit2 charType = moduleDescriptor.getBuiltIns().findPrimitive(PrimitiveType.CHAR);
        // A missing char primitive is reported to BuiltIns and then a NullPointerException is
        // thrown, so this method never returns null.
        if (charType != null) {
            return charType;
        }
        BuiltIns.reportMissing(63);
        throw null;
    }

    @Override // obfuscated.ConstantValue
    public final String toString() {
        char charValue = ((Character) this.value).charValue();
        char charValue2 = ((Character) this.value).charValue();
        byte type = (byte) Character.getType(charValue2);
        // Characters that cannot be shown (unassigned, separators, control, format, private use, surrogates) print as '?'
        String str = charValue2 == '\b' ? "\\b" : charValue2 == '\t' ? "\\t" : charValue2 == '\n' ? "\\n" : charValue2 == '\f' ? "\\f" : charValue2 == '\r' ? "\\r"
                : (type == Character.UNASSIGNED || type == Character.LINE_SEPARATOR || type == Character.PARAGRAPH_SEPARATOR
                        || type == Character.CONTROL || type == Character.FORMAT || type == Character.PRIVATE_USE
                        || type == Character.SURROGATE) ? "?" : String.valueOf(charValue2);
        // The code is printed as four uppercase hex digits after a backslash and u: 'A' (65) gives
        // 0041 with ('A'), a newline gives 000A with the escape backslash-n, and NUL, a control
        // character, gives 0000 with '?'.
        return String.format("\\u%04X ('%s')", Arrays.copyOf(new Object[]{Integer.valueOf(charValue), str}, 2));
    }
}
