/*
 * Two-argument function that ignores its arguments and returns the unit value.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class NoOpInvoker implements BinaryFunction {
    public static final int ID;

    static {
        ID = 0;
        new NoOpInvoker();
    }

    public NoOpInvoker() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Reading this static field initializes LambdaHolder if it has not been initialized
        // already; the value itself is not used.
        Function1 transform = LambdaHolder.leadingTransform;
        return UnitValue.INSTANCE;
    }
}
