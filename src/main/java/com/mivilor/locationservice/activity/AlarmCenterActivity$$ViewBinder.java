/*
 * Binds the alarm list, the empty-state layout and the toolbar into an AlarmCenterActivity, and
 * hands back an unbinder that clears those fields again. Nothing else is wired, so there are no
 * listeners to detach.
 */
package com.mivilor.locationservice.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

// Generated code from Butter Knife. Do not modify!
public class AlarmCenterActivity$$ViewBinder<T extends com.mivilor.locationservice.activity.AlarmCenterActivity> implements ViewBinder<T> {
  /**
   * Each view is looked up by id in source and cast to the field's type. A missing view or a wrong
   * type fails here, before any field is used. The description string names the field in that
   * error.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    AlarmCenterActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_alarmcenter, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(view, R.id.list_alarmcenter, "field 'mRefreshListView'");
    view = finder.findRequiredView(source, R.id.noalarm, "field 'noalarm'");
    target.noalarm = finder.castView(view, R.id.noalarm, "field 'noalarm'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    return unbinder;
  }

  /**
   * The protected factory lets a subclass return its own InnerUnbinder.
   */
  protected AlarmCenterActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
        T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mivilor.locationservice.activity.AlarmCenterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after the first call makes a second unbind throw, not clear the
     * fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRefreshListView = null;
      target.noalarm = null;
      target.toolBar = null;
    }
  }
}
