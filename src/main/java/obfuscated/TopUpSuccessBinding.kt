package obfuscated

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.util.TextFormatter

/**
 * Binding of the layout topup_success for TopUpSuccessScreen (defined in no file; the views are
 * those TopUpSuccessActivity looks up, filled from the view model as the activity fills them).
 */
class TopUpSuccessBinding private constructor(val root: View) {
    val topupSuccessToolbar: Toolbar = root.findViewById(R.id.success_toolbar)!!
    val topupSuccessButton: Button = root.findViewById(R.id.close)!!

    fun setViewModel(viewModel: TopUpSuccessViewModel) {
        val context = root.context
        root.findViewById<TextView>(R.id.topup_subline)!!.text =
            TextFormatter.format(context, context.getString(viewModel.subline, viewModel.amount))
        root.findViewById<TextView>(R.id.topup_description)!!.text = context.getString(viewModel.description, viewModel.amount)
        root.findViewById<TextView>(R.id.cash_code_info)!!.isVisible = viewModel.cashCodeInfoVisible
    }

    companion object {
        fun inflate(inflater: LayoutInflater) = TopUpSuccessBinding(inflater.inflate(R.layout.topup_success, null, false))
    }
}
