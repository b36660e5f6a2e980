/*
 * Time-to-position curve. configure plans a piecewise-linear rate in up to three segments that
 * covers a given distance. getInterpolation integrates that rate to turn elapsed time into
 * position, and positionAt returns the rate itself. phase (1, 2 or 3) is the number of segments
 * built, and it is checked past each segment's end, so fields an unused segment would need are
 * never read. configure must run before either reader, and it leaves reverse and offset untouched.
 */
package obfuscated;

public class MotionProfileInterpolator implements FinishableInterpolator {
    private static final float EPSILON = 1e-05f;
    public float accelDistance;
    public float accelDuration;
    public float acceleration;
    public float cruiseDuration;
    public float decelRampTime;
    public float holdPosition;
    public float target;
    public float lastOutput;
    public float lastInput;
    public float startVelocity;
    public float peakVelocity;
    public boolean reverse = false;
    public float offset;
    public int phase;

    /**
     * Gives the slope of getInterpolation's curve at t. Each segment's rate runs linearly from its
     * start value to its end value, and after the last planned segment the rate is 0.
     */
    public final float positionAt(float t) {
        if (t <= accelDuration) {
            return startVelocity + (peakVelocity - startVelocity) * t / accelDuration;
        }
        if (phase == 1) return 0f;
        t -= accelDuration;

        if (t < cruiseDuration) {
            return peakVelocity + (acceleration - peakVelocity) * t / cruiseDuration;
        }
        if (phase == 2) return 0f;
        t -= cruiseDuration;

        return t < decelRampTime ? acceleration - t * acceleration / decelRampTime : 0f;
    }

    // Plans a piecewise-linear velocity profile that covers the given distance.
    public final void configure(float initialVelocity, float distance, float maxAcceleration, float maxVelocity, float maxUsefulDuration) {
        this.target = distance;
        // A zero start speed becomes 0.0001, because later steps divide by v0.
        float v0 = initialVelocity == 0f ? 0.0001f : initialVelocity;
        float accelRampTime = v0 / maxAcceleration;
        // Braking distance from v0 at maxAcceleration, v0 squared over 2a. With v0 = 4 and a = 2,
        // it is 4.
        float distToStop = v0 * accelRampTime / 2f;

        // Negative v0: speed up from v0 to a peak, then brake to rest. Balancing distance gives
        // peak squared = a * (distance + distToStop). A peak under maxVelocity makes a two-segment
        // triangle; otherwise the peak is capped and a constant-speed stretch fills the gap.
        if (v0 < 0f) {
            float combinedDist = distance + distToStop;
            float vPeakSq = combinedDist * maxAcceleration;
            float vPeak = (float) Math.sqrt(vPeakSq);
            if (vPeak < maxVelocity) {
                this.phase = 2;
                this.startVelocity = v0;
                this.peakVelocity = vPeak;
                this.acceleration = 0f;
                this.accelDuration = (vPeak - v0) / maxAcceleration;
                this.cruiseDuration = vPeak / maxAcceleration;
                this.accelDistance = (vPeak + v0) * this.accelDuration / 2f;
                this.holdPosition = distance;
                this.target = distance;
            } else {
                this.phase = 3;
                this.startVelocity = v0;
                this.peakVelocity = maxVelocity;
                this.acceleration = maxVelocity;
                this.accelDuration = (maxVelocity - v0) / maxAcceleration;
                this.decelRampTime = maxVelocity / maxAcceleration;
                float accelDist = (v0 + maxVelocity) * this.accelDuration / 2f;
                float decelDist = maxVelocity * this.decelRampTime / 2f;
                this.cruiseDuration = (distance - accelDist - decelDist) / maxVelocity;
                this.accelDistance = accelDist;
                this.holdPosition = distance - decelDist;
                this.target = distance;
            }
        } else if (distToStop >= distance) {
            this.phase = 1;
            this.startVelocity = v0;
            this.peakVelocity = 0f;
            this.accelDistance = distance;
            this.accelDuration = (2f * this.accelDistance) / v0;
        } else {
            float remainingDist = distance - distToStop;
            float cruiseTime = remainingDist / v0;
            // If coasting at v0 and then braking fits within maxUsefulDuration, segment one holds
            // v0 for remainingDist / v0 and segment two brakes over accelRampTime. Otherwise the
            // motion speeds up first.
            if (cruiseTime + accelRampTime < maxUsefulDuration) {
                this.phase = 2;
                this.startVelocity = v0;
                this.peakVelocity = v0;
                this.acceleration = 0f;
                this.accelDistance = remainingDist;
                this.holdPosition = distance;
                this.accelDuration = cruiseTime;
                this.cruiseDuration = accelRampTime;
            } else {
                // Peak speed for accelerating and then braking at maxAcceleration. For v0 near 0,
                // a = 2 and distance = 4, it is sqrt(8), about 2.83.
                float unifiedVPeak = (float) Math.sqrt((v0 * v0) / 2f + maxAcceleration * distance);
                this.accelDuration = (unifiedVPeak - v0) / maxAcceleration;
                this.cruiseDuration = unifiedVPeak / maxAcceleration;
                // In that example with maxVelocity 10, the triangle has ramps of 1.41 each. With
                // maxVelocity 2, the peak is capped at 2, giving ramps of 1, a cruise of 1 and
                // holdPosition 3.
                if (unifiedVPeak < maxVelocity) {
                    this.phase = 2;
                    this.startVelocity = v0;
                    this.peakVelocity = unifiedVPeak;
                    this.acceleration = 0f;
                    this.accelDuration = (unifiedVPeak - v0) / maxAcceleration;
                    this.cruiseDuration = unifiedVPeak / maxAcceleration;
                    this.accelDistance = (unifiedVPeak + v0) * this.accelDuration / 2f;
                    this.holdPosition = distance;
                } else {
                    this.phase = 3;
                    this.startVelocity = v0;
                    this.peakVelocity = maxVelocity;
                    this.acceleration = maxVelocity;
                    this.accelDuration = (maxVelocity - v0) / maxAcceleration;
                    this.decelRampTime = maxVelocity / maxAcceleration;
                    float accelDist = (v0 + maxVelocity) * this.accelDuration / 2f;
                    float decelDist = maxVelocity * this.decelRampTime / 2f;
                    this.cruiseDuration = (distance - accelDist - decelDist) / maxVelocity;
                    this.accelDistance = accelDist;
                    this.holdPosition = distance - decelDist;
                    this.target = distance;
                }
            }
        }
    }

