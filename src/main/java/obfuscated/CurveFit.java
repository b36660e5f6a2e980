/*
 * Defines curves that map a parameter x to a vector of values, plus a factory, create, that picks
 * the implementation from a kind code and the number of time samples. Kind 0 gives a Curve, kind 2
 * or a single time sample gives a constant SingleValueCurve, and any other kind gives a
 * SplineInterpolator set to extrapolate.
 */
package obfuscated;

public abstract class CurveFit {

    /**
     * A constant curve holding one time point and one sample vector; every query ignores x, so
     * each position gives the same vector and the slope is zero everywhere.
     */
    public static class SingleValueCurve extends CurveFit {
        public double value;
        public double[] values;

        @Override
        public final double[] getTimePoints() {
            return new double[]{this.value};
        }

        @Override
        public final double valueAt(double x) {
            return this.values[0];
        }

        @Override
        public final void getPos(double x, double[] v) {
            // The caller's array needs at least values.length slots, or arraycopy throws.
            System.arraycopy(this.values, 0, v, 0, this.values.length);
        }

        @Override
        public final void getPosFloat(double x, float[] v) {
            for (int i = 0; i < this.values.length; i++) {
                v[i] = (float) this.values[i];
            }
        }

        @Override
        public final void getSlope(double x, double[] v) {
            for (int i = 0; i < this.values.length; i++) {
                v[i] = 0.0d;
            }
        }
    }

    public abstract double[] getTimePoints();

    public abstract double valueAt(double x);

    public abstract void getPos(double x, double[] pos);

    public abstract void getPosFloat(double x, float[] pos);

    public abstract void getSlope(double v, double[] slope);

    public static CurveFit create(int kind, double[] time, double[][] y) {
        // A single time sample overrides the requested kind, so time {0.5} with kind 0 still
        // yields a SingleValueCurve holding y[0].
        if (time.length == 1) {
            kind = 2;
        }
        if (kind != 0) {
            if (kind != 2) {
                SplineInterpolator splineSet = new SplineInterpolator();
                splineSet.extrapolate = true;
                // The spline gets one slope slot per value column, sized from y[0].length.
                splineSet.slopes = new double[y[0].length];
                splineSet.xValues = time;
                splineSet.yValues = y;
                if (y[0].length > 2) {
                    double lastx = 0.0d;
                    for (int i = 0; i < time.length; i++) {
                        double x = y[i][0];
                        if (i > 0) {
                            double len = x - lastx;
                            // the segment length is computed but not kept
                            Math.hypot(x - lastx, len);
                        }
                        lastx = x;
                    }
                }
                return splineSet;
            }
            double v = time[0];
            double[] pos = y[0];
            SingleValueCurve singleValueCurve = new SingleValueCurve();
            singleValueCurve.value = v;
            singleValueCurve.values = pos;
            return singleValueCurve;
        }
        return new Curve(time, y);
    }
}
