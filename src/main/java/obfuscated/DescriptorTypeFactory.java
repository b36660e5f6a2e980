/*
 * Converts between JVM type descriptor strings and DescriptorType values. parse reads one
 * descriptor and recurses once per array dimension, while toDescriptor writes one back and
 * recurses through array element types. A Primitive holding no PrimitiveDescriptor stands for
 * void, written "V". PrimitiveMapping builds a table indexed by PrimitiveKind ordinal.
 */
package obfuscated;

@ObjectMarker
final class DescriptorTypeFactory implements TypeFactory<DescriptorType> {
    public static final DescriptorTypeFactory INSTANCE = new DescriptorTypeFactory();

    private DescriptorTypeFactory() {
    }

    /**
     * Expects a non-empty descriptor; an empty string makes charAt(0) throw
     * StringIndexOutOfBoundsException.
     */
    public static DescriptorType parse(String str) {
        DescriptorType classType;
        Intrinsics.checkNotNullParameter(str, "representation");
        char firstChar = str.charAt(0);
        PrimitiveDescriptor[] values = PrimitiveDescriptor.values();
        PrimitiveDescriptor primitive = null;
        int i = 0;
        // The primitive descriptors are tried first by their first character, so 'V', '[' and 'L'
        // reach the branches below only when no primitive descriptor starts with them.
        while (true) {
            if (i >= values.length) {
                break;
            }
            PrimitiveDescriptor candidate = values[i];
            if (candidate.getDescriptor().charAt(0) == firstChar) {
                primitive = candidate;
                break;
            }
            i++;
        }
        if (primitive == null) {
            if (firstChar == 'V') {
                classType = new DescriptorType.Primitive(null);
            } else if (firstChar == '[') {
                // Each '[' adds one array level and parses the rest, so "[[Lfoo/Bar;" gives an
                // array of arrays of the class foo/Bar.
                classType = new DescriptorType.ArrayType(parse(str.substring(1)));
            } else if (firstChar == 'L') {
                // the result of this check is not used
                StringUtils.endsWith(str, ';');
                // Drops the leading 'L' and the last character, so "Lfoo/Bar;" gives the internal
                // name foo/Bar.
                classType = new DescriptorType.ClassType(str.substring(1, str.length() - 1));
            } else {
                // Any other leading character is handled like 'L', by removing the first and last
                // characters.
                classType = new DescriptorType.ClassType(str.substring(1, str.length() - 1));
            }
            return classType;
        }
        return new DescriptorType.Primitive(primitive);
    }

    /**
     * Inverse of parse: each array level adds a '[' prefix, a Primitive with no
     * PrimitiveDescriptor or a null descriptor writes "V", and a ClassType is built from "L", its
     * internal name and ';'. Any other DescriptorType subclass throws UnknownEnumException.
     */
    public static String toDescriptor(DescriptorType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (type instanceof DescriptorType.ArrayType) {
            return "[" + toDescriptor(((DescriptorType.ArrayType) type).elementType);
        }
        if (type instanceof DescriptorType.Primitive) {
            PrimitiveDescriptor primitive = ((DescriptorType.Primitive) type).primitive;
            if (primitive == null) {
                return "V";
            }
            String descriptor = primitive.getDescriptor();
            return descriptor == null ? "V" : descriptor;
        }
        if (!(type instanceof DescriptorType.ClassType)) {
            throw new UnknownEnumException();
        }
        StringBuilder sb = new StringBuilder("L");
        return HashUtils2.buildString(sb, ((DescriptorType.ClassType) type).internalName, ';');
    }

    /**
     * Wraps the internal name as given, with no descriptor parsing, so it takes foo/Bar rather
     * than Lfoo/Bar;.
     */
    public final DescriptorType.ClassType createClassType(String str) {
        Intrinsics.checkNotNullParameter(str, "internalName");
        return new DescriptorType.ClassType(str);
    }

    // ordinal lookup table for PrimitiveKind
    public static final class PrimitiveMapping {
        static {
            // Each PrimitiveKind ordinal gets 1 to 8 in the order of the stores below. Each store
            // is guarded, so a constant missing from the enum at run time leaves its slot at 0
            // instead of failing class initialization.
            int[] iArr = new int[PrimitiveKind.values().length];
            try {
                iArr[PrimitiveKind.BOOLEAN.ordinal()] = 1;
            } catch (NoSuchFieldError unused) {
            }
            try {
                iArr[PrimitiveKind.CHAR.ordinal()] = 2;
            } catch (NoSuchFieldError unused2) {
            }
            try {
                iArr[PrimitiveKind.BYTE.ordinal()] = 3;
            } catch (NoSuchFieldError unused3) {
            }
            try {
                iArr[PrimitiveKind.SHORT.ordinal()] = 4;
            } catch (NoSuchFieldError unused4) {
            }
            try {
                iArr[PrimitiveKind.INT.ordinal()] = 5;
            } catch (NoSuchFieldError unused5) {
            }
            try {
                iArr[PrimitiveKind.FLOAT.ordinal()] = 6;
            } catch (NoSuchFieldError unused6) {
            }
            try {
                iArr[PrimitiveKind.LONG.ordinal()] = 7;
            } catch (NoSuchFieldError unused7) {
            }
            try {
                iArr[PrimitiveKind.DOUBLE.ordinal()] = 8;
            } catch (NoSuchFieldError unused8) {
            }
        }
    }
}
