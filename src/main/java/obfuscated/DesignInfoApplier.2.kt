package obfuscated

/** Passes each receiver together with [measurer] to [DesignInfoHolder.applyDesignInfo]. */
private class DesignInfoApplier(private val measurer: ConstraintMeasurer) : (PropertyReceiver) -> Unit {
    override fun invoke(receiver: PropertyReceiver) {
        DesignInfoHolder.applyDesignInfo(receiver, measurer)
    }
}
