package de.talvovio.meincongstar.shared.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/** The drawable [id] of [resources], or null when there is none. */
fun loadDrawable(resources: Resources, @DrawableRes id: Int): Drawable? = DrawableLoader.load(resources, id)

/**
 * [text] followed by [icon], the icon sized to [textSizePx] and tinted with [colorRes] (of [theme]);
 * null when there is no text.
 */
fun buildText(
    resources: Resources,
    theme: Resources.Theme?,
    text: CharSequence?,
    textSizePx: Int,
    icon: Drawable?,
    @ColorRes colorRes: Int,
): CharSequence? {
    if (text == null) return null
    if (icon == null) return text
    val tinted = DrawableCompat.wrap(icon.mutate()).also {
        DrawableCompat.setTint(it, ResourcesCompat.getColor(resources, colorRes, theme))
        it.setBounds(0, 0, textSizePx, textSizePx)
    }
    return SpannableStringBuilder(text).append("  ").apply {
        setSpan(ImageSpan(tinted), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** The flow as LiveData, collected while the LiveData is observed. */
fun <T> Flow<T>.toLiveData(): LiveData<T> = asLiveData()

/** The values of this Observable as LiveData while it is observed, [initialValue] until the first one comes. */
fun <T> rx.Observable<T>.toLiveData(initialValue: T): LiveData<T> = object : MutableLiveData<T>(initialValue) {
    private var subscription: rx.Subscription? = null
    override fun onActive() {
        subscription = this@toLiveData.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ value = it }, { })
    }
    override fun onInactive() {
        subscription?.unsubscribe()
    }
}

/** [source] subscribed on the io scheduler, as LiveData on the main thread; [initialValue] until its first value. */
fun <T> withDefaultSchedulers(source: rx.Observable<T>, initialValue: T): LiveData<T> =
    source.subscribeOn(rx.schedulers.Schedulers.io()).toLiveData(initialValue)
