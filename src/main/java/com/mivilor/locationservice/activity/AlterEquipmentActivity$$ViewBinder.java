/*
 * Binds the toolbar, the name and note edit fields and their two clear buttons into an
 * AlterEquipmentActivity. Text changes in each field are forwarded to the activity's
 * onNameTextChanged or onNoteTextChanged. Clicks on each clear button are forwarded to clearName
 * or clearNote. The unbinder keeps every view that got a listener, and the watcher objects too, so
 * unbind can detach exactly those listeners and then null the activity's fields.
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

// Generated code from Butter Knife. Do not modify!
public class AlterEquipmentActivity$$ViewBinder<T extends com.mivilor.locationservice.activity.AlterEquipmentActivity> implements ViewBinder<T> {
  /**
   * target is final because the anonymous listeners below capture it and call into it after bind
   * returns.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    AlterEquipmentActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'mDename' and method 'onNameTextChanged'");
    target.mDename = finder.castView(view, R.id.edit_name, "field 'mDename'");
    // The view and the watcher are stored in the unbinder because removeTextChangedListener needs
    // the same watcher instance that was added.
    unbinder.nameView = view;
    ((TextView) view).addTextChangedListener(unbinder.nameWatcher = new TextWatcher() {
      // Only onTextChanged is forwarded; the other two TextWatcher callbacks are left empty
      // because the activity only handles the TEXT_CHANGED callback.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNameTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_note, "field 'mDenote' and method 'onNoteTextChanged'");
    target.mDenote = finder.castView(view, R.id.edit_note, "field 'mDenote'");
    unbinder.noteView = view;
    ((TextView) view).addTextChangedListener(unbinder.noteWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNoteTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.clear_note, "field 'clearNote' and method 'clearNote'");
    target.clearNote = finder.castView(view, R.id.clear_note, "field 'clearNote'");
    unbinder.clearNoteView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has re-enabled it, so a
    // fast double tap calls clearNote once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearNote(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_name, "field 'clearName' and method 'clearName'");
    target.clearName = finder.castView(view, R.id.clear_name, "field 'clearName'");
    unbinder.clearNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearName(p0);
      }
    });
    return unbinder;
  }

  protected AlterEquipmentActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
        T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Package-private fields hold the listened-to views and the watchers; target is the only one
   * made null on unbind.
   */
  protected static class InnerUnbinder<T extends com.mivilor.locationservice.activity.AlterEquipmentActivity> implements Unbinder {
    View nameView;
    TextWatcher nameWatcher;
    View noteView;
    TextWatcher noteWatcher;
    View clearNoteView;
    View clearNameView;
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
     * Listeners are removed through the stored views, not the activity fields, so this order works
     * even though each field is nulled right after its listener is removed.
     */
    protected void unbind(T target) {
      target.toolBar = null;
      ((TextView) nameView).removeTextChangedListener(nameWatcher);
      target.mDename = null;
      ((TextView) noteView).removeTextChangedListener(noteWatcher);
      target.mDenote = null;
      clearNoteView.setOnClickListener(null);
      target.clearNote = null;
      clearNameView.setOnClickListener(null);
      target.clearName = null;
    }
  }
}
