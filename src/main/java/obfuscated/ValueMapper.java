/*
 * Turns plain Java values (boxed primitives, strings, primitive arrays and null) into
 * constant-value objects. toValue picks a wrapper from the runtime type. Each primitive array is
 * boxed into a list and handed to toArrayValue, which runs every element back through toValue and
 * wraps the results in an array value. The array value's type comes either from a module's
 * built-ins or from an ArrayTypeProvider. All calls go through the single INSTANCE.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@InternalApi
public final class ValueMapper {
    /**
     * The constructor is private and this is the only place it is called, so INSTANCE is the one
     * object of this class.
     */
    public static final ValueMapper INSTANCE = new ValueMapper();

    private ValueMapper() {
    }

    /**
     * Builds an array constant from a list: it converts each element, drops elements with no
     * conversion and picks how the array type is attached.
     */
    public final ComputedTypeValue toArrayValue(List list, ModuleInfo type, PrimitiveKind array) {
        Iterable iterable = (Iterable) CollectionUtils.toList((Iterable) list);
        ArrayList collection = new ArrayList<>();
        for (Object element : iterable) {
            // Elements are converted with a null module. An element of a type toValue does not
            // handle yields null and is skipped, so [1, "a", new Object()] produces two elements:
            // an IntConstantValue and a StringConstantValue.
            ValueHolder e = INSTANCE.toValue(element, null);
            if (e != null) {
                collection.add(e);
            }
        }
        // With a module, the array type is looked up now from its built-ins for the given
        // primitive kind. Without one, the kind is wrapped in an ArrayTypeProvider instead.
        if (type != null) {
            return new TypedArrayValue(collection, type.builtIns.primitiveArrayType(array));
        }
        return new ComputedTypeValue(collection, new ArrayTypeProvider(array));
    }

    /**
     * Tests the runtime type in a fixed order: boxed primitives, String, then primitive arrays.
     * Any other type returns null, so callers must handle null.
     */
    public final ValueHolder toValue(Object value, ModuleInfo module) {
        if (value instanceof Byte) {
            // Each boxed number is unboxed through Number and wrapped in the constant type that
            // matches it, for example Short 5 becomes ShortConstantValue(5).
            byte byteValue = ((Number) value).byteValue();
            return new ByteValue(byteValue);
        }
        if (value instanceof Short) {
            short shortValue = ((Number) value).shortValue();
            return new ShortConstantValue(shortValue);
        }
        if (value instanceof Integer) {
            int intValue = ((Number) value).intValue();
            return new IntConstantValue(intValue);
        }
        if (value instanceof Long) {
            long longValue = ((Number) value).longValue();
            return new LongConstantValue(longValue);
        }
        if (value instanceof Character) {
            Character character = (Character) value;
            // The instanceof test already excludes null, so requireNonNull cannot throw here.
            return new CharConstantValue(Objects.requireNonNull(character));
        }
        if (value instanceof Float) {
            float floatValue = ((Number) value).floatValue();
            return new FloatConstantValue(floatValue);
        }
        if (value instanceof Double) {
            double doubleValue = ((Number) value).doubleValue();
            return new DoubleConstantValue(doubleValue);
        }
        if (value instanceof Boolean) {
            Boolean bool = (Boolean) value;
            // Booleans are wrapped in a BooleanTypeProvider rather than a ConstantValue-named
            // class.
            return new BooleanTypeProvider(Objects.requireNonNull(bool));
        }
        if (value instanceof String) {
            String string = (String) value;
            NullChecks.checkNotNullParameter(string, "value");
            return new StringConstantValue(string);
        }
        // Primitive arrays are boxed by length. An empty array uses the shared
        // ContractListDefaults.INSTANCE, a single element goes through CollectionUtils.listOf, and
        // longer arrays are copied in index order into an ArrayList sized to fit. Example:
        // byte[]{1, 2} becomes the list [1, 2], and then a ByteValue for each element.
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            NullChecks.checkNotNullParameter(bytes, "<this>");
            List list;
            switch (bytes.length) {
                default: {
                    ArrayList boxed = new ArrayList<>(bytes.length);
                    list = boxed;
                    int n = bytes.length;
                    for (int i = 0; i < n; ++i) {
                        boxed.add(Byte.valueOf(bytes[i]));
                    }
                    break;
                }
                case 1: {
                    list = CollectionUtils.listOf(bytes[0]);
                    break;
                }
                // case 0 is the last case, so control leaves the switch without a break.
                case 0: {
                    list = ContractListDefaults.INSTANCE;
                }
            }
            // The module argument decides whether the array's type is resolved right away or
            // deferred through a provider.
            return this.toArrayValue(list, module, PrimitiveKind.BYTE);
        }
        // Same three-way boxing as the byte branch, producing a SHORT array value.
        if (value instanceof short[]) {
            short[] shorts = (short[]) value;
            NullChecks.checkNotNullParameter(shorts, "<this>");
            List list;
            switch (shorts.length) {
                default: {
                    ArrayList boxed = new ArrayList<>(shorts.length);
                    list = boxed;
                    int n = shorts.length;
                    for (int i = 0; i < n; ++i) {
                        boxed.add(Short.valueOf(shorts[i]));
                    }
                    break;
                }
                case 1: {
                    list = CollectionUtils.listOf(shorts[0]);
                    break;
                }
                case 0: {
                    list = ContractListDefaults.INSTANCE;
                }
            }
            return this.toArrayValue(list, module, PrimitiveKind.SHORT);
        }
        if (value instanceof int[]) {
            // int arrays are boxed by ArrayUtils.toList instead of the inline length switch.
            return this.toArrayValue(ArrayUtils.toList((int[]) value), module, PrimitiveKind.INT);
        }
        // Same boxing as the byte branch; a long[] of length 1 goes through
        // CollectionUtils.listOf.
        if (value instanceof long[]) {
            long[] longs = (long[]) value;
            NullChecks.checkNotNullParameter(longs, "<this>");
            List list;
            switch (longs.length) {
                default: {
                    ArrayList boxed = new ArrayList<>(longs.length);
                    list = boxed;
                    int n = longs.length;
                    for (int i = 0; i < n; ++i) {
                        boxed.add(Long.valueOf(longs[i]));
                    }
                    break;
                }
                case 1: {
                    list = CollectionUtils.listOf(longs[0]);
                    break;
                }
                case 0: {
                    list = ContractListDefaults.INSTANCE;
                }
            }
            return this.toArrayValue(list, module, PrimitiveKind.LONG);
        }
        // Same boxing for chars; for example {'a'} becomes a one-element list, and the element
        // becomes a CharConstantValue.
        if (value instanceof char[]) {
            char[] chars = (char[]) value;
            NullChecks.checkNotNullParameter(chars, "<this>");
            List list;
            switch (chars.length) {
                default: {
                    ArrayList boxed = new ArrayList<>(chars.length);
                    list = boxed;
                    int n = chars.length;
                    for (int i = 0; i < n; ++i) {
                        boxed.add(Character.valueOf(chars[i]));
                    }
                    break;
                }
                case 1: {
                    list = CollectionUtils.listOf(chars[0]);
                    break;
                }
                case 0: {
                    list = ContractListDefaults.INSTANCE;
                }
            }
            return this.toArrayValue(list, module, PrimitiveKind.CHAR);
        }
        // Same boxing for floats; each boxed Float later becomes a FloatConstantValue.
        if (value instanceof float[]) {
            float[] floats = (float[]) value;
            NullChecks.checkNotNullParameter(floats, "<this>");
            List list;
            switch (floats.length) {
                default: {
                    ArrayList boxed = new ArrayList<>(floats.length);
                    list = boxed;
                    int n = floats.length;
                    for (int i = 0; i < n; ++i) {
                        boxed.add(Float.valueOf(floats[i]));
                    }
                    break;
                }
                case 1: {
                    list = CollectionUtils.listOf(floats[0]);
                    break;
                }
                case 0: {
                    list = ContractListDefaults.INSTANCE;
                }
            }
            return this.toArrayValue(list, module, PrimitiveKind.FLOAT);
        }
        // Same boxing for doubles, producing a DOUBLE array value.
        if (value instanceof double[]) {
            double[] doubles = (double[]) value;
            NullChecks.checkNotNullParameter(doubles, "<this>");
            List list;
            switch (doubles.length) {
                default: {
                    ArrayList boxed = new ArrayList<>(doubles.length);
                    list = boxed;
                    int n = doubles.length;
                    for (int i = 0; i < n; ++i) {
                        boxed.add(Double.valueOf(doubles[i]));
                    }
                    break;
                }
                case 1: {
                    list = CollectionUtils.listOf(doubles[0]);
                    break;
                }
                case 0: {
                    list = ContractListDefaults.INSTANCE;
                }
            }
            return this.toArrayValue(list, module, PrimitiveKind.DOUBLE);
        }
        // Same boxing for booleans; each element later becomes a BooleanTypeProvider.
        if (value instanceof boolean[]) {
            boolean[] booleans = (boolean[]) value;
            NullChecks.checkNotNullParameter(booleans, "<this>");
            List list;
            switch (booleans.length) {
                default: {
                    ArrayList boxed = new ArrayList<>(booleans.length);
                    list = boxed;
                    int n = booleans.length;
                    for (int i = 0; i < n; ++i) {
                        boxed.add(Boolean.valueOf(booleans[i]));
                    }
                    break;
                }
                case 1: {
                    list = CollectionUtils.listOf(booleans[0]);
                    break;
                }
                case 0: {
                    list = ContractListDefaults.INSTANCE;
                }
            }
            return this.toArrayValue(list, module, PrimitiveKind.BOOLEAN);
        }
        // null fails every instanceof test above, so this check has to come last to map null to
        // NullConstantValue.
        if (value == null) {
            return new NullConstantValue();
        }
        // Unsupported types, for example a List or an Object[], end here; toArrayValue skips these
        // elements.
        return null;
    }
}
