/*
 * Binds the three TextViews of a WholeLisViewHolder: the follow toggle, the device name and the
 * device note. bind looks up each id through the Finder, which uses the quoted field description
 * when a required view is missing, then casts the view and assigns the field. InnerUnbinder keeps
 * the target until unbind nulls the same three fields, and a second unbind throws
 * IllegalStateException.
 */
package com.mivilor.locationservice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

public class WholeListAdapter$WholeLisViewHolder$$ViewBinder<T extends WholeListAdapter.WholeLisViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textview_follow, "field 'mTextViewFollow'");
    target.mTextViewFollow = finder.castView(view, R.id.textview_follow, "field 'mTextViewFollow'");
    view = finder.findRequiredView(source, R.id.device_name, "field 'mDeviceName'");
    target.mDeviceName = finder.castView(view, R.id.device_name, "field 'mDeviceName'");
    view = finder.findRequiredView(source, R.id.device_note, "field 'mDeviceNote'");
    target.mDeviceNote = finder.castView(view, R.id.device_note, "field 'mDeviceNote'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WholeListAdapter.WholeLisViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is set to null after clearing, so this check catches a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTextViewFollow = null;
      target.mDeviceName = null;
      target.mDeviceNote = null;
    }
  }
}
