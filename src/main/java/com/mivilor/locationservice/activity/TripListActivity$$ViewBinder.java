/*
 * Binds TripListActivity's toolbar, empty-list layout and pull-to-refresh list to their views by
 * id. It returns an unbinder that sets those three fields back to null once; a second unbind
 * throws.
 */
package com.mivilor.locationservice.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

// Generated code from Butter Knife. Do not modify!
public class TripListActivity$$ViewBinder<T extends TripListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    View value;
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every lookup is required, so a layout without one of these ids fails binding with the field
    // name in the message.
    value = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(value, R.id.toolbar, "field 'toolBar'");
    value = finder.findRequiredView(source, R.id.notrip, "field 'notrip'");
    target.notrip = finder.castView(value, R.id.notrip, "field 'notrip'");
    value = finder.findRequiredView(source, R.id.list_view_trip, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(value, R.id.list_view_trip, "field 'mRefreshListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TripListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear every field that bind assigns; keep both lists of fields in step.
     */
    protected void unbind(T target) {
      target.toolBar = null;
      target.notrip = null;
      target.mRefreshListView = null;
    }
  }
}
