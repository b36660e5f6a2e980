/*
 * Piecewise-linear curve over ascending x values, with one y row per x and one column per
 * dimension. getPos, getPosFloat and valueAt find the segment holding the input and blend its two
 * end rows. Outside the range they either clamp to the end row or, when extrapolate is set,
 * continue along the end segment's slope. getSlope and slopeAt give the slope of the segment
 * containing the clamped input, and the extrapolating paths call them at the end x value.
 */
package obfuscated;

public class SplineInterpolator extends CurveFit {
    /**
     * Must be ascending: every search stops at the first x value not below the input.
     */
    public double[] xValues;
    /**
     * Row i is the point at xValues[i]; valueAt and slopeAt read only column 0.
     */
    public double[][] yValues;
    /**
     * When false, inputs outside the x range return the first or last row unchanged.
     */
    public boolean extrapolate;
    /**
     * Scratch buffer that getSlope fills during extrapolation in getPos and getPosFloat; it needs
     * at least as many entries as there are columns and is overwritten on each such call.
     */
    public double[] slopes;

    public final double slopeAt(double value) {
        int length = xValues.length;
        double v;
        // Clamping means inputs beyond either end get the slope of the first or last segment.
        if (value < xValues[0]) {
            v = xValues[0];
        } else if (value >= xValues[length - 1]) {
            v = xValues[length - 1];
        } else {
            v = value;
        }

        for (int i = 0; i < length - 1; i++) {
            // Example: x = {0, 2, 4} and column 0 = {0, 4, 4}; input 1 picks segment 0 and returns
            // (4 - 0) / (2 - 0) = 2. An input of exactly 2 also uses segment 0 because of the <=
            // test.
            if (v <= xValues[i + 1]) {
                double m = xValues[i + 1] - xValues[i];
                double n = yValues[i + 1][0] - yValues[i][0];
                return n / m;
            }
        }

        // Reached only with fewer than two x values, since the clamped input always falls inside
        // some segment otherwise.
        return 0.0D;
    }

    @Override
    public final double[] getTimePoints() {
        return this.xValues;
    }

    @Override
    public final void getPos(double value, double[] pos) {
        int length = this.xValues.length;
        int dimensions = this.yValues[0].length;
        if (this.extrapolate) {
            double first = this.xValues[0];
            double[] slopes = this.slopes;

            // The slope is taken at the first x, so extrapolation continues the first segment's
            // line.
            if (value <= first) {
                this.getSlope(first, slopes);

                for (int j = 0; j < dimensions; ++j) {
                    // Example: first x 0, first row 5, slope 2, input -1 gives (-1 - 0) * 2 + 5 =
                    // 3.
                    pos[j] = (value - this.xValues[0]) * slopes[j] + this.yValues[0][j];
                }

                return;
            }

            int last = length - 1;
            double lastX = this.xValues[last];
            if (value >= lastX) {
                this.getSlope(lastX, slopes);

                for (int j = 0; j < dimensions; ++j) {
                    pos[j] = (value - this.xValues[last]) * slopes[j] + this.yValues[last][j];
                }

                return;
            }
        } else {
            // Without extrapolation, any input at or before the first x copies the first row.
            if (value <= this.xValues[0]) {
                for (int j = 0; j < dimensions; ++j) {
                    pos[j] = this.yValues[0][j];
                }

                return;
            }

            int last = length - 1;
            if (value >= this.xValues[last]) {
                for (int j = 0; j < dimensions; ++j) {
                    pos[j] = this.yValues[last][j];
                }

                return;
            }
        }

        for (int i = 0; i < length - 1; ++i) {
            // An exact knot hit copies that row; the blend below then gives the same row because t
            // is 0.
            if (value == this.xValues[i]) {
                for (int j = 0; j < dimensions; ++j) {
                    pos[j] = this.yValues[i][j];
                }
            }

            double next = this.xValues[i + 1];
            if (value < next) {
                double start = this.xValues[i];
                // t runs from 0 at the segment start to 1 at its end. Example: segment x 2 to 4
                // with input 3 gives t = 0.5, the average of the two rows.
                double t = (value - start) / (next - start);

                for (int j = 0; j < dimensions; ++j) {
                    pos[j] = this.yValues[i + 1][j] * t + (1.0D - t) * this.yValues[i][j];
                }

                return;
            }
        }

    }

