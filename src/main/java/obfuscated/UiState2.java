/*
 * Groups an empty Event interface with empty Failure, Loading and Success implementations, plus a
 * Holder and an annotated class; none of these types stores any state.
 */
package obfuscated;

import java.util.ArrayList;

public final class UiState2 {

    public static final class Holder {
        public Holder() {
            ArrayList observers = new ArrayList();
        }
    }

    public interface Event {
    }

    public static final class Failure implements Event {
    }

    public static final class Loading implements Event {
    }

    public static final class Success implements Event {
    }

    @ClassMarker
    public static class Annotated {
    }

}
