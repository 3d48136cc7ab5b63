/*
 * Wires the password screen's views into its fields. Taps on the submit text reach the target's
 * submit method through a debouncing click listener. The unbinder keeps the clickable view so that
 * unbind can remove that listener as well as null every bound field. A second unbind throws.
 */
package com.mivilor.locationservice.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.mivilor.locationservice.R;

public class AlterPasswordActivity$$ViewBinder<T extends com.mivilor.locationservice.activity.AlterPasswordActivity> implements butterknife.internal.ViewBinder<T> {
  @Override  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.txt_user_btn, "field 'mtxtBtn' and method 'submit'");
    target.mtxtBtn = finder.castView(view, R.id.txt_user_btn, "field 'mtxtBtn'");
    // The view is kept on the unbinder because unbind needs the view itself to detach the
    // listener, not just the field.
    unbinder.btnView = view;
    // The debouncing base class ignores clicks that arrive right after one it has just handled, so
    // a fast double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_new_pwd, "field 'mEditNewPassword'");
    target.mEditNewPassword = finder.castView(view, R.id.edit_new_pwd, "field 'mEditNewPassword'");
    view = finder.findRequiredView(source, R.id.edit_confirm_pwd, "field 'mEditConfirmPassword'");
    target.mEditConfirmPassword = finder.castView(view, R.id.edit_confirm_pwd, "field 'mEditConfirmPassword'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mivilor.locationservice.activity.AlterPasswordActivity> implements Unbinder {
    private T target;

    View btnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolBar = null;
      // Detaching the listener stops a later click from calling submit on an activity whose fields
      // are already null.
      btnView.setOnClickListener(null);
      target.mtxtBtn = null;
      target.mEditNewPassword = null;
      target.mEditConfirmPassword = null;
    }
  }
}
