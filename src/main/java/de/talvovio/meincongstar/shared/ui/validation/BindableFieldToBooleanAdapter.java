/*
 * Saripaar data adapter that reads a BindableField's value as a Boolean. A null value counts as
 * true, a Boolean passes through, and an Integer is true unless it is -1.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import com.mobsandgeeks.saripaar.adapter.DataAdapter;

import de.talvovio.meincongstar.shared.util.BindableField;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BindableFieldToBooleanAdapter implements DataAdapter<BindableField, Boolean> {
  @Nullable
  @Override
  public Boolean getData(@NotNull BindableField bindableField) {
    Object value = bindableField.getValue();

    if (value == null) {
      return true;
    }

    if (value instanceof Boolean) {
      return (Boolean) value;
    } else if (value instanceof Integer) {
      // Example: -1 gives false, while 0 and 3 both give true.
      return ((Integer) value) != -1;
    } else {
      // Any other type, such as a String, throws here, and it throws from containsOptionalValue as
      // well.
      throw new IllegalArgumentException("Value type of BindableField has to be a Boolean");
    }
  }

  @Override
  public <ANNOTATION extends Annotation> boolean containsOptionalValue(
      BindableField editText,
      ANNOTATION optionalAnnotation) {
    // Returns the same value as getData, so a null field yields true.
    return getData(editText);
  }
}
