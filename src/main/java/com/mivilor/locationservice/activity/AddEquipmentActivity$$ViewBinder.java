/*
 * Connects the views and handlers of AddEquipmentActivity to the activity through ButterKnife's
 * Finder. bind looks up each required view by id and casts it into the matching field. It attaches
 * a TextWatcher to each of the four edit fields and a click listener to each of the four clear
 * buttons, and these forward to the activity's methods. Each view and watcher it attaches is
 * recorded in an InnerUnbinder so those exact objects can be detached later. After that, unbind
 * may run once.
 */
package com.mivilor.locationservice.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivilor.locationservice.R;

public class AddEquipmentActivity$$ViewBinder<T extends AddEquipmentActivity>
    implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the layout, so a broken layout fails here
   * instead of leaving a null field that would crash later.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each view and listener can be stored in it
    // right after it is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, so each unbinder field must copy it before the next
    // findRequiredView call overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'mDename' and method 'onNameTextChanged'");
    target.mDename = finder.castView(view, R.id.edit_name, "field 'mDename'");
    // The view is kept in the unbinder as well as the target, so removing the watcher later does
    // not depend on the target's field.
    unbinder.nameView = view;
    ((TextView) view).addTextChangedListener(unbinder.nameWatcher = new TextWatcher() {
      // Only onTextChanged forwards to the activity; the before and after callbacks are left
      // empty.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The four arguments pass through unchanged, so the activity sees the same start, before
        // and count values the TextView reported.
        target.onNameTextChanged(s, start, before, count);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_imei, "field 'mDeimei' and method 'onImeiTextChanged'");
    target.mDeimei = finder.castView(view, R.id.edit_imei, "field 'mDeimei'");
    unbinder.imeiView = view;
    ((TextView) view).addTextChangedListener(unbinder.imeiWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onImeiTextChanged(s, start, before, count);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_password, "field 'mDepassword' and method 'onPasswordTextChanged'");
    target.mDepassword = finder.castView(view, R.id.edit_password, "field 'mDepassword'");
    unbinder.passwordView = view;
    ((TextView) view).addTextChangedListener(unbinder.passwordWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordTextChanged(s, start, before, count);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_note, "field 'mDenote' and method 'onNoteTextChanged'");
    target.mDenote = finder.castView(view, R.id.edit_note, "field 'mDenote'");
    unbinder.noteView = view;
    ((TextView) view).addTextChangedListener(unbinder.noteWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNoteTextChanged(s, start, before, count);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.clear_note, "field 'clearNote' and method 'clearNote'");
    target.clearNote = finder.castView(view, R.id.clear_note, "field 'clearNote'");
    unbinder.clearNoteView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap calls clearNote once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearNote(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_name, "field 'clearName' and method 'clearName'");
    target.clearName = finder.castView(view, R.id.clear_name, "field 'clearName'");
    unbinder.clearNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearName(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_password, "field 'clearPassword' and method 'clearPassword'");
    target.clearPassword = finder.castView(view, R.id.clear_password, "field 'clearPassword'");
    unbinder.clearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearPassword(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_imei, "field 'clearImei' and method 'clearImei'");
    target.clearImei = finder.castView(view, R.id.clear_imei, "field 'clearImei'");
    unbinder.clearImeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearImei(p0);
      }
    });
    // The caller must keep this unbinder to detach the listeners; dropping it leaves the watchers
    // attached to the views.
    return unbinder;
  }

  /**
   * A subclass can override this hook to return its own InnerUnbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddEquipmentActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * already cleared.
     */
    private T target;

    View nameView;

    TextWatcher nameWatcher;

    View imeiView;

    TextWatcher imeiWatcher;

    View passwordView;

    TextWatcher passwordWatcher;

    View noteView;

    TextWatcher noteWatcher;

    View clearNoteView;

    View clearNameView;

    View clearPasswordView;

    View clearImeiView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of running again, because the target reference it would
      // need has already been dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so a failure partway through leaves the state
      // unchanged and the call can be retried.
      target = null;
    }

    /**
     * Nulls every bound field on the target, removes the four fields' text watchers and the click
     * listeners from the four clear buttons.
     */
    protected void unbind(T target) {
      // The watchers and click listeners are removed through the views stored in this unbinder,
      // not through the target's fields that are being nulled.
      target.toolBar = null;
      ((TextView) nameView).removeTextChangedListener(nameWatcher);
      target.mDename = null;
      ((TextView) imeiView).removeTextChangedListener(imeiWatcher);
      target.mDeimei = null;
      ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
      target.mDepassword = null;
      ((TextView) noteView).removeTextChangedListener(noteWatcher);
      target.mDenote = null;
      // Setting a null listener makes the clear button stop calling back into the activity.
      clearNoteView.setOnClickListener(null);
      target.clearNote = null;
      clearNameView.setOnClickListener(null);
      target.clearName = null;
      clearPasswordView.setOnClickListener(null);
      target.clearPassword = null;
      clearImeiView.setOnClickListener(null);
      target.clearImei = null;
    }
  }
}
