/*
 * Serializes a HashMap of strings into a one-line JSON object appended to the caller's
 * StringBuilder, running keys and values through one shared escaping helper.
 */
package obfuscated;

import java.util.HashMap;
import java.util.Iterator;

// Writes a map of strings as a JSON object
@Annotation3
public class JsonMapWriter
{
    public static void appendMap(final StringBuilder sb, final HashMap map) {
        sb.append("{");
        boolean b = true;
        // Key order follows the HashMap's iteration order, which is unsorted. The flag b
        // suppresses the comma before the first pair, and an empty map yields {}.
        final Iterator<String> iterator = ((HashMap)map).keySet().iterator();
        while (iterator.hasNext()) {
            final String value = iterator.next();
            if (!b) {
                sb.append(",");
            }
            final String str = ((HashMap<String, String>)map).get(value);
            sb.append("\"");
            // Keys must be non-null because appendEscaped calls length on them; a null value, by
            // contrast, is written as a bare null.
            appendEscaped(sb, value);
            sb.append("\":");
            if (str == null) {
                sb.append("null");
            }
            else {
                sb.append("\"");
                appendEscaped(sb, str);
                sb.append("\"");
            }
            b = false;
        }
        sb.append("}");
    }

    // Escapes quotes, backslashes and control characters; other characters are written as they are
    private static void appendEscaped(final StringBuilder sb, final String s) {
        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            }
            else if (c < ' ') {
                sb.append(String.format("\\u%04x", (int) c));
            }
            else {
                sb.append(c);
            }
        }
    }
}
