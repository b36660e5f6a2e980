/*
 * Computes one fixed set of CAM16-style viewing-condition factors in a static block and exposes
 * them as DEFAULT. The block multiplies the white point by the CAT02 matrix and derives the
 * adaptation degree and per-channel gains. It then computes luminance adaptation fl, the
 * background factors n, z and nbb, and finally the achromatic white response aw, each step feeding
 * later ones.
 */
package obfuscated;

final class ViewingConditions2 {
    public static final ViewingConditions2 DEFAULT;
    public final float aw;
    public final float c;
    public final float fl;
    public final float fLRoot;
    public final float n;
    public final float nbb;
    public final float nc;
    public final float ncb;
    public final float[] rgbD;
    public final float z;

    static {
        float[] whitePoint = CamConstants.WHITE_POINT;
        // Scaled adapting luminance used for degree and fl, while n below uses the unscaled value.
        float luminance = (float) (CamConstants.adaptingLuminance() * 63.66197723675813 / 100.0);
        float[][] matrix = CamConstants.M_CAT02;
        float whiteX = whitePoint[0];
        float[] row0 = matrix[0];
        // Each of the three sums is the dot product of one matrix row with the white point, giving
        // the white's response in that channel.
        float redX = row0[0] * whiteX;
        float whiteY = whitePoint[1];
        float redXY = row0[1] * whiteY + redX;
        float whiteZ = whitePoint[2];
        float redWhite = row0[2] * whiteZ + redXY;
        float[] row1 = matrix[1];
        float greenX = row1[0] * whiteX;
        float greenXY = row1[1] * whiteY + greenX;
        float greenWhite = row1[2] * whiteZ + greenXY;
        float[] row2 = matrix[2];
        float blueX = whiteX * row2[0];
        float blueXY = whiteY * row2[1] + blueX;
        float blueWhite = whiteZ * row2[2] + blueXY;
        // The condition compares two constants, so surround is always 0.69.
        float surround = 1.0F >= 0.9 ? 0.69F : 0.655F;
        float degree = (1.0F - (float) Math.exp((-luminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        // Clamps degree to the range 0 to 1.
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Blends full adaptation (100 over the white response) with none (1) by degree: degree 1
        // with a white response of 50 gives 2, and degree 0 gives 1.
        float redD = 100.0F / redWhite * degree + 1.0F - degree;
        float greenD = 100.0F / greenWhite * degree + 1.0F - degree;
        float blueD = 100.0F / blueWhite * degree + 1.0F - degree;
        float[] rgbDValues = {redD, greenD, blueD};
        // With k = 1/(5L+1), fl mixes a cube-root term with L itself; L = 0 gives k = 1, k4 = 1
        // and fl = 0.
        float k = 1.0F / (5.0F * luminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float flValue = 0.1F * k4F * k4F * (float) Math.cbrt(luminance * 5.0) + k4 * luminance;
        float nValue = CamConstants.adaptingLuminance() / whitePoint[1];
        double nDouble = nValue;
        // With n = 1, z is 2.48 and nbb is 0.725.
        float zValue = (float) Math.sqrt(nDouble) + 1.48F;
        float nbbValue = 0.725F / (float) Math.pow(nDouble, 0.2);
        float[] rgbAFactors = {(float) Math.pow(rgbDValues[0] * flValue * redWhite / 100.0, 0.42),
                (float) Math.pow(rgbDValues[1] * flValue * greenWhite / 100.0, 0.42), (float) Math.pow(rgbDValues[2] * flValue * blueWhite / 100.0, 0.42)};
        float redFactor = rgbAFactors[0];
        float greenFactor = rgbAFactors[1];
        float blueFactor = rgbAFactors[2];
        // Compresses each non-negative adapted white response f to 400f/(f+27.13), which always
        // stays below 400.
        float[] rgbA = {redFactor * 400.0F / (redFactor + 27.13F), greenFactor * 400.0F / (greenFactor + 27.13F), 400.0F * blueFactor / (blueFactor + 27.13F)};
        float redGreenSum = rgbA[0] * 2.0F + rgbA[1];
        // aw weights red twice, green once and blue by 0.05, then scales the sum by nbb.
        float awValue = (rgbA[2] * 0.05F + redGreenSum) * nbbValue;
        // nbb is passed for both nbb and ncb, nc is fixed at 1, and fLRoot is the fourth root of
        // fl.
        DEFAULT = new ViewingConditions2(nValue, awValue, nbbValue, nbbValue, surround, 1.0F, rgbDValues, flValue, (float) Math.pow(flValue, 0.25), zValue);
    }

    public ViewingConditions2(float f, float f2, float f3, float f4, float f5, float f6, float[] fArr, float f7, float f8, float f9) {
        this.n = f;
        this.aw = f2;
        this.nbb = f3;
        this.ncb = f4;
        this.c = f5;
        this.nc = f6;
        this.rgbD = fArr;
        this.fl = f7;
        this.fLRoot = f8;
        this.z = f9;
    }
}
