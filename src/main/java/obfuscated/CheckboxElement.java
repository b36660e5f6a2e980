/*
 * Models a checkbox toggle configured with a pair of icon-and-shape sets, each built from JSON by
 * IconShapes.parse.
 */
package obfuscated;

import java.util.ArrayList;

public class CheckboxElement extends ToggleElement {
    public final ShapePair config;

    public static class ShapePair {
        public final IconShapes first;
        public final IconShapes second;

        public ShapePair(IconShapes first, IconShapes second) {
            this.first = first;
            this.second = second;
        }
    }

    public static class IconShapes {
        public final ImageSpec.Icon icon;
        public final ArrayList shapes;

        public IconShapes(ArrayList shapes, ImageSpec.Icon icon) {
            this.shapes = shapes;
            this.icon = icon;
        }

        /**
         * Each entry of the shapes list is read as a map and converted by StateDrawableFactory in
         * list order; an empty icon map leaves the icon null instead of parsing it.
         */
        public static IconShapes parse(JsonObject jsonObject) throws ParseException {
            JsonText shapesJson = jsonObject.opt("shapes").optList();
            JsonObject iconJson = jsonObject.opt("icon").optMap();
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < shapesJson.list.size(); i++) {
                arrayList.add(StateDrawableFactory.fromJson(shapesJson.get(i).optMap()));
            }
            ImageSpec.Icon icon = iconJson.map.isEmpty() ? null : ImageSpec.Icon.fromJson(iconJson);
            return new IconShapes(arrayList, icon);
        }
    }

    public CheckboxElement(ShapePair shapePair) {
        // Fixes the toggle kind to CHECKBOX for every instance.
        super(ToggleKind.CHECKBOX);
        this.config = shapePair;
    }
}
