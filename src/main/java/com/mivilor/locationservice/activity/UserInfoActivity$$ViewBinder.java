/*
 * Connects UserInfoActivity's annotated fields and click methods to views found in a source. bind
 * looks up five views and assigns them to the activity's fields. It then finds six clickable
 * views, keeps each in the unbinder and gives it a listener that forwards to the matching activity
 * method. The returned unbinder clears the fields and removes those listeners, and can be used
 * once.
 */
package com.mivilor.locationservice.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

/**
 * Binds UserInfoActivity's toolbar, avatar and value texts, and wires the click of each row and of
 * the logout button.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners below capture it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    // castView casts the found view to the field's type; the description string names the field in
    // any error it raises.
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.image_avatar, "field 'mImageAvatar'");
    target.mImageAvatar = finder.castView(view, R.id.image_avatar, "field 'mImageAvatar'");
    view = finder.findRequiredView(source, R.id.text_nickname, "field 'mTextNickname'");
    target.mTextNickname = finder.castView(view, R.id.text_nickname, "field 'mTextNickname'");
    view = finder.findRequiredView(source, R.id.text_mobile, "field 'mTextMobile'");
    target.mTextMobile = finder.castView(view, R.id.text_mobile, "field 'mTextMobile'");
    view = finder.findRequiredView(source, R.id.text_gender, "field 'mTextGender'");
    target.mTextGender = finder.castView(view, R.id.text_gender, "field 'mTextGender'");
    // The rows are bound only for their click handlers, so no field is set.
    view = finder.findRequiredView(source, R.id.layout_avatar, "method 'avatar'");
    unbinder.layoutAvatarView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a task it posts
    // re-enables them, so a fast double tap calls avatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_nickname, "method 'nickname'");
    unbinder.layoutNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nickname(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_mobile, "method 'mobile'");
    unbinder.layoutMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mobile(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_gender, "method 'gender'");
    unbinder.layoutGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gender(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_password, "method 'password'");
    unbinder.layoutPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.password(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_logout, "method 'logout'");
    unbinder.textLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
    // The caller must keep this unbinder to release the views later; bind itself holds no state.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
    private T target;

    /**
     * These six references exist only so unbind can detach the listeners; the activity has no
     * fields for them.
     */
    View layoutAvatarView;

    View layoutNicknameView;

    View layoutMobileView;

    View layoutGenderView;

    View layoutPasswordView;

    View textLogoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The cleanup runs while target is still set, and target is cleared only after it returns,
      // so an exception in it leaves unbind callable again.
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook; an override should still call this one so the fields and listeners are
     * cleared.
     */
    protected void unbind(T target) {
      target.toolBar = null;
      target.mImageAvatar = null;
      target.mTextNickname = null;
      target.mTextMobile = null;
      target.mTextGender = null;
      // Listeners are removed so the views no longer call into the activity after unbinding.
      layoutAvatarView.setOnClickListener(null);
      layoutNicknameView.setOnClickListener(null);
      layoutMobileView.setOnClickListener(null);
      layoutGenderView.setOnClickListener(null);
      layoutPasswordView.setOnClickListener(null);
      textLogoutView.setOnClickListener(null);
    }
  }
}
