/*
 * Keeps one current log sink for user logs, starting with a shared no-op logger that ignores
 * writes and reads back null. setLogFile always closes the current sink and resets to the no-op
 * logger first. A null name leaves the no-op logger in place. Any other name opens a QueueFileLog
 * on that session's "userlog" file from the store.
 */
package obfuscated;

import java.io.File;

public class LogFileManager {
    public static final NoOpLogger NO_OP_LOGGER = new NoOpLogger(0);
    public final SessionFileStore fileStore;
    public LogSink logger;

    public LogFileManager(SessionFileStore store) {
        this.logger = NO_OP_LOGGER;
        this.fileStore = store;
    }

    public static final class NoOpLogger implements LogSink {
        @Override
        public final void close() {
        }

        @Override
        public final String readContents() {
            return null;
        }

        @Override
        public final void write(long j, String str) {
        }

        private NoOpLogger() {
        }

        public NoOpLogger(int i) {
            this();
        }
    }

    public final void setLogFile(String str) {
        this.logger.close();
        this.logger = NO_OP_LOGGER;
        if (str == null) {
            return;
        }
        File b = this.fileStore.sessionFile(str, "userlog");
        this.logger = new QueueFileLog(b);
    }
}
