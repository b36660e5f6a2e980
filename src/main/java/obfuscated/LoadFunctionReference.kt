/*
 * Wraps MemberDeserializer.loadFunction as a two-argument function value: invoke calls
 * loadFunction on the first argument with the second. The name, getOwner and getSignature members
 * describe that target for Kotlin reflection, with getOwner giving the owner class through
 * Reflection and getSignature giving the JVM descriptor. INSTANCE holds a shared instance.
 */
package obfuscated

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class LoadFunctionReference : FunctionReference(2),
    (MemberDeserializer, ProtoBuf.Function) -> SimpleFunctionDescriptor {

    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)
    }

    override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    override fun invoke(p0: MemberDeserializer, p1: ProtoBuf.Function): SimpleFunctionDescriptor {
        return p0.loadFunction(p1)
    }

    companion object {
        @JvmField
        val INSTANCE = LoadFunctionReference()
    }
}
