/*
 * Drives the merchant-side screens end to end under Robolectric against a ShopServer started
 * through ShopStandIn, and checks both what each screen shows and what ends up in the server's
 * JSON data. Each test gets a fresh signed-in server in setUp and stops it in tearDown. The shop
 * field points at the seed merchant's record inside server.data, so assertions read the same
 * objects the server changes. Tests move between screens by tapping visible text, and next() takes
 * the intent that tap started and builds that activity itself. Waits go through
 * ShopStandIn.idleUntil and settle because server answers arrive asynchronously.
 */
package com.example.dpnmt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant centre and its tools, signed in as the seed account whose shop the stand-in keeps. */
@RunWith(RobolectricTestRunner.class)
public class MerchantCentreTest {
    private ShopServer server;
    private JSONObject shop;

    @Before
    public void setUp() throws Exception {
        server = signedIn();
        // The merchant record is read from the live data map, so later checks on shop see each
        // change the server makes during the test.
        shop = server.data.getJSONObject("merchants").getJSONObject("13800000001");
    }

    @After
    public void tearDown() {
        stop(server);
    }

    /** The stand-in, behind the start, with the seed merchant signed in through the login screens. */
    static ShopServer signedIn() throws Exception {
        ShopServer server = ShopStandIn.start();
        ShopStandIn.runStart();
        // signIn takes the server and the merchant's phone key, the same key setUp uses to look up
        // the record under merchants.
        ShopStandIn.signIn(server, "13800000001");
        // The login opened the main screen; the tools start from here.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return server;
    }

    static void stop(ShopServer server) {
        // ButterKnife lets clicks through again only once the looper runs: the next test's clicks need it.
        ShopStandIn.settle();
        ShopStandIn.stop(server);
    }

    /** The shown TextView with this text under root, or null. */
    static TextView find(View root, String text) {
        // Searches depth-first and returns the first match. The whole text must be equal, so a
        // label with extra characters around the wanted text is not found. Views that are not
        // shown are skipped, and Buttons match too because they are TextViews.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits until the text shows, then taps it (or its nearest clickable parent), as a user does. */
    static void tap(View root, String text) {
        // idleUntil gives server answers time to arrive and be drawn, and the assertion message
        // names the text when it never shows.
        assertTrue("shows " + text, ShopStandIn.idleUntil(() -> find(root, text) != null));
        ShopStandIn.settle();
        // The view is looked up again after settle because settling may have rebound the rows. The
        // loop climbs to the first clickable ancestor, so a label inside a clickable row still
        // reaches the row's listener.
        View view = find(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        ShopStandIn.settle();
    }

    /** A tap once the screen has its answers, then the looper runs (ButterKnife takes the next tap only after that). */
    static void click(View view) {
        // Settling first lets pending answers finish before the click; settling afterwards lets
        // the next call start from an idle looper.
        ShopStandIn.settle();
        view.performClick();
        ShopStandIn.settle();
    }

    /** The view with this id in the list row that shows the text. */
    static View inRow(View root, String text, int id) {
        assertTrue("shows " + text, ShopStandIn.idleUntil(() -> find(root, text) != null));
        ShopStandIn.settle();
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view.findViewById(id);
    }

    /** Confirms the SureDialog that asks first. */
    static void confirm() {
        // Takes the most recent dialog, so this must run right after the click that opens the
        // confirm dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), "确认");
    }

    /** The screen the tap opened, built as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The one-slot array lets the lambda store the intent it polls, because captured locals
        // must be effectively final. getNextStartedActivity removes each intent it returns, so
        // each started screen is seen only once.
        Intent[] intent = new Intent[1];
        assertTrue(ShopStandIn.idleUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null));
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the returned activity is
        // ready for clicks.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** The merchant centre with the shop's info shown (and stored for the tools). */
    static ActivitySJZX centre() {
        // The centre is built directly rather than through the Me tab. Waiting for the shop name
        // makes sure the info load has finished before any tool is opened.
        ActivitySJZX centre = Robolectric.buildActivity(ActivitySJZX.class).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> "小明家常菜".equals(((TextView) centre.findViewById(R.id.tv_name)).getText().toString())));
        return centre;
    }

