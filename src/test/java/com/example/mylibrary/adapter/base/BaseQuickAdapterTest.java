/*
 * Runs the library's BaseQuickAdapter and BaseMultiItemQuickAdapter inside a real RecyclerView:
 * load-more footer states, the empty view, header offsets in click positions, child click ids, and
 * expanding and collapsing grouped items. Each test sets data and listeners, attaches the adapter,
 * then calls layout() so view holders get created and bound; row and footer then look holders up
 * by adapter position. requests counts load-more calls and is what the load-more tests watch.
 */
package com.example.mylibrary.adapter.base;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mylibrary.R;
import com.example.mylibrary.adapter.base.entity.AbstractExpandableItem;
import com.example.mylibrary.adapter.base.entity.MultiItemEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    private Activity activity;
    private RecyclerView rv;
    private TextAdapter adapter;
    /**
     * Incremented by the load-more listener; each test runs on a fresh instance, so it starts at
     * 0.
     */
    private int requests;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // Without an animator, inserts and removals take effect on the next layout instead of
        // animating, so row() finds holders at their final positions.
        rv.setItemAnimator(null);
        adapter = new TextAdapter();
    }

    // ---- load more

    @Test
    public void loadMoreIsRequestedOnceWhenTheFooterBindsAndAgainAfterComplete() {
        startLoadMore("a", "b");
        // Two items plus the load-more footer make 3; binding the footer in the first layout
        // already asked for one load, and a second layout while still loading asks for none.
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, requests);
        assertShown(R.id.load_more_loading);
        layout();
        assertEquals(1, requests);

        adapter.addData(Arrays.asList("c"));
        adapter.loadMoreComplete();
        layout();
        // After new data and loadMoreComplete the footer binds again and asks for the next page,
        // so requests reaches 2.
        assertEquals(2, requests);
    }

    @Test
    public void loadMoreEndShowsTheEndAndStopsRequests() {
        startLoadMore("a");
        // loadMoreEnd(false) keeps the footer and shows the end state; loadMoreEnd(true) below
        // hides it, leaving only the single item.
        adapter.loadMoreEnd(false);
        layout();
        assertShown(R.id.load_more_end);
        layout();
        assertEquals(1, requests);

        adapter.loadMoreEnd(true);
        layout();
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void loadMoreFailThenATapRetries() {
        startLoadMore("a");
        adapter.loadMoreFail();
        layout();
        assertShown(R.id.load_more_fail);

        // Tapping the fail view calls the listener again and puts the footer back into the loading
        // state.
        footer().findViewById(R.id.load_more_fail).performClick();
        assertEquals(2, requests);
        assertShown(R.id.load_more_loading);
    }

    // ---- empty view, header, clicks

    @Test
    public void emptyViewShowsWithoutDataAndHeaderIsNotCountedInClickPositions() {
        TextView empty = new TextView(activity);
        adapter.addHeaderView(new TextView(activity));
        adapter.setEmptyView(empty);
        rv.setAdapter(adapter);
        layout();
        // Header plus empty view make 2 items with no data; the empty view sits at position 1
        // inside a container, hence getChildAt(0).
        assertEquals(2, adapter.getItemCount());
        assertSame(empty, ((ViewGroup) row(1)).getChildAt(0));

        final int[] clicked = {-1};
        adapter.setOnItemClickListener((a, view, position) -> clicked[0] = position);
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        layout();
        assertEquals(3, adapter.getItemCount());
        // Once there is data the empty view goes: header plus two rows is 3, and b sits at adapter
        // position 2.
        assertEquals("b", ((TextView) row(2).findViewById(android.R.id.text1)).getText().toString());
        row(2).performClick();
        // The listener gets the data position: adapter position 2 minus one header gives 1.
        assertEquals(1, clicked[0]);
    }

    @Test
    public void addedChildIdReachesTheChildClickListenerWithItsPosition() {
        final int[] clicked = {-1, 0};
        adapter.addHeaderView(new TextView(activity));
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            clicked[0] = position;
            clicked[1] = view.getId();
        });
        rv.setAdapter(adapter);
        layout();
        row(3).findViewById(android.R.id.text2).performClick();
        // Row 3 holds c, so the child click reports data position 2 together with the id
        // registered in convert.
        assertEquals(2, clicked[0]);
        assertEquals(android.R.id.text2, clicked[1]);
    }

    // ---- expandable items

    @Test
    public void expandInsertsAndCollapseRemovesTheSubItems() {
        // The first group has 2 subs and the second 1; collapsed, only the two groups are rows.
        Group first = new Group(2), second = new Group(1);
        TreeAdapter tree = new TreeAdapter(new ArrayList<MultiItemEntity>(Arrays.asList(first, second)));
        rv.setAdapter(tree);
        layout();

        tree.expand(0);
        layout();
        // Expanding group 0 inserts its 2 subs right after it: 2 + 2 = 4, the subs at positions 1
        // and 2 with view type 1.
        assertEquals(4, tree.getItemCount());
        assertTrue(first.isExpanded());
        assertSame(first.getSubItems().get(1), tree.getItem(2));
        assertEquals(1, tree.getItemViewType(1));

        tree.collapse(0);
        layout();
        assertEquals(2, tree.getItemCount());
        // Collapsing removes the subs again, so the second group is back at position 1.
        assertSame(second, tree.getItem(1));

        tree.expandAll();
        layout();
        assertEquals(5, tree.getItemCount());
        // expandAll opens both groups: 2 groups plus 3 subs is 5, and the second group's only sub
        // is last, at 4.
        assertSame(second.getSubItems().get(0), tree.getItem(4));
    }

    private void startLoadMore(String... items) {
        adapter.setNewData(new ArrayList<>(Arrays.asList(items)));
        adapter.setOnLoadMoreListener(() -> requests++);
        rv.setAdapter(adapter);
        layout();
    }

    /**
     * Forces a measure and layout at 480 by 1600 px so RecyclerView binds holders for the visible
     * rows; a row that was never laid out has no holder, and row() would then fail on itemView.
     */
    private void layout() {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
    }

    private View row(int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private View footer() {
        // The load-more footer is taken to be the last adapter position.
        return row(adapter.getItemCount() - 1);
    }

    private void assertShown(int id) {
        // Exactly the requested state view must be visible, and the other two must not.
        for (int state : new int[]{R.id.load_more_loading, R.id.load_more_end, R.id.load_more_fail}) {
            assertEquals(state == id, footer().findViewById(state).getVisibility() == View.VISIBLE);
        }
    }

    /**
     * Binds each string into text1 of the platform two-line layout and registers text2 as a child
     * click target.
     */
    static class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        TextAdapter() {
            super(android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text2);
        }
    }

    /**
     * Leaf rows of type 1, which TreeAdapter maps to the two-line layout.
     */
    static class Sub implements MultiItemEntity {
        @Override
        public int getItemType() {
            return 1;
        }
    }

    /**
     * Group rows of type 0, built with the given number of Sub children.
     */
    static class Group extends AbstractExpandableItem<Sub> implements MultiItemEntity {
        Group(int subs) {
            for (int i = 0; i < subs; i++) {
                addSubItem(new Sub());
            }
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * Maps type 0 to the one-line and type 1 to the two-line layout; convert binds nothing, as the
     * tests check only positions and types.
     */
    static class TreeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        TreeAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(0, android.R.layout.simple_list_item_1);
            addItemType(1, android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        }
    }
}
