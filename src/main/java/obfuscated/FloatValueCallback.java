package obfuscated;

/**
 * Callback producing Float values, whose getValue reads the duration from its MeasureParams.
 */
public class FloatValueCallback extends BaseCallback<Float> {
    @Override
    public final Object getValue(MeasureParams params) {
        float duration = params.duration;
        throw null;
    }
}
