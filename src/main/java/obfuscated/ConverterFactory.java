/*
 * Chooses converters for request and response bodies by the requested Java type, returning null
 * for any type it does not handle. A response body is passed through unchanged when MethodMarker2
 * is among the annotations, and fully buffered otherwise. Void and Kotlin Unit bodies are closed
 * and discarded. The Unit check is guarded by a flag that switches off for good the first time
 * Unit cannot be loaded.
 */
package obfuscated;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

final class ConverterFactory extends ErrorConverter.Factory {
    /**
     * Starts true and is set false once the Unit class fails to load, after which every later call
     * skips the Unit check.
     */
    public boolean kotlinSupported = true;

    public ConverterFactory() {
    }

    @Override
    public final ErrorConverter requestBodyConverter(Type type) {
        // Matches AbstractDelayedTask and any subclass through the raw type, returning a converter
        // that passes the value through unchanged.
        if (AbstractDelayedTask.class.isAssignableFrom(Logger2.getRawType(type))) {
            return ResponseIdentityConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public final ErrorConverter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This is an identity comparison, so only the ResponseBody class itself matches, not a
        // subclass or parameterized type.
        if (type == ResponseBody.class) {
            if (Logger2.isAnnotationPresent(annotations, MethodMarker2.class)) {
                return IdentityBodyConverter.INSTANCE;
            }
            return BufferingBodyConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidBodyConverter.INSTANCE;
        }
        if (!this.kotlinSupported) return null;
        // Referencing Unit.class throws NoClassDefFoundError when the Kotlin runtime is absent.
        // Catching it records that, so later calls return null without trying again.
        try {
            if (type != Unit.class) return null;
            return UnitBodyConverter.INSTANCE;
        }
        catch (NoClassDefFoundError e) {
            this.kotlinSupported = false;
            return null;
        }
    }

    /**
     * Returns the same body object, leaving it open and unread for the caller to consume.
     */
    public static final class IdentityBodyConverter
    implements ErrorConverter<ResponseBody, ResponseBody> {
        public static final IdentityBodyConverter INSTANCE = new IdentityBodyConverter();

        @Override
        public final Object convert(Object object) {
            ResponseBody responseBody = (ResponseBody)object;
            return responseBody;
        }
    }

    public static final class BufferingBodyConverter
    implements ErrorConverter<ResponseBody, ResponseBody> {
        public static final BufferingBodyConverter INSTANCE = new BufferingBodyConverter();

        @Override
        public final Object convert(Object object) {
            // Reads the entire body into memory, keeping the original content type and length on
            // the copy. The source is closed in finally even when reading throws.
            ResponseBody source = (ResponseBody)object;
            try {
                Buffer buffer = new Buffer();
                source.source().readAll(buffer);
                MediaTypeInfo mediaTypeInfo = source.contentType();
                long contentLength = source.contentLength();
                return new BufferedResponseBody(mediaTypeInfo, contentLength, buffer);
            }
            finally {
                source.close();
            }
        }
    }

    public static final class VoidBodyConverter
    implements ErrorConverter<ResponseBody, Void> {
        public static final VoidBodyConverter INSTANCE = new VoidBodyConverter();

        /**
         * Closes the body without reading it and yields null.
         */
        @Override
        public final Object convert(Object object) {
            ResponseBody responseBody = (ResponseBody)object;
            responseBody.close();
            return null;
        }
    }

    public static final class UnitBodyConverter
    implements ErrorConverter<ResponseBody, Unit> {
        public static final UnitBodyConverter INSTANCE = new UnitBodyConverter();

        /**
         * Closes the body without reading it and yields Unit.INSTANCE.
         */
        @Override
        public final Object convert(Object object) {
            ResponseBody value = (ResponseBody)object;
            value.close();
            return Unit.INSTANCE;
        }
    }

    public static final class ResponseIdentityConverter
    implements ErrorConverter<AbstractDelayedTask, AbstractDelayedTask> {
        public static final ResponseIdentityConverter INSTANCE = new ResponseIdentityConverter();

        @Override
        public final Object convert(Object object) {
            AbstractDelayedTask abstractDelayedTask = (AbstractDelayedTask)object;
            return abstractDelayedTask;
        }
    }

    /**
     * Converts any object through its toString, so a null input throws NullPointerException.
     */
    public static final class ToStringConverter
    implements ErrorConverter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public final Object convert(Object object) {
            return object.toString();
        }
    }
}
