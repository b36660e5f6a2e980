/*
 * Holds two handler singletons that the static initializer creates as empty anonymous
 * implementations. Holder exposes those same instances as instance fields.
 */
package obfuscated;

public class PairConstants
{
    public static final Handlers.FirstHandler FIRST_FIELD;
    public static final Handlers.SecondHandler SECOND_FIELD;

    public static class Holder {
        /**
         * These are read when a Holder is built, after class initialization, so they always see
         * the assigned statics.
         */
        public final Handlers.FirstHandler FIRST_FIELD = PairConstants.FIRST_FIELD;
        public final Handlers.SecondHandler SECOND_FIELD = PairConstants.SECOND_FIELD;
    }

    static {
        final Handlers.FirstHandler first_FIELD = new Handlers.FirstHandler() {

        };
        SECOND_FIELD = new Handlers.SecondHandler() {

        };
        FIRST_FIELD = first_FIELD;
    }
}
