/*
 * Binds NetworkActivity's toolbar field to the view with id toolbar in source, and returns an
 * Unbinder that sets that field back to null. The unbinder holds its target until the first unbind
 * call and throws IllegalStateException on any later one.
 */
package com.mivilor.locationservice.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.utils.UIToolBar;

public class NetworkActivity$$ViewBinder<T extends com.mivilor.locationservice.activity.NetworkActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // A missing toolbar view makes findRequiredView fail, with the quoted field name in its
    // message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mivilor.locationservice.activity.NetworkActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolBar = null;
    }
  }
}
