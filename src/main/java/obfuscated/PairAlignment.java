/*
 * Pairs a horizontal and a vertical position, centered on both axes by default, and builds such a
 * pair from a JSON map.
 */
package obfuscated;

public class PairAlignment {
    public static final PairAlignment DEFAULT = new PairAlignment(HorizontalPosition.CENTER, VerticalPosition.CENTER);
    public final HorizontalPosition horizontal;
    public final VerticalPosition vertical;

    public PairAlignment(HorizontalPosition horizontal, VerticalPosition vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    /**
     * Reads the horizontal and vertical string entries and leaves their conversion to each
     * position type's from method. A JsonParseFailure from the reads propagates to the caller.
     */
    public static PairAlignment parse(JsonMapData json) throws JsonParseFailure {
        String string = json.opt("horizontal").asString();
        String string2 = json.opt("vertical").asString();
        return new PairAlignment(HorizontalPosition.from(string), VerticalPosition.from(string2));
    }
}
