package obfuscated

/**
 * Decides whether work is constrained using the current value of a [ConstraintTracker].
 */
abstract class TrackedConstraint<T>(
    val tracker: ConstraintTracker<T>,
) : Renderer {
    /**
     * Both checks must pass; with the default isActive, this is always false.
     */
    final override fun canHandle(ay: WorkSpec): Boolean = shouldShow(ay) && isActive(tracker.currentValue())

    /**
     * A fresh flow is built on each call from this constraint.
     */
    final override fun track(constraints: Constraints): ValueFlow =
        FlowHelper.create(ConstraintFlowProducer(this, null))

    /**
     * Whether [currentValue] means the constraint applies; false unless overridden.
     */
    open fun isActive(currentValue: T): kotlin.Boolean = false

    /**
     * Subclasses must supply count.
     */
    abstract val count: Int
}
