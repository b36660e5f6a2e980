/*
 * Holds a file store and fields for the current and previous session ids; persistSessionId records
 * a session id on disk as an empty marker file.
 */
package obfuscated;

import java.io.IOException;

class SessionStore {

    public static final StringSerializer stringSerializer = new StringSerializer(0);
    public static final ConfigSetting bytesSerializer = new ConfigSetting(4);
    public final FileStore fileStore;
    public String sessionId = null;
    public String previousSessionId = null;

    public SessionStore(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    public static void persistSessionId(
            FileStore fileStore,
            String previousSessionId,
            String currentSessionId) {
        // Nothing is written unless both ids are present.
        if (previousSessionId == null || currentSessionId == null) {
            return;
        }
        try {
            // The file is named "aqs." plus the current id and is obtained from fileStore for the
            // previous id. createNewFile leaves an existing file untouched, so repeating the call
            // is harmless, and I/O failures are logged as warnings, never thrown.
            fileStore
                    .getSessionFile(previousSessionId, "aqs." + currentSessionId)
                    .createNewFile();
        } catch (IOException e) {
            CrashLogger.DEFAULT.warn(e, "Failed to persist App Quality Sessions session id.");
        }
    }
}
