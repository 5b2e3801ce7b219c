package com.galralor.desktop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.galralor.desktop.entity.RadioItem;
import com.galralor.lancy.assistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuItemTest {

    private final Context mContext = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.SetupDialogStyle);
    private final ListView mParent = new ListView(mContext);

    @Test
    public void switchItemClickTogglesStateAndNotifiesIt() {
        List<Boolean> states = new ArrayList<>();
        MenuItem item = MenuItem.createSwitchMenuItem("volume", R.drawable.ic_volume).setChecked(true)
                .setOnStateChangeListener((itemView, state) -> states.add(state));
        Switch stateView = item.getView(null, mParent).findViewById(R.id.sw_state);
        assertTrue(stateView.isChecked());

        item.performClick();
        assertFalse(stateView.isChecked());
        item.performClick();
        assertEquals(Arrays.asList(false, true), states);
    }

    @Test
    public void recycledFrameHoldsOnlyTheContentOfTheItemBoundLast() {
        List<RadioItem> choices = Arrays.asList(new RadioItem().setKey(0).setLabel("a"),
                new RadioItem().setKey(1).setLabel("b").setChecked(true));
        List<Integer> values = new ArrayList<>();
        MenuItem radio = MenuItem.createRadioMenuItem("type", R.drawable.ic_voice, choices)
                .setOnValueChangeListener((itemView, value) -> values.add(value));
        MenuItem text = MenuItem.createTextItem("update", R.drawable.ic_download, "1.0");

        View frame = radio.getView(null, mParent);
        frame = radio.getView(frame, mParent);
        RadioGroup group = frame.findViewById(R.id.radio_group);
        assertEquals(2, group.getChildCount());

        frame = text.getView(frame, mParent);
        assertNull(frame.findViewById(R.id.radio_group));
        assertEquals("1.0", ((TextView) frame.findViewById(R.id.tv_extra)).getText().toString());

        frame = radio.getView(frame, mParent);
        assertNull(frame.findViewById(R.id.tv_extra));
        group = frame.findViewById(R.id.radio_group);
        assertEquals(2, group.getChildCount());
        ((RadioButton) group.getChildAt(0)).performClick();
        assertEquals(Arrays.asList(0), values);
    }
}
