// Stand-in: the app's fork of the Saripaar validation library (see Rule). Rule of CheckedWithErrorView.
package com.mobsandgeeks.saripaar.rule;

import com.mobsandgeeks.saripaar.AnnotationRule;
import com.mobsandgeeks.saripaar.annotation.CheckedWithErrorView;

public class CheckedWithErrorViewRule extends AnnotationRule<CheckedWithErrorView, Boolean> {
    public CheckedWithErrorViewRule(CheckedWithErrorView checked) {
        super(checked);
    }

    public int getErrorViewId() {
        return mRuleAnnotation.errorViewId();
    }

    @Override
    public boolean isValid(Boolean checked) {
        return checked != null && checked == mRuleAnnotation.value();
    }
}
