/*
 * Drives the group-buy flow screen by screen under Robolectric: the ActivityPT list, the
 * ActivityPTSPXQ goods page, the order confirmation, payment with the account balance, and the
 * group-order list and detail reached from MainActivity. Each test begins with signedIn(), which
 * returns the ShopServer the screens talk to, and stops that server at its end. The PromoTest
 * helpers chain the screens: next yields the Intent a screen started and open builds the activity
 * it names. Later steps rely on server state left by earlier ones, such as the group filled by the
 * join, so steps within a test must keep their order.
 */
package com.example.dpnmt.pingtuan.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.example.dpnmt.activity.ActivityQRZF;
import com.example.dpnmt.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.example.dpnmt.activity.PromoTest.click;
import static com.example.dpnmt.activity.PromoTest.clickable;
import static com.example.dpnmt.activity.PromoTest.find;
import static com.example.dpnmt.activity.PromoTest.last;
import static com.example.dpnmt.activity.PromoTest.next;
import static com.example.dpnmt.activity.PromoTest.open;
import static com.example.dpnmt.activity.PromoTest.payWithBalance;
import static com.example.dpnmt.activity.PromoTest.row;
import static com.example.dpnmt.activity.PromoTest.shows;
import static com.example.dpnmt.activity.PromoTest.signedIn;
import static com.example.dpnmt.activity.PromoTest.tap;
import static com.example.dpnmt.activity.PromoTest.waitNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group buys: joining, starting and buying alone, and the account's group orders, against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

    @Test
    public void joiningAnOpenGroupFillsItAndBuyingAloneIsNoJoin() throws Exception {
        ShopServer server = signedIn();
        Activity list = Robolectric.buildActivity(ActivityPT.class).setup().get();
        // The list is filled from the server after setup, so the test waits for the goods title
        // before tapping its row.
        assertTrue(ShopStandIn.idleUntil(() -> shows(list.getWindow().getDecorView(), "手工桂花糕 礼盒")));
        tap(row(find(list.getWindow().getDecorView(), "手工桂花糕 礼盒")));
        Activity page = open(next(list));
        View root = page.getWindow().getDecorView();
        // The group price shown here differs from the goods_cost of 3990 sent later when buying
        // alone.
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "1人在拼单，可直接参与")));
        assertEquals("￥29.9", ((TextView) page.findViewById(R.id.tv_price)).getText().toString());

        // 查看更多: the open groups; 小红's is joined after the confirmation and the spec.
        tap(page.findViewById(R.id.rl_ckgd));
        // The open groups appear in a dialog; this group lacks one member, so this join fills it.
        View groups = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> shows(groups, "还差1人拼成")));
        tap(row(find(groups, "小红")));
        click(ShadowDialog.getLatestDialog(), "确定");
        click(ShadowDialog.getLatestDialog(), "确定");
        Intent confirm = next(page);
        // PTQRDD holds the order draft as JSON text: type 1 with the chosen group's tuan_id marks
        // a join, while the lone buy below sends type 2 and an empty tuan_id.
        JSONObject join = JSON.parseObject(confirm.getStringExtra("PTQRDD"));
        assertEquals("1", join.getString("type"));
        assertEquals("90001", join.getString("tuan_id"));
        Activity qrdd = open(confirm);
        // tv_name is filled from the server after the page opens, so submitting waits for it.
        assertTrue(ShopStandIn.idleUntil(() -> "小明".equals(((TextView) qrdd.findViewById(R.id.tv_name)).getText().toString())));
        tap(qrdd.findViewById(R.id.ll_tjdd));
        Intent pay = waitNext(qrdd);
        // The pay Intent carries the order type and the group price as order_total_price.
        assertEquals("1", pay.getStringExtra("type"));
        assertEquals("29.9", pay.getStringExtra("order_total_price"));
        payWithBalance(pay);
        // The record last(server) returns is tied to the joined group and has order_status 2 after
        // the balance payment.
        assertEquals("90001", last(server).getString("tuan_id"));
        assertEquals("2", last(server).getString("order_status"));

        // The group is full now: the page's stale row is refused.
        tap(clickable(find(root, "小红")));
        click(ShadowDialog.getLatestDialog(), "确定");
        click(ShadowDialog.getLatestDialog(), "确定");
        Activity again = open(next(page));
        assertTrue(ShopStandIn.idleUntil(() -> "小明".equals(((TextView) again.findViewById(R.id.tv_name)).getText().toString())));
        tap(again.findViewById(R.id.ll_tjdd));
        assertTrue(ShopStandIn.idleUntil(() -> "该团已满或已结束".equals(ShadowToast.getTextOfLatestToast())));

        // Buying alone after that join is no join: no group, the goods price.
        tap(page.findViewById(R.id.ll_yx));
        click(ShadowDialog.getLatestDialog(), "确定");
        JSONObject alone = JSON.parseObject(next(page).getStringExtra("PTQRDD"));
        assertEquals("2", alone.getString("type"));
        assertEquals("", alone.getString("tuan_id"));
        assertEquals("3990", alone.getString("goods_cost"));
        ShopStandIn.stop(server);
    }

    @Test
    public void aStartedGroupShowsInMyGroupBuysWithItsDetail() throws Exception {
        ShopServer server = signedIn();
        // The goods page is opened directly from a goods_index extra; the Intent's context is an
        // ActivityPT that is built but never set up.
        Activity page = open(new Intent(Robolectric.buildActivity(ActivityPT.class).get(), ActivityPTSPXQ.class).putExtra("goods_index", "1007"));
        assertTrue(ShopStandIn.idleUntil(() -> shows(page.getWindow().getDecorView(), "1人在拼单，可直接参与")));
        tap(page.findViewById(R.id.ll_fqpt));
        click(ShadowDialog.getLatestDialog(), "确定");
        Activity qrdd = open(next(page));
        // tv_lx tells the confirmation page is for starting a group rather than joining one.
        assertEquals("发起拼团", ((TextView) qrdd.findViewById(R.id.tv_lx)).getText().toString());
        assertTrue(ShopStandIn.idleUntil(() -> "小明".equals(((TextView) qrdd.findViewById(R.id.tv_name)).getText().toString())));
        tap(qrdd.findViewById(R.id.ll_tjdd));
        Intent pay = waitNext(qrdd);
        assertEquals(ActivityQRZF.class.getName(), pay.getComponent().getClassName());
        payWithBalance(pay);
        JSONObject order = last(server);
        // A started group takes its own order_id as tuan_id, unlike a join, which carries the
        // existing group's id.
        assertEquals(order.getString("order_id"), order.getString("tuan_id"));

        // The me tab's 我的拼团 lists it, open with one member; its detail shows the order.
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("main", 4)).setup().get();
        tap(main.findViewById(R.id.ll_wdpt));
        Activity mine = open(next(main));
        View root = mine.getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "正在拼团")));
        // The list row shows the same 29.9 total that was paid.
        assertNotNull(find(root, "订单总价：￥29.9"));
        tap(row(find(root, "正在拼团")));
        Activity detail = open(next(mine));
        assertTrue(ShopStandIn.idleUntil(() -> shows(detail.getWindow().getDecorView(), "正在拼团（预计拼团成功后48小时内发货）")));
        // The detail is matched by the order_index from the server's record and by the stored
        // address, so it is the order just paid.
        assertNotNull(find(detail.getWindow().getDecorView(), order.getString("order_index")));
        assertNotNull(find(detail.getWindow().getDecorView(), "浙江省杭州市西湖区文三路 100 号"));
        ShopStandIn.stop(server);
    }

    @Test
    public void aGroupGoodsThatIsGoneShowsWhyAndBuyingAloneOpensNothing() throws Exception {
        ShopServer server = signedIn();
        // A goods_index the server does not know: the page toasts the reason given by the server.
        Activity page = open(new Intent(Robolectric.buildActivity(ActivityPT.class).get(), ActivityPTSPXQ.class).putExtra("goods_index", "9999"));
        assertTrue(ShopStandIn.idleUntil(() -> "拼团商品不存在".equals(ShadowToast.getTextOfLatestToast())));
        tap(page.findViewById(R.id.ll_ddgm));
        // Null here means the tap started no screen at all, not merely a different one.
        assertNull(shadowOf(page).getNextStartedActivity());
        ShopStandIn.stop(server);
    }

    @Test
    public void aRefusedListLoadEndsTheSpinnerAndOffersARetry() throws Exception {
        ShopServer server = signedIn();
        // Registered before the activity is built, so the very first list load fails.
        server.route("groupGoodsList", request -> ShopServer.fail("系统繁忙"));
        Activity list = Robolectric.buildActivity(ActivityPT.class).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> shows(list.getWindow().getDecorView(), "加载失败，点击重试")));
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
        // With the failure toasted and a retry offered, the refresh indicator must be off too, so
        // the failed load does not leave it running.
        assertFalse(((SwipeRefreshLayout) list.findViewById(R.id.swipeLayout)).isRefreshing());
        ShopStandIn.stop(server);
    }
}
