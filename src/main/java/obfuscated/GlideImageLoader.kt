/*
 * Starts a drawable load into an ImageView, using a request manager tied to the narrowest owner it
 * can find. Off the main thread, or when the view's context yields no activity or a non-fragment
 * activity, it uses the application context. On the main thread inside a FragmentActivity, it
 * walks up from the view to find a support fragment whose root view holds it and uses that
 * fragment's lifecycle, or else the activity. The chosen manager then builds a request from the
 * config's source with a load listener and a fade transition, and delivers it into a padded target
 * sized from the same config.
 */
package obfuscated

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

public object GlideImageLoader : ImageLoader {

    public fun load(context: Context, imageView: ImageView, transformation: RequestConfig) {
        // The same RequestConfig feeds both this listener and the target built at the end, so both
        // work from one config.
        val listener = DrawableLoadListener(transformation)
        val viewContext = imageView.getContext()
        Preconditions2.checkNotNull(viewContext, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).")
        val retriever = Glide.get(viewContext).requestManagerRetriever
        val looper = Looper.myLooper()
        val mainLooper = Looper.getMainLooper()
        val manager: RequestManager
        // Any thread other than the main one skips the activity and fragment lookup entirely and
        // gets the application-wide manager.
        if (looper != mainLooper) {
            manager = retriever.get(imageView.getContext().getApplicationContext())
        } else {
            Preconditions2.requireNonNull(imageView)
            Preconditions2.checkNotNull(imageView.getContext(), "Unable to obtain a request manager for a view without a Context")
            val activity: Activity? = RequestManagerRetriever.findActivity(imageView.getContext())
            if (activity == null) {
                manager = retriever.get(imageView.getContext().getApplicationContext())
            } else if (activity is FragmentActivity) {
                // The retriever owns this map and reuses it across calls, so it is cleared before
                // it is filled, to drop entries left by an earlier load, and again after the walk
                // so it holds no views.
                val viewFragments = retriever.tempViewToSupportFragment
                viewFragments.clear()
                RequestManagerRetriever.findAllSupportFragmentsWithViews(activity.supportFragmentManager.fragments, viewFragments)
                val contentView = activity.findViewById<View>(android.R.id.content)
                var current: View = imageView
                var fragment: Fragment? = null
                // Walk up from the view until a fragment owning it is found.
                while (current != contentView) {
                    fragment = viewFragments[current]
                    // The walk also stops at the topmost view whose parent is not a View, which
                    // can leave fragment null, so a detached view falls back to the activity's
                    // manager.
                    if (fragment != null || current.getParent() !is View) {
                        break
                    }
                    current = current.getParent() as View
                }
                viewFragments.clear()
                if (fragment != null) {
                    Preconditions2.checkNotNull(fragment.getContext(), "You cannot start a load on a fragment before it is attached or after it is destroyed")
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        manager = retriever.get(fragment.getContext()!!.getApplicationContext())
                    } else {
                        if (fragment.getActivity() != null) {
                            retriever.frameWaiter.registerSelf(fragment.getActivity())
                        }
                        val childFragmentManager = fragment.getChildFragmentManager()
                        val fragmentContext = fragment.getContext()!!
                        val glide = Glide.get(fragmentContext.getApplicationContext())
                        val lifecycle = fragment.getLifecycle()
                        val visible = fragment.isVisible()
                        // The fragment's child fragment manager, lifecycle and current visibility
                        // key this manager, so the request follows the fragment rather than its
                        // activity.
                        manager = retriever.lifecycleRequestManagerRetriever.getOrCreate(fragmentContext, glide, lifecycle, childFragmentManager, visible)
                    }
                } else {
                    manager = retriever.get(activity)
                }
            } else {
                manager = retriever.get(imageView.getContext().getApplicationContext())
            }
        }
        val requestContext = manager.context
        val glide = manager.glide
        val builder = RequestBuilder<Drawable>(glide, manager, Drawable::class.java, requestContext).D(transformation.source).y(listener)
        val transitionOptions = FadeTransitionOptions()
        transitionOptions.factory = FadeFactory()
        val request = builder.transition(transitionOptions)
        val target = PaddedImageViewTarget(imageView, transformation)
        request.into(target, null, CallbackExecutors.direct)
    }
}
