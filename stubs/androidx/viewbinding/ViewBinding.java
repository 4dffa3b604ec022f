// Stand-in for androidx.viewbinding, which the registry does not serve: only what the bindings use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout's views; getRoot gives the layout's root view. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
