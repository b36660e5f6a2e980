package obfuscated

private class ExistenceChecker protected constructor() :
    FunctionReferenceBase(0, null, null, null, 0), (String) -> Boolean {

    override fun invoke(p0: String): Boolean {
        // The bound receiver is never set, so this always fails with a NullPointerException
        (receiver as NameRegistry.Companion).javaClass
        return (null as Boolean?)!!
    }
}
