// Stand-in: the app's fork of the Saripaar validation library (see Rule). A rule made from its field
// annotation, whose sequence(), message() and messageResId() (where declared) it reads.
package com.mobsandgeeks.saripaar;

import android.content.Context;

import java.lang.annotation.Annotation;

public abstract class AnnotationRule<RULE_ANNOTATION extends Annotation, DATA_TYPE> extends Rule<DATA_TYPE> {
    protected final RULE_ANNOTATION mRuleAnnotation;

    protected AnnotationRule(RULE_ANNOTATION ruleAnnotation) {
        super(attribute(ruleAnnotation, "sequence", -1));
        mRuleAnnotation = ruleAnnotation;
    }

    @Override
    public String getMessage(Context context) {
        int messageResId = attribute(mRuleAnnotation, "messageResId", -1);
        return messageResId != -1 ? context.getString(messageResId) : attribute(mRuleAnnotation, "message", null);
    }

    @SuppressWarnings("unchecked")
    static <T> T attribute(Annotation annotation, String name, T fallback) {
        try {
            return (T) annotation.annotationType().getMethod(name).invoke(annotation);
        } catch (ReflectiveOperationException e) {
            return fallback;
        }
    }
}
