// Stand-in: the app's fork of the Saripaar validation library (not served; the served 2.0.3 lacks the
// fork's members). Called members only: a rule checks one value and gives its message.
package com.mobsandgeeks.saripaar;

import android.content.Context;

public abstract class Rule<VALIDATABLE> {
    protected int mSequence;

    protected Rule(int sequence) {
        mSequence = sequence;
    }

    public int getSequence() {
        return mSequence;
    }

    public abstract boolean isValid(VALIDATABLE data);

    public abstract String getMessage(Context context);
}
