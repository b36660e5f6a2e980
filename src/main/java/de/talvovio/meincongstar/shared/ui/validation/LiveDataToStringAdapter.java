/*
 * Adapts a MutableLiveData holding a LocalDate, a String or null into a String for the Saripaar
 * validation library, with null read as empty text.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.mobsandgeeks.saripaar.adapter.DataAdapter;

import de.talvovio.meincongstar.shared.util.DateTimeUtils;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;

public class LiveDataToStringAdapter implements DataAdapter<MutableLiveData, String> {
    @Override
    public <ANNOTATION extends Annotation> boolean containsOptionalValue(MutableLiveData element, ANNOTATION optionalAnnotation) {
        // Returns true when the value is null or an empty string, since getData turns null into
        // "".
        return TextUtils.isEmpty(getData(element));
    }

    @Nullable
    @Override
    public String getData(@NotNull MutableLiveData element) {
        String string;
        if (element.getValue() instanceof LocalDate) {
            // Dates are validated in the text form produced by DateTimeUtils.formatDate.
            string = DateTimeUtils.formatDate((LocalDate) element.getValue());
        } else {
            // Any value that is neither a LocalDate nor a String makes this cast throw a
            // ClassCastException.
            string = (String) element.getValue();
        }
        return string == null ? "" : string;
    }
}
