/*
 * Builds the text form of an annotation when invoked: an '@', the annotation class's canonical
 * name, then the argument map's entries inside parentheses.
 */
package obfuscated;

import java.util.Map;

import kotlin.jvm.functions.Function0;

class AnnotationToString implements Function0 {

    public final Class $annotationClass;

    public final Map $arguments;

    public AnnotationToString(Class aClass, Map map) {
        this.$annotationClass = aClass;
        this.$arguments = map;
    }

    @Override
    public final Object invoke() {
        Class aClass = this.$annotationClass;
        Map map = this.$arguments;

        Intrinsics.checkNotNullParameter(aClass, "$annotationClass");

        StringBuilder sb = new StringBuilder();
        sb.append('@');
        sb.append(aClass.getCanonicalName());
        // Entries appear in the map's own iteration order, separated by ", ", and
        // ArgumentFormatter.format turns each entry into text; an empty map still yields "()".
        CollectionUtils.joinTo((Iterable) map.entrySet(), sb, ", ", "(", ")", ArgumentFormatter.format, 48);
        String text = sb.toString();

        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
