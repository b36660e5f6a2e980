package de.talvovio.meincongstar.features.topup.variantb

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.databinding.TopupVariantBBinding
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.features.topup.TopUpActivity
import de.talvovio.meincongstar.features.topup.cashcode.TopUpCashCodeActivity
import de.talvovio.meincongstar.features.topup.directdebit.TopUpDirectDebitActivity
import de.talvovio.meincongstar.injection.Injector
import javax.inject.Inject

class TopUpVariantBView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    @Inject
    lateinit var viewModel: TopUpVariantBViewModel

    @Inject
    lateinit var topUpActivity: TopUpActivity

    private lateinit var dataBinding: TopupVariantBBinding

    /**
     * Inject dependencies (skipped in the layout editor) and set the orientation
     */
    init {
        if (!isInEditMode) {
            Injector
                .fromContext(context)
                .inject(this)
        }

        orientation = VERTICAL
    }

    /**
     * The layout is inflated and attached to this view here, after the view's own XML inflation
     * has finished.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        /*
         * After we inflate our layout using data binding we pass our view model to it. This enables
         * databinding within our layout. The only thing we have to do is set the viewmodel which
         * can be used inside the layout for databinding. (@see layout/topup_variant_b.xml)
         *
         */
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.topup_variant_b, this, true
        )
        // The binding uses the activity as lifecycle owner so the layout's observed values follow
        // the activity's lifecycle rather than this view's.
        dataBinding.lifecycleOwner = topUpActivity
        dataBinding.viewModel = viewModel
        /*
         * Here we can observe the state of the view model. Eg here we can open activities depending
         * on what the user clicked
         *
         * This observer will open the direct debit activity.
         */
        viewModel.directDebit.observe(topUpActivity, Observer<Boolean> {
            // The observer ignores its argument and reads the field's current value, so only a
            // true value opens the screen; false or null does nothing.
            if (viewModel.directDebit.value == true) {
                launchActivity(TopUpDirectDebitActivity::class.java)
            }
        })

        viewModel.cashCode.observe(topUpActivity, Observer<Boolean> {
            if (viewModel.cashCode.value == true) {
                launchActivity(TopUpCashCodeActivity::class.java)
            }
        })
    }

    /**
     * The new screen is started from the injected activity, not from this view's context.
     */
    private fun launchActivity(c: Class<out BaseActivity>) {
        val intent = Intent(topUpActivity, c)
        topUpActivity.startActivity(intent)
    }
}
