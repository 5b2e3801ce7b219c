package com.galralor.common.widget.recycler;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galralor.lancy.assistant.adapter.SuperViewHolder;
import com.galralor.lancy.assistant.base.BaseRecyclerViewAdapter;
import com.galralor.lancy.assistant.ui.ArrowRefreshHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CustomRecyclerViewTest {

    private static class TextAdapter extends BaseRecyclerViewAdapter<String> {
        @Override
        protected SuperViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new SuperViewHolder(new TextView(parent.getContext()));
        }

        @Override
        protected void onBindItemViewHolder(SuperViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getDataList().get(position));
        }
    }

    @Test
    public void refreshCallsTheListenerAndLoadCompleteShowsTheEmptyViewOnlyWithoutItems() {
        Context context = RuntimeEnvironment.getApplication();
        CustomRecyclerView recyclerView = new CustomRecyclerView(context);
        recyclerView.setPullRefreshable(true);
        recyclerView.setRefreshHeader(new ArrowRefreshHeader(context));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        TextAdapter adapter = new TextAdapter();
        CustomRecyclerViewAdapter wrapAdapter = new CustomRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapAdapter);
        View empty = new View(context);
        recyclerView.setEmptyView(empty);
        int[] refreshes = {0};
        recyclerView.setOnRefreshListener(() -> refreshes[0]++);

        recyclerView.refresh();
        assertEquals(1, refreshes[0]);
        adapter.add(Collections.emptyList());
        recyclerView.loadComplete();
        assertEquals(View.VISIBLE, empty.getVisibility());

        recyclerView.refresh();
        adapter.add(Arrays.asList("a", "b"));
        recyclerView.loadComplete();
        assertEquals(View.GONE, empty.getVisibility());
        // The header comes first, takes a whole grid row, and the items follow it.
        assertEquals(3, wrapAdapter.getItemCount());
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        assertEquals(5, manager.getSpanSizeLookup().getSpanSize(0));
        SuperViewHolder holder = (SuperViewHolder) wrapAdapter.onCreateViewHolder(recyclerView, wrapAdapter.getItemViewType(1));
        wrapAdapter.onBindViewHolder(holder, 2);
        assertEquals("b", ((TextView) holder.itemView).getText().toString());
    }
}
