package com.example.dpnmt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.example.dpnmt.dialog.ListHDDialog;
import com.example.dpnmt.dialog.ListSXDialogTWO;
import com.example.dpnmt.dialog.SureDialogKF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching goods and the goods detail screen, against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    /** Whether a text view under the root shows the text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static Activity detail(String goodsIndex) {
        Intent intent = new Intent().putExtra("goods_index", goodsIndex);
        Activity activity = Robolectric.buildActivity(ActivitySPXQ.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        ShopStandIn.idleUntil(() -> title.getText().length() > 0);
        return activity;
    }

    /** Opens the spec dialog by the view and taps its confirm button. */
    static void pickSpec(Activity activity, int opener) {
        activity.findViewById(opener).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ListSXDialogTWO);
        dialog.findViewById(R.id.tv_jrgwc).performClick();
    }

    @Test
    public void searchListsPagesSortsAndOpensTheDetail() throws Exception {
        ShopServer server = ShopStandIn.start();
        ShopStandIn.runStart();
        ShopStandIn.signIn(server, "13800000001");
        Activity search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        shadowOf(search).clearNextStartedActivities();
        search.findViewById(R.id.tv_sousuo).performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        ShopStandIn.idleUntil(() -> true);

        ((EditText) search.findViewById(R.id.et_input)).setText("米");
        search.findViewById(R.id.tv_sousuo).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(ActivitySPLB.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        ShopStandIn.idleUntil(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        assertTrue(shows(rows, "有机大米 5kg") && shows(rows, "东北小米 2kg") && !shows(rows, "绿茶"));
        assertEquals("[\"米\"]", server.data.getJSONObject("accounts").getJSONObject("13800000001").getString("search_history"));

        // The price tab sorts dearest first, then cheapest first.
        list.findViewById(R.id.rb_jg).performClick();
        ShopStandIn.idleUntil(() -> true);
        list.findViewById(R.id.rb_jg).performClick();
        assertTrue(ShopStandIn.idleUntil(() -> rows.getChildCount() > 0 && shows(rows.getChildAt(0), "东北小米")));
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivitySPXQ.class.getName(), open.getComponent().getClassName());
        assertEquals("1002", open.getStringExtra("goods_index"));

        // Back on the search screen, the history shows the search; clearing it empties it.
        search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        View history = search.findViewById(R.id.flowlayout);
        ShopStandIn.idleUntil(() -> shows(history, "米"));
        search.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren).performClick();
        ShopStandIn.idleUntil(() -> !shows(history, "米"));
        assertEquals("[]", server.data.getJSONObject("accounts").getJSONObject("13800000001").getString("search_history"));
        server.stop();
    }
}
