/*
 * Groups six empty nested token classes named after task states. Each nested class and the outer
 * class have only private constructors, so instances can be made only from code inside
 * StateTokens.
 */
package obfuscated;

public final class StateTokens {
    public static final class PendingToken {
        private PendingToken() {
        }
    }

    public static final class RunningToken {
        private RunningToken() {
        }
    }

    public static final class CompletedToken {
        private CompletedToken() {
        }
    }

    public static final class FailedToken {
        private FailedToken() {
        }
    }

    public static final class CancelledToken {
        private CancelledToken() {
        }
    }

    public static final class TimeoutToken {
        private TimeoutToken() {
        }
    }

    private StateTokens() {
    }
}
