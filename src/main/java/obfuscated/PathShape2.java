/*
 * Abstract shape base that gives each instance its own new, empty Path in the final path field.
 */
package obfuscated;

import android.graphics.Path;
import android.graphics.RectF;

@Keep2
public abstract class PathShape2 {
    public final Path path;

    public PathShape2() {
        new RectF();
        this.path = new Path();
    }
}
