package com.example.dpnmt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.example.dpnmt.tools.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The flash sale and the presale, from their lists to the order, against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {

    static final String PHONE = "13800000001";

    @Test
    public void flashSaleGoodsAreBoughtAtTheFlashPrice() throws Exception {
        ShopServer server = signedIn();
        // A signed-in user finds the flash goods by searching: its row (activity type 6) opens the flash page.
        Activity search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        ((EditText) search.findViewById(R.id.et_input)).setText("紫砂");
        // tap runs the looper, so the search screen has already started its result list and next
        // can take that intent at once.
        tap(search.findViewById(R.id.tv_sousuo));
        Activity list = open(next(search));
        View rows = list.findViewById(R.id.recyclerView);
        // idleUntil keeps polling shows, and each poll advances the main looper by 20 ms, until
        // the list row with that exact title is visible.
        assertTrue(ShopStandIn.idleUntil(() -> shows(rows, "紫砂茶壶 300ml")));
        // row walks up from the title text to the RecyclerView child, so the tap reaches the row's
        // own click handler.
        tap(row(find(rows, "紫砂茶壶 300ml")));
        Activity page = open(next(list));
        assertEquals(ActivityMSSPXQ.class, page.getClass());
        assertTrue(ShopStandIn.idleUntil(() -> shows(page.getWindow().getDecorView(), "立即抢购")));
        // The flash price is shown as the literal text "￥99".
        assertEquals("￥99", ((TextView) page.findViewById(R.id.tv_price_ms)).getText().toString());
        tap(page.findViewById(R.id.tv_ljgm));
        // click finds the visible "确定" text in the latest dialog and taps its nearest clickable
        // ancestor.
        click(ShadowDialog.getLatestDialog(), "确定");
        Activity confirm = open(next(page));
        assertTrue(ShopStandIn.idleUntil(() -> "小明".equals(((TextView) confirm.findViewById(R.id.tv_name)).getText().toString())));
        tap(confirm.findViewById(R.id.tv_tjdd));
        Intent pay = waitNext(confirm);
        assertEquals(ActivityQRZF.class.getName(), pay.getComponent().getClassName());
        // The extras carry the order kind and the total as strings; a flash order has type "2".
        assertEquals("2", pay.getStringExtra("type"));
        assertEquals("99", pay.getStringExtra("order_total_price"));
        payWithBalance(pay);

        JSONObject order = last(server);
        assertEquals("2", order.getString("order_type"));
        // The stored cost is in hundredths: the 99 shown on screen is kept as 9900.
        assertEquals("9900", order.getJSONArray("goods_list").getJSONObject(0).getString("goods_cost"));
        // skill(server, 1, 2) means session index 1 and goods index 2; after this purchase that
        // goods reports 6 sold.
        assertEquals("6", skill(server, 1, 2).getString("skill_sold"));
        // Paying from the balance takes 9900 off 12800, which leaves 2900.
        assertEquals(12800 - 9900, account(server).getLongValue("balance"));
        ShopStandIn.stop(server);
    }

    @Test
    public void flashSaleRowsShowNotStartedSellingAndSoldOutAndOnlyASellingGoodsIsBought() throws Exception {
        ShopServer server = signedIn();
        Activity ms = Robolectric.buildActivity(ActivityMS.class).setup().get();
        View root = ms.getWindow().getDecorView();
        // The page first opens on the session that is selling, whose rows carry the buy label.
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "立即抢购")));
        TabLayout tabs = ms.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        // Index 1 is the middle tab; tab titles end in their state: ended, selling, coming.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(tabs.getTabAt(0).getText().toString().endsWith("已结束"));
        assertTrue(tabs.getTabAt(1).getText().toString().endsWith("抢购中"));
        assertTrue(tabs.getTabAt(2).getText().toString().endsWith("即将开抢"));
        assertNotNull(find(root, "已售40%"));
        assertNotNull(find(root, "全部商品已售空"));

        // Tapping the coming tab reloads the rows and shows that session's goods with the preview
        // label.
        tap(tabs.getTabAt(2).view);
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "抢先看")));
        // The hour is the part of the tab title before ":", so a title starting "10:00" gives "10"
        // and the row text "10点准时开抢".
        String hour = tabs.getTabAt(2).getText().toString().split(":")[0];
        assertNotNull(find(root, hour + "点准时开抢"));

        // Not started: the page counts down to the start and takes no order.
        tap(row(find(root, "抢先看")));
        Activity soon = open(next(ms));
        assertTrue(ShopStandIn.idleUntil(() -> shows(soon.getWindow().getDecorView(), "即将开抢")));
        // A session that has not started counts down to its start.
        assertEquals("距开始", ((TextView) soon.findViewById(R.id.tv_time_type)).getText().toString());
        tap(soon.findViewById(R.id.tv_ljgm));
        assertEquals("秒杀还未开始", ShadowToast.getTextOfLatestToast());
        // The toast is the only result: no screen was started.
        assertNull(shadowOf(soon).getNextStartedActivity());

        // Sold out: the stand-in refuses the order.
        Activity soldOut = open(new Intent(ms, ActivityMSSPXQ.class).putExtra("goods_index", "1002"));
        // Goods 1002 opened directly by goods_index still shows the buy button; the refusal comes
        // only when the order is submitted.
        assertTrue(ShopStandIn.idleUntil(() -> shows(soldOut.getWindow().getDecorView(), "立即抢购")));
        tap(soldOut.findViewById(R.id.tv_ljgm));
        click(ShadowDialog.getLatestDialog(), "确定");
        Activity confirm = open(next(soldOut));
        assertTrue(ShopStandIn.idleUntil(() -> "小明".equals(((TextView) confirm.findViewById(R.id.tv_name)).getText().toString())));
        tap(confirm.findViewById(R.id.tv_tjdd));
        assertTrue(ShopStandIn.idleUntil(() -> "已抢完".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertTrue(server.data.getJSONArray("orders").isEmpty());
        assertEquals("30", skill(server, 1, 1).getString("skill_sold"));
        ShopStandIn.stop(server);
    }

    @Test
    public void aPresaleDepositThenItsBalanceArePaidAndTheOrderShowsInMyReservations() throws Exception {
        ShopServer server = signedIn();
        Activity venue = Robolectric.buildActivity(ActivityYSHC.class).setup().get();
        View root = venue.getWindow().getDecorView();
        // The presale venue lists goods whose rows carry the reserve label; the first one found is
        // opened.
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "立即预定")));
        tap(row(find(root, "立即预定")));
        Activity page = open(next(venue));
        TextView buy = page.findViewById(R.id.tv_ljgm);
        // Before any payment the button asks for the deposit, 20.
        assertTrue(ShopStandIn.idleUntil(() -> "支付定金￥20".equals(buy.getText().toString())));
        tap(page.findViewById(R.id.tv_sc));
        assertTrue(ShopStandIn.idleUntil(() -> "已收藏".equals(((TextView) page.findViewById(R.id.tv_sc)).getText().toString())));
        // Collecting stores goods 1005 as the account's first collect record.
        assertEquals("1005", account(server).getJSONArray("collects").getJSONObject(0).getString("collect_data_id"));

        // The deposit: the spec dialog, the order, the payment.
        tap(buy);
        click(ShadowDialog.getLatestDialog(), "确定");
        Intent deposit = waitNext(page);
        assertEquals("3", deposit.getStringExtra("type"));
        assertEquals("20", deposit.getStringExtra("order_total_price"));
        payWithBalance(deposit);
        JSONObject order = last(server);
        // After the deposit the order is in presale state "2", with 5600 (56 in hundredths) still
        // to pay.
        assertEquals("2", order.getString("presell_status"));
        assertEquals("5600", order.getString("weikuan"));

        // The balance: the same page now asks for it, on the confirm screen.
        Activity again = open(new Intent(venue, ActivityYSSPXQ.class).putExtra("goods_index", "1005"));
        TextView balance = again.findViewById(R.id.tv_ljgm);
        // Reopening the same goods finds the deposit paid, so the button now asks for the 56
        // balance.
        assertTrue(ShopStandIn.idleUntil(() -> "支付尾款￥56".equals(balance.getText().toString())));
        tap(balance);
        Activity confirm = open(next(again));
        assertTrue(ShopStandIn.idleUntil(() -> "小明".equals(((TextView) confirm.findViewById(R.id.tv_name)).getText().toString())));
        tap(confirm.findViewById(R.id.tv_tjdd));
        Intent rest = waitNext(confirm);
        // The balance is paid as type "4" through the confirm screen.
        assertEquals("4", rest.getStringExtra("type"));
        assertEquals("56", rest.getStringExtra("order_total_price"));
        payWithBalance(rest);
        assertEquals("3", order.getString("presell_status"));
        // The total is 2000 deposit plus 5600 balance, giving 7600.
        assertEquals("7600", order.getString("order_total_price"));
        // 12800 less 2000 and 5600 leaves 5200.
        assertEquals(12800 - 2000 - 5600, account(server).getLongValue("balance"));

        // 我的预定 lists it; its detail shows the deposit, the balance and the address.
        Activity venue2 = Robolectric.buildActivity(ActivityYSHC.class).setup().get();
        View root2 = venue2.getWindow().getDecorView();
        // Tab index 2 lists the user's reservations, whose rows carry the view-order label.
        tap(((TabLayout) venue2.findViewById(R.id.tab_layout)).getTabAt(2).view);
        assertTrue(ShopStandIn.idleUntil(() -> shows(root2, "查看订单")));
        tap(row(find(root2, "查看订单")));
        Activity detail = open(next(venue2));
        assertEquals(ActivityYSDDXQ.class, detail.getClass());
        assertTrue(ShopStandIn.idleUntil(() -> shows(detail.getWindow().getDecorView(), "预定成功（七天内发货请耐心等待）")));
        assertNotNull(find(detail.getWindow().getDecorView(), "浙江省杭州市西湖区文三路 100 号"));
        // The detail shows the two parts in whole units: 20 for the deposit and 56 for the
        // balance.
        assertEquals("￥20", ((TextView) detail.findViewById(R.id.tv_dj)).getText().toString());
        assertEquals("￥56", ((TextView) detail.findViewById(R.id.tv_wk)).getText().toString());
        ShopStandIn.stop(server);
    }

    // ---- the way there

    public static ShopServer signedIn() throws Exception {
        ShopServer server = ShopStandIn.start();
        ShopStandIn.runStart();
        ShopStandIn.signIn(server, PHONE);
        // The login opens MainActivity, which keeps the profile (balance, pay password set) as "USER".
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait's result is not asserted; the loop below then drains every intent the main
        // screen started.
        ShopStandIn.idleUntil(() -> !PreferencesManager.getInstance().getString("USER").isEmpty());
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return server;
    }

    /** Pays on the payment screen the intent opens, from the balance with the pay password. */
    public static void payWithBalance(Intent intent) {
        // open builds whatever activity the intent's component names and runs it through setup.
        Activity pay = open(intent);
        ShopStandIn.idleUntil(() -> ((TextView) pay.findViewById(R.id.tv_zhyems)).getText().length() > 0);
        tap(pay.findViewById(R.id.tv_sub));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // In Java 8 and later, split("") gives six one-character strings; each one is tapped as a
        // key in the password dialog.
        for (String digit : "123456".split("")) click(dialog, digit);
        assertEquals(ActivitySPZFCG.class.getName(), waitNext(pay).getComponent().getClassName());
    }

    public static JSONObject account(ShopServer server) {
        // Accounts are keyed by phone number, so this reads the record of the user signedIn used.
        return server.data.getJSONObject("accounts").getJSONObject(PHONE);
    }

    /** The stand-in's newest order. */
    public static JSONObject last(ShopServer server) {
        // It needs at least one order; with an empty list, the index size() - 1 is -1 and the
        // lookup fails.
        return server.data.getJSONArray("orders").getJSONObject(server.data.getJSONArray("orders").size() - 1);
    }

    private static JSONObject skill(ShopServer server, int session, int goods) {
        return server.data.getJSONObject("skill").getJSONArray("sessions").getJSONObject(session).getJSONArray("goods").getJSONObject(goods);
    }

    public static Activity open(Intent intent) {
        try {
            // The class is loaded from the intent's component name, and the same intent is given
            // to the new activity.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class name turns into a test failure.
            throw new AssertionError(e);
        }
    }

    public static Intent next(Activity activity) {
        // Each call takes the next queued intent off the activity, so a second call does not see
        // the same intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** The screen the stand-in's answer opens. */
    public static Intent waitNext(Activity activity) {
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local variable, so the one-element array carries out the intent
        // the poll took.
        assertTrue(ShopStandIn.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    public static void click(Dialog dialog, String text) {
        // If the text is not visible in the dialog, find returns null and the walk up fails.
        tap(clickable(find(dialog.getWindow().getDecorView(), text)));
    }

    /** The view or its nearest parent that takes a tap. */
    public static View clickable(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }

    /** A tap, then the main looper runs (ButterKnife takes one click per pass of the looper). */
    public static void tap(View view) {
        view.performClick();
        ShopStandIn.settle();
    }

    /** The list row that holds the view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Whether the screen, laid out again (a frame passes), shows the text. */
    public static boolean shows(View root, String text) {
        // Advancing the main looper by 20 ms lets posted work and a new layout run before the view
        // tree is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return find(root, text) != null;
    }

    /** The shown TextView whose text is exactly the given one. */
    public static TextView find(View view, String text) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The match is exact, so a text that only contains the given string does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            // The search is depth-first in child order, and the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
