/*
 * Binds the tripDate TextView of a TripViewHolder and returns an unbinder that clears it. bind
 * finds the required view for trip_date, casts it and assigns the field. InnerUnbinder keeps the
 * target until unbind nulls the field, after which a further unbind throws.
 */
package com.mivilor.locationservice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

public class TripListAdapter$TripViewHolder$$ViewBinder<T extends TripListAdapter.TripViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.trip_date, "field 'tripDate'");
    target.tripDate = finder.castView(view, R.id.trip_date, "field 'tripDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TripListAdapter.TripViewHolder> implements Unbinder {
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
     * unbind() calls this once before dropping the target. A subclass can override it to clear
     * further fields.
     */
    protected void unbind(T target) {
      target.tripDate = null;
    }
  }
}
