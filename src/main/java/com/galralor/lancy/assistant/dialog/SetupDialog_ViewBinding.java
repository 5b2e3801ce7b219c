/*
 * Binds the dialog's title text and list fields and the cancel icon's click to views found under a
 * root view. unbind clears them and releases the target.
 */
package com.galralor.lancy.assistant.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.lancy.assistant.R;

public class SetupDialog_ViewBinding implements Unbinder {
    private SetupDialog target;

    private View viewIvCancel;

    public SetupDialog_ViewBinding(SetupDialog target) {
        // Uses the dialog window's decor view as the root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SetupDialog_ViewBinding(final SetupDialog target, View source) {
        this.target = target;

        View view;
        // These lookups throw if an id is missing or the view has the wrong type.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
        target.mSetupListView = Utils.findRequiredViewAsType(source, R.id.lv_setup, "field 'mSetupListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'closeDialog'");
        viewIvCancel = view;
        // The debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.closeDialog();
            }
        });
    }

    @Override
    public void unbind() {
        SetupDialog target = this.target;
        // A second unbind throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mSetupListView = null;

        viewIvCancel.setOnClickListener(null);
        viewIvCancel = null;
    }
}
