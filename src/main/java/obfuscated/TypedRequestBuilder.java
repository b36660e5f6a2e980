/*
 * Request builder equal only to another TypedRequestBuilder that the base class also considers
 * equal.
 */
package obfuscated;

public final class TypedRequestBuilder<TranscodeType> extends RequestBuilderBase<TypedRequestBuilder<TranscodeType>, TranscodeType> {
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypedRequestBuilder) && super.equals(obj);
    }
}
