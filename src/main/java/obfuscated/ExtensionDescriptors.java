/*
 * Builds twelve static extension descriptors once at class initialization and adds them to a
 * registry on request. Ten are message extensions created with createMessage that attach a
 * ConfigProto.Payload to a containing type, most of them with the integer 150. ConfigProto.Field
 * gets three such payload extensions that differ only in 150, 152 and 153, plus one built with
 * createSingular using 151. A registry only knows these descriptors after registerAll has been
 * called on it.
 */
package obfuscated;

public final class ExtensionDescriptors {
    public static final Listeners.Extension intExtension;
    public static final Listeners.Extension subjectTypeExtension;
    public static final Listeners.Extension variantExtension;
    public static final Listeners.Extension kindExtension;
    public static final Listeners.Extension fieldExtension;
    public static final Listeners.Extension fieldExtension152;
    public static final Listeners.Extension fieldExtension153;
    public static final Listeners.Extension enumExtension;
    public static final Listeners.Extension statusExtension;
    public static final Listeners.Extension sourceExtension;
    public static final Listeners.Extension scopeExtension;
    public static final Listeners.Extension tagExtension;

    static {
        // The only INT32 extension, built on ConfigProto.ScalarField with createSingular, passing
        // 0 and null before 151.
        intExtension = Listeners.createSingular(ConfigProto.ScalarField.INSTANCE, 0, null, 151, FieldTypes.Type.INT32, Integer.class);
        subjectTypeExtension = Listeners.createMessage(ConfigProto.SubjectType.INSTANCE, ConfigProto.Payload.INSTANCE, 150, FieldTypes.Type.MESSAGE, ConfigProto.Payload.class);
        variantExtension = Listeners.createMessage(ConfigProto.Variant.INSTANCE, ConfigProto.Payload.INSTANCE, 150, FieldTypes.Type.MESSAGE, ConfigProto.Payload.class);
        kindExtension = Listeners.createMessage(ConfigProto.Kind.INSTANCE, ConfigProto.Payload.INSTANCE, 150, FieldTypes.Type.MESSAGE, ConfigProto.Payload.class);
        fieldExtension = Listeners.createMessage(ConfigProto.Field.INSTANCE, ConfigProto.Payload.INSTANCE, 150, FieldTypes.Type.MESSAGE, ConfigProto.Payload.class);
        // Same containing type and payload as fieldExtension; only the integer argument differs,
        // 152 here and 153 on the next line.
        fieldExtension152 = Listeners.createMessage(ConfigProto.Field.INSTANCE, ConfigProto.Payload.INSTANCE, 152, FieldTypes.Type.MESSAGE, ConfigProto.Payload.class);
        fieldExtension153 = Listeners.createMessage(ConfigProto.Field.INSTANCE, ConfigProto.Payload.INSTANCE, 153, FieldTypes.Type.MESSAGE, ConfigProto.Payload.class);
        // The Mode instance appears twice, as the second and third arguments, and the value class
        // is Mode rather than Payload, unlike the message extensions around it.
        enumExtension = Listeners.createSingular(ConfigProto.Field.INSTANCE, ConfigProto.Payload.Option.Mode.INSTANCE, ConfigProto.Payload.Option.Mode.INSTANCE, 151, FieldTypes.Type.MESSAGE, ConfigProto.Payload.Option.Mode.class);
        statusExtension = Listeners.createMessage(ConfigProto.Status.INSTANCE, ConfigProto.Payload.INSTANCE, 150, FieldTypes.Type.MESSAGE, ConfigProto.Payload.class);
        sourceExtension = Listeners.createMessage(ConfigProto.Source.INSTANCE, ConfigProto.Payload.INSTANCE, 150, FieldTypes.Type.MESSAGE, ConfigProto.Payload.class);
        scopeExtension = Listeners.createMessage(ConfigProto.Scope.INSTANCE, ConfigProto.Payload.INSTANCE, 150, FieldTypes.Type.MESSAGE, ConfigProto.Payload.class);
        tagExtension = Listeners.createMessage(ConfigProto.Tag.INSTANCE, ConfigProto.Payload.INSTANCE, 150, FieldTypes.Type.MESSAGE, ConfigProto.Payload.class);
    }

    /**
     * Calling this method first runs the static initializer, so all twelve descriptors exist
     * before the first register call; they are registered in field declaration order.
     */
    public static void registerAll(ResultRegistry resultRegistry) {
        resultRegistry.register(intExtension);
        resultRegistry.register(subjectTypeExtension);
        resultRegistry.register(variantExtension);
        resultRegistry.register(kindExtension);
        resultRegistry.register(fieldExtension);
        resultRegistry.register(fieldExtension152);
        resultRegistry.register(fieldExtension153);
        resultRegistry.register(enumExtension);
        resultRegistry.register(statusExtension);
        resultRegistry.register(sourceExtension);
        resultRegistry.register(scopeExtension);
        resultRegistry.register(tagExtension);
    }
}
