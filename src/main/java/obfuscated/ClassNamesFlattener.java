/*
 * On each invoke, calls the wrapped supplier again, casts its result to Iterable and returns
 * CollectionUtils.flatten of it; nothing is cached between calls.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class ClassNamesFlattener implements Function0 {
    public final Function0 classNames;

    public ClassNamesFlattener(Function0 classNames) {
        this.classNames = classNames;
    }

    @Override
    public final Object invoke() {
        return CollectionUtils.flatten((Iterable) classNames.invoke());
    }
}
