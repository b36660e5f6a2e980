/*
 * Exposes a platform android.app.Fragment through the ResultCallback5 wrapper interface,
 * forwarding each call to the wrapped fragment. Views, the activity and resources cross the
 * boundary boxed in ObjectWrapper, and incoming view wrappers are unwrapped and null-checked
 * before use. Parent and target fragments come back in new FragmentWrapper instances on each call,
 * so repeated calls do not return the same object, and a missing fragment comes back as null.
 */
package obfuscated;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

@Annotation3@SuppressLint("NewApi")
public final class FragmentWrapper extends ResultCallback5.FragmentWrapperBase {

    /**
     * The wrapped fragment; every method reads or writes it directly, so the wrapper holds no
     * state of its own.
     */
    public final Fragment fragment;

    public FragmentWrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isAdded() {
        return this.fragment.isAdded();
    }

    @Override
    public final void registerForContextMenu(IObjectWrapper wrapper) {
        // The unwrapped value is cast straight to View, so a wrapper holding another type fails
        // with ClassCastException, and the null check stops an empty wrapper before the fragment
        // sees it.
        View view = (View) ObjectWrapper.unwrap(wrapper);
        Preconditions3.checkNotNull(view);
        this.fragment.registerForContextMenu(view);
    }

    @Override
    public final ObjectWrapper getView() {
        return new ObjectWrapper<>(this.fragment.getView());
    }

    @Override
    public final void setRetainInstance(boolean retain) {
        this.fragment.setRetainInstance(retain);
    }

    @Override
    public final boolean isDetached() {
        return this.fragment.isDetached();
    }

    @Override
    public final void startActivity(Intent intent) {
        this.fragment.startActivity(intent);
    }

    @Override
    public final void startActivityForResult(int requestCode, Intent intent) {
        // The interface takes the request code first while Fragment.startActivityForResult takes
        // the intent first, so the arguments are swapped here.
        this.fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void unregisterForContextMenu(IObjectWrapper wrapper) {
        View view = (View) ObjectWrapper.unwrap(wrapper);
        Preconditions3.checkNotNull(view);
        this.fragment.unregisterForContextMenu(view);
    }

    @Override
    public final boolean isHidden() {
        return this.fragment.isHidden();
    }

    @Override
    public final String getTag() {
        return this.fragment.getTag();
    }

    @Override
    public final boolean getRetainInstance() {
        return this.fragment.getRetainInstance();
    }

    @Override
    public final void setUserVisibleHint(boolean visible) {
        this.fragment.setUserVisibleHint(visible);
    }

    @Override
    public final boolean isInLayout() {
        return this.fragment.isInLayout();
    }

    @Override
    public final int getTargetRequestCode() {
        return this.fragment.getTargetRequestCode();
    }

    @Override
    public final ResultCallback5 getParentFragment() {
        Fragment parentFragment = this.fragment.getParentFragment();
        // A fragment attached directly to an activity has no parent; null is returned rather than
        // a wrapper around null.
        if (parentFragment != null) {
            return new FragmentWrapper(parentFragment);
        }
        return null;
    }

    @Override
    public final int getId() {
        return this.fragment.getId();
    }

    @Override
    public final Bundle getArguments() {
        return this.fragment.getArguments();
    }

    @Override
    public final ResultCallback5 getTargetFragment() {
        Fragment targetFragment = this.fragment.getTargetFragment();
        if (targetFragment != null) {
            return new FragmentWrapper(targetFragment);
        }
        return null;
    }

    @Override
    public final boolean isVisible() {
        return this.fragment.isVisible();
    }

    @Override
    public final ObjectWrapper getActivity() {
        // Unlike the parent and target lookups, no null check precedes wrapping, so a detached
        // fragment's null activity is handed to ObjectWrapper as is.
        Activity activity = this.fragment.getActivity();
        return new ObjectWrapper<>(activity);
    }

    @Override
    public final boolean getUserVisibleHint() {
        return this.fragment.getUserVisibleHint();
    }

    @Override
    public final void setHasOptionsMenu(boolean hasMenu) {
        this.fragment.setHasOptionsMenu(hasMenu);
    }

    @Override
    public final boolean isRemoving() {
        return this.fragment.isRemoving();
    }

    @Override
    public final ObjectWrapper getResources() {
        Resources resources = this.fragment.getResources();
        return new ObjectWrapper<>(resources);
    }

    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        this.fragment.setMenuVisibility(menuVisible);
    }

    @Override
    public final boolean isResumed() {
        return this.fragment.isResumed();
    }
}
