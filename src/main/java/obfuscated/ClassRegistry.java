/*
 * Builds, when the class initializes, one shared Registry that pairs seven types with their
 * Adapters encoders; the class itself only declares an abstract settings accessor.
 */
package obfuscated;

import java.util.HashMap;

@Annotation2
public abstract class ClassRegistry {
    public static final Registry registry;

    public abstract Settings getSettings();

    static {
        Registry.Builder builder = new Registry.Builder();
        Adapters.INSTANCE.getClass();
        builder.register(ClassRegistry.class, Adapters.ClassRegistryEncoder.INSTANCE);
        builder.register(Settings.class, Adapters.SettingsEncoder.INSTANCE);
        builder.register(EncodedRecord.class, Adapters.RecordEncoder.INSTANCE);
        builder.register(TextList.class, Adapters.TextListEncoder.INSTANCE);
        builder.register(EncodedEntry.class, Adapters.EntryEncoder.INSTANCE);
        builder.register(EncodedInfo.class, Adapters.InfoEncoder.INSTANCE);
        builder.register(EncodedContext.class, Adapters.ContextEncoder.INSTANCE);
        // The builder's maps are copied into new HashMaps, so later changes to the builder do not
        // reach the registry.
        registry = new Registry(new HashMap(builder.objectEncoders), new HashMap(builder.valueEncoders), builder.fallbackEncoder);
    }

    private ClassRegistry() {
    }
}
