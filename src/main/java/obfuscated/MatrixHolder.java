/*
 * Abstract base that holds a mutable Matrix field and declares an empty nested Callback interface.
 */
package obfuscated;

import android.graphics.Matrix;

public abstract class MatrixHolder {
   public Matrix matrix;

   public interface Callback {
   }
}
