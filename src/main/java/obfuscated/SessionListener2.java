package obfuscated;

/**
 * Callback interface for session open, config, error and close events. NONE is a shared
 * implementation that ignores every event, so it can stand in when no listener is set.
 */
public interface SessionListener2 {
    public static final SessionListener2 NONE = new SessionListener2() {
        @Override
        public final void onOpen(SessionInfo sessionInfo) {
        }

        @Override
        public final void onClose() {
        }

        @Override
        public final void onConfig(MultiModeProvider multiModeProvider) {
        }

        @Override
        public final void onError(SessionError sessionError) {
        }
    };

    void onClose();

    void onConfig(MultiModeProvider multiModeProvider);

    void onError(SessionError sessionError);

    void onOpen(SessionInfo sessionInfo);
}
