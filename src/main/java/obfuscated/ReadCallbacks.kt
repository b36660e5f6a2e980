/*
 * Groups two callback interfaces that compute an Int from a LabelStyle, a Long and a width; one
 * also takes a uf4.
 */
package obfuscated

@ApiMarker
public object ReadCallbacks {
    @ApiMarker
    public interface LayoutCallback {
        public abstract fun resolve(font: LabelStyle, text: Long, width: Int, layoutDirection: uf4): Int
    }

    @ApiMarker
    public interface Callback {
        public abstract fun calculate(font: LabelStyle, text: Long, width: Int): Int
    }
}
