/*
 * Holds trim-path entries and applies each visible one to a Path. Stored percentages and degrees
 * are turned into fractions before being passed to PathUtils.applyTrim.
 */
package obfuscated;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public class TrimPathApplier {
    public final ArrayList trimPaths = new ArrayList();

    public final void applyTo(Path path) {
        ArrayList arrayList = this.trimPaths;
        // Walks from the last entry to the first, so later entries trim the path before earlier
        // ones; null and hidden entries are skipped.
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            TrimPath trimPath = (TrimPath) arrayList.get(i);
            Matrix matrix = PathUtils.MATRIX;
            if (trimPath != null && !trimPath.hidden) {
                // Example: start 25, end 75 and offset 90 become 0.25, 0.75 and 0.25.
                PathUtils.applyTrim(path, trimPath.start.floatValue() / 100.0f, trimPath.end.floatValue() / 100.0f, trimPath.offset.floatValue() / 360.0f);
            }
        }
    }
}
