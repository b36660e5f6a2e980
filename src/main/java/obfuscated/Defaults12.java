/*
 * Class initialization sets DEFAULT_FLAGS to zero and constructs one discarded ComponentInit.
 */
package obfuscated;

public final class Defaults12 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new ComponentInit();
        int ignored = SharedConstants.DEFAULT;
    }
}
