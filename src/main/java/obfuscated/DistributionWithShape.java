/*
 * Piecewise easing curve made of two rational pieces that meet at split. value maps an input
 * through the piece for its side of split, and derivative returns the slope of the same piece.
 */
package obfuscated;

// Rational curve that bends at split; steepness controls how sharply.
public class DistributionWithShape extends EasingCurve {

    public double split;

    public double steepness;

    @Override
    public final double value(double d) {
        double split = this.split;
        double steepness = this.steepness;
        // Both pieces give split at d equal to split, so the curve has no jump there; e.g. split
        // 0.5, steepness 2, d 0.25: 0.125 / (0.5 + 0.25) ≈ 0.167.
        if (d < split) {
            return (split * d) / (((split - d) * steepness) + d);
        }
        return (((1.0d - split) * (d - 1.0d)) / (((-steepness) * (split - d)) + (1.0d - d))) + 1.0d;
    }

    @Override
    public final double derivative(double d) {
        double split = this.split;
        double steepness = this.steepness;
        if (d < split) {
            double denominator = ((split - d) * steepness) + d;
            return (steepness * split * split) / (denominator * denominator);
        }
        double offset = split - 1.0d;
        double denominator = (split - d) * -steepness - d + 1.0d;
        return (offset * steepness * offset) / (denominator * denominator);
    }
}
