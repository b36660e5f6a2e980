/*
 * Builds four kinds of animatable values from JSON. Each factory calls Shape.load with its own
 * scale factor, scale object and final boolean, then wraps the result in its own type.
 */
package obfuscated;

public class ResultFactory3
{
    private ResultFactory3()
    {
    }

    public static SingleResult createSingle(JsonReader reader, LottieComposition composition)
                                    throws JsonException
    {
        return new SingleResult(Shape.load(reader, composition, 1.0F, IdentityScale.INSTANCE, false));
    }

    public static AnimatableValue createWithFlag(JsonReader reader, LottieComposition composition, boolean flag)
                                                 throws JsonException
    {
        float f;
        // When flag is set, values load with Floats.defaultScale(); otherwise the factor is 1.0.
        if (flag) {
            f = Floats.defaultScale();
        } else {
            f = 1.0F;
        }
        return new AnimatableValue(Shape.load(reader, composition, f, ComputedScale.INSTANCE, false));
    }

    public static IntegerListWrapper createFixed(JsonReader reader, LottieComposition composition)
                                         throws JsonException
    {
        return new IntegerListWrapper(Shape.load(reader, composition, 1.0F, ClampScale.INSTANCE, false));
    }

    public static TransformedResult createTransformed(JsonReader reader, LottieComposition composition)
                                           throws JsonException
    {
        // The only factory passing true as the last load argument, paired with the default scale.
        return new TransformedResult(Shape.load(reader, composition, Floats.defaultScale(), BoundedScale.INSTANCE, true));
    }
}
