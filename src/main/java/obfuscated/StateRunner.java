/*
 * Subclasses override compute. update writes its arguments into one reused MeasureParams and
 * returns the result of compute, which is null in the base class.
 */
package obfuscated;

public class StateRunner<T> {

    public final MeasureParams params = new MeasureParams<>();

    public Object compute(MeasureParams measureParams) {
        return null;
    }

    /**
     * The same params object is overwritten on every call, so compute should not hold on to it and
     * expect its values to stay the same.
     */
    public final Object update(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        MeasureParams measureParams = this.params;
        measureParams.startFrame = startFrame;
        measureParams.startValue = startValue;
        measureParams.endValue = endValue;
        measureParams.interpolatedProgress = interpolatedProgress;
        measureParams.overallProgress = overallProgress;
        return compute(measureParams);
    }
}
