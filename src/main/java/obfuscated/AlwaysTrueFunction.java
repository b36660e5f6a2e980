/*
 * Two-argument function that ignores both arguments and returns Boolean.TRUE; INSTANCE is one
 * shared instance callers can reuse.
 */
package obfuscated;

final class AlwaysTrueFunction extends LambdaBase<Boolean> implements Function2<ComparableItem, ComparableItem, Boolean> {
    public static final AlwaysTrueFunction INSTANCE = new AlwaysTrueFunction();

    public AlwaysTrueFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Boolean.TRUE;
    }
}
