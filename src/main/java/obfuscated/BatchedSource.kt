package obfuscated

/**
 * Serializer that exposes two arrays of nested serializers.
 */
@JsNoCustomClassInheritance
public interface BatchedSource<T> : KSerializer<T> {
    /**
     * This interface places no limit on the size or order of either array.
     */
    public val primaryItems: Array<KSerializer<*>>

    public val secondaryItems: Array<KSerializer<*>>

    public class BatchedSourceBuilder
}
