/*
 * Builds its pipeline at construction as a ResourceFileCache over the given config and process,
 * with a DegradedManager backed by an IntegerValueProvider as its supplier.
 */
package obfuscated;

public final class PreviewPipeline implements PipelineProvider {

    public final BoundedResultHolder pipeline;

    public PreviewPipeline(PipelineOwner owner, PipelineConfig config, PipelineProcess process) {
        DegradedManager suppliers = new DegradedManager<>(new IntegerValueProvider());
        pipeline = new ResourceFileCache<>(config, process, suppliers);
    }
}
