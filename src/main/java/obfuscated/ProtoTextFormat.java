/*
 * Renders a lite protobuf message as indented text format by using reflection. printMessage walks
 * the message class's no-argument get-prefixed methods in sorted order, turns each one into a
 * snake_case field name, and hands the value to appendField. appendField writes one line for each
 * value: it expands lists and maps into repeated entries, and it calls printMessage again for
 * nested messages, two spaces deeper. Extension values and then unknown fields come after the
 * regular fields.
 */
package obfuscated;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class ProtoTextFormat {

    public ProtoTextFormat() {
    }

    /**
     * Puts an underscore before every uppercase character and lowercases every character, so
     * "fooBar" becomes "foo_bar". A leading capital would produce a leading underscore, so callers
     * here lowercase the first letter beforehand.
     */
    public static final String toSnakeCase(String string) {
        StringBuilder sb = new StringBuilder();
        for (int n = 0; n < string.length(); ++n) {
            char c = string.charAt(n);
            if (Character.isUpperCase(c)) {
                sb.append("_");
            }
            sb.append(Character.toLowerCase(c));
        }
        return sb.toString();
    }

    /**
     * Each value goes on its own line, which starts with a newline and indent spaces, so the
     * output begins with a line break. A list repeats the same name for every element, and a map
     * prints every entry under that name. An empty list or map writes nothing.
     */
    public static final void appendField(StringBuilder sb, int indent, String name, Object object) {
        if (object instanceof List) {
            for (Object element : (List) object) {
                appendField(sb, indent, name, element);
            }
        } else {
            if (!(object instanceof Map)) {
                sb.append('\n');
                for (int n = 0; n < indent; n++) {
                    sb.append(' ');
                }
                sb.append(name);
                if (object instanceof String) {
                    sb.append(": \"");
                    String string = (String) object;
                    ByteString empty = ByteString.EMPTY;
                    // A string is encoded as UTF-8 and escaped the same way as a byte string
                    // before it is quoted.
                    sb.append(TextFormatEscaper.escapeBytes(new ByteString.LiteralByteString(string.getBytes(ProtoUtil.UTF_8))));
                    sb.append('"');
                    return;
                }
                if (object instanceof ByteString) {
                    sb.append(": \"");
                    sb.append(TextFormatEscaper.escapeBytes((ByteString) object));
                    sb.append('"');
                    return;
                }
                // A nested message prints as "name {", then its fields two spaces deeper, then "}"
                // on its own line at this indent. With indent 2, for example, it prints "  child
                // {" ... "  }".
                if (object instanceof GeneratedMessageLite) {
                    sb.append(" {");
                    printMessage((GeneratedMessageLite) object, sb, indent + 2);
                    sb.append("\n");
                    for (int n = 0; n < indent; n++) {
                        sb.append(' ');
                    }
                    sb.append("}");
                    return;
                }
                // A map entry prints as a block that holds a key line and a value line, each at
                // indent plus two.
                if (object instanceof Map.Entry) {
                    sb.append(" {");
                    Map.Entry entry = (Map.Entry) object;
                    int childIndent = indent + 2;
                    appendField(sb, childIndent, "key", entry.getKey());
                    appendField(sb, childIndent, "value", entry.getValue());
                    sb.append("\n");
                    for (int n = 0; n < indent; n++) {
                        sb.append(' ');
                    }
                    sb.append("}");
                    return;
                }
                // Any other value, such as a number, boolean or enum, is printed with toString
                // after a colon. A null value reaches this point and throws NullPointerException.
                sb.append(": ");
                sb.append(object.toString());
                return;
            }
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) object).entrySet()) {
                appendField(sb, indent, name, entry);
            }
        }
    }

    public static void printMessage(GeneratedMessageLite message, StringBuilder sb, int indent) {
        HashMap<String, Method> getters = new HashMap<>();
        HashMap<String, Method> methods = new HashMap<>();
        TreeSet<String> getterNames = new TreeSet<>();
        // Only methods that the message class declares itself are seen. methods keeps one method
        // per name, and a later overload overwrites an earlier one. getterNames is a TreeSet, so
        // fields print in alphabetical getter order, not in field-number order.
        for (Method method : message.getClass().getDeclaredMethods()) {
            methods.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                getters.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    getterNames.add(method.getName());
                }
            }
        }
        for (String getterName : getterNames) {
            // Every name in getterNames starts with "get", so the first "get" is the prefix; for
            // example, getFooBarList gives FooBarList.
            String suffix = getterName.replaceFirst("get", "");
            boolean print = true;
            // A getter such as getFooBarList that returns List prints as repeated foo_bar lines.
            // OrBuilderList getters, a bare getList and getters with other return types fall
            // through to the later checks.
            if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
                String fieldName = suffix.substring(0, 1).toLowerCase() + suffix.substring(1, suffix.length() - 4);
                Method method = getters.get(getterName);
                if (method != null && method.getReturnType().equals(List.class)) {
                    appendField(sb, indent, toSnakeCase(fieldName), GeneratedMessageLite.invokeGetter(method, message));
                    continue;
                }
            }
            // In the same way, getFooMap prints as foo entries, but only when the getter is
            // public, not deprecated and declared to return Map.
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                String fieldName = suffix.substring(0, 1).toLowerCase() + suffix.substring(1, suffix.length() - 3);
                Method method = getters.get(getterName);
                if (method != null && method.getReturnType().equals(Map.class)
                        && !method.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method.getModifiers())) {
                    appendField(sb, indent, toSnakeCase(fieldName), GeneratedMessageLite.invokeGetter(method, message));
                    continue;
                }
            }
            // Only properties with a setter are fields; a "...Bytes" getter beside its string getter is skipped
            if (methods.get("set".concat(suffix)) == null
                    || suffix.endsWith("Bytes") && getters.containsKey("get" + suffix.substring(0, suffix.length() - 5))) {
                continue;
            }
            String fieldName = suffix.substring(0, 1).toLowerCase() + suffix.substring(1);
            Method getter = getters.get("get".concat(suffix));
            Method hasMethod = getters.get("has".concat(suffix));
            if (getter != null) {
                Object value = GeneratedMessageLite.invokeGetter(getter, message);
                // When there is no has-method, a value is left out if it equals its type's
                // default: false, 0, 0.0, the empty string or empty bytes, the default instance,
                // or the first enum constant.
                if (hasMethod == null) {
                    boolean isDefault;
                    if (value instanceof Boolean) {
                        isDefault = !(Boolean) value;
                    } else if (value instanceof Integer) {
                        isDefault = ((Integer) value).intValue() == 0;
                    } else if (value instanceof Float) {
                        isDefault = ((Float) value).floatValue() == 0.0F;
                    } else if (value instanceof Double) {
                        isDefault = ((Double) value).doubleValue() == 0.0;
                    } else if (value instanceof String) {
                        isDefault = value.equals("");
                    } else if (value instanceof ByteString) {
                        isDefault = value.equals(ByteString.EMPTY);
                    } else if (value instanceof MessageLite) {
                        // A nested message counts as default only when it is the default instance
                        // itself, compared by reference, so an equal but separate empty message
                        // still prints.
                        isDefault = value == ((MessageLite) value).getDefaultValue();
                    } else {
                        isDefault = value instanceof Enum && ((Enum) value).ordinal() == 0;
                    }
                    if (isDefault) {
                        print = false;
                    }
                } else {
                    // When there is a has-method, its answer alone decides, so a field that was
                    // explicitly set to its default value still prints.
                    print = (Boolean) GeneratedMessageLite.invokeGetter(hasMethod, message);
                }
                if (print) {
                    appendField(sb, indent, toSnakeCase(fieldName), value);
                }
            }
        }
        // Every extension value is labelled "[0]".
        if (message instanceof GeneratedMessageLite.ExtendableMessage) {
            Iterator iterator = ((GeneratedMessageLite.ExtendableMessage) message).extensions.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ((GeneratedMessageLite.ExtensionDescriptor) entry.getKey()).getClass();
                appendField(sb, indent, "[0]", entry.getValue());
            }
        }
        UnknownFieldSetLite unknownFields = message.unknownFields;
        if (unknownFields != null) {
            // Unknown fields are labelled by field number; for example, a tag of 26 gives 26 >>> 3
            // = 3.
            for (int n = 0; n < unknownFields.count; n++) {
                // The low three bits of a tag hold the wire type, the rest the field number
                appendField(sb, indent, String.valueOf(unknownFields.tags[n] >>> 3), unknownFields.values[n]);
            }
        }
    }
}
