/*
 * Binds the three views of a HomeViewHolder from an item view and returns an unbinder that later
 * clears them. bind looks up each id through the Finder, casts the result to the field's type
 * where needed and assigns the field. The returned InnerUnbinder holds the target until unbind
 * nulls the same three fields, after which a second unbind call throws.
 */
package com.mivilor.locationservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

public class HomeAdapter$HomeViewHolder$$ViewBinder<T extends HomeAdapter.HomeViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.menu_title, "field 'mMenuTitle'");
    target.mMenuTitle = finder.castView(view, R.id.menu_title, "field 'mMenuTitle'");
    view = finder.findRequiredView(source, R.id.menu_icon, "field 'mMenuIcon'");
    target.mMenuIcon = finder.castView(view, R.id.menu_icon, "field 'mMenuIcon'");
    view = finder.findRequiredView(source, R.id.administrators, "field 'administrators'");
    // The administrators field is declared as a plain View, so the found view is stored without a
    // cast.
    target.administrators = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeAdapter.HomeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is set to null once the fields are cleared, so a null here means unbind already
      // ran and the unbinder can be used only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mMenuTitle = null;
      target.mMenuIcon = null;
      target.administrators = null;
    }
  }
}
