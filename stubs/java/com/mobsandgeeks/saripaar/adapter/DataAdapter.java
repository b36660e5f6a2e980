// Stand-in: the app's fork of the Saripaar validation library (see Rule). Reads the value a rule checks
// from a source (a view or a bound field).
package com.mobsandgeeks.saripaar.adapter;

import java.lang.annotation.Annotation;

public interface DataAdapter<SOURCE, DATA> {
    DATA getData(SOURCE source);

    <ANNOTATION extends Annotation> boolean containsOptionalValue(SOURCE source, ANNOTATION optionalAnnotation);
}
