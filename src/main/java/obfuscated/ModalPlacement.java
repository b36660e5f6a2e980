/*
 * Describes how a modal is laid out: its size, margin, horizontal position, safe-area handling,
 * border and background color. parse builds it from a JSON mapping. It requires a non-empty size
 * object and turns each optional object that is empty into null. Vertical alignment is always
 * center; only the horizontal alignment comes from the position string.
 */
package obfuscated;

public class ModalPlacement implements PlacementSpec {
    public final ModalSize size;
    public final Margin margin;
    public final PairAlignment position;
    public final boolean ignoreSafeArea;
    public final Border border;
    public final ColorSpec backgroundColor;

    public ModalPlacement(ModalSize size, Margin margin, PairAlignment position, boolean ignoreSafeArea, Border border, ColorSpec backgroundColor) {
        this.size = size;
        this.margin = margin;
        this.position = position;
        this.ignoreSafeArea = ignoreSafeArea;
        this.border = border;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Example: a mapping with a non-empty size, a position string and nothing else gives a
     * placement with null margin, border and background, and ignoreSafeArea false.
     */
    public static ModalPlacement parse(JsonMapping json) throws ParseException {
        JsonMapping sizeJson = json.get("size").asMap();
        if (!sizeJson.entries.isEmpty()) {
            String positionName = json.get("position").asString();
            JsonMapping marginJson = json.get("margin").asMap();
            JsonMapping borderJson = json.get("border").asMap();
            JsonMapping backgroundJson = json.get("background_color").asMap();
            VerticalAlignment vertical = VerticalAlignment.CENTER;
            ModalSize size = ModalSize.fromJson(sizeJson);
            // Margin, border and background are each parsed only when their map has entries;
            // otherwise they are left null.
            Margin margin = marginJson.entries.isEmpty() ? null : Margin.fromJson(marginJson);
            HorizontalAlignment horizontal = HorizontalAlignment.from(positionName);
            PairAlignment position = new PairAlignment(vertical, horizontal);
            PlacementSpec.Companion.getClass();
            boolean ignoreSafeArea = json.get("ignore_safe_area").asBoolean(false);
            Border border = borderJson.entries.isEmpty() ? null : Border.fromJson(borderJson);
            ColorSpec backgroundColor = null;
            if (!backgroundJson.entries.isEmpty()) {
                backgroundColor = ColorSpec.fromJson(backgroundJson);
            }
            return new ModalPlacement(size, margin, position, ignoreSafeArea, border, backgroundColor);
        }
        // Reached only when size has no entries; the error offset passed is 0.
        throw new ParseException("Failed to parse Modal Placement! Field 'size' is required.", 0);
    }

}
