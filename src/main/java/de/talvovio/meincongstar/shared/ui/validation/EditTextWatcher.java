/*
 * Reports each text change of one EditText to ValidationController.viewStateChanged, and only
 * after the edit has been applied. The before-change and on-change callbacks stay no-ops from
 * EmptyTextWatcher. bind adds this instance as a listener and unbind removes the same instance, so
 * other watchers on the field stay in place.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import android.text.Editable;
import android.widget.EditText;

import de.talvovio.meincongstar.shared.ui.misc.EmptyTextWatcher;

class EditTextWatcher extends EmptyTextWatcher implements Watcher {
  private final ValidationController controller;
  private final EditText editText;

  EditTextWatcher(ValidationController controller, EditText editText) {
    this.controller = controller;
    this.editText = editText;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    controller.viewStateChanged(editText);
  }

  @Override
  public void bind() {
    editText.addTextChangedListener(this);
  }

  @Override
  public Object getWatchedTarget() {
    return editText;
  }

  @Override
  public void unbind() {
    editText.removeTextChangedListener(this);
  }
}
