/*
 * Wires the agreement page's toolbar, progress bar and web view into the target's fields by id,
 * and returns an unbinder holding the target. unbind nulls the three fields so the activity no
 * longer refers to its views. Calling unbind again throws because the target has already been
 * cleared.
 */
package com.mivilor.locationservice.activity;

import android.view.View;

import butterknife.Unbinder;

import com.mivilor.locationservice.R;

public class AppArgumentActivity$$ViewBinder<T extends com.mivilor.locationservice.activity.AppArgumentActivity> implements butterknife.internal.ViewBinder<T> {
  @Override  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // The web view lives under the go_webView id while the field is named webview. A missing id
    // raises an error naming the field.
    view = finder.findRequiredView(source, R.id.go_webView, "field 'webview'");
    target.webview = finder.castView(view, R.id.go_webView, "field 'webview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mivilor.locationservice.activity.AppArgumentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolBar = null;
      target.progressBar = null;
      target.webview = null;
    }
  }
}
