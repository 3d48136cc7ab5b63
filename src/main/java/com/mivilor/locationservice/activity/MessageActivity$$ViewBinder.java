/*
 * Binds MessageActivity's toolbar, empty-state image and pull-to-refresh list to views found by id
 * in source, and returns an Unbinder that later clears those three fields. bind must run before
 * the fields are read. unbind may run only once, since the unbinder drops its target after the
 * first call.
 */
package com.mivilor.locationservice.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.utils.UIToolBar;

public class MessageActivity$$ViewBinder<T extends com.mivilor.locationservice.activity.MessageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.no_message, "field 'noMessage'");
    target.noMessage = finder.castView(view, R.id.no_message, "field 'noMessage'");
    view = finder.findRequiredView(source, R.id.list_view_message, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(view, R.id.list_view_message, "field 'mRefreshListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mivilor.locationservice.activity.MessageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind call sees a null target and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolBar = null;
      target.noMessage = null;
      target.mRefreshListView = null;
    }
  }
}
