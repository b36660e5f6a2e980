/*
 * Logs through android.util.Log behind a level threshold and hands out one shared logger.
 * getInstance lazily creates a ConfigurableLogger at level 3 while holding LOCK. The public
 * volatile instance field may also be assigned directly, and getInstance returns whatever it
 * holds. createTag builds log tags with a fixed prefix and a length cap.
 */
package obfuscated;

import android.util.Log;

@AnnotationE
public abstract class Logger2 {
    public static final Object LOCK = new Object();

    public static volatile ConfigurableLogger instance;

    public abstract void debug(String tag, String message);
    public abstract void debugWithThrowable(String tag, String message, Throwable throwable);

    public abstract void error(String tag, String message);
    public abstract void errorWithThrowable(String tag, String message, Throwable throwable);

    public abstract void info(String tag, String message);

    public abstract void warning(String tag, String message);
    public abstract void warningWithException(String tag, String message, RuntimeException throwable);

    public static Logger2 getInstance() {
        synchronized(LOCK) {
            // Checked and set while holding LOCK, so concurrent first calls create only one
            // logger.
            if(instance == null) {
                instance = new ConfigurableLogger(3);
            }
            return instance;
        }
    }

    /**
     * Prefixes "WM-" and keeps at most the first 20 characters of tag, so the result never exceeds
     * 23 characters; a 25-character tag yields "WM-" plus its first 20. A null tag throws
     * NullPointerException.
     */
    public static String createTag(String tag) {
        int length = tag.length();
        StringBuilder builder = new StringBuilder(23);
        builder.append("WM-");
        if(length >= 20) {
            builder.append(tag.substring(0, 20));
        } else {
            builder.append(tag);
        }

        return builder.toString();
    }

    public static class ConfigurableLogger extends Logger2 {
        /**
         * Lowest priority that is printed, compared with android.util.Log's values: DEBUG 3, INFO
         * 4, WARN 5, ERROR 6. At level 5, debug and info calls are dropped, while warnings and
         * errors are logged.
         */
        public final int level;

        public ConfigurableLogger(int level) {
            super();
            this.level = level;
        }

        @Override
        public final void debug(String tag, String message) {
            if(this.level <= 3) {
                Log.d(tag, message);
            }
        }

        @Override
        public final void debugWithThrowable(String tag, String message, Throwable throwable) {
            if(this.level <= 3) {
                Log.d(tag, message, throwable);
            }
        }

        @Override
        public final void error(String tag, String message) {
            if(this.level <= 6) {
                Log.e(tag, message);
            }
        }

        @Override
        public final void errorWithThrowable(String tag, String message, Throwable throwable) {
            if(this.level <= 6) {
                Log.e(tag, message, throwable);
            }
        }

        @Override
        public final void info(String tag, String message) {
            if(this.level <= 4) {
                Log.i(tag, message);
            }
        }

        @Override
        public final void warning(String tag, String message) {
            if(this.level <= 5) {
                Log.w(tag, message);
            }
        }

        @Override
        public final void warningWithException(String tag, String message, RuntimeException throwable) {
            if(this.level <= 5) {
                Log.w(tag, message, throwable);
            }
        }
    }
}
