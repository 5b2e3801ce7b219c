/*
 * Wires the three buttons of TestWebSocketActivity to its reconnect, disconnect and sendMsg
 * methods. The constructor finds each view by id in the source view, keeps it in a field and gives
 * it a debouncing click listener that calls the matching method. unbind removes those listeners
 * and references and may be called only once.
 */
package com.galralor.lancy.assistant.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.lancy.assistant.R;

public class TestWebSocketActivity_ViewBinding implements Unbinder {
  private TestWebSocketActivity target;

  private View viewBtnConnect;

  private View viewBtnDisconnect;

  private View viewBtnSend;

  public TestWebSocketActivity_ViewBinding(TestWebSocketActivity target) {
    // With no source given, views are looked up from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TestWebSocketActivity_ViewBinding(final TestWebSocketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'reconnect'");
    viewBtnConnect = view;
    // DebouncingOnClickListener ignores a click that comes right after another debounced click, so
    // a quick double tap posts only one message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reconnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_disconnect, "method 'disconnect'");
    viewBtnDisconnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disconnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'sendMsg'");
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsg();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails fast instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners means the views no longer hold a reference to the activity.
    viewBtnConnect.setOnClickListener(null);
    viewBtnConnect = null;
    viewBtnDisconnect.setOnClickListener(null);
    viewBtnDisconnect = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
