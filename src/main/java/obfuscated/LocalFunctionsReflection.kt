/*
 * Reflection container for declarations that cannot be introspected: local functions, lambdas,
 * anonymous functions, local variables and typealiases. Each lookup that lists constructors,
 * properties or functions, and the request for the backing Java class, throws
 * ReflectionInternalError with the same message. localProperty is the only member that returns
 * normally, giving null for any index, so callers must handle a null result rather than expect an
 * exception.
 */
package obfuscated

object LocalFunctionsReflection : ReflectionContainer() {
    override fun constructorDescriptors(): Collection<*> {
        throw ReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0)
    }

    override fun properties(name: DeclarationName): Collection<*> {
        throw ReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0)
    }

    override fun localProperty(index: Int): Router? {
        return null
    }

    override fun functions(name: DeclarationName): Collection<*> {
        throw ReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0)
    }

    override fun jClass(): Class<*> {
        throw ReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0)
    }
}
