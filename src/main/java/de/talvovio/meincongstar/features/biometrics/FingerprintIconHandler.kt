/*
 * Shows or hides a fingerprint icon at the trailing end of an EditText, following a LiveData flag
 * observed for the owner's lifecycle. Each emitted value either installs the icon with a touch
 * listener that runs the given action, or removes every compound drawable and the listener.
 */
package de.talvovio.meincongstar.features.biometrics

import android.graphics.Rect
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import de.talvovio.meincongstar.R
import rx.functions.Action0

internal object FingerprintIconHandler {

    @JvmStatic
    fun initEditTextIcon(
        lifecycleOwner: LifecycleOwner,
        editText: EditText,
        onClickedAction: Action0,
        shouldShowIcon: LiveData<Boolean>
    ) {
        shouldShowIcon.observe(lifecycleOwner, Observer { setupIcon(editText, it, onClickedAction) })
    }

    private fun setupIcon(editText: EditText, shouldShowIcon: Boolean, onClickedAction: Action0) {
        if (shouldShowIcon) {
            val d = ContextCompat
                .getDrawable(editText.context, R.drawable.ic_fingerprint)

            // If the drawable cannot be loaded, nothing changes and any icon and listener set
            // earlier stay in place.
            d?.let {
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, it, null)
                // The icon's intrinsic width serves as both the text gap and the width of the tap
                // zone. For example, a 48 px icon with a visible right edge at 1000 accepts
                // releases at rawX 952 or more.
                val padding = it.intrinsicWidth
                editText.compoundDrawablePadding = padding
                val bounds = Rect()
                // A release inside the trailing icon area counts as a click on the icon
                editText.setOnTouchListener { v, event ->
                    v.getGlobalVisibleRect(bounds)
                    // rawX is a screen coordinate, so it is compared with the global rect. Only
                    // the release is checked, and returning false passes all other touches on to
                    // the EditText.
                    if (event.action == MotionEvent.ACTION_UP && event.rawX >= bounds.right - padding) {
                        onClickedAction.call()
                        return@setOnTouchListener true
                    }

                    return@setOnTouchListener false
                }
            }
        } else {
            editText.setCompoundDrawables(null, null, null, null)
            // Clearing the listener stops taps near the edge from still running the action once
            // the icon is gone.
            editText.setOnTouchListener(null)
        }
    }
}
