/*
 * Adapts a MutableLiveData holding a Boolean, an Integer or null into a Boolean for the Saripaar
 * validation library.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import androidx.lifecycle.MutableLiveData;

import com.mobsandgeeks.saripaar.adapter.DataAdapter;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LiveDataToBooleanAdapter implements DataAdapter<MutableLiveData, Boolean> {
    @Override
    public <ANNOTATION extends Annotation> boolean containsOptionalValue(MutableLiveData element, ANNOTATION optionalAnnotation) {
        // Reports an optional value as present exactly when getData yields true, which includes a
        // null value.
        return getData(element);
    }

    @Nullable
    @Override
    public Boolean getData(@NotNull MutableLiveData element) {
        Object value = element.getValue();

        // A null value counts as true.
        if (value == null) {
            return true;
        } else if (value instanceof Boolean) {
            return (Boolean) value;
        }else if (value instanceof Integer) {
            // Only -1 maps to false, so 0 and every other integer give true.
            return (int) value != -1;
        } else {
            throw new IllegalArgumentException("Value type of BindableField has to be a Boolean");
        }
    }
}
