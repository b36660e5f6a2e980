/*
 * Tag property for CharSequence values that reads and writes them through
 * ViewSupport.TextTagAccess.
 */
package obfuscated;

import android.text.TextUtils;
import android.view.View;

class ViewTagCharSequenceAdapter extends ViewSupport.TagProperty<CharSequence> {
   public ViewTagCharSequenceAdapter(int key, Class type, int frameworkMinimumSdk, int minimumSdk) {
      super(key, type, frameworkMinimumSdk, minimumSdk);
   }

   @Override
   public final Object getTagValue(View view) {
      return ViewSupport.TextTagAccess.get(view);
   }

   @Override
   public final void setTagValue(View view, Object value) {
      ViewSupport.TextTagAccess.set(view, (CharSequence) value);
   }

   @Override
   public final boolean valuesDiffer(Object a, Object b) {
      // TextUtils.equals compares by content and treats two nulls as equal. Equal text held in
      // different objects therefore counts as unchanged.
      return !TextUtils.equals((CharSequence) a, (CharSequence) b);
   }
}
