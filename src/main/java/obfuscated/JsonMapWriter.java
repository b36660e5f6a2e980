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
        final Iterator<String> iterator = ((HashMap)map).keySet().iterator();
        while (iterator.hasNext()) {
            final String value = iterator.next();
            if (!b) {
                sb.append(",");
            }
            final String str = ((HashMap<String, String>)map).get(value);
            sb.append("\"");
            sb.append(value);
            sb.append("\":");
            if (str == null) {
                sb.append("null");
            }
            else {
                sb.append("\"");
                sb.append(str);
                sb.append("\"");
            }
            b = false;
        }
        sb.append("}");
    }
}
