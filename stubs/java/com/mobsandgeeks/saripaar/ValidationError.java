// Stand-in: the app's fork of the Saripaar validation library (see Rule). The failed rules of one source.
package com.mobsandgeeks.saripaar;

import java.util.List;

public class ValidationError {
    private final Object source;
    private final List<Rule> failedRules;

    public ValidationError(Object source, List<Rule> failedRules) {
        this.source = source;
        this.failedRules = failedRules;
    }

    public Object getSource() {
        return source;
    }

    public List<Rule> getFailedRules() {
        return failedRules;
    }
}
