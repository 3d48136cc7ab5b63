/*
 * Binds the toolbar, the submit button and the old, new and confirm password fields into an
 * AlterEquipmentPasswordActivity. Only the submit button gets a listener, a debounced click
 * forwarded to submit, so it is the only view the unbinder keeps. unbind detaches that listener
 * and nulls the fields, and a second call throws because target is already null.
 */
package com.mivilor.locationservice.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

// Generated code from Butter Knife. Do not modify!
public class AlterEquipmentPasswordActivity$$ViewBinder<T extends com.mivilor.locationservice.activity.AlterEquipmentPasswordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    AlterEquipmentPasswordActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.txt_user_btn, "field 'mtxtBtn' and method 'submit'");
    target.mtxtBtn = finder.castView(view, R.id.txt_user_btn, "field 'mtxtBtn'");
    // The view is kept so unbind can clear its click listener after the field mtxtBtn has been
    // nulled.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_new_pwd, "field 'mEditNewPassword'");
    target.mEditNewPassword = finder.castView(view, R.id.edit_new_pwd, "field 'mEditNewPassword'");
    view = finder.findRequiredView(source, R.id.edit_old_pwd, "field 'mEditOldPassword'");
    target.mEditOldPassword = finder.castView(view, R.id.edit_old_pwd, "field 'mEditOldPassword'");
    view = finder.findRequiredView(source, R.id.edit_confirm_pwd, "field 'mEditConfirmPassword'");
    target.mEditConfirmPassword = finder.castView(view, R.id.edit_confirm_pwd, "field 'mEditConfirmPassword'");
    return unbinder;
  }

  protected AlterEquipmentPasswordActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
        T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mivilor.locationservice.activity.AlterEquipmentPasswordActivity> implements Unbinder {
    View submitView;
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
     * The password fields had no listeners attached, so they are only nulled.
     */
    protected void unbind(T target) {
      target.toolBar = null;
      submitView.setOnClickListener(null);
      target.mtxtBtn = null;
      target.mEditNewPassword = null;
      target.mEditOldPassword = null;
      target.mEditConfirmPassword = null;
    }
  }
}
