package obfuscated

@GeneratedMarker
class CreateRequestHandler protected constructor() : (CreateRequest.Params<*>) -> Any? {

    /**
     * invoke never reads this field, so setting it does not change invoke's result.
     */
    @JvmField
    internal var create: BiInvokable<CreateRequest.Params<*>, RequestContext, Any?>? = null

    override fun invoke(params: CreateRequest.Params<*>): Any? {
        // No creator is ever assigned, so invoking always fails
        throw NullPointerException()
    }
}
