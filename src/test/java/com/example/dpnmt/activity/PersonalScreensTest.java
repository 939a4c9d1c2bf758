/*
 * Drives the account's personal screens under Robolectric against a ShopServer from signedIn(),
 * tapping views and then checking both what the screens show and what the server's data holds for
 * account 13800000001. The helpers chain navigation: fromMeTab builds MainActivity on its me tab
 * and taps an entry, then next reads the intent that activity started, asserts its target class
 * and builds that screen from it. Each check of loaded content waits with ShopStandIn.idleUntil,
 * and each test ends by passing the server it began to ShopStandIn.stop.
 */
package com.example.dpnmt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.example.dpnmt.adapter.SCLBAdapter;
import com.example.dpnmt.adapter.WDZJFAdapter;
import com.example.dpnmt.adapter.XXLBAdapter;
import com.example.dpnmt.tools.DateUtils;
import com.meiqia.meiqiasdk.activity.MQChatActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.example.dpnmt.activity.ActivitySHDZTest.rowOf;
import static com.example.dpnmt.activity.ActivitySHDZTest.shows;
import static com.example.dpnmt.activity.ActivitySHDZTest.signedIn;
import static com.example.dpnmt.activity.ActivitySHDZTest.tap;
import static com.example.dpnmt.activity.ActivitySHDZTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites, footprints, coupons, messages, news, invites, team and customer service, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest {

    /**
     * Returns the array stored under key for account 13800000001 in the server's own data, not a
     * copy, so tests can add to or clear it to set up what the server will later serve, as the
     * coupon and message tests do.
     */
    static JSONArray held(ShopServer server, String key) {
        return server.data.getJSONObject("accounts").getJSONObject("13800000001").getJSONArray(key);
    }

    /** The screen an entry of the me tab opens (the main screen, its me tab, the entry tapped). */
    static <T extends Activity> T fromMeTab(int entry, Class<T> screen) {
        // Opened on the me tab, as ActivitySQTH does: the home tab would give the account its pop-up coupons.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("main", 4)).setup().get();
        // The tap must start an activity, because next reads the started intent straight away.
        tap(main.findViewById(entry));
        // Hands over to next, which asserts that the started screen is the expected class.
        return next(main, screen);
    }

    /** The screen the activity started last, built from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the intent off the shadow's queue without waiting, so the start has to have
        // happened within the tap; if nothing started, the intent is null and the next line
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the started intent carries its extras into the new screen, and setup takes
        // it through creation to a resumed state.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void goodsFavouritedOnItsPageShowUnderTheMeTabAndAreRemoved() throws Exception {
        ShopServer server = signedIn();
        // Each goods page's tv_sc is tapped and waited on until it reads 已收藏, so both favourites
        // are on the server before the list is opened.
        for (String goods : new String[]{"1001", "1005"}) {
            Activity detail = GoodsTest.detail(goods);
            tap(detail.findViewById(R.id.tv_sc));
            ShopStandIn.idleUntil(() -> shows(detail.findViewById(R.id.tv_sc), "已收藏"));
        }
        ActivitySCLB favourites = fromMeTab(R.id.ll_scsp, ActivitySCLB.class);
        View root = favourites.getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "有机大米 5kg") && shows(root, "高山绿茶 250g")));

        // Tapping the rl area of the 1005 row should start the goods page with that index; here
        // the intent is only read, not built.
        tap(rowOf(withText(root, "高山绿茶 250g")).findViewById(R.id.rl));
        Intent detail = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ActivitySPXQ.class.getName(), detail.getComponent().getClassName());
        assertEquals("1005", detail.getStringExtra("goods_index"));
        // Deletes the 1001 row; the adapter then holds only one item, so its position 1 becomes
        // null.
        tap(rowOf(withText(root, "有机大米 5kg")).findViewById(R.id.delete));
        SCLBAdapter shown = (SCLBAdapter) ((RecyclerView) favourites.findViewById(R.id.recyclerview)).getAdapter();
        assertTrue(ShopStandIn.idleUntil(() -> shown.getItem(1) == null));
        assertEquals("高山绿茶 250g", shown.getItem(0).getGoods_name());
        // Confirms the deletion reached the server too, leaving 1005 as the only collect.
        assertEquals(1, held(server, "collects").size());
        assertEquals("1005", held(server, "collects").getJSONObject(0).getString("collect_data_id"));
        ShopStandIn.stop(server);
    }

    @Test
    public void footprintsAreDeletedOneBySwipeOrSeveralAtOnce() throws Exception {
        ShopServer server = signedIn();
        // Built directly rather than from the me tab, so no main screen is involved.
        ActivityWDZJ footprints = Robolectric.buildActivity(ActivityWDZJ.class).setup().get();
        View root = footprints.getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "高山绿茶 250g") && shows(root, "有机大米 5kg")));

        tap(rowOf(withText(root, "高山绿茶 250g")).findViewById(R.id.delete));
        // One delete by swipe leaves two footprints on the server, so the account starts with
        // three.
        assertTrue(ShopStandIn.idleUntil(() -> held(server, "footprints").size() == 2 && !shows(root, "高山绿茶 250g")));

        tap(withText(root, "编辑"));
        // Settles so that the following tap is taken, as ProfileSettingsTest's tap helper does
        // before each click.
        ShopStandIn.settle();
        // Nothing ticked: the screen asks for a choice and sends nothing.
        tap(footprints.findViewById(R.id.tv_delete));
        assertEquals("请选择您要删除的商品", ShadowToast.getTextOfLatestToast());
        // Ticking all_checkBox selects every row, so the second delete removes all of them in one
        // go.
        tap(footprints.findViewById(R.id.all_checkBox));
        tap(footprints.findViewById(R.id.tv_delete));
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "没有您的足迹")));
        assertTrue(held(server, "footprints").isEmpty());
        ShopStandIn.stop(server);
    }

    @Test
    public void viewedGoodsBecomeTheNewestFootprintsOneAGoods() throws Exception {
        ShopServer server = signedIn();
        // Opening goods pages records footprints in order, so 1001, opened last, is the newest.
        for (String goods : new String[]{"1003", "1001"}) GoodsTest.detail(goods);
        ActivityWDZJ footprints = fromMeTab(R.id.ll_gzdp, ActivityWDZJ.class);
        assertTrue(ShopStandIn.idleUntil(() -> shows(footprints.getWindow().getDecorView(), "定制刻字保温杯")));
        // Today's visits first, the newest first; 有机大米 5kg, seen on an earlier day too, only there.
        WDZJFAdapter days = (WDZJFAdapter) ((RecyclerView) footprints.findViewById(R.id.recyclerview)).getAdapter();
        // Group 0 of WDZJFAdapter holds today's visits with the newest first: 1001 at 0 and 1003
        // at 1.
        assertEquals("有机大米 5kg", days.getItem(0).get(0).getGoods_name());
        assertEquals("定制刻字保温杯", days.getItem(0).get(1).getGoods_name());
        // Three footprints to start, plus 1003, plus nothing for 1001 because its entry moves to
        // today instead of being added again: 3 + 1 = 4.
        assertEquals(4, held(server, "footprints").size());
        ShopStandIn.stop(server);
    }

    @Test
    public void claimedCouponsShowByStateAndAUsableOneLeadsToTheGoods() throws Exception {
        ShopServer server = signedIn();
        Activity detail = GoodsTest.detail("1001");
        // fl_hd opens the dialog that lists the coupons offered on this goods; its list is read
        // from the latest dialog.
        tap(detail.findViewById(R.id.fl_hd));
        RecyclerView offered = ShadowDialog.getLatestDialog().findViewById(R.id.rl_yhj);
        ShopStandIn.idleUntil(() -> offered.getChildCount() == 2);
        // Claims the first offered coupon, which becomes the account's only stored coupon.
        tap(offered.getChildAt(0).findViewById(R.id.ll));
        assertTrue(ShopStandIn.idleUntil(() -> held(server, "coupons").size() == 1));
        // Two more as the user's past would leave them: one that paid an order, one run out.
        for (String[] past : new String[][]{{"19900", "1", "1798000000"}, {"3000", "0", "1700000000"}}) {
            // Works on a copy, so the claimed coupon itself stays unused and current.
            JSONObject coupon = (JSONObject) held(server, "coupons").getJSONObject(0).clone();
            coupon.put("coupon_id", "past" + past[0]);
            // The amount is in hundredths: 19900 shows as 满199 and 3000 as 满30 in the tab checks
            // below.
            coupon.put("youhui_man_cash", past[0]);
            // used 1 puts the first copy under the used tab; the second, unused but with the
            // earlier end time, goes under expired.
            coupon.put("used", past[1]);
            coupon.put("youhui_end_time", past[2]);
            held(server, "coupons").add(coupon);
        }

        ActivityYHJLB coupons = fromMeTab(R.id.ll_yhj, ActivityYHJLB.class);
        View root = coupons.getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "满99使用") && shows(root, "立刻使用")));
        ((TabLayout) coupons.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "满199使用") && shows(root, "已使用")));
        ((TabLayout) coupons.findViewById(R.id.tab_layout)).getTabAt(2).select();
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "满30使用") && shows(root, "已过期")));

        ((TabLayout) coupons.findViewById(R.id.tab_layout)).getTabAt(0).select();
        // Returning to tab 0 and settling means the tap lands on the usable coupon's row in the
        // reloaded list.
        ShopStandIn.settle();
        tap(rowOf(withText(root, "满99使用")));
        assertEquals(ActivityFL.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
        ShopStandIn.stop(server);
    }

    @Test
    public void messagesOpenTheirListAndOrderAndAreCleared() throws Exception {
        ShopServer server = signedIn();
        ActivityXX centre = fromMeTab(R.id.iv_xx, ActivityXX.class);
        View root = centre.getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "您有一张10元优惠券到账") && shows(root, "您的订单已发货")));
        // The welcome message, which the full list shows below, is absent from the centre.
        assertFalse(shows(root, "欢迎来到农牧商城"));

        tap(rowOf(withText(root, "您的订单已发货")));
        ActivityXXLB messages = next(centre, ActivityXXLB.class);
        View listRoot = messages.getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> shows(listRoot, "欢迎来到农牧商城") && shows(listRoot, "订单编号：101")));
        tap(rowOf(withText(listRoot, "您的订单已发货")));
        Intent order = shadowOf(messages).getNextStartedActivity();
        assertEquals(ActivityDDXQ.class.getName(), order.getComponent().getClassName());
        // The order message's row opens the order page, carrying the order index from the message.
        assertEquals("20261201000101", order.getStringExtra("order_index"));

        tap(withText(listRoot, "清空"));
        assertTrue(ShopStandIn.idleUntil(() -> !shows(listRoot, "欢迎来到农牧商城")));
        // 清空 empties the server's messages as well as the list.
        assertTrue(held(server, "messages").isEmpty());
        ShopStandIn.stop(server);
    }

    @Test
    public void loadingMoreMessagesAppendsTheNextPage() throws Exception {
        ShopServer server = signedIn();
        JSONArray messages = held(server, "messages");
        // Replaces the account's messages with exactly 25, so the page sizes can be counted.
        messages.clear();
        for (int i = 1; i <= 25; i++) {
            JSONObject message = new JSONObject();
            message.put("message_type", "1");
            message.put("message_text", "通知" + i);
            // Times increase with i, so 通知25 is the newest and 通知1 the oldest.
            message.put("message_time", String.valueOf(1765879200 + i));
            messages.add(message);
        }
        ActivityXXLB list = Robolectric.buildActivity(ActivityXXLB.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The first page arrives with at least 20 rows, before any more are asked for.
        assertTrue(ShopStandIn.idleUntil(() -> rows.getAdapter().getItemCount() >= 20));
        // Scrolling to the last row is what makes the list ask for the next page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // The list asks for more half a second after the user reaches its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The second page holds the five oldest: the list ends with 通知1, each message once.
        XXLBAdapter adapter = (XXLBAdapter) rows.getAdapter();
        // Position 20 is the first row of the second page, so waiting for it waits for that page.
        assertTrue(ShopStandIn.idleUntil(() -> adapter.getItem(20) != null));
        List<String> texts = new ArrayList<>();
        // Reads rows until getItem returns null, which marks the end of the adapter's data.
        for (int i = 0; adapter.getItem(i) != null; i++) texts.add(adapter.getItem(i).getMessage_text());
        // 20 from the first page plus 5 from the second makes 25, and the set of texts being just
        // as large shows that no row repeats.
        assertEquals(25, texts.size());
        assertEquals("通知1", texts.get(24));
        assertEquals(25, new HashSet<>(texts).size());
        ShopStandIn.stop(server);
    }

    @Test
    public void industryNewsByCategoryOpensTheArticlePage() throws Exception {
        ShopServer server = signedIn();
        ActivityHYZXLB news = Robolectric.buildActivity(ActivityHYZXLB.class).setup().get();
        View root = news.getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "政策解读") && shows(root, "冬季畜禽防疫要点")));
        tap(rowOf(withText(root, "今年秋粮喜获丰收")));
        Intent page = shadowOf(news).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), page.getComponent().getClassName());
        // An article without its own link opens the app's news page for its id and type.
        assertEquals("https://cdn.shop.example/h5/news.html?id=1&type=1", page.getStringExtra("URL"));
        tap(rowOf(withText(root, "冬季畜禽防疫要点")));
        // An article that has its own link opens that link unchanged in the web view.
        assertEquals("https://news.shop.example/fangyi.html", shadowOf(news).getNextStartedActivity().getStringExtra("URL"));

        ((TabLayout) news.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting tab 1 loads another category's articles into the same screen.
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "农机购置补贴新政解读")));
        ShopStandIn.stop(server);
    }

    @Test
    public void invitesPosterTeamAndIncome() throws Exception {
        ShopServer server = signedIn();
        ActivityYQHY invite = fromMeTab(R.id.ll_yqzc, ActivityYQHY.class);
        View root = invite.getWindow().getDecorView();
        // Waits for total income, the slowest field to arrive, before checking the count of
        // successful invites.
        assertTrue(ShopStandIn.idleUntil(() -> "10.00".equals(((TextView) invite.findViewById(R.id.tv_ljsy)).getText().toString())));
        assertEquals("2", ((TextView) invite.findViewById(R.id.tv_cgyq)).getText().toString());
        tap(invite.findViewById(R.id.tv_wx));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友"));
        // The share target needs an app that is not installed on the test device, so the screen
        // shows a toast instead of sharing.
        assertEquals("请你先安装微信App", ShadowToast.getTextOfLatestToast());

        tap(invite.findViewById(R.id.tv_mdm));
        ActivityMDM poster = next(invite, ActivityMDM.class);
        // The poster screen loads its image asynchronously; the wait ends once iv_ewm holds a
        // drawable.
        assertTrue(ShopStandIn.idleUntil(() -> ((ImageView) poster.findViewById(R.id.iv_ewm)).getDrawable() != null));
        tap(withText(poster.getWindow().getDecorView(), "保存"));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());

        tap(invite.findViewById(R.id.ll_cgyq));
        ActivityWDTD team = next(invite, ActivityWDTD.class);
        View teamRoot = team.getWindow().getDecorView();
        // The team total of 3 is the 2 direct plus the 1 indirect member checked on the next line.
        assertTrue(ShopStandIn.idleUntil(() -> shows(teamRoot, "团队总人数:3") && shows(teamRoot, "小刚")));
        assertTrue(shows(teamRoot, "间接分享人:1") && shows(teamRoot, "直接分享:2人") && shows(teamRoot, "173"));
        tap(team.findViewById(R.id.tv_fxs));
        ActivityTDLB indirect = next(team, ActivityTDLB.class);
        assertTrue(ShopStandIn.idleUntil(() -> shows(indirect.getWindow().getDecorView(), "小丽")));
        // tv_fxs opens the indirect list only, so the direct member 小刚 does not appear.
        assertFalse(shows(indirect.getWindow().getDecorView(), "小刚"));

        tap(invite.findViewById(R.id.ll_ljsy));
        ActivitySYMX income = next(invite, ActivitySYMX.class);
        assertTrue(ShopStandIn.idleUntil(() -> shows(income.getWindow().getDecorView(), "邀请好友小红注册")));
        // Each invite reward appears in the income detail as +5.
        assertTrue(shows(income.getWindow().getDecorView(), "+5"));
        ShopStandIn.stop(server);
    }

    @Test
    public void aFriendRegisteringOnTheInviteJoinsTheTeamAndBringsItsReward() throws Exception {
        // A fresh server with no one signed in, since the friend registers before any sign-in.
        ShopServer server = ShopStandIn.start();
        ShopStandIn.runStart();
        ActivityHYZC friend = Robolectric.buildActivity(ActivityHYZC.class, new Intent().putExtra("phone", "13900000002")).setup().get();
        ((EditText) friend.findViewById(R.id.et_tjr)).setText("13800000001");
        ((EditText) friend.findViewById(R.id.et_yzm)).setText(server.data.getString("sms_code"));
        ShopStandIn.settle();
        tap(friend.findViewById(R.id.tv_zc));
        // The registration screen finishes only once the server has accepted the account.
        assertTrue(ShopStandIn.idleUntil(friend::isFinishing));

        ShopStandIn.signIn(server, "13800000001");
        ActivityYQHY invite = fromMeTab(R.id.ll_yqzc, ActivityYQHY.class);
        // The new registration adds a 5 reward to the earlier 10.00, giving 15.00.
        assertTrue(ShopStandIn.idleUntil(() -> "15.00".equals(((TextView) invite.findViewById(R.id.tv_ljsy)).getText().toString())));
        tap(invite.findViewById(R.id.ll_cgyq));
        ActivityWDTD team = next(invite, ActivityWDTD.class);
        assertTrue(ShopStandIn.idleUntil(() -> shows(team.getWindow().getDecorView(), "本月新增人数:1")));
        // The newest member first, with its day and rank.
        View first = ((RecyclerView) team.findViewById(R.id.rv_list)).getChildAt(0);
        assertEquals("用户0002", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("普通会员", ((TextView) first.findViewById(R.id.tv_dj)).getText().toString());
        // The row shows the registration day formatted by DateUtils.times2 from the current time
        // in seconds, followed by 注册.
        assertEquals(DateUtils.times2(System.currentTimeMillis() / 1000 + "") + "注册", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
        tap(invite.findViewById(R.id.ll_ljsy));
        ActivitySYMX income = next(invite, ActivitySYMX.class);
        assertTrue(ShopStandIn.idleUntil(() -> shows(income.getWindow().getDecorView(), "邀请好友用户0002注册")));
        // The reward is also stored as a red bag, bringing the account's count to three.
        assertEquals(3, held(server, "red_bags").size());
        ShopStandIn.stop(server);
    }

    @Test
    public void customerServiceOpensTheChat() throws Exception {
        ShopServer server = signedIn();
        MQChatActivity chat = fromMeTab(R.id.ll_zxkf, MQChatActivity.class);
        // The chat screen opens from the me tab and shows its unavailable notice.
        assertNotNull(withText(chat.getWindow().getDecorView(), "客服暂不可用"));
        ShopStandIn.stop(server);
    }
}
