/*
 * A function reference to ProtoLoader.loadProperty: invoke calls loadProperty on the first
 * argument with the second. The name, owner and JVM signature describe that target for reflection.
 */
package obfuscated

internal class PropertyLoaderReference : ReferenceBase(2), TwoArgFunction<ProtoLoader, ProtoBufs.Property, LoadedProperty> {

    override fun getName() = "loadProperty"

    override fun getOwner(): DeclarationContainer = ReflectionSupport.factory.getOrCreateKotlinClass(ProtoLoader::class.java)

    override fun getSignature() = "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;"

    override fun invoke(p0: ProtoLoader, p1: ProtoBufs.Property): LoadedProperty = p0.loadProperty(p1)

    companion object {
        @JvmField
        val INSTANCE = PropertyLoaderReference()
    }
}
