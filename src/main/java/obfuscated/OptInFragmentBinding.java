/*
 * Data binding for an opt-in screen that wires two buttons, a scroll view, a title, an image and
 * body text from the layout to an OptInViewModel. The first binding pass sets the click listeners,
 * a tinted image and body text with clickable links and external-link icons; passes triggered by
 * setViewModel refresh only the title. Accept and decline clicks return through onCheckedChange,
 * which writes the choice to the view model's store and tracker, persists it and emits a close
 * event. dirtyFlags, guarded by synchronized blocks, records what must be rebound.
 */
package obfuscated;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import de.talvovio.meincongstar.R;

public class OptInFragmentBinding extends OptInBindingBase implements ClickCallback.Listener, LinkCallback.Listener {
    /**
     * Maps layout ids without binding tags to slots 6, 7 and 8 of the 9-slot bindings array.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    /**
     * Bit 1 (value 1) means the view model changed; bit 2 (value 2) means the one-time setup is
     * still due. The constructor replaces the initial -1 with 2, so the first executeBindings does
     * the setup and, with no view model yet, binds a null title.
     */
    public long dirtyFlags = -1L;
    public final ClickCallback acceptClickCallback;
    public final ClickCallback declineClickCallback;
    public final LinkCallback linkCallback;

    static {
        idIndexMap.put(R.id.opt_in_toolbar, 6);
        idIndexMap.put(R.id.opt_in_spacer1, 7);
        idIndexMap.put(R.id.opt_in_spacer2, 8);
    }

    public OptInFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(view, 9, idIndexMap));
    }

    private OptInFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 4 and 5 must hold Buttons, 0 the NestedScrollView, 1 the ImageView, 2 and 3
        // TextViews and 6 the Toolbar, or these casts throw.
        super(bindingComponent, view, ((Button) bindings[4]), ((Button) bindings[5]), ((NestedScrollView) bindings[0]), ((TextView) bindings[2]), ((ImageView) bindings[1]), ((TextView) bindings[3]), ((Toolbar) bindings[6]));
        // Clears the binding tags the layout placed on these views; setRootTag then links the root
        // view to this binding.
        acceptButton.setTag(null);
        declineButton.setTag(null);
        scrollView.setTag(null);
        titleText.setTag(null);
        image.setTag(null);
        bodyText.setTag(null);
        setRootTag(view);
        acceptClickCallback = new ClickCallback(this, 2);
        declineClickCallback = new ClickCallback(this, 3);
        linkCallback = new LinkCallback(this);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onCheckedChange(int callbackId) {
        if (callbackId != 2) {
            if (callbackId == 3) {
                OptInViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    OptInStore store = viewModel.optInStore;
                    store.optedIn.setValue(Boolean.FALSE);
                    viewModel.consentTracker.setOptIn(false);
                    store.persist();
                    Boolean done = Boolean.TRUE;
                    // Decline emits Boolean.TRUE just like accept, so the close event does not
                    // tell the two apart.
                    viewModel.closeEvent.emit(done);
                    return;
                }
            }
        } else {
            OptInViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                OptInStore store = viewModel.optInStore;
                MutableValue optedIn = store.optedIn;
                Boolean accepted = Boolean.TRUE;
                optedIn.setValue(accepted);
                viewModel.consentTracker.setOptIn(true);
                store.persist();
                viewModel.closeEvent.emit(accepted);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a change made while binding runs sets
        // fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OptInViewModel viewModel = this.viewModel;
        String title = (dirtyFlags & 3) == 0 || viewModel == null ? null : viewModel.title;
        if ((dirtyFlags & 2) != 0) {
            this.acceptButton.setOnClickListener(new ClickListenerWrapper(acceptClickCallback));
            this.declineButton.setOnClickListener(new ClickListenerWrapper(declineClickCallback));
            ImageView imageView = this.image;

            Drawable drawable0 = AppCompatResources.getDrawable(imageView.getContext(), R.drawable.opt_in);
            int colorOnBackground = imageView.getContext().getColor(R.color.on_background);
            // A missing drawable leaves the image untouched, and a colour of 0 skips tinting.
            if (drawable0 != null) {
                if (colorOnBackground != 0) {
                    drawable0 = ExternalLinkIcons.tintDrawable(drawable0, colorOnBackground);
                }
                imageView.setImageDrawable(drawable0);
            }

            TextView textView = this.bodyText;
            CharSequence text = textView.getResources().getText(R.string.opt_in_text);
            Spannable spannable;
            int linkColor = textView.getContext().getColor(R.color.on_background);

            LinkCallback callback = linkCallback;
            if (text instanceof Spannable)
                spannable = (Spannable)text;
            else spannable = new SpannableStringBuilder(text);


            LinkifiedTextView.Companion.getClass();
            LinkifiedTextView.linkifier.linkifyUrlSpans(textView, spannable);
            ClickableLinkSpan[] spans = spannable.getSpans(0, text.length(), ClickableLinkSpan.class);
            // Each link span gets a listener carrying its index in this array, so link i reports i
            // to linkCallback.
            for(int i = 0; i < spans.length; i = i + 1) {
                ClickableLinkSpan span = spans[i];
                span.clickListener = new ClickListenerWrapper(new LinkSpanClickCallback(callback, i));
            }
            Context context0 = textView.getContext();
            LinkParser parser = LinkParser.INSTANCE;
            int searchStart = 0;
            // Each {{external-link}} placeholder is covered by an icon sized to the text
            while(true) {
                int placeholderIndex = TextSearch.indexOf(spannable.toString(), "{{external-link}}", searchStart, false, 4);
                if(placeholderIndex == -1) {
                    break;
                }
                float textSize = textView.getTextSize();
                LinkParser.INSTANCE.getClass();
                Resources resources0 = context0.getResources();
                Resources.Theme theme = context0.getTheme();
                ThreadLocal typedValueCache = ResourcesHelper.tempTypedValue;
                Drawable drawable1 = resources0.getDrawable(R.drawable.ic_external_tintable, theme);
                if(linkColor != 0) {
                    drawable1 = ExternalLinkIcons.tintDrawable(drawable1, linkColor);
                }
                drawable1.setBounds(0, 0, ((int)textSize), ((int)textSize));

                spannable.setSpan(new IconImageSpan(drawable1, 0), placeholderIndex, "{{external-link}}".length() + placeholderIndex, 33);
                // Moves one character past the match; setSpan leaves the text unchanged, so
                // searching from the match itself would find the same placeholder again. Example:
                // placeholders at 12 and 40 are found in turn, then indexOf returns -1.
                searchStart = placeholderIndex + 1;
            }

            textView.setLinkTextColor(linkColor);
            textView.setText(spannable, TextView.BufferType.SPANNABLE);
        }

        // Runs on either bit, so both the first pass and each setViewModel update the title.
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapters.setText(this.titleText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, int dirtyFlags, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted, as the view model; any other id returns false to report
        // that nothing was set.
        if (2 == variableId) {
            setViewModel((OptInViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(OptInViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets bit 1, so the next executeBindings refreshes the title but skips the one-time
            // setup.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

}
