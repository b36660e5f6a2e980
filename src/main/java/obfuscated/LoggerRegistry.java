/*
 * Log settings whose handler set comes from LogDefaults; only the private constructor can create
 * one.
 */
package obfuscated;

import java.util.Set;
import java.util.logging.Level;

public final class LoggerRegistry implements LogSettings {
    public final Set handlers;

    private LoggerRegistry() {
        Level level = Level.ALL;
        this.handlers = LogDefaults.handlers;
    }
}
