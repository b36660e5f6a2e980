/*
 * Function that gives a module the type of the target parameter on a built-in annotation class. It
 * looks up that class by the known Targets name, then finds the parameter named by
 * TARGET_CLASS_NAME. When either the parameter or its type is missing, it returns an error type
 * instead of null.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class TargetTypeResolver implements Function1 {
    public static final TargetTypeResolver INSTANCE = new TargetTypeResolver();

    public TargetTypeResolver() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ModuleDescriptorApi it = (ModuleDescriptorApi) obj;
        BuiltInsHolder builtIns = BuiltInsHolder.INSTANCE;
        Intrinsics.g(it, "module");
        AnnotationTargets.INSTANCE.getClass();
        ClassRef parameter = AnnotationUtils.findParameter(AnnotationTargets.TARGET_CLASS_NAME, it.getBuiltIns().getClassByName(KnownNames.Targets.TARGET));
        TypeDescriptor type = parameter != null ? parameter.getType() : null;
        if (type != null) {
            return type;
        }
        // The error type is tagged UNMAPPED_ANNOTATION_TARGET_TYPE, so callers always get a type
        // and can tell a failed lookup from a real one.
        return ListHolder.createErrorType(ErrorTypes.UNMAPPED_ANNOTATION_TARGET_TYPE);
    }
}
