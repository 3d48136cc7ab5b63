/*
 * Binds and releases the two text views of a device list row holder. bind looks up device_name and
 * device_use by id through the Finder, casts each to its field's type, and returns an unbinder
 * tied to that holder.
 */
package com.mivilor.locationservice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

public class DeviceAdapter$DeviceViewHolder$$ViewBinder<T extends DeviceAdapter.DeviceViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.device_name, "field 'mDeviceName'");
    target.mDeviceName = finder.castView(view, R.id.device_name, "field 'mDeviceName'");
    view = finder.findRequiredView(source, R.id.device_use, "field 'mDeviceUse'");
    target.mDeviceUse = finder.castView(view, R.id.device_use, "field 'mDeviceUse'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DeviceAdapter.DeviceViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second release: after the first unbind, target is null, so another call
      // throws IllegalStateException instead of touching a cleared holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mDeviceName = null;
      target.mDeviceUse = null;
    }
  }
}
