/*
 * Drives MainActivity's home, categories and me tabs, and the screens they open, under Robolectric
 * against a fresh ShopServer from ShopStandIn. The helpers find shown text in the view tree, tap
 * it by climbing to a clickable parent, read the next started intent and count the dialogs shown
 * since setUp reset ShadowDialog. Most checks follow one pattern: wait with ShopStandIn.idleUntil
 * for the server's answers to fill a list, tap an entry, then compare the started screen's class
 * and extras with the server's seed data. Some tests change server.data before a screen loads,
 * adding goods or raising the app version, to steer what the next request returns.
 */
package com.example.dpnmt.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.example.dpnmt.activity.ActivityDDLB;
import com.example.dpnmt.activity.ActivityFL;
import com.example.dpnmt.activity.ActivityFLSPLB;
import com.example.dpnmt.activity.ActivityHYHL;
import com.example.dpnmt.activity.ActivityHYZXLB;
import com.example.dpnmt.activity.ActivityMD;
import com.example.dpnmt.activity.ActivityMSSPXQ;
import com.example.dpnmt.activity.ActivitySPXQ;
import com.example.dpnmt.activity.ActivitySetting;
import com.example.dpnmt.activity.ActivityWebView;
import com.example.dpnmt.activity.ActivityYSSPXQ;
import com.example.dpnmt.activity.MainActivity;
import com.example.dpnmt.bean.ApiFLLB;
import com.example.dpnmt.dialog.ListYHJDialog;
import com.example.dpnmt.dialog.ShowDialogBBGX;
import com.example.dpnmt.map.ActivityDDXZ;
import com.example.dpnmt.pingtuan.activity.ActivityPTSPXQ;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home, categories and me tabs of the main screen, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Started for each test in setUp; tests edit server.data to change the answers that follow.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopStandIn.start();
        ShopStandIn.runStart();
        // Clears the list of shown dialogs so that shown() counts only this test's dialogs.
        ShadowDialog.reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The view under root showing the text, or null. */
    static TextView find(View root, String text) {
        // isShown rejects a view that is hidden itself or sits under a hidden parent, so text on
        // an inactive tab or page is never matched.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first, with children in order; the first shown match wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the text shows under root, then taps it (its nearest clickable parent). */
    static void tap(View root, String text) {
        assertTrue("shows " + text, ShopStandIn.idleUntil(() -> find(root, text) != null));
        // Looked up again, because idleUntil returns only whether the condition held, not the
        // view.
        View view = find(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        // Climbs from the text to its first clickable ancestor, since the click listener may sit
        // on a row or container rather than on the label.
        view.performClick();
        // Settles after every tap so that the next tap is not dropped.
        ShopStandIn.settle();
    }

    /** The screen the activity started next, and its goods_index. */
    static Intent next(Activity activity, Class<?> screen) {
        // Removes the intent it returns, so each started screen can be checked only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Lets answers in flight arrive and delayed work run (half a second of the screen's time). */
    static void settle() {
        // Idles for half a second of real time so answers in flight arrive, then moves the main
        // looper's clock on by one second so delayed posts run.
        long end = System.currentTimeMillis() + 500;
        ShopStandIn.idleUntil(() -> System.currentTimeMillis() > end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** How many dialogs of the type have shown. */
    static long shown(Class<?> type) {
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).count();
    }

    static MainActivity main(int tab) {
        // The "main" extra picks the starting tab; these tests use 0 for home, 1 for categories
        // and 4 for me.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("main", tab)).setup().get();
    }

    @Test
    public void homeFillsItsSectionsAndOpensTheirScreens() {
        // Signing in before the screen opens lets the home load grant coupons; signed out, as in
        // the update test, no coupon pop-up shows.
        ShopStandIn.signIn(server, "13800000001");
        MainActivity activity = main(0);
        View home = activity.findViewById(R.id.swipeRefresh);
        // The first load gives the signed-in account both coupon pop-ups' coupons, once.
        assertTrue(ShopStandIn.idleUntil(() -> shown(ListYHJDialog.class) == 2));
        // reduce keeps the last coupon dialog shown, the one on top.
        Dialog coupons = ShadowDialog.getShownDialogs().stream().filter(ListYHJDialog.class::isInstance).reduce((a, b) -> b).get();
        assertEquals("年货补贴券", ((TextView) coupons.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(ShopStandIn.idleUntil(() -> find(coupons.getWindow().getDecorView(), "满200-10元") != null));
        // The three coupons now belong to the account, which is why the second visit below shows
        // no pop-up.
        assertEquals(3, server.data.getJSONObject("accounts").getJSONObject("13800000001").getJSONArray("coupons").size());
        // 立即使用 closes the pop-up and opens ActivityFL.
        tap(coupons.getWindow().getDecorView(), "立即使用");
        assertFalse(coupons.isShowing());
        next(activity, ActivityFL.class);
        // Hot picks (best sellers first), the group-buy row, the icon grid, the news flipper and the banner.
        RecyclerView hot = activity.findViewById(R.id.rv_fjmd);
        // Four hot picks, sorted by sales so that 东北小米 2kg comes first.
        assertTrue(ShopStandIn.idleUntil(() -> hot.getChildCount() == 4));
        assertEquals("东北小米 2kg", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        tap(hot, "东北小米 2kg");
        assertEquals("1002", next(activity, ActivitySPXQ.class).getStringExtra("goods_index"));
        // Each section opens a screen from its data: a plain goods opens ActivitySPXQ, the
        // group-buy goods 1006 opens ActivityPTSPXQ, an icon opens ActivityFL with its category
        // id, a news icon opens ActivityHYZXLB with its index, and a flipper item opens its
        // article page.
        tap(activity.findViewById(R.id.rv_ms), "农家土鸡蛋 30枚");
        assertEquals("1006", next(activity, ActivityPTSPXQ.class).getStringExtra("goods_index"));
        tap(activity.findViewById(R.id.recyclerview), "食品");
        assertEquals("1", next(activity, ActivityFL.class).getStringExtra("id"));
        tap(activity.findViewById(R.id.recyclerview), "政策解读");
        assertEquals("the second news category", 1, next(activity, ActivityHYZXLB.class).getIntExtra("number", 0));
        tap(activity.findViewById(R.id.rx_text), "今年秋粮喜获丰收");
        assertTrue(next(activity, ActivityWebView.class).getStringExtra("URL").endsWith("h5/news.html?id=1"));
        // The banner's first child is its ViewPager; tapping the current page opens goods 1005.
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(pager.getCurrentItem()).performClick();
        assertEquals("1005", next(activity, ActivitySPXQ.class).getStringExtra("goods_index"));
        // 定位: the place chosen shows in its stead.
        tap(activity.findViewById(R.id.tv_dw), "定位");
        // 定位 starts ActivityDDXZ for a result; typing a title and coordinates makes the choice
        // without the map.
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        ActivityDDXZ picker = Robolectric.buildActivity(ActivityDDXZ.class, pick.intent).setup().get();
        ((EditText) picker.findViewById(R.id.et_title)).setText("文三路");
        ((EditText) picker.findViewById(R.id.et_lat)).setText("30.2790");
        ((EditText) picker.findViewById(R.id.et_lng)).setText("120.1350");
        picker.findViewById(R.id.tv_sure).performClick();
        // Only the result code is handed back, with null data, and tv_dw then shows the typed
        // title.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), null);
        assertEquals("文三路", ((TextView) activity.findViewById(R.id.tv_dw)).getText().toString());
        // A second visit shows no pop-up: the coupons are the account's already.
        ShadowDialog.reset();
        // A second MainActivity; once its list fills, settle() gives any pop-up time to appear
        // before the count.
        RecyclerView again = main(0).findViewById(R.id.rv_fjmd);
        assertTrue(ShopStandIn.idleUntil(() -> again.getChildCount() == 4));
        settle();
        assertEquals(0, shown(ListYHJDialog.class));
    }

    @Test
    public void theUpdateDialogShowsOnlyForANewerVersion() {
        RecyclerView hot = main(0).findViewById(R.id.rv_fjmd);
        // Waits for both the hot list and the version request, whose path ends in /android.
        assertTrue(ShopStandIn.idleUntil(() -> hot.getChildCount() == 4 && server.log.stream().anyMatch(p -> p.endsWith("/android"))));
        // Leaves time for a late dialog before asserting that none showed.
        settle();
        assertEquals("same version: no dialog", 0, shown(ShowDialogBBGX.class));
        assertEquals("no coupon pop-up without sign-in", 0, shown(ListYHJDialog.class));
        // Raising the server's version to 1.1 makes the next load show the update dialog with the
        // version and its notes.
        server.data.getJSONObject("app_version").put("version", "1.1");
        main(0);
        assertTrue(ShopStandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShowDialogBBGX));
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "最新版本：1.1\n修复已知问题，提升稳定性") != null);
    }

    /** Types the code into the scan stand-in and hands its result back to the home tab. */
    static void scan(MainActivity activity, String code) {
        // iv_sys opens CaptureActivity; the first child of its content view's first child is the
        // EditText the code is typed into.
        activity.findViewById(R.id.iv_sys).performClick();
        ShopStandIn.settle();
        Intent intent = next(activity, CaptureActivity.class);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        View screen = capture.getWindow().getDecorView();
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        // 确定 sets the result and finishes the capture screen.
        tap(screen, "确定");
        assertTrue(capture.isFinishing());
        // Hands the capture result and its intent back to MainActivity, as Android does on return.
        shadowOf(activity).receiveResult(intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        ShopStandIn.settle();
    }

    @Test
    public void aScannedCodeOpensTheMerchantPayOrTheTracePageAndOtherCodesAreRefused() {
        MainActivity activity = main(0);
        // mer_7 opens ActivityMD with merchant_id 7, the part after mer_.
        scan(activity, "mer_7");
        assertEquals("7", next(activity, ActivityMD.class).getStringExtra("merchant_id"));
        // A trace code opens ActivityWebView titled 溯源查询 on a URL containing h5/trace.html?code=9.
        scan(activity, "suyuan_h5/trace.html?code=9");
        Intent web = next(activity, ActivityWebView.class);
        assertEquals("溯源查询", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("URL").contains("h5/trace.html?code=9"));
        // A code from elsewhere is refused with a toast and starts nothing; an empty code fails to
        // parse.
        scan(activity, "https://other.example/pay");
        assertEquals("非本应用的结果不予处理", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        scan(activity, "");
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoriesListTheirGoodsAndOpenTheDetailScreenOfTheGoodsType() {
        // Tab 1; recyclerview2 holds the selected category's subcategories.
        MainActivity activity = main(1);
        View root = activity.getWindow().getDecorView();
        RecyclerView grid = activity.findViewById(R.id.recyclerview2);
        // 茶叶 opens its goods list with sort_id 13.
        tap(grid, "茶叶");
        Intent list = next(activity, ActivityFLSPLB.class);
        assertEquals("13", list.getStringExtra("sort_id"));
        // 数码 has no subcategories, so the grid shows 暂无数据.
        tap(root, "数码");
        assertTrue(ShopStandIn.idleUntil(() -> find(grid, "暂无数据") != null));
        tap(root, "家居");
        // The list receives the subcategory's id and name.
        tap(grid, "手作用品");
        list = next(activity, ActivityFLSPLB.class);
        assertEquals("12", list.getStringExtra("sort_id"));
        assertEquals("手作用品", list.getStringExtra("name"));
        // Added before the list loads: an activity_type 6 goods in subcategory 12, which the list
        // opens with ActivityMSSPXQ.
        server.data.getJSONArray("goods").add(goods("2001", "秒杀果篮", 1990, 5, "6", "12"));
        ActivityFLSPLB goods = Robolectric.buildActivity(ActivityFLSPLB.class, list).setup().get();
        RecyclerView rows = goods.findViewById(R.id.recyclerView);
        // The two seed goods of subcategory 12 load together with the added one.
        assertTrue(ShopStandIn.idleUntil(() -> find(rows, "定制刻字保温杯") != null && find(rows, "手工竹编果篮") != null));
        tap(rows, "秒杀果篮");
        assertEquals("2001", next(goods, ActivityMSSPXQ.class).getStringExtra("goods_index"));
    }

    @Test
    public void theGoodsListSortsByPriceAndSalesPagesOnAndOpensByType() {
        // The category screen a home icon opens picks its category; its list sorts and pages.
        ActivityFL categories = Robolectric.buildActivity(ActivityFL.class, new Intent().putExtra("id", "1")).setup().get();
        // 米面粮油 opens a goods list whose intent is reused below, after more goods have been added.
        tap(categories.findViewById(R.id.recyclerview2), "米面粮油");
        Intent intent = next(categories, ActivityFLSPLB.class);
        // 23 more goods in subcategory 11, priced 20000 to 20022; only the first, index "20", has
        // a sale and activity_type 3.
        for (int i = 0; i < 23; i++) {
            server.data.getJSONArray("goods").add(goods("2" + i, "杂粮礼盒" + i, 20000 + i, i == 0 ? 1 : 0, i == 0 ? "3" : "0", "11"));
        }
        ActivityFLSPLB list = Robolectric.buildActivity(ActivityFLSPLB.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(ShopStandIn.idleUntil(() -> find(rows, "有机大米 5kg") != null));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The first page holds 20 rows.
        assertEquals(20, rows(adapter));
        // Scrolling to the end asks for the next page; 6 more rows arrive, 26 in all.
        rows.scrollToPosition(20);
        settle();
        assertTrue("the next page is appended", ShopStandIn.idleUntil(() -> rows(adapter) == 26));
        // rb_jg toggles the price order: the first tap puts the dearest first (杂粮礼盒22 at 20022),
        // the second tap the cheapest.
        list.findViewById(R.id.rb_jg).performClick();
        assertTrue("dearest first", ShopStandIn.idleUntil(() -> "杂粮礼盒22".equals(name(adapter, 0))));
        list.findViewById(R.id.rb_jg).performClick();
        assertTrue("cheapest first", ShopStandIn.idleUntil(() -> "东北小米 2kg".equals(name(adapter, 0))));
        // Sorted by sales, the two best-selling seed goods lead.
        list.findViewById(R.id.rb_xl).performClick();
        assertTrue("best sellers first", ShopStandIn.idleUntil(() -> "东北小米 2kg".equals(name(adapter, 0)) && "有机大米 5kg".equals(name(adapter, 1))));
        rows.scrollToPosition(0);
        // Waits until rows 0 to 3 are bound again after scrolling back to the top.
        ShopStandIn.idleUntil(() -> rows.findViewHolderForAdapterPosition(3) != null);
        // The goods type picks the detail screen: a plain goods opens ActivitySPXQ, 1006 opens
        // ActivityPTSPXQ, and the added activity_type 3 goods opens ActivityYSSPXQ.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1002", next(list, ActivitySPXQ.class).getStringExtra("goods_index"));
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("1006", next(list, ActivityPTSPXQ.class).getStringExtra("goods_index"));
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("20", next(list, ActivityYSSPXQ.class).getStringExtra("goods_index"));
    }

    static JSONObject goods(String index, String name, int cost, int sale, String type, String category) {
        // Numbers are stored as strings; category_id is a subcategory id such as 11 or 12.
        JSONObject goods = new JSONObject();
        goods.put("goods_index", index);
        goods.put("goods_name", name);
        goods.put("goods_cost", "" + cost);
        goods.put("goods_sale", "" + sale);
        goods.put("activity_type", type);
        goods.put("category_id", category);
        return goods;
    }

    static String name(BaseQuickAdapter<?, ?> adapter, int row) {
        // Null past the last row; otherwise the name from the row's bean.
        return adapter.getItem(row) == null ? null : ((ApiFLLB.ListBean) adapter.getItem(row)).getGoods_name();
    }

    static int rows(BaseQuickAdapter<?, ?> adapter) {
        // Counts rows by stepping through getItem until it gives null, the same end marker name()
        // checks for.
        int rows = 0;
        while (adapter.getItem(rows) != null) rows++;
        return rows;
    }

    @Test
    public void theMeTabShowsTheProfileCountersAndGoodsAndOpensItsEntries() {
        // Signed out: the login entry shows, and entries that need an account open the login screen.
        MainActivity activity = main(4);
        // Signed out on tab 4, 地址管理 leads to ActivityHYHL, while the settings icon opens
        // ActivitySetting without an account.
        View root = activity.getWindow().getDecorView();
        tap(root, "地址管理");
        next(activity, ActivityHYHL.class);
        activity.findViewById(R.id.iv_setting).performClick();
        next(activity, ActivitySetting.class);
        ShopStandIn.signIn(server, "13800000001");
        // A balance of 12050 shows as 120.5 on the me tab.
        server.data.getJSONObject("accounts").getJSONObject("13800000001").put("balance", "12050");
        // Opened on home first so that its load grants the coupons counted on the me tab; both
        // pop-ups are dismissed before switching with rb_wd.
        activity = main(0);
        assertTrue(ShopStandIn.idleUntil(() -> shown(ListYHJDialog.class) == 2));
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        activity.findViewById(R.id.rb_wd).performClick();
        root = activity.getWindow().getDecorView();
        View me = activity.getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> find(me, "小明") != null && find(me, "东北小米 2kg") != null));
        // The phone is masked to 138****0001, and the occupation appears in corner brackets.
        assertTrue(find(root, "138****0001") != null && find(root, "「教师」") != null && find(root, "120.5") != null);
        assertEquals("普通会员", ((TextView) activity.findViewById(R.id.tv_jb)).getText().toString());
        // The home tab's first load gave the account its coupons; no favourites yet.
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_yhj)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_scsp)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_gzdp)).getText().toString());
        // Order entries pass the list tab as number: 待付款 gives 1 and 全部订单 gives 0.
        tap(root, "待付款");
        assertEquals(1, next(activity, ActivityDDLB.class).getIntExtra("number", -1));
        tap(root, "全部订单 >");
        assertEquals(0, next(activity, ActivityDDLB.class).getIntExtra("number", -1));
        // The me tab also lists goods; tapping one opens its detail screen.
        tap(activity.findViewById(R.id.recyclerView), "东北小米 2kg");
        assertEquals("1002", next(activity, ActivitySPXQ.class).getStringExtra("goods_index"));
    }
}
