/*
 * Saripaar data adapter that gives a SwitchCompat's checked state as its Boolean value, while
 * containsOptionalValue returns the opposite: true for an unchecked switch.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import androidx.appcompat.widget.SwitchCompat;

import com.mobsandgeeks.saripaar.adapter.DataAdapter;

import java.lang.annotation.Annotation;

public class SwitchCompatBooleanAdapter implements DataAdapter<SwitchCompat, Boolean> {
  @Override
  public Boolean getData(SwitchCompat switchBox) {
    return switchBox.isChecked();
  }

  @Override
  public <T extends Annotation> boolean containsOptionalValue(
      SwitchCompat switchBox,
      T optionalAnnotation) {
    return !switchBox.isChecked();
  }
}
