package obfuscated

/**
 * Builds the request flow for [painter] and collects it.
 */
internal suspend fun LaunchRequestSuspend(painter: GlidePainter) {
    // Collection suspends the caller until the flow completes, and every emitted state is handed
    // to the painter's collector.
    FlowHelper.fromProducer(
        RequestFlowProducer(
            painter.h,
            painter.g,
            painter.g.v,
            null
        )
    ).collect(PainterStateCollector(painter))
}
