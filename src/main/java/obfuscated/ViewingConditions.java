/*
 * Holds precomputed viewing-condition parameters for a color appearance model and builds one
 * shared STANDARD instance in the static initializer. The initializer converts the white point
 * into RGB responses with the toRgb matrix. From these it derives a clamped degree of adaptation,
 * per-channel multipliers, a luminance level and an achromatic response. The constructor stores
 * its arguments as given, so argument order, not field names, decides which field holds which
 * quantity.
 */
package obfuscated;

public final class ViewingConditions {
   public static final ViewingConditions STANDARD;
   public final double adaptingLuminance;
   public final double achromaticResponse;
   public final double nonlinearity;
   public final double surroundFactor;
   public final double discounting;
   public final double lightnessFactor;
   /**
    * Stored by reference with no copy, so later writes to the passed array are visible through
    * this field.
    */
   public final double[] rgbMultipliers;
   public final double luminanceLevel;
   public final double fourthRootLuminance;
   public final double nbb;

   static {
      double[] whitePoint = ColorConversion.whitePoint;
      // The white point is copied into a new array, so the shared ColorConversion array is only
      // read.
      double[] white = new double[]{whitePoint[0], whitePoint[1], whitePoint[2]};
      double adapting = ColorConversion.yFromLstar(50.0D) * 63.66197723675813D / 100.0D;
      double[][] matrix = ColorMatrices.toRgb;
      // Each of red, green and blue is the dot product of one matrix row with the white point.
      double whiteX = white[0];
      double[] rowRed = matrix[0];
      double redX = rowRed[0] * whiteX;
      double whiteY = white[1];
      double redXY = rowRed[1] * whiteY + redX;
      double whiteZ = white[2];
      double red = rowRed[2] * whiteZ + redXY;
      double[] rowGreen = matrix[1];
      double greenX = rowGreen[0] * whiteX;
      double greenXY = rowGreen[1] * whiteY + greenX;
      double green = rowGreen[2] * whiteZ + greenXY;
      double[] rowBlue = matrix[2];
      double blueX = whiteX * rowBlue[0];
      double blueXY = whiteY * rowBlue[1] + blueX;
      double blue = whiteZ * rowBlue[2] + blueXY;
      // The degree of adaptation is clamped into [0, 1]. For example, a computed 1.02 becomes 1.0
      // and -0.1 becomes 0.0.
      double degree = (1.0D - Math.exp((-adapting - 42.0D) / 92.0D) * 0.2777777777777778D) * 1.0D;
      if (degree < 0.0D) {
         degree = 0.0D;
      } else if (degree > 1.0D) {
         degree = 1.0D;
      }

      // Each multiplier blends full correction with none, weighted by degree. At degree 1 the red
      // factor is 100 / red, and at degree 0 it is exactly 1.
      double redFactor = 100.0D / red * degree + 1.0D - degree;
      double greenFactor = 100.0D / green * degree + 1.0D - degree;
      double blueFactor = 100.0D / blue * degree + 1.0D - degree;
      double[] multipliers = new double[]{redFactor, greenFactor, blueFactor};
      double scaled = 5.0D * adapting;
      double inverse = 1.0D / (scaled + 1.0D);
      double inverse4 = inverse * inverse * inverse * inverse;
      double complement = 1.0D - inverse4;
      // Mixes a cube-root term and a linear term weighted by inverse4. As adapting grows, inverse4
      // falls toward 0, complement nears 1 and the cube-root term dominates.
      double level = Math.cbrt(scaled) * (0.1D * complement * complement) + inverse4 * adapting;
      // ratio divides the Y value at L* 50 by the white point's Y. Its square root plus 1.48 gives
      // exponentBase, and 0.725 over its fifth root gives induction.
      double ratio = ColorConversion.yFromLstar(50.0D) / white[1];
      double exponentBase = Math.sqrt(ratio) + 1.48D;
      double induction = 0.725D / Math.pow(ratio, 0.2D);
      double[] adapted = new double[]{Math.pow(multipliers[0] * level * red / 100.0D, 0.42D), Math.pow(multipliers[1] * level * green / 100.0D, 0.42D), Math.pow(multipliers[2] * level * blue / 100.0D, 0.42D)};
      double adaptedRed = adapted[0];
      double adaptedGreen = adapted[1];
      double adaptedBlue = adapted[2];
      // Each adapted response is compressed by 400·x/(x + 27.13). For any positive x the result
      // stays below 400.
      double[] compressed = new double[]{adaptedRed * 400.0D / (adaptedRed + 27.13D), adaptedGreen * 400.0D / (adaptedGreen + 27.13D), 400.0D * adaptedBlue / (adaptedBlue + 27.13D)};
      double weighted = compressed[0] * 2.0D + compressed[1];
      // Red counts twice, green once and blue at 0.05 before the sum is scaled by induction.
      double achromatic = (compressed[2] * 0.05D + weighted) * induction;
      // Argument order puts ratio into adaptingLuminance and achromatic into achromaticResponse.
      // induction goes into both nonlinearity and surroundFactor, and 0.69 and 1.0 go into
      // discounting and lightnessFactor. level and its fourth root fill the two luminance fields,
      // and exponentBase goes into nbb.
      STANDARD = new ViewingConditions(ratio, achromatic, induction, induction, 0.69D, 1.0D, multipliers, level, Math.pow(level, 0.25D), exponentBase);
   }

   public ViewingConditions(double adaptingLuminance, double achromaticResponse, double nonlinearity, double surroundFactor, double discounting, double lightnessFactor, double[] rgbMultipliers, double luminanceLevel, double fourthRootLuminance, double nbb) {
      this.adaptingLuminance = adaptingLuminance;
      this.achromaticResponse = achromaticResponse;
      this.nonlinearity = nonlinearity;
      this.surroundFactor = surroundFactor;
      this.discounting = discounting;
      this.lightnessFactor = lightnessFactor;
      this.rgbMultipliers = rgbMultipliers;
      this.luminanceLevel = luminanceLevel;
      this.fourthRootLuminance = fourthRootLuminance;
      this.nbb = nbb;
   }
}
