package de.talvovio.meincongstar.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import de.talvovio.meincongstar.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** DataBindingUtil finds the app's bindings through androidx.databinding.DataBinderMapperImpl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataBinderMapperTest {

    @Test
    fun layoutGetsItsBinding_layoutWhoseBindingIsNotBuiltStaysUnbound() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val settings = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.activity_settings, null, false)
        assertTrue(settings is ActivitySettingsBindingImpl)
        assertNotNull((settings as ActivitySettingsBinding).toolbar)
        assertNotNull(settings.emailSwitch)
        // Found by the number the binding uses (0x7f0a0362), pinned in res/values/public.xml.
        assertNotNull(settings.group)

        // The tariff change's price row binding (ChangeTariffProductPriceBindingImpl) is not in the build yet.
        val price = inflater.inflate(R.layout.change_tariff_product_price, null, false)
        assertNull(DataBindingUtil.bind<ViewDataBinding>(price))
    }
}
