/*
 * Gives two helpers: a null-tolerant equality test, and a builder that collects field entries and
 * prints them, separated by commas, inside braces after the runtime class's simple name.
 */
package obfuscated;

import java.util.ArrayList;

@z64
public final class ObjectHelper {
    private ObjectHelper() {
        // Throwing here makes even reflective construction fail, so the class is used only through
        // its static members.
        throw new AssertionError("Uninstantiable");
    }

    public static boolean equal(Object left, Object right) {
        if (left == right) {
            return true;
        }
        // Reached only when the references differ; a null left yields false, so equal(null, x) is
        // false for any non-null x.
        return left != null && left.equals(right);
    }

    @z64
    public static final class ToStringHelper {
        public final Object instance;
        public final ArrayList fields;

        public ToStringHelper(Object instance) {
            this.instance = instance;
            this.fields = new ArrayList();
        }

        public final void addField(Object value, String name) {
            String entry = ParcelUtil.concat(name, "=", String.valueOf(value));
            this.fields.add(entry);
        }

        @Override // java.lang.Object
        public final String toString() {
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.instance.getClass().getSimpleName());
            sb.append('{');
            ArrayList arrayList = this.fields;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                sb.append((String) arrayList.get(i));
                // The separator goes only between entries: two entries give "Name{a, b}" and none
                // give "Name{}".
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }
    }
}
