/*
 * Binds FollowFragment's list, search box and search icon fields from a view tree by id, and sends
 * debounced clicks on the icon to the fragment's mSearchEquipment method. bind returns an
 * InnerUnbinder that keeps the clicked view. Calling its unbind once clears the three fields and
 * the click listener.
 */
package com.mivilor.locationservice.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivilor.locationservice.R;

public class FollowFragment$$ViewBinder<T extends FollowFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target); 
    View view;
    // findRequiredView fails with a message naming the field when the id is absent, so a layout
    // without these views breaks at bind time rather than later.
    view = finder.findRequiredView(source, R.id.list_view_whole, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(view, R.id.list_view_whole, "field 'mRefreshListView'");
    view = finder.findRequiredView(source, R.id.search_message, "field 'mSearchMessage'");
    target.mSearchMessage = finder.castView(view, R.id.search_message, "field 'mSearchMessage'");
    view = finder.findRequiredView(source, R.id.search_equipment, "field 'mSearchEquipment' and method 'mSearchEquipment'");
    target.mSearchEquipment = finder.castView(view, R.id.search_equipment, "field 'mSearchEquipment'");
    unbinder.searchEquipmentView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap starts one search, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mSearchEquipment(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FollowFragment> implements Unbinder {
    private T target;

    /**
     * Held here so unbind can remove the click listener even after the fragment's field is nulled.
     */
    View searchEquipmentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching stale
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRefreshListView = null;
      target.mSearchMessage = null;
      // The listener is cleared before the field, so the view stops calling into a fragment whose
      // bindings are gone.
      searchEquipmentView.setOnClickListener(null);
      target.mSearchEquipment = null;
    }
  }
}
