/*
 * Keeps a cause in a serialized field of its own. After deserialization it reconciles that field
 * with the Throwable cause through reflective getCause and initCause calls. Until that step
 * succeeds, reconstructed stays false, and each printStackTrace overload prints the stored cause
 * itself, then a dashed separator, then this exception's own trace.
 */
package obfuscated;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Composes stack traces between this exception and it's cause.
 */
public class ChainedException extends Exception {
    private static final long serialVersionUID = -1699373159027047238L;
    /**
     * Serialized with the object; readObject copies getCause into it when it arrives null.
     */
    private Throwable causeOnJDK13OrBelow;
    /**
     * Transient, so it is false after construction, and after deserialization until readObject's
     * reflective step completes without an exception.
     */
    public transient boolean reconstructed = false;
    /**
     * Lazily filled cache of the Throwable class, used as the initCause parameter type and shared
     * by all instances.
     */
    public static Class throwableClass;

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores causeOnJDK13OrBelow first, because the branches below test it.
        in.defaultReadObject();
        try {
            Throwable cause = (Throwable) getClass().getMethod("getCause").invoke(this);
            // Three outcomes: with no stored cause, the live one is adopted; a stored cause with
            // no live cause is installed through initCause; when both exist, neither changes.
            if (causeOnJDK13OrBelow == null) {
                causeOnJDK13OrBelow = cause;
            } else if (cause == null) {
                Class argumentType;
                try {
                    if (ChainedException.throwableClass != null) {
                        argumentType = ChainedException.throwableClass;
                    } else {
                        ChainedException.throwableClass = Class.forName("java.lang.Throwable");
                        argumentType = ChainedException.throwableClass;
                    }
                    getClass().getMethod("initCause", argumentType).invoke(this, causeOnJDK13OrBelow);
                } catch (ClassNotFoundException e1) {
                    // NoClassDefFoundError is an Error, so the catch (Exception) below does not
                    // swallow it and it escapes readObject.
                    throw new NoClassDefFoundError(e1.getMessage());
                }
            }
            // Skipped when any reflective call throws, which leaves the manual cause-first
            // printing in effect.
            reconstructed = true;
        } catch (Exception e) {   /*can't get or set cause? no biggie*/ }
    }

    public final void printStackTrace() {
        // The field is assigned only in readObject, so an instance that was never deserialized
        // always takes the super path here.
        if (reconstructed || causeOnJDK13OrBelow == null) {
            super.printStackTrace();
        } else {
            // An autoflushing writer over System.err keeps the cause, the separator and this
            // exception's own trace in order on one stream.
            PrintWriter pw = new PrintWriter(System.err, true);
            causeOnJDK13OrBelow.printStackTrace(pw);
            pw.println("------------------------------------------");
            super.printStackTrace(pw);
        }
    }

    public final void printStackTrace(PrintStream s) {
        if (reconstructed || causeOnJDK13OrBelow == null) {
            super.printStackTrace(s);
        } else {
            PrintWriter pw = new PrintWriter(s, true);
            causeOnJDK13OrBelow.printStackTrace(pw);
            pw.println("------------------------------------------");
            super.printStackTrace(pw);
        }
    }

    public final void printStackTrace(PrintWriter pw) {
        if (!reconstructed && causeOnJDK13OrBelow != null) {
            causeOnJDK13OrBelow.printStackTrace(pw);
            pw.println("------------------------------------------");
        }
        super.printStackTrace(pw);
    }
}