    @Override
    public final double valueAt(double value) {
        int length = this.xValues.length;
        double bound;
        double start;
        // Same clamping and extrapolation rules as getPos but for column 0 only; it uses slopeAt,
        // so it never touches the shared slopes buffer.
        if (extrapolate) {
            bound = xValues[0];
            if (value <= bound) {
                start = yValues[0][0];
                return start + (value - bound) * slopeAt(bound);
            }

            bound = xValues[length - 1];
            if (value >= bound) {
                start = yValues[length - 1][0];
                return start + (value - bound) * slopeAt(bound);
            }
        } else {
            if (value <= xValues[0]) {
                return yValues[0][0];
            }

            if (value >= xValues[length - 1]) {
                return yValues[length - 1][0];
            }
        }

        int i = 0;

        while (i < length - 1) {
            if (value == this.xValues[i]) {
                return this.yValues[i][0];
            }

            double next = this.xValues[i + 1];
            if (value < next) {
                double t = (value - this.xValues[i]) / (next - this.xValues[i]);
                start = this.yValues[i][0];
                return this.yValues[i + 1][0] * t + (1.0D - t) * start;
            }

            ++i;
        }

        // Reached only for a NaN input, which fails every comparison above.
        return 0.0D;
    }

    @Override
    public final void getPosFloat(double value, float[] pos) {
        int length = this.xValues.length;
        int dimensions = this.yValues[0].length;
        if (this.extrapolate) {
            double first = this.xValues[0];
            double[] slopes = this.slopes;

            if (value <= first) {
                this.getSlope(first, slopes);

                for (int j = 0; j < dimensions; ++j) {
                    pos[j] = (float) ((value - this.xValues[0]) * slopes[j] + this.yValues[0][j]);
                }

                return;
            }

            int last = length - 1;
            double lastX = this.xValues[last];
            if (value >= lastX) {
                this.getSlope(lastX, slopes);

                for (int j = 0; j < dimensions; ++j) {
                    pos[j] = (float) ((value - this.xValues[last]) * slopes[j] + this.yValues[last][j]);
                }

                return;
            }
        } else {
            if (value <= this.xValues[0]) {
                for (int j = 0; j < dimensions; ++j) {
                    pos[j] = (float) this.yValues[0][j];
                }

                return;
            }

            int last = length - 1;
            if (value >= this.xValues[last]) {
                for (int j = 0; j < dimensions; ++j) {
                    pos[j] = (float) this.yValues[last][j];
                }

                return;
            }
        }

        for (int i = 0; i < length - 1; ++i) {
            if (value == this.xValues[i]) {
                for (int j = 0; j < dimensions; ++j) {
                    pos[j] = (float) this.yValues[i][j];
                }
            }

            double next = this.xValues[i + 1];
            if (value < next) {
                double start = this.xValues[i];
                double t = (value - start) / (next - start);

                for (int j = 0; j < dimensions; ++j) {
                    pos[j] = (float) (this.yValues[i + 1][j] * t + (1.0D - t) * this.yValues[i][j]);
                }

                return;
            }
        }

    }

    @Override
    public final void getSlope(double value, double[] slope) {
        int length = this.xValues.length;
        int length1 = this.yValues[0].length;
        // Slopes outside the range are taken at the nearest end point
        if (value <= this.xValues[0]) {
            value = this.xValues[0];
        } else if (value >= this.xValues[length - 1]) {
            value = this.xValues[length - 1];
        }

        for (int index = 0; index < length - 1; index++) {
            int next = index + 1;
            double nextX = this.xValues[next];
            // Because of <=, an input on an inner knot takes the slope of the segment that ends
            // there. Each column's rise over that segment is divided by the same span.
            if (value <= nextX) {
                double span = nextX - this.xValues[index];

                for (int i = 0; i < length1; ++i) {
                    slope[i] = (this.yValues[next][i] - this.yValues[index][i]) / span;
                }

                return;
            }
        }

    }
}
