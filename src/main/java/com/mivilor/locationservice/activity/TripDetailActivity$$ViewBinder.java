/*
 * Connects TripDetailActivity's annotated view fields to the views in its layout and returns an
 * object that later clears them. bind looks up each required view by id in the given source, casts
 * it to the field's type and assigns it. The returned InnerUnbinder holds the activity, and when
 * unbound it sets the same eight fields to null.
 */
package com.mivilor.locationservice.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

// Generated code from Butter Knife. Do not modify!
public class TripDetailActivity$$ViewBinder<T extends TripDetailActivity> implements ViewBinder<T> {
  /**
   * Each lookup carries a description naming its target field, so a view that is missing or of the
   * wrong type is reported with that field's name.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    View value;
    // The unbinder is created before any lookup, through a protected method that a subclass can
    // override to supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    value = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(value, R.id.toolbar, "field 'toolBar'");
    value = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(value, R.id.bmapView, "field 'mMapView'");
    value = finder.findRequiredView(source, R.id.stpoint, "field 'stPoint'");
    target.stPoint = finder.castView(value, R.id.stpoint, "field 'stPoint'");
    value = finder.findRequiredView(source, R.id.endpoint, "field 'endPoint'");
    target.endPoint = finder.castView(value, R.id.endpoint, "field 'endPoint'");
    value = finder.findRequiredView(source, R.id.equipment_name, "field 'equipmentName'");
    target.equipmentName = finder.castView(value, R.id.equipment_name, "field 'equipmentName'");
    value = finder.findRequiredView(source, R.id.speed, "field 'speed'");
    target.speed = finder.castView(value, R.id.speed, "field 'speed'");
    value = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(value, R.id.distance, "field 'distance'");
    value = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(value, R.id.time, "field 'time'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TripDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works only once: target is nulled after the fields are cleared, so a second call
     * throws instead of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigns. Any binding added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.toolBar = null;
      target.mMapView = null;
      target.stPoint = null;
      target.endPoint = null;
      target.equipmentName = null;
      target.speed = null;
      target.distance = null;
      target.time = null;
    }
  }
}
