/*
 * Binds the four views of a FollowListAdapter row holder: the edit and follow labels and the name
 * and note texts. bind resolves each id through the Finder, casts the view to its field's type and
 * returns an unbinder tied to the holder; the quoted field names label any failure to find or cast
 * a view.
 */
package com.mivilor.locationservice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

public class FollowListAdapter$FollowLisViewHolder$$ViewBinder<T extends FollowListAdapter.FollowLisViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textview_edit, "field 'mTextViewEdit'");
    target.mTextViewEdit = finder.castView(view, R.id.textview_edit, "field 'mTextViewEdit'");
    view = finder.findRequiredView(source, R.id.textview_follow, "field 'mTextViewFollow'");
    target.mTextViewFollow = finder.castView(view, R.id.textview_follow, "field 'mTextViewFollow'");
    view = finder.findRequiredView(source, R.id.device_name, "field 'mDeviceName'");
    target.mDeviceName = finder.castView(view, R.id.device_name, "field 'mDeviceName'");
    view = finder.findRequiredView(source, R.id.device_note, "field 'mDeviceNote'");
    target.mDeviceNote = finder.castView(view, R.id.device_note, "field 'mDeviceNote'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FollowListAdapter.FollowLisViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws IllegalStateException; the first call nulls
      // the four fields through unbind(T), which a subclass may override, and then drops the
      // holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextViewEdit = null;
      target.mTextViewFollow = null;
      target.mDeviceName = null;
      target.mDeviceNote = null;
    }
  }
}
