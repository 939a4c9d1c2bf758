/*
 * Exercises goods search, the goods lists and the goods detail screen against a ShopServer started
 * inside each test and stopped at its end, checking both what the screens show and the rows the
 * server stored for account 13800000001. Helpers find text by substring anywhere in a view tree,
 * find the first view with a click listener, and tap then settle so each tap is handled before the
 * next. pickSpec opens the spec dialog from a given button and confirms its defaults; detail opens
 * ActivitySPXQ for a goods index and waits until its title is filled.
 */
package com.example.dpnmt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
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

import cc.shinichi.library.view.ImagePreviewActivity;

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
        // Substring match with no visibility check, so text in a hidden view also counts.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The first view under the root that answers a tap. */
    static View tappable(View root) {
        // Depth-first: the root wins over its children; null when no view in the tree has a click
        // listener.
        if (root.hasOnClickListeners()) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = tappable(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static Activity detail(String goodsIndex) {
        Intent intent = new Intent().putExtra("goods_index", goodsIndex);
        Activity activity = Robolectric.buildActivity(ActivitySPXQ.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        // The filled title is the sign the detail has loaded.
        ShopStandIn.idleUntil(() -> title.getText().length() > 0);
        return activity;
    }

    /** Taps as a user does: the next tap comes after the screen has handled this one. */
    static void tap(View view) {
        view.performClick();
        // Settles so the screen handles this tap before the caller goes on.
        ShopStandIn.settle();
    }

    /** Opens the spec dialog by the view and confirms the first spec, quantity 1. */
    static void pickSpec(Activity activity, int opener) {
        tap(activity.findViewById(opener));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ListSXDialogTWO);
        tap(dialog.findViewById(R.id.tv_jrgwc));
    }

    static JSONObject account(ShopServer server) {
        return server.data.getJSONObject("accounts").getJSONObject("13800000001");
    }

    /** The newest row of the account's list. */
    static JSONObject last(JSONObject account, String key) {
        // The row at index size - 1 of that list; an empty list throws.
        return account.getJSONArray(key).getJSONObject(account.getJSONArray(key).size() - 1);
    }

    @Test
    public void searchListsPagesSortsAndOpensTheDetail() throws Exception {
        ShopServer server = ShopStandIn.start();
        ShopStandIn.runStart();
        ShopStandIn.signIn(server, "13800000001");
        Activity search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        // Intents queued while the screen was built are cleared, so the null check below sees only
        // what the empty search started.
        shadowOf(search).clearNextStartedActivities();
        search.findViewById(R.id.tv_sousuo).performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        ShopStandIn.settle();

        ((EditText) search.findViewById(R.id.et_input)).setText("米");
        search.findViewById(R.id.tv_sousuo).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(ActivitySPLB.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        ShopStandIn.idleUntil(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        assertTrue(shows(rows, "有机大米 5kg") && shows(rows, "东北小米 2kg") && !shows(rows, "绿茶"));
        // The search is stored on the account as search_history, a JSON array string.
        assertEquals("[\"米\"]", server.data.getJSONObject("accounts").getJSONObject("13800000001").getString("search_history"));

        // The price tab sorts dearest first, then cheapest first.
        list.findViewById(R.id.rb_jg).performClick();
        ShopStandIn.settle();
        list.findViewById(R.id.rb_jg).performClick();
        assertTrue(ShopStandIn.idleUntil(() -> rows.getChildCount() > 0 && shows(rows.getChildAt(0), "东北小米")));
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivitySPXQ.class.getName(), open.getComponent().getClassName());
        // The row passes its goods index, here 1002, to the detail.
        assertEquals("1002", open.getStringExtra("goods_index"));

        // A refused search ends as a failed one does: the retry shows.
        server.route("goods/searchGoodsList", request -> ShopServer.fail("系统繁忙"));
        Activity refused = Robolectric.buildActivity(ActivitySPLB.class, next).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> shows(refused.findViewById(R.id.recyclerView), "加载失败，点击重试")));

        // The new-goods list shows the newest first.
        Activity xpss = Robolectric.buildActivity(ActivityXPSS.class).setup().get();
        RecyclerView news = xpss.findViewById(R.id.recyclerView);
        assertTrue(ShopStandIn.idleUntil(() -> news.getChildCount() > 0 && shows(news.getChildAt(0), "高山绿茶")));

        // Back on the search screen, the history shows the search; clearing it empties it.
        search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        View history = search.findViewById(R.id.flowlayout);
        ShopStandIn.idleUntil(() -> shows(history, "米"));
        search.findViewById(R.id.iv_delete).performClick();
        // tv_queren confirms clearing; the server's history becomes an empty array.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren).performClick();
        ShopStandIn.idleUntil(() -> !shows(history, "米"));
        assertEquals("[]", server.data.getJSONObject("accounts").getJSONObject("13800000001").getString("search_history"));
        ShopStandIn.stop(server);
    }

    @Test
    public void detailClaimsCollectsAddsToCartAndBuys() throws Exception {
        ShopServer server = ShopStandIn.start();
        ShopStandIn.runStart();
        ShopStandIn.signIn(server, "13800000001");
        Activity spxq = detail("1001");
        View page = screen(spxq);
        assertTrue(shows(page, "有机大米 5kg") && shows(page, "5kg 袋装") && shows(page, "五谷农场旗舰店") && shows(page, "包装结实"));

        // The album: a tap on a picture previews the goods' pictures.
        View album = spxq.findViewById(R.id.viewPager).findViewById(R.id.banner);
        assertTrue(ShopStandIn.idleUntil(() -> tappable(album) != null));
        tap(tappable(album));
        Intent preview = shadowOf(spxq).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets all the goods' pictures; the second entry is picture 1001-2.
        assertTrue(preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES).get(1).endsWith("img/goods/1001-2.jpg"));

        // Promotions: the shop's coupons, claimed from the activity dialog.
        tap(spxq.findViewById(R.id.fl_hd));
        Dialog hd = ShadowDialog.getLatestDialog();
        assertTrue(hd instanceof ListHDDialog);
        RecyclerView coupons = hd.findViewById(R.id.rl_yhj);
        // The shop offers two coupons; the wait ends when both rows are laid out.
        ShopStandIn.idleUntil(() -> coupons.getChildCount() == 2);
        assertTrue(shows(coupons.getChildAt(0), "满99使用"));
        tap(coupons.getChildAt(0).findViewById(R.id.ll));
        assertTrue(ShopStandIn.idleUntil(() -> shows(coupons.getChildAt(0), "已领取")));
        // Claiming appends a coupon row to the account with the activity id 301.
        assertEquals("301", last(account(server), "coupons").getString("activity_id"));
        hd.dismiss();

        // Parameters and freight.
        tap(spxq.findViewById(R.id.ll_gg));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "黑龙江五常"));
        ShadowDialog.getLatestDialog().dismiss();
        tap(spxq.findViewById(R.id.ll_yf));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "满99元包邮"));
        ShadowDialog.getLatestDialog().dismiss();

        // Favourite (or, where the user had it already, no longer).
        TextView sc = spxq.findViewById(R.id.tv_sc);
        // The start state depends on the account's data, so the test flips whatever it finds and
        // then checks the server agrees: a collects row of type 0 for goods 1001 exists only when
        // the goods are now a favourite.
        boolean before = "已收藏".equals(sc.getText().toString());
        tap(sc);
        assertTrue(ShopStandIn.idleUntil(() -> before != "已收藏".equals(sc.getText().toString())));
        assertEquals(!before, account(server).getJSONArray("collects").stream().anyMatch(row ->
                "0".equals(((JSONObject) row).getString("type")) && "1001".equals(((JSONObject) row).getString("collect_data_id"))));

        // Add to cart: the first spec, one piece.
        pickSpec(spxq, R.id.tv_jrgwc);
        assertTrue(ShopStandIn.idleUntil(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast())));
        JSONObject line = account(server).getJSONArray("cart").getJSONObject(0);
        // Goods, spec and count joined as 1001/1/1: goods 1001, spec 1, one piece.
        assertEquals("1001/1/1", line.getString("goods_index") + "/" + line.getString("sku_index") + "/" + line.getString("goods_count"));
        // Cleared so the next intent read is the one the cart button starts.
        shadowOf(spxq).clearNextStartedActivities();
        tap(spxq.findViewById(R.id.tv_gwc));
        Activity cart = Robolectric.buildActivity(ActivityGWC.class, shadowOf(spxq).getNextStartedActivity()).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> shows(screen(cart), "有机大米 5kg") && shows(screen(cart), "5kg 袋装")));

        // Buy now opens the confirm-order screen with the goods.
        shadowOf(spxq).clearNextStartedActivities();
        pickSpec(spxq, R.id.tv_ljgm);
        Intent order = shadowOf(spxq).getNextStartedActivity();
        assertEquals(ActivityQRDD2.class.getName(), order.getComponent().getClassName());
        // The order reaches ActivityQRDD2 as JSON under QRDD2, with the same goods, spec and count
        // plus type 3.
        JSONObject qrdd = JSON.parseObject(order.getStringExtra("QRDD2"));
        assertEquals("1001/1/1/3", qrdd.getString("goods_index") + "/" + qrdd.getString("sku_index") + "/"
                + qrdd.getString("goods_count") + "/" + qrdd.getString("type"));

        // Share: no WeChat app here.
        tap(spxq.findViewById(R.id.iv_share));
        // tv_wx is the share dialog's option for that app; without it installed, only a toast
        // follows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx));
        assertEquals("请你先安装微信App", ShadowToast.getTextOfLatestToast());

        // Reviews, newest first.
        tap(spxq.findViewById(R.id.tv_gdpl));
        Activity pjlb = Robolectric.buildActivity(ActivityPJLB.class, shadowOf(spxq).getNextStartedActivity()).setup().get();
        RecyclerView reviews = pjlb.findViewById(R.id.recyclerview);
        // Two reviews, the newer one, 包装结实, first.
        assertTrue(ShopStandIn.idleUntil(() -> reviews.getChildCount() == 2));
        assertTrue(shows(reviews.getChildAt(0), "包装结实") && shows(reviews.getChildAt(1), "米很香"));

        // The shop.
        tap(spxq.findViewById(R.id.fl_dp));
        Intent shop = shadowOf(spxq).getNextStartedActivity();
        assertEquals(ActivityDPZY.class.getName(), shop.getComponent().getClassName());
        // The shop opens by supplier id 1.
        assertEquals("1", shop.getStringExtra("supplier_id"));

        // Goods with a video show it on the first page, the pictures on the second.
        Activity video = detail("1002");
        // Goods 1002 have a video: tv_sp is shown and the pager has two pages, the video then the
        // pictures.
        assertEquals(View.VISIBLE, video.findViewById(R.id.tv_sp).getVisibility());
        assertEquals(2, ((ViewPager) video.findViewById(R.id.viewPager)).getAdapter().getCount());
        ShopStandIn.stop(server);
    }

    @Test
    public void withoutATokenBuyingOpensLoginAndCustomerServiceNeedsOneSet() throws Exception {
        ShopServer server = ShopStandIn.start();
        ShopStandIn.runStart();
        // No sign-in in this test, so there is no token.
        Activity spxq = detail("1001");
        shadowOf(spxq).clearNextStartedActivities();
        pickSpec(spxq, R.id.tv_ljgm);
        // Buying without a token opens ActivityHYHL instead of the order screen; so does the
        // favourite tap.
        assertEquals(ActivityHYHL.class.getName(), shadowOf(spxq).getNextStartedActivity().getComponent().getClassName());
        tap(spxq.findViewById(R.id.tv_sc));
        assertEquals(ActivityHYHL.class.getName(), shadowOf(spxq).getNextStartedActivity().getComponent().getClassName());

        // The goods' service has an IM account, but nobody is signed in to IM.
        tap(spxq.findViewById(R.id.tv_kf));
        assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
        // The IM check comes before the chat opens, so no activity is started.
        assertNull(shadowOf(spxq).getNextStartedActivity());
        // No service set.
        tap(detail("1004").findViewById(R.id.tv_kf));
        // Goods 1004 have no customer service set.
        assertEquals("此商品还未设置客服", ShadowToast.getTextOfLatestToast());
        // A service without an IM account shows its contacts.
        tap(detail("1003").findViewById(R.id.tv_kf));
        Dialog kf = ShadowDialog.getLatestDialog();
        assertTrue(kf instanceof SureDialogKF);
        // Goods 1003's service has no IM account, so its contacts are shown in a SureDialogKF once
        // they load.
        ShopStandIn.idleUntil(() -> shows(kf.getWindow().getDecorView(), "400-100-0002"));
        assertTrue(shows(kf.getWindow().getDecorView(), "小店掌柜"));
        ShopStandIn.stop(server);
    }
}
