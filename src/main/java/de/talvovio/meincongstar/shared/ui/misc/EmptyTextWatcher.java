/*
 * Gives every TextWatcher callback an empty body, so subclasses such as EditTextWatcher override
 * only the callback they need.
 */
package de.talvovio.meincongstar.shared.ui.misc;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

public class EmptyTextWatcher implements TextWatcher {
  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
  }
}