    private JSONObject row(String list, String key, String value) {
        // Returns the first entry in the shop's named list whose field, read as a string, equals
        // value. It returns null when nothing matches, which tests use to prove a deletion.
        for (Object o : shop.getJSONArray(list)) {
            if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        return null;
    }

    @Test
    public void theMeTabOpensTheMerchantCentreWhichShowsTheShopAndClosesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb_wd switches the main screen to its Me tab, where the 商家中心 entry appears.
        click(main.findViewById(R.id.rb_wd));
        tap(root(main), "商家中心");
        ActivitySJZX centre = next(main, ActivitySJZX.class);
        assertTrue(ShopStandIn.idleUntil(() -> "小明家常菜".equals(((TextView) centre.findViewById(R.id.tv_name)).getText().toString())));
        // The seeded balance shows as 580.00 here; other tests read the same amount in hundredths
        // as merchant_cash 58000.
        assertEquals("580.00", ((TextView) centre.findViewById(R.id.tv_ye)).getText().toString());
        assertEquals("1200.00", ((TextView) centre.findViewById(R.id.tv_ljtx)).getText().toString());

        // Toggling the switch goes to the server, which sets check_status to 3, and the toast
        // shows the app received the answer.
        click(centre.findViewById(R.id.switch2));
        assertTrue(ShopStandIn.idleUntil(() -> "3".equals(shop.getString("check_status"))));
        assertTrue(ShopStandIn.idleUntil(() -> "已暂停营业".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aDishGoesOffTheShelfAnotherGoesOnAndAThirdIsEdited() {
        ActivitySJZX centre = centre();
        tap(root(centre), "商品管理");
        ActivitySPGL onShelf = next(centre, ActivitySPGL.class);
        // In an on-shelf row, tv_xj takes the dish off the shelf: the row leaves the list and dish
        // 201's dishes_status becomes 2.
        click(inRow(root(onShelf), "宫保鸡丁", R.id.tv_xj));
        assertTrue(ShopStandIn.idleUntil(() -> find(root(onShelf), "宫保鸡丁") == null));
        assertEquals("2", row("dishes", "dishes_id", "201").getString("dishes_status"));

        tap(root(onShelf), "已下架");
        ActivitySPGLXJ dishes = next(onShelf, ActivitySPGLXJ.class);
        // The dish just taken off the shelf is now listed here.
        assertNotNull(inRow(root(dishes), "宫保鸡丁", R.id.tv_xj));
        // On this screen tv_xj puts a dish back: dish 202 gets dishes_status 1 and leaves the
        // off-shelf list.
        click(inRow(root(dishes), "鱼香肉丝", R.id.tv_xj));
        assertTrue(ShopStandIn.idleUntil(() -> find(root(dishes), "鱼香肉丝") == null));
        assertEquals("1", row("dishes", "dishes_id", "202").getString("dishes_status"));

        click(inRow(root(dishes), "扬州炒饭", R.id.tv_bj));
        ActivitySPFB edit = next(dishes, ActivitySPFB.class);
        EditText name = edit.findViewById(R.id.et_name);
        // The edit form fills from the server, so the test waits for the filled name before typing
        // over it.
        assertTrue(ShopStandIn.idleUntil(() -> "扬州炒饭".equals(name.getText().toString())));
        assertEquals("主食", ((TextView) edit.findViewById(R.id.tv_fl)).getText().toString());
        name.setText("扬州蛋炒饭");
        ((EditText) edit.findViewById(R.id.et_price)).setText("19.5");
        click(edit.findViewById(R.id.tv_sub));
        assertTrue(ShopStandIn.idleUntil(edit::isFinishing));
        assertEquals("扬州蛋炒饭", row("dishes", "dishes_id", "203").getString("dishes_name"));
        // Prices are kept in hundredths, so 19.5 typed becomes 1950.
        assertEquals("1950", row("dishes", "dishes_id", "203").getString("dishes_price"));
    }

    @Test
    public void aDeliveryOrderIsAcceptedSentWithStaffAndDelivered() {
        ActivitySJZX centre = centre();
        tap(root(centre), "待接单");
        ActivityXSDD orders = next(centre, ActivityXSDD.class);
        // The list rows show the order number behind the 订单编号： label, so the full label text is
        // tapped.
        tap(root(orders), "订单编号：M2026120101");
        ActivityXSDDXQ order = next(orders, ActivityXSDDXQ.class);
        TextView state = order.findViewById(R.id.tv_zt);
        assertTrue(ShopStandIn.idleUntil(() -> "待接单".equals(state.getText().toString())));
        assertEquals("李女士", ((TextView) order.findViewById(R.id.tv_name)).getText().toString());

        // tv_cz2 is a single action button whose job follows the order state. Here, after the
        // confirm dialog, it accepts the order and the state moves to 待配送.
        click(order.findViewById(R.id.tv_cz2));
        confirm();
        assertTrue(ShopStandIn.idleUntil(() -> "待配送".equals(state.getText().toString())));
        // The second press asks for a delivery person in an AlertDialog list. Picking item 0 sends
        // the order out and stores staff 601 on it.
        click(order.findViewById(R.id.tv_cz2));
        assertTrue(ShopStandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog staff = (AlertDialog) ShadowDialog.getLatestDialog();
        staff.getListView().performItemClick(null, 0, 0);
        assertTrue(ShopStandIn.idleUntil(() -> "配送中".equals(state.getText().toString())));
        assertEquals("601", row("orders", "mer_order_index", "M2026120101").getString("distribution_id"));
        // The third press marks the order delivered. merchant_cash goes from 58000 to 63600, a
        // rise of 5600 hundredths, and a revenue row for the order appears.
        click(order.findViewById(R.id.tv_cz2));
        confirm();
        assertTrue(ShopStandIn.idleUntil(() -> "已完成".equals(state.getText().toString())));
        assertEquals("63600", shop.getString("merchant_cash"));
        assertNotNull(row("revenue", "order_index", "M2026120101"));
    }

    @Test
    public void anAcceptedInStoreOrderIsListedAsWaitingForPickup() {
        ActivitySJZX centre = centre();
        tap(root(centre), "待出单");
        ActivityXSDD orders = next(centre, ActivityXSDD.class);
        tap(root(orders), "订单编号：M2026120104");
        ActivityXSDDXQ order = next(orders, ActivityXSDDXQ.class);
        TextView state = order.findViewById(R.id.tv_zt);
        // This in-store order starts in the same 待接单 state as the delivery order, but once
        // accepted its state reads 待自取 instead of 待配送.
        assertTrue(ShopStandIn.idleUntil(() -> "待接单".equals(state.getText().toString())));
        click(order.findViewById(R.id.tv_cz2));
        confirm();
        assertTrue(ShopStandIn.idleUntil(() -> "待自取".equals(state.getText().toString())));

        // The 待出单 page keeps its old rows: look on the page the 待自取 tab shows.
        tap(root(orders), "待自取");
        ViewPager pager = orders.findViewById(R.id.view_pager);
        // Asks the pager's adapter for the fragment of the current tab and searches only its view,
        // so rows on other pages cannot satisfy the check.
        View pickup = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        assertTrue(ShopStandIn.idleUntil(() -> find(pickup, "订单编号：M2026120104") != null));
    }

    @Test
    public void aSpendOfferIsAddedAndDeleted() {
        ActivitySJZX centre = centre();
        tap(root(centre), "满减活动");
        ActivityMJHD offers = next(centre, ActivityMJHD.class);
        assertTrue(ShopStandIn.idleUntil(() -> find(root(offers), "活动1") != null));
        tap(root(offers), "+ 添加活动");
        ActivityMJHDBJ edit = next(offers, ActivityMJHDBJ.class);
        ((EditText) edit.findViewById(R.id.tv_number)).setText("30");
        ((EditText) edit.findViewById(R.id.tv_number2)).setText("4");
        // Amounts are typed in yuan and saved in hundredths. 30 and 4 become 3000 and 400 on the
        // appended second entry; the first entry is the seeded offer.
        tap(root(edit), "保存");
        confirm();
        assertTrue(ShopStandIn.idleUntil(edit::isFinishing));
        JSONArray saved = shop.getJSONArray("man_jian");
        assertEquals(2, saved.size());
        assertEquals("3000", saved.getJSONObject(1).getString("man_cash"));
        assertEquals("400", saved.getJSONObject(1).getString("deduct_cash"));

        shadowOf(offers).getNextStartedActivity();
        // onResume is called by hand so the list loads again and shows the current offers before
        // 活动1 is deleted.
        offers.onResume();
        click(inRow(root(offers), "活动1", R.id.delete));
        // Deleting 活动1 leaves one offer, and none with activity_id 301.
        assertTrue(ShopStandIn.idleUntil(() -> shop.getJSONArray("man_jian").size() == 1));
        assertNull(row("man_jian", "activity_id", "301"));
    }

    @Test
    public void aReductionAboveItsThresholdIsRefusedOnTheScreenAndByTheServer() {
        ActivitySJZX centre = centre();
        tap(root(centre), "满减活动");
        ActivityMJHD offers = next(centre, ActivityMJHD.class);
        tap(root(offers), "+ 添加活动");
        ActivityMJHDBJ edit = next(offers, ActivityMJHDBJ.class);
        // One press raises the threshold. The second press on the reduction's plus would go past
        // it, so the screen refuses it with a toast and the reduction stays at 1.
        click(edit.findViewById(R.id.tv_jia));
        click(edit.findViewById(R.id.tv_jia2));
        click(edit.findViewById(R.id.tv_jia2));
        assertEquals("减不能大于满", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((EditText) edit.findViewById(R.id.tv_number2)).getText().toString());

        // Typed amounts pass the buttons' rule; the server keeps it.
        ((EditText) edit.findViewById(R.id.tv_number2)).setText("5");
        tap(root(edit), "保存");
        confirm();
        // The same toast text was already shown by the screen, so the log entry for the save call
        // is what shows this refusal came after the request reached the server.
        assertTrue(ShopStandIn.idleUntil(() -> "减不能大于满".equals(ShadowToast.getTextOfLatestToast()) && server.log.toString().contains("manJianActivityList")));
        // A refused save leaves the editor open and the offer list at its single seeded entry.
        assertFalse(edit.isFinishing());
        assertEquals(1, shop.getJSONArray("man_jian").size());
    }

    @Test
    public void aGiftOfferIsAddedWithAGiftAndDeleted() {
        ActivitySJZX centre = centre();
        tap(root(centre), "满赠活动");
        ActivityMZHD offers = next(centre, ActivityMZHD.class);
        assertTrue(ShopStandIn.idleUntil(() -> find(root(offers), "满赠活动1") != null));
        tap(root(offers), "+ 添加活动");
        ActivityMZHDBJ edit = next(offers, ActivityMZHDBJ.class);
        ((EditText) edit.findViewById(R.id.tv_number)).setText("30");
        // The check box in 宫保鸡丁's row makes dish 201 the gift, saved as a one-item id array.
        click(inRow(root(edit), "宫保鸡丁", R.id.single_checkBox));
        tap(root(edit), "保存");
        confirm();
        assertTrue(ShopStandIn.idleUntil(edit::isFinishing));
        JSONObject added = shop.getJSONArray("send_goods").getJSONObject(1);
        assertEquals("3000", added.getString("man_send_cash"));
        assertEquals("[\"201\"]", added.getJSONArray("dishes_id").toJSONString());

        // Refreshed by hand, the list shows the new offer as 满赠活动2 next to the seeded 满赠活动1.
        offers.onResume();
        assertTrue(ShopStandIn.idleUntil(() -> find(root(offers), "满赠活动2") != null));
        click(inRow(root(offers), "满赠活动1", R.id.tv_delete));
        assertTrue(ShopStandIn.idleUntil(() -> shop.getJSONArray("send_goods").size() == 1));
        assertNull(row("send_goods", "activity_id", "401"));

        // Once the server no longer knows the sign-in, the list's load is refused: it offers a retry.
        server.tokens.clear();
        // A new screen instance is built so that its first load runs after the tokens are gone.
        ActivityMZHD signedOut = Robolectric.buildActivity(ActivityMZHD.class).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> find(root(signedOut), "加载失败，点击重试") != null));
    }

    @Test
    public void theRedPacketPoolIsFilledAndTheAmountSaved() {
        ActivitySJZX centre = centre();
        tap(root(centre), "红包");
        ActivityHBC bag = next(centre, ActivityHBC.class);
        assertTrue(ShopStandIn.idleUntil(() -> "￥100.00".equals(((TextView) bag.findViewById(R.id.tv_hbye)).getText().toString())));
        // tv_zr opens the fill screen, which shows the 580.00 account balance available to move.
        click(bag.findViewById(R.id.tv_zr));
        ActivityZR fill = next(bag, ActivityZR.class);
        assertEquals("账户余额580.00", ((TextView) fill.findViewById(R.id.tv_zhye)).getText().toString());
        ((EditText) fill.findViewById(R.id.et_money)).setText("20");
        // Filling 20 moves 2000 hundredths: the pool goes from 10000 (￥100.00) to 12000, and
        // merchant_cash goes from 58000 to 56000. The fill then ends on a result screen.
        click(fill.findViewById(R.id.tv_sub));
        next(fill, ActivityResult.class);
        assertEquals("12000", shop.getJSONObject("red_bag").getString("activity_cash"));
        assertEquals("56000", shop.getString("merchant_cash"));

        // One press on tv_jia raises the per-user amount; saving and confirming stores it as 0.15,
        // a decimal string, unlike the cash fields in hundredths.
        click(bag.findViewById(R.id.tv_jia));
        tap(root(bag), "保存");
        confirm();
        assertTrue(ShopStandIn.idleUntil(bag::isFinishing));
        assertEquals("0.15", shop.getJSONObject("red_bag").getString("user_cash"));
    }

    @Test
    public void deliveryStaffAreAddedAndDeleted() {
        ActivitySJZX centre = centre();
        tap(root(centre), "配送员");
        ActivityPSYLB staff = next(centre, ActivityPSYLB.class);
        assertTrue(ShopStandIn.idleUntil(() -> find(root(staff), "张师傅") != null));
        tap(root(staff), "添加配送员");
        ActivityPSYSZ add = next(staff, ActivityPSYSZ.class);
        ((TextView) add.findViewById(R.id.tv_name)).setText("李师傅");
        ((TextView) add.findViewById(R.id.tv_phone)).setText("13900000022");
        // Saving starts a new list screen instead of returning to the old one, so the new name is
        // looked for on the new screen.
        click(add.findViewById(R.id.tv_next));
        ActivityPSYLB again = next(add, ActivityPSYLB.class);
        assertTrue(ShopStandIn.idleUntil(() -> find(root(again), "李师傅") != null));
        assertEquals("13900000022", row("distribution", "distribution_name", "李师傅").getString("distribution_phone"));

        // Deleting staff 601 removes both its row and its record.
        click(inRow(root(again), "张师傅", R.id.tv_delete));
        assertTrue(ShopStandIn.idleUntil(() -> find(root(again), "张师傅") == null));
        assertNull(row("distribution", "distribution_id", "601"));
    }

    @Test
    public void staffWithoutANameAreNotSaved() {
        ActivitySJZX centre = centre();
        tap(root(centre), "配送员");
        ActivityPSYLB staff = next(centre, ActivityPSYLB.class);
        tap(root(staff), "添加配送员");
        ActivityPSYSZ add = next(staff, ActivityPSYSZ.class);
        ((TextView) add.findViewById(R.id.tv_phone)).setText("13900000022");
        click(add.findViewById(R.id.tv_next));
        // The name check happens on the screen: the toast is there without waiting, no
        // addDistribution request is logged, and only the seeded staff member remains.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(server.log.toString().contains("addDistribution"));
        assertEquals(1, shop.getJSONArray("distribution").size());
    }

    @Test
    public void thePaymentCodeShowsTheMerchantsCode() {
        ActivitySJZX centre = centre();
        tap(root(centre), "收款码");
        ActivitySKM code = next(centre, ActivitySKM.class);
        ImageView picture = code.findViewById(R.id.iv_ewm);
        assertTrue(ShopStandIn.idleUntil(() -> picture.getDrawable() != null));
        // The picture is shown only after a newQrcode request has reached the server.
        assertTrue(server.log.toString().contains("newQrcode"));
        // Read as a scanner reads the stand-in's picture (the content's bits, 8 px each, in an 8 px margin): the home scanner opens "mer_" + id as that shop.
        Bitmap bits = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // Cells per side are the width minus the two 8 px margins, divided by 8. For example, a
        // 216 px picture gives 25 cells and 625 bits, read into 78 bytes, so the last partial byte
        // is dropped.
        int cells = (bits.getWidth() - 16) / 8;
        byte[] read = new byte[cells * cells / 8];
        for (int bit = 0; bit < read.length * 8; bit++) {
            // Bit b sits at column b % cells and row b / cells. Its cell is sampled at its
            // top-left pixel, and black sets the bit, highest bit first in each byte.
            if (bits.getPixel(8 + bit % cells * 8, 8 + bit / cells * 8) == Color.BLACK) read[bit / 8] |= 1 << (7 - bit % 8);
        }
        // Bytes never set stay zero and decode to NUL characters, which trim removes along with
        // any other control characters at either end.
        assertEquals("mer_" + shop.getString("merchant_id"), new String(read, StandardCharsets.UTF_8).trim());
        // The name may show as its own text or inside a longer label in tv_sjmc, so either form
        // passes.
        assertTrue(find(root(code), "小明家常菜") != null || ((TextView) code.findViewById(R.id.tv_sjmc)).getText().toString().contains("小明家常菜"));
    }

    @Test
    public void revenueRecordsOpenTheirDetail() {
        ActivitySJZX centre = centre();
        tap(root(centre), "营收记录 >");
        ActivityYSJL records = next(centre, ActivityYSJL.class);
        // The 订单收入 record's detail shows its amount as +32 and the order number it came from.
        tap(root(records), "订单收入");
        ActivityYSJLXQ detail = next(records, ActivityYSJLXQ.class);
        assertTrue(ShopStandIn.idleUntil(() -> "+32".equals(((TextView) detail.findViewById(R.id.tv_money)).getText().toString())));
        assertEquals("M2026120102", ((TextView) detail.findViewById(R.id.tv_ddbh)).getText().toString());
    }
}
