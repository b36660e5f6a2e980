/*
 * Saripaar data adapter that exposes a BindableField's value as text. A LocalDate is formatted
 * with DateTimeUtils.formatDate, any other value is cast to String, and null becomes the empty
 * string.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import android.text.TextUtils;

import com.mobsandgeeks.saripaar.adapter.DataAdapter;

import de.talvovio.meincongstar.shared.util.BindableField;
import de.talvovio.meincongstar.shared.util.DateTimeUtils;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;

public class BindableFieldToStringAdapter implements DataAdapter<BindableField, String> {
  @Nullable
  @Override
  public String getData(@NotNull BindableField bindableField) {
    final String data;

    if (bindableField.getValue() instanceof LocalDate) {
      data = DateTimeUtils.formatDate((LocalDate) bindableField.getValue());
    } else {
      // A value that is neither a LocalDate nor a String throws ClassCastException here.
      data = (String) bindableField.getValue();
    }

    return data == null ? "" : data;
  }

  @Override
  public <ANNOTATION extends Annotation> boolean containsOptionalValue(
      BindableField editText,
      ANNOTATION optionalAnnotation) {
    // True when the text is empty. Because getData maps null to "", a null value also gives true.
    return TextUtils.isEmpty(getData(editText));
  }
}
