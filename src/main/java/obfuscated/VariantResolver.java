/*
 * Chooses a modal placement for the current screen from a list of variants, and falls back to a
 * fixed placement when none match.
 */
package obfuscated;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public class VariantResolver extends PlacementResolverBase {
    public final ModalPlacement fallback;
    public final int kind;
    public final ArrayList variants;

    public VariantResolver(ModalPlacement fallback, int kind, ArrayList variants) {
        this.fallback = fallback;
        this.kind = kind;
        this.variants = variants;
    }

    public final ModalPlacement resolve(Context context) {
        ModalPlacement modalPlacement = this.fallback;
        ArrayList arrayList = this.variants;
        // With a null or empty list the screen is never queried and the fallback is returned.
        if (arrayList != null && !arrayList.isEmpty()) {
            ScreenCategory currentCategory = ScreenInfo.getScreenCategory(context);
            WindowSize currentWindowSize = ScreenInfo.getWindowSize(context);
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ComponentSet componentSet = (ComponentSet) it.next();
                WindowSize windowSize = componentSet.second;
                // A null window size or category matches anything. The first variant passing both
                // tests wins, so list order sets priority: a variant with a null size and the
                // current category beats a later exact match.
                if (windowSize == null || windowSize == currentWindowSize) {
                    ScreenCategory category = componentSet.third;
                    if (category == null || category == currentCategory) {
                        return componentSet.first;
                    }
                }
            }
        }
        return modalPlacement;
    }
}
