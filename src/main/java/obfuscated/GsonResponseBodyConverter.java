/*
 * Turns a response body into a value through the supplied adapter by reading the body as a stream
 * of JSON tokens. The body's character reader is built once and cached on the body in a_4. It uses
 * the declared content charset, or falls back to tM0.b when there is no content type or charset.
 * Parsing must consume the whole document, and the body is closed in every case.
 */
package obfuscated;

import com.google.gson.Gson;

import java.nio.charset.Charset;

final class GsonResponseBodyConverter<T> implements ErrorConverter<MS6, T> {
    public final Gson gson;
    public final com.google.gson.a adapter;

    public GsonResponseBodyConverter(Gson gson, com.google.gson.a adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object body) {
        MS6 value = (MS6) body;
        MS6.a reader = value.a_4;
        if (reader == null) {
            Ln0 source = value.g();
            MediaTypeInfo contentType = value.c();
            Charset charset = contentType == null ? null : contentType.charset(tM0.b);
            if (charset == null) {
                charset = tM0.b;
            }
            reader = new MS6.a(source, charset);
            value.a_4 = reader;
        }
        this.gson.getClass();
        A14 jsonReader = new A14(reader);
        jsonReader.b = false;
        try {
            Object result = this.adapter.b(jsonReader);
            // A value followed by more tokens, such as a second JSON value, throws m14 instead of
            // being accepted.
            if (jsonReader.a0() == J14.END_DOCUMENT) {
                return result;
            }
            throw new m14("JSON document was not fully consumed.");
        } finally {
            value.close();
        }
    }
}
