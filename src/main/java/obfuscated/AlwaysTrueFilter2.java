/*
 * A stateless one-argument function, shared through INSTANCE, that ignores its argument and
 * returns Boolean.TRUE, so nothing is filtered out.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class AlwaysTrueFilter2 implements Function1 {

    public static final AlwaysTrueFilter2 INSTANCE = new AlwaysTrueFilter2();

    public AlwaysTrueFilter2() {
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 function1 = LambdaHolder.leadingTransform;
        return Boolean.TRUE;
    }
}
