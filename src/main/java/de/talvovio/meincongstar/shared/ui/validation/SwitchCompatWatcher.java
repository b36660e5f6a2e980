/*
 * Forwards toggles of one SwitchCompat to a ValidationController while bound: bind installs this
 * object as the switch's listener, each toggle reports the switch to the controller, and unbind
 * removes the listener.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchCompatWatcher implements CompoundButton.OnCheckedChangeListener,
      Watcher {

   private final ValidationController controller;
   private final SwitchCompat switchView;

   public SwitchCompatWatcher (ValidationController controller, SwitchCompat switchView) {
      this.controller = controller;
      this.switchView = switchView;
   }

   @Override
   public void bind () {
      // A view holds one checked-change listener, so this replaces any listener set before.
      switchView.setOnCheckedChangeListener(this);
   }

   @Override
   public Object getWatchedTarget () {
      return switchView;
   }

   @Override
   public void unbind () {
      switchView.setOnCheckedChangeListener(null);
   }

   @Override
   public void onCheckedChanged (CompoundButton buttonView, boolean isChecked) {
      // Passes the stored switch instead of buttonView and drops isChecked, so the controller
      // reads the state from the view.
      controller.viewStateChanged(switchView);
   }
}
