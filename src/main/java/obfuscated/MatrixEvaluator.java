/*
 * Type evaluator that blends two matrices element by element into a single Matrix that every call
 * reuses.
 */
package obfuscated;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {
    /**
     * The scratch arrays and the result matrix are shared across calls, so a returned Matrix is
     * overwritten by the next evaluate call.
     */
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final Matrix resultMatrix = new Matrix();

    @Override // android.animation.TypeEvaluator
    public Matrix evaluate(float f, Matrix matrix, Matrix matrix2) {
        float[] fArr = this.startValues;
        matrix.getValues(fArr);
        float[] fArr2 = this.endValues;
        matrix2.getValues(fArr2);
        for (int i = 0; i < 9; i++) {
            float f2 = fArr2[i];
            float f3 = fArr[i];
            // Each of the nine values is written back in place into endValues, which then holds
            // the blended matrix that is loaded into resultMatrix.
            fArr2[i] = HashCombiner.interpolate(f2, f3, f, f3);
        }
        Matrix matrix3 = this.resultMatrix;
        matrix3.setValues(fArr2);
        return matrix3;
    }
}
