/*
 * Builds a triple of class info, class message and header version from the config that the owning
 * entry's headerSource supplies. It returns null when there is no config or when the header lacks
 * its data or strings array. Otherwise it parses the two arrays together with Resolver3.parse.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class ProviderSupplier implements Function0
{
    public final ClassDataLoader.Entry owner;
    
    public ProviderSupplier(final ClassDataLoader.Entry owner) {
        this.owner = owner;
    }
    
    @Override
    public final Object invoke() {
        final PropertyRef[] delegatedProperties = ClassDataLoader.Entry.delegatedProperties;
        final ClassDataLoader.Entry owner = this.owner;
        Intrinsics.g((Object)owner, "this$0");
        final PropertyRef property = ClassDataLoader.Entry.delegatedProperties[0];
        // Asks the owner's headerSource for the config on every invoke.
        final Config2 config = (Config2)owner.headerSource.invoke();
        if (config != null) {
            final ConfigData header = config.header;
            final String[] data = header.data;
            if (data != null) {
                final String[] strings = header.strings;
                if (strings != null) {
                    final GradientStop pair = Resolver3.parse(data, strings);
                    final Info info = (Info)pair.getFirst();
                    final ProtoModel.ClassMessage classMessage = (ProtoModel.ClassMessage)pair.getSecond();
                    return new ValueTriple<>(info, classMessage, header.version);
                }
            }
        }
        return null;
    }
}
