/*
 * Assembles a DeserializerComponents instance from services supplied by the caller plus fixed
 * defaults, and keeps the result in delegate. The constructor first null-checks five of its
 * arguments. If the module's platform is JvmPlatformData, it takes that platform's function
 * provider and class filter. It falls back to the empty provider and the exclude-annotated filter
 * when the platform is anything else or returns null. Some parts are always the same shared
 * singletons: the local classifier settings, flexible type reader, tracker, platform settings and
 * enhancement. The storage manager is wrapped together with the no-op tracker in a TrackedStorage.
 */
package obfuscated;

import java.util.List;

public final class ScopeBuilder
{

    public static final Companion COMPANION = new Companion(0);

    public final DeserializerComponents delegate;

    public ScopeBuilder(LazyCache storageManager, ModuleHandle moduleDescriptor, DeserializationConfig.Default configuration,
            ClassDataLocator classDataFinder, AnnotationValueVisitor annotationAndConstantLoader,
            PackageFragmentSource packageFragmentProvider, MissingClassRegistry notFoundClasses, ErrorSink errorReporter,
            SingletonHolder5.Instance lookupTracker, ContractReader.Companion.Default contractDeserializer,
            KotlinTypeMatcher kotlinTypeChecker, AttributeTranslators typeAttributeTranslators)
    {
        // Only these five parameters are checked. Others, such as storageManager, are passed on
        // unchecked, and moduleDescriptor is dereferenced a few lines below.
        NullChecks.checkParameter(configuration, "configuration");
        NullChecks.checkParameter(errorReporter, "errorReporter");
        NullChecks.checkParameter(lookupTracker, "lookupTracker");
        NullChecks.checkParameter(contractDeserializer, "contractDeserializer");
        NullChecks.checkParameter(kotlinTypeChecker, "kotlinTypeChecker");
        PlatformData platform = moduleDescriptor.platform;
        JvmPlatformData jvmPlatform;
        if (platform instanceof JvmPlatformData) {
            jvmPlatform = (JvmPlatformData) platform;
        } else {
            jvmPlatform = null;
        }
        LocalClassifierSettings.Default localClassifierTypeSettings = LocalClassifierSettings.Default.INSTANCE;
        FlexibleTypeReader flexibleTypeDeserializer = FlexibleTypeReader.INSTANCE;
        NoOpTracker tracker = NoOpTracker.INSTANCE;
        FunctionProvider functionProvider;
        // The assignment inside the condition runs only when jvmPlatform is non-null. A non-JVM
        // platform therefore goes straight to the empty provider, and so does a JVM platform whose
        // getter returns null.
        if (jvmPlatform == null || (functionProvider = jvmPlatform.getFunctionProvider()) == null) {
            functionProvider = FunctionProvider.EmptyProvider.INSTANCE;
        }
        ClassFilter classFilter;
        if (jvmPlatform == null || (classFilter = jvmPlatform.getClassFilter()) == null) {
            classFilter = ClassFilter.ExcludeAnnotatedFilter.INSTANCE;
        }
        PlatformSettings platformSettings = PlatformSettingsRegistry.DEFAULT;
        // The same NoOpTracker instance is used both here and as the tracker argument to the
        // components.
        TrackedStorage trackedStorage = new TrackedStorage(storageManager, tracker);
        DefaultEnhancement enhancement = DefaultEnhancement.INSTANCE;
        List translators = typeAttributeTranslators.translators;
        this.delegate = new DeserializerComponents(storageManager, moduleDescriptor, configuration, classDataFinder,
                annotationAndConstantLoader, packageFragmentProvider, localClassifierTypeSettings, errorReporter,
                lookupTracker, flexibleTypeDeserializer, tracker, notFoundClasses, contractDeserializer,
                functionProvider, classFilter, platformSettings, kotlinTypeChecker, trackedStorage, translators,
                enhancement);
    }

    /**
     * The public int constructor only delegates to the private one and ignores its argument.
     * COMPANION is built with 0.
     */
    public static final class Companion
    {

        public Companion(int i)
        {
            this();
        }

        private Companion()
        {
        }

        public static final class Token
        {
        }
    }
}
