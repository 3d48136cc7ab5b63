/*
 * Wires the nickname screen's views into its fields. bind looks up each required view by id in the
 * source, casts it, stores it on the target and returns an unbinder that holds the target. Calling
 * unbind clears those fields and drops the reference to the target.
 */
package com.mivilor.locationservice.activity;

import android.view.View;

import butterknife.Unbinder;

import com.mivilor.locationservice.R;

public class AlterNickNameActivity$$ViewBinder<T extends com.mivilor.locationservice.activity.AlterNickNameActivity> implements butterknife.internal.ViewBinder<T> {
  @Override  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error raised when this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.edit_nickname, "field 'mEditNickName'");
    target.mEditNickName = finder.castView(view, R.id.edit_nickname, "field 'mEditNickName'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mivilor.locationservice.activity.AlterNickNameActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override    public final void unbind() {
      // A second unbind call throws here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEditNickName = null;
      target.toolBar = null;
    }
  }
}
