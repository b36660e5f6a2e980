/*
 * A Function1 whose invoke ignores its input and always returns Unit. Its static block sets
 * INITIAL_STATE to 0 and creates one instance that it does not keep.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class PlaceholderFunction implements Function1 {

    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
        new PlaceholderFunction();
    }

    public PlaceholderFunction() {}

    @Override
    public final Object invoke(Object input) {
        Function1 transform = LambdaHolder.leadingTransform;
        return Unit.INSTANCE;
    }
}
