package de.talvovio.meincongstar.core.dialog.dialogs

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import obfuscated.DashboardDialog

/**
 * An in-app dialog of the queue shown as an alert over the dashboard: its title, text and buttons;
 * the positive button runs [onPositive], the negative one (when there is one) [onNegative].
 */
abstract class AlertDashboardDialog(
    @StringRes private val title: Int,
    @StringRes private val message: Int,
    @StringRes private val positiveButton: Int,
    @StringRes private val negativeButton: Int? = null,
) : DashboardDialog {

    override fun visibleFlow(): Flow<Boolean> = flowOf(false)

    override fun show(navController: NavController) {
        val activity = navController.activity ?: return
        val builder = AlertDialog.Builder(activity, R.style.Talvovio_Dialog_Alert)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton) { _, _ -> onPositive(navController) }
        negativeButton?.let { builder.setNegativeButton(it) { _, _ -> onNegative(navController) } }
        builder.show()
    }

    protected open fun onPositive(navController: NavController) {}

    protected open fun onNegative(navController: NavController) {}
}