    @Override
    public final float getInterpolation(float t) {
        float value;
        if (t <= accelDuration) {
            // First segment: v0 * t plus the t-squared term of the linearly changing rate. At t =
            // accelDuration it reaches accelDistance.
            value = (this.startVelocity * t) + ((this.peakVelocity - this.startVelocity) * t * t) / (2f * this.accelDuration);
        } else if (phase == 1) {
            value = accelDistance;
        } else {
            float time = t - accelDuration;

            if (time < cruiseDuration) {
                value = accelDistance + peakVelocity * time + (this.acceleration - this.peakVelocity) * time * time / (2f * this.cruiseDuration);
            } else if (phase == 2) {
                value = holdPosition;
            } else {
                // value first holds the time into the last segment. Position then rises from
                // holdPosition while the rate falls from acceleration to 0.
                value = time - cruiseDuration;

                if (value <= decelRampTime) {
                    value = holdPosition + this.acceleration * value - this.acceleration * value * value / (2f * this.decelRampTime);
                } else {
                    value = (float) target;
                }
            }
        }
        // Position before offset and reverse are applied, kept so isFinished can compare it with
        // target.
        lastOutput = value;
        lastInput = t;
        return reverse ? offset - value : offset + value;
    }

    @Override
    public final boolean isFinished() {
        float endPosition = reverse ? -positionAt(lastInput) : positionAt(lastInput);

        // Finished when the rate at the last input is below EPSILON and the last raw position is
        // within EPSILON of target.
        return endPosition < EPSILON && Math.abs(target - lastOutput) < EPSILON;
    }

    /**
     * Position follows startValue + velocity * t + acceleration * t * t / 2 up to and including
     * endTime, and returns endValue after it.
     */
    public static class ConstantAccelerationInterpolator implements FinishableInterpolator {
        public float endValue;
        public float velocity;
        public float acceleration;
        public float endTime;
        public float startValue;
        public boolean finished = false;

        @Override
        public final float getInterpolation(float t) {
            if (t > endTime) {
                // finished is only ever set to true, so isFinished stays true once t passes
                // endTime.
                finished = true;
                return endValue;
            }
            return (acceleration * t / 2f + velocity) * t + startValue;
        }

        @Override
        public final boolean isFinished() {
            return finished;
        }
    }
}
