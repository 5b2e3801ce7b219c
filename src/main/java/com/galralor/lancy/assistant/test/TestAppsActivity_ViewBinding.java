/*
 * Connects the three dump buttons of TestAppsActivity to its handler methods and can undo that
 * wiring. The constructor finds each button in the source view and attaches a debouncing listener;
 * unbind detaches the listeners and drops the stored references.
 */
package com.galralor.lancy.assistant.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.lancy.assistant.R;

public class TestAppsActivity_ViewBinding implements Unbinder {
  private TestAppsActivity target;

  private View viewBtnRunningAppProcess;

  private View viewBtnRunningServices;

  private View viewBtnRunningTasks;

  public TestAppsActivity_ViewBinding(TestAppsActivity target) {
    // Uses the window's decor view as the source, so the button ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TestAppsActivity_ViewBinding(final TestAppsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the method that needed the view.
    view = Utils.findRequiredView(source, R.id.btn_running_app_process, "method 'getRunningAppProcesses'");
    viewBtnRunningAppProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRunningAppProcesses();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_running_services, "method 'getRunningServices'");
    viewBtnRunningServices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRunningServices();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_running_tasks, "method 'getRunningTasks'");
    viewBtnRunningTasks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRunningTasks();
      }
    });
  }

  @Override
  public void unbind() {
    // Bindings can be cleared only once; a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners removes the path from each button back to the activity.
    viewBtnRunningAppProcess.setOnClickListener(null);
    viewBtnRunningAppProcess = null;
    viewBtnRunningServices.setOnClickListener(null);
    viewBtnRunningServices = null;
    viewBtnRunningTasks.setOnClickListener(null);
    viewBtnRunningTasks = null;
  }
}
