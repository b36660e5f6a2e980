/*
 * Collects the upstream flow through a MappingCollector that wraps the downstream String
 * collector.
 */
package obfuscated

@AnnotationD
class TransformingFlow(val upstream: ValueFlow<Any?>) : ValueFlow<String> {

    override suspend fun collect(it: Flow2<String>) {
        upstream.collect(MappingCollector(it))
    }

}
