/*
 * Forwards every check-state change of one checkbox to ValidationController.viewStateChanged while
 * it is bound. bind and unbind set and clear the checkbox's single OnCheckedChangeListener, so
 * bind replaces any earlier listener and unbind removes whichever listener is set at that moment.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

class CheckBoxWatcher implements CompoundButton.OnCheckedChangeListener, Watcher {
  private final ValidationController controller;
  private final AppCompatCheckBox checkBox;

  CheckBoxWatcher(ValidationController controller, AppCompatCheckBox checkBox) {
    this.controller = controller;
    this.checkBox = checkBox;
  }

  @Override
  public void bind() {
    checkBox.setOnCheckedChangeListener(this);
  }

  @Override
  public void unbind() {
    checkBox.setOnCheckedChangeListener(null);
  }

  @Override
  public Object getWatchedTarget() {
    return checkBox;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean ignored) {
    controller.viewStateChanged(checkBox);
  }
}
