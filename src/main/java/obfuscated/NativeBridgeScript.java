/*
 * Collects JavaScript snippets and loads a bridge script from a raw resource. Builder.addFunction
 * turns each named value into a statement that defines a zero-argument function returning the
 * serialized value, and the constructor copies the builder's list. readBridgeScript reads the
 * whole resource into a String, closes its streams in every case and rethrows any failure
 * unchanged.
 */
package obfuscated;

import android.content.Context;

import com.urbanairship.UALog;

import de.talvovio.meincongstar.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

@Keep
public class NativeBridgeScript {
    public final ArrayList scripts;

    public NativeBridgeScript(Builder builder) {
        // Copying the list means later addFunction calls on the builder do not change this
        // instance.
        this.scripts = new ArrayList(builder.scripts);
    }

    /**
     * Reads the native bridge script.
     *
     * @param context Application's context.
     * @return The native bridge script as a string.
     */
    public static String readBridgeScript(Context context) {
        try {
            InputStream inputStream = context.getResources().openRawResource(R.raw.ua_native_bridge);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                // Reads in 1024-byte chunks until read returns -1, then decodes the collected
                // bytes with the platform default charset.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        return byteArrayOutputStream.toString();
                    } else {
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                }
            } finally {
                // Runs even after the return above; a failure while closing is only logged, so the
                // string already read is still returned.
                try {
                    inputStream.close();
                    byteArrayOutputStream.close();
                } catch (Exception error) {
                    UALog.d(error, "Failed to close streams");
                }
            }
        } catch (Throwable error) {
            // Any throwable, including IOException, is rethrown as-is without wrapping, so the
            // method declares no checked exceptions.
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable propagates; the RuntimeException
        // return type only lets callers write throw, and the method never returns normally.
        throw (T) thrown;
    }

    public static class Builder {
        public final ArrayList scripts;

        /**
         * The int argument is ignored and construction simply delegates to the no-argument
         * constructor.
         */
        public Builder(int i) {
            this();
        }

        private Builder() {
            this.scripts = new ArrayList();
        }

        public final void addFunction(String name, FieldValueSource function) {
            String result;
            // A null source falls back to the serialized NULL_VALUE, so the generated function
            // still returns a value.
            if (function != null) {
                result = function.toFieldValue().serialize(Boolean.FALSE);
            } else {
                result = FieldValue.NULL_VALUE.serialize(Boolean.FALSE);
            }
            // E.g. name x with a serialized result of 1 produces a statement that assigns a
            // function returning 1 to property x of the prefixed object.
            String script = TextJoiner.join("_UAirship.", name, " = function(){return ", result, ";};");
            this.scripts.add(script);
        }
    }
}
