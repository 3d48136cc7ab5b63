/*
 * Finds the toolbar and version text views in a source through a Finder, casts them into
 * AboutActivity's fields, and returns an unbinder that later nulls both fields. Each bind yields
 * one unbinder, which may be used once.
 */
package com.mivilor.locationservice.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

/**
 * Binds the toolbar and version text of AboutActivity and clears them on unbind.
 */
public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, and createUnbinder is protected, so a subclass can
    // return an InnerUnbinder subtype whose unbind(T) clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.text_version, "field 'mTextVersion'");
    target.mTextVersion = finder.castView(view, R.id.text_version, "field 'mTextVersion'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AboutActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes a second unbind() throw instead of nulling the views again.
      target = null;
    }

    protected void unbind(T target) {
      target.toolBar = null;
      target.mTextVersion = null;
    }
  }
}
