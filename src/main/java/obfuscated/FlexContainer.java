/*
 * Declares the packed, spread and spread-inside distribution modes of a flex layout helper, maps
 * each mode to a quoted name when the class loads, and gives Spacing a bracketed text form.
 */
package obfuscated;

import java.util.HashMap;

public abstract class FlexContainer extends LayoutHelper {
    public enum Distribution {
        PACKED,
        SPREAD,
        SPREAD_INSIDE
    }

    static {
        HashMap map = new HashMap();
        map.put(Distribution.SPREAD, "'spread'");
        map.put(Distribution.SPREAD_INSIDE, "'spread_inside'");
        map.put(Distribution.PACKED, "'packed'");
    }

    public class Spacing {
        @Override
        public final String toString() {
            return TextJoiner.concat("[", ",0,0", "]");
        }
    }
}
