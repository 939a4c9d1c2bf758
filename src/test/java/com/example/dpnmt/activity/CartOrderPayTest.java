/*
 * Exercises the shopping flow under Robolectric. It covers the cart tab of MainActivity, the
 * ActivityQRDD2 confirm screen and its address change, the ActivityQRZF payment screen with
 * balance, pay-password and Alipay cases, paying a presale balance, and paying a merchant through
 * ActivityMD. Each test starts its own ShopServer and reads or edits server.data directly; the
 * account under PHONE holds the balance, the cart and the pay password. The helpers at the bottom
 * chain: signedIn signs in, confirmScreen adds two cart lines and opens the confirm screen, and
 * payScreen submits that and opens payment. Views are found by their exact visible text, and the
 * main looper settles after each tap.
 */
package com.example.dpnmt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.example.dpnmt.adapter.DDLBAdapter;
import com.example.dpnmt.bean.ApiDDLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart, the confirm-order screens and the payment screens against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartOrderPayTest {

    /**
     * Both the number signed in and the key of the account record in server.data.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void theCartListsByShopTotalsChangesDeletesAndChecksOut() throws Exception {
        ShopServer server = signedIn();
        // Three cart lines with goods index, sku index and count; two of them belong to one shop,
        // so deleting the other shop later leaves two.
        addCart(server, "1001", "1", 2);
        addCart(server, "1002", "3", 1);
        addCart(server, "1003", "4", 1);
        // The extra 3 opens MainActivity on the page where the cart is shown.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("main", 3)).setup();
        View root = main.get().getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> find(root, "匠心手作小店") != null));
        assertNotNull(find(root, "五谷农场旗舰店"));
        // Nothing is chosen yet, so the checkout count starts at zero.
        assertEquals("结算(0)", ((TextView) root.findViewById(R.id.go_pay)).getText().toString());
        tap(find(root, "五谷农场旗舰店"));
        assertEquals("1", shadowOf(main.get()).getNextStartedActivity().getStringExtra("supplier_id"));
        // clickable climbs from the goods name to its clickable row.
        tap(clickable(find(root, "有机大米 5kg")));
        assertEquals("1001", shadowOf(main.get()).getNextStartedActivity().getStringExtra("goods_index"));

        tap(root.findViewById(R.id.all_checkBox));
        assertEquals("￥237.7", ((TextView) root.findViewById(R.id.total_price)).getText().toString());
        // find returns the first visible "2" in tree order, the count of the line added with 2.
        TextView count = find(root, "2");
        tap(((ViewGroup) count.getParent()).findViewById(R.id.increase_goods_Num));
        // Raising that line from 2 to 3 adds its unit price: 297.6 − 237.7 = 59.9.
        assertTrue(ShopStandIn.idleUntil(() -> "￥297.6".equals(((TextView) root.findViewById(R.id.total_price)).getText().toString())));
        // The change reached the server: the first cart line now holds 3.
        assertEquals(3, cart(server).getJSONObject(0).getIntValue("goods_count"));
        assertEquals("3", count.getText().toString());

        // Only 匠心手作小店's line stays chosen, and is deleted.
        tap(root.findViewById(R.id.all_checkBox));
        // The select-all tap above cleared every choice, and this shop box chooses only that
        // shop's line.
        tap(((ViewGroup) find(root, "匠心手作小店").getParent()).findViewById(R.id.store_checkBox));
        // text_bj switches to edit mode, where del_goods shows; the later tap switches back.
        tap(root.findViewById(R.id.text_bj));
        tap(root.findViewById(R.id.del_goods));
        click(ShadowDialog.getLatestDialog(), "确认");
        assertTrue(ShopStandIn.idleUntil(() -> find(root, "匠心手作小店") == null));
        // Three lines less the one deleted leaves two.
        assertEquals(2, cart(server).size());

        tap(root.findViewById(R.id.text_bj));
        tap(root.findViewById(R.id.all_checkBox));
        tap(root.findViewById(R.id.go_pay));
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ActivityQRDD2.class.getName(), next.getComponent().getClassName());
        // The confirm screen gets the chosen cart_index values joined by commas, in cart order.
        assertEquals(cart(server).getJSONObject(0).getString("cart_index") + "," + cart(server).getJSONObject(1).getString("cart_index"),
                JSON.parseObject(next.getStringExtra("QRDD2")).getString("cart_index"));
        ShopStandIn.stop(server);
    }

    @Test
    public void theConfirmScreenShowsTheGoodsAndAddressTakesAnotherAddressAndSubmits() throws Exception {
        ShopServer server = signedIn();
        ActivityController<ActivityQRDD2> qrdd = confirmScreen(server);
        Activity activity = qrdd.get();
        assertTrue(ShopStandIn.idleUntil(() -> "小明".equals(((TextView) activity.findViewById(R.id.tv_name)).getText().toString())
                && "￥72.9".equals(((TextView) activity.findViewById(R.id.tv_price)).getText().toString())));
        // Goods total and shipping load separately, so shipping is only checked once the total has
        // shown.
        assertEquals("￥8", ((TextView) activity.findViewById(R.id.tv_yf)).getText().toString());

        tap(activity.findViewById(R.id.fl_ghdz));
        // The address list is built from the intent the confirm screen started.
        ActivityController<ActivitySHDZ> shdz = Robolectric.buildActivity(ActivitySHDZ.class, shadowOf(activity).getNextStartedActivity()).setup();
        View list = shdz.get().getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> find(list, "小红") != null));
        // Choosing an address finishes ActivitySHDZ.
        tap(clickable(find(list, "小红")));
        assertTrue(shdz.get().isFinishing());
        // The new address is read back when the confirm screen resumes, so the controller pauses
        // and resumes it as returning from the list would.
        qrdd.pause().resume();
        assertTrue(ShopStandIn.idleUntil(() -> "小红".equals(((TextView) activity.findViewById(R.id.tv_name)).getText().toString())));

        ((EditText) activity.findViewById(R.id.et_input)).setText("请尽快发货");
        tap(activity.findViewById(R.id.tv_tjdd));
        // A one-element array lets the lambda store the intent it finds.
        Intent[] next = new Intent[1];
        assertTrue(ShopStandIn.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        JSONArray orders = server.data.getJSONArray("orders");
        // One order per shop: the remark is checked on the first, the chosen address on the
        // second, and status "1" means not yet paid.
        assertEquals(2, orders.size());
        assertEquals("请尽快发货", orders.getJSONObject(0).getString("order_remark"));
        assertEquals("小红", orders.getJSONObject(1).getString("order_contacts"));
        assertEquals("1", orders.getJSONObject(1).getString("order_status"));
        // Submitted lines leave the cart.
        assertEquals(0, cart(server).size());
        assertEquals(ActivityQRZF.class.getName(), next[0].getComponent().getClassName());
        assertEquals("6", next[0].getStringExtra("type"));
        // The payment screen gets type "6", the order indexes joined by commas, and the total as
        // the yuan string "72.9".
        assertEquals(orders.getJSONObject(0).getString("order_index") + "," + orders.getJSONObject(1).getString("order_index"),
                next[0].getStringExtra("order_index"));
        assertEquals("72.9", next[0].getStringExtra("order_total_price"));
        ShopStandIn.stop(server);
    }

    @Test
    public void theBalancePaysAfterTheSixDigitPassword() throws Exception {
        ShopServer server = signedIn();
        ActivityController<ActivityQRZF> qrzf = payScreen(server);
        Activity activity = qrzf.get();
        // The stored balance 12800 shows as ￥128, so balances are kept in hundredths.
        assertTrue(ShopStandIn.idleUntil(() -> ((TextView) activity.findViewById(R.id.tv_zhyems)).getText().toString().equals("账户余额￥128")));
        assertEquals("￥72.9", ((TextView) activity.findViewById(R.id.tv_je)).getText().toString());

        tap(activity.findViewById(R.id.tv_sub));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // split("") yields one string per digit; the sixth digit submits the dialog without a
        // confirm tap.
        for (String digit : "111111".split("")) click(dialog, digit);
        assertTrue(ShopStandIn.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // Dismissed so the next tap opens a fresh dialog; the wrong password left the balance
        // untouched.
        dialog.dismiss();
        assertEquals(12800, account(server).getLongValue("balance"));

        tap(activity.findViewById(R.id.tv_sub));
        for (String digit : "123456".split("")) click(ShadowDialog.getLatestDialog(), digit);
        Intent[] next = new Intent[1];
        assertTrue(ShopStandIn.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        // Paid: the pay screen closes, so back from 支付成功 can't pay again.
        assertTrue(activity.isFinishing());
        // 12800 − 7290 = 5510 remain after paying ￥72.9.
        assertEquals(12800 - 7290, account(server).getLongValue("balance"));
        JSONArray records = account(server).getJSONArray("balance_records");
        assertEquals("7290", records.getJSONObject(records.size() - 1).getString("amount"));
        // Every order is marked paid with status "2".
        for (Object order : server.data.getJSONArray("orders")) assertEquals("2", ((JSONObject) order).getString("order_status"));
        ActivitySPZFCG done = Robolectric.buildActivity(ActivitySPZFCG.class, next[0]).setup().get();
        assertNotNull(find(done.getWindow().getDecorView(), "支付成功"));
        ShopStandIn.stop(server);
    }

    @Test
    public void withoutAPayPasswordThePayPasswordPageOpens() throws Exception {
        ShopServer server = ShopStandIn.start();
        // Removed before the start flow runs, so the profile signed in has no pay password.
        account(server).remove("pay_password");
        ShopStandIn.runStart();
        // The overload taking a server is used, since signedIn() would start a second server.
        Activity activity = payScreen(signedIn(server)).get();
        // Waits for the balance line, which shows the profile is loaded before submitting.
        ShopStandIn.idleUntil(() -> ((TextView) activity.findViewById(R.id.tv_zhyems)).getText().length() > 0);
        tap(activity.findViewById(R.id.tv_sub));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("URL").contains("h5/pay_password.html"));
        ShopStandIn.stop(server);
    }

    @Test
    public void aBalanceBelowTheTotalCannotBeChosenAndACancelledAlipayLeavesTheOrderUnpaid() throws Exception {
        ShopServer server = ShopStandIn.start();
        // 1000 is ￥10, below the ￥72.9 total, so the balance row is not clickable and its check
        // mark is hidden.
        account(server).put("balance", 1000);
        ShopStandIn.runStart();
        Activity activity = payScreen(signedIn(server)).get();
        View root = activity.getWindow().getDecorView();
        // 微信 showing means the payment methods have loaded.
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "微信")));
        assertTrue(((TextView) activity.findViewById(R.id.tv_zhyems)).getText().toString().contains("账户可用余额不足"));
        assertFalse(activity.findViewById(R.id.ll_ye).isClickable());
        assertEquals(View.GONE, activity.findViewById(R.id.check1).getVisibility());

        // With the balance unusable, submitting goes to pay_type "1" and is cancelled.
        tap(activity.findViewById(R.id.tv_sub));
        assertTrue(ShopStandIn.idleUntil(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast())));
        JSONObject payment = server.data.getJSONArray("payments").getJSONObject(0);
        assertEquals("1", payment.getString("pay_type"));
        assertEquals("72.9", payment.getString("order_money"));
        // A cancelled payment leaves it unpaid, the order at "1", the balance at 1000 and no
        // screen started.
        assertFalse(payment.getBooleanValue("paid"));
        assertEquals("1", server.data.getJSONArray("orders").getJSONObject(0).getString("order_status"));
        assertEquals(1000, account(server).getLongValue("balance"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShopStandIn.stop(server);
    }

    @Test
    public void aPresaleBalanceIsSubmittedOnItsConfirmScreenAndPaidFromTheOrderList() throws Exception {
        ShopServer server = signedIn();
        // As presellSubmitOrder leaves it once the deposit is paid: the balance is due.
        JSONObject presale = JSON.parseObject("{\"order_id\": \"9\", \"order_index\": \"P9\", \"phone\": \"" + PHONE + "\", \"order_type\": \"3\","
                + " \"order_status\": \"1\", \"presell_id\": \"5\", \"presell_status\": \"2\", \"weikuan\": \"4000\", \"order_total_price\": \"4000\","
                + " \"goods_list\": [{\"goods_name\": \"高山绿茶 250g\", \"goods_cost\": \"6800\", \"goods_count\": \"1\", \"order_type\": \"3\"}]}");
        server.data.getJSONArray("orders").add(presale);

        // The order list's 去支付 pays the balance.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(list);
        recycler.setLayoutManager(new LinearLayoutManager(list));
        list.setContentView(recycler);
        DDLBAdapter adapter = new DDLBAdapter();
        recycler.setAdapter(adapter);
        // The server's orders, the presale one included, are parsed into the adapter's beans.
        adapter.setNewData(JSON.parseArray(server.data.getString("orders"), ApiDDLB.ListBean.class));
        assertTrue(shows(recycler, "去支付"));
        tap(find(recycler, "去支付"));
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals("4", pay.getStringExtra("type"));
        // The presale balance goes out with type "4", and its weikuan 4000 becomes "40".
        assertEquals("40", pay.getStringExtra("order_total_price"));

        // The presale page's 支付尾款 opens its confirm screen; the balance is submitted to the chosen address.
        JSONObject goods = new JSONObject();
        goods.put("type", "1");
        goods.put("presell_id", "5");
        goods.put("weikuan", "4000");
        goods.put("supplier_name", "五谷农场旗舰店");
        goods.put("goods_name", "高山绿茶 250g");
        goods.put("goods_cost", "6800");
        goods.put("goods_count", "1");
        // The extra carries the presale fields as JSON; weikuan 4000 gives the ￥40 price checked
        // below.
        Activity msqrdd = Robolectric.buildActivity(ActivityMSQRDD.class, new Intent().putExtra("MSQRDD", goods.toJSONString())).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> "小明".equals(((TextView) msqrdd.findViewById(R.id.tv_name)).getText().toString())));
        assertEquals("￥40", ((TextView) msqrdd.findViewById(R.id.tv_price)).getText().toString());
        tap(msqrdd.findViewById(R.id.tv_tjdd));
        Intent[] next = new Intent[1];
        assertTrue(ShopStandIn.idleUntil(() -> (next[0] = shadowOf(msqrdd).getNextStartedActivity()) != null));
        assertEquals("4", next[0].getStringExtra("type"));
        assertEquals("P9", next[0].getStringExtra("order_index"));
        // presale is the same object held in server.data, so the address the server wrote onto it
        // shows here.
        assertEquals("小明", presale.getString("order_contacts"));

        Activity qrzf = Robolectric.buildActivity(ActivityQRZF.class, next[0]).setup().get();
        ShopStandIn.idleUntil(() -> ((TextView) qrzf.findViewById(R.id.tv_zhyems)).getText().length() > 0);
        tap(qrzf.findViewById(R.id.tv_sub));
        for (String digit : "123456".split("")) click(ShadowDialog.getLatestDialog(), digit);
        // Paying completes the presale: order status "2", presell_status "3", and 12800 − 4000 =
        // 8800 left.
        assertTrue(ShopStandIn.idleUntil(() -> "2".equals(presale.getString("order_status"))));
        assertEquals("3", presale.getString("presell_status"));
        assertEquals(12800 - 4000, account(server).getLongValue("balance"));
        server.stop();
    }

    @Test
    public void aMerchantIsPaidByItsCode() throws Exception {
        ShopServer server = signedIn();
        ActivityMD activity = Robolectric.buildActivity(ActivityMD.class, new Intent().putExtra("merchant_id", "7")).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> "街角咖啡馆".equals(((TextView) activity.findViewById(R.id.tv_dpmc)).getText().toString())
                && shows(root, "支付宝")));
        // Once the page has loaded, the recycler holds two rows.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.et_je)).setText("0");
        tap(activity.findViewById(R.id.tv_sub));
        assertEquals("支付金额不能为零", ShadowToast.getTextOfLatestToast());
        assertTrue(server.data.getJSONArray("payments").isEmpty());

        ((EditText) activity.findViewById(R.id.et_je)).setText("25");
        tap(activity.findViewById(R.id.tv_sub));
        // The ￥25 payment is recorded with merchant_id and type both "7", then cancelled.
        assertTrue(ShopStandIn.idleUntil(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast())));
        JSONObject payment = server.data.getJSONArray("payments").getJSONObject(0);
        assertEquals("7", payment.getString("merchant_id"));
        assertEquals("25", payment.getString("order_money"));
        assertEquals("7", payment.getString("type"));
        ShopStandIn.stop(server);
    }

    // ---- the way there

    private static ShopServer signedIn() throws Exception {
        // Starts a server, runs the start flow, then signs in on it.
        ShopServer server = ShopStandIn.start();
        ShopStandIn.runStart();
        return signedIn(server);
    }

    /** Signs in; the login opens MainActivity, which keeps the profile (balance, pay password set) as "USER". */
    private static ShopServer signedIn(ShopServer server) {
        ShopStandIn.signIn(server, PHONE);
        // MainActivity keeps the profile as USER; waiting for a non-empty value means the balance
        // and pay-password state are stored.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopStandIn.idleUntil(() -> !PreferencesManager.getInstance().getString("USER").isEmpty());
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return server;
    }

    /** The cart's two shops, all chosen, checked out into the confirm-order screen. */
    private static ActivityController<ActivityQRDD2> confirmScreen(ShopServer server) throws Exception {
        // Two lines from the two shops; the confirm screen totals them as ￥72.9 plus ￥8 shipping.
        addCart(server, "1002", "3", 1);
        addCart(server, "1004", "5", 1);
        JSONObject order = new JSONObject();
        order.put("type", "1");
        // type "1" with the cart indexes joined by commas, in cart order.
        order.put("cart_index", cart(server).getJSONObject(0).getString("cart_index") + "," + cart(server).getJSONObject(1).getString("cart_index"));
        return Robolectric.buildActivity(ActivityQRDD2.class, new Intent().putExtra("QRDD2", order.toJSONString())).setup();
    }

    /** The order submitted, its payment screen. */
    private static ActivityController<ActivityQRZF> payScreen(ShopServer server) throws Exception {
        Activity qrdd = confirmScreen(server).get();
        // Waits for the address to load, since submitting needs it.
        ShopStandIn.idleUntil(() -> ((TextView) qrdd.findViewById(R.id.tv_name)).getText().length() > 0);
        tap(qrdd.findViewById(R.id.tv_tjdd));
        Intent[] next = new Intent[1];
        ShopStandIn.idleUntil(() -> (next[0] = shadowOf(qrdd).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(ActivityQRZF.class, next[0]).setup();
    }

    /** As a goods page's 加入购物车 sends it. */
    private static void addCart(ShopServer server, String goods, String sku, int count) throws Exception {
        // The token is read from the preferences that signIn filled.
        FormBody body = new FormBody.Builder().add("token", PreferencesManager.getInstance().getString(Cofig.TOKEN))
                .add("device", "android").add("goods_index", goods).add("sku_index", sku).add("goods_count", count + "").build();
        // Posts to the server's local port and blocks until it answers; close() releases the
        // response.
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + server.port() + "/addCart").post(body).build()).execute().close();
    }

    private static JSONObject account(ShopServer server) {
        return server.data.getJSONObject("accounts").getJSONObject(PHONE);
    }

    private static JSONArray cart(ShopServer server) {
        return account(server).getJSONArray("cart");
    }

    private static void click(Dialog dialog, String text) {
        tap(clickable(find(dialog.getWindow().getDecorView(), text)));
    }

    /** A tap, then the main looper runs (ButterKnife takes one click per pass of the looper). */
    private static void tap(View view) {
        view.performClick();
        ShopStandIn.settle();
    }

    private static View clickable(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }

    /** Whether the screen, laid out again (a frame passes), shows the text. */
    private static boolean shows(View root, String text) {
        // Running the looper 20 ms lets a layout pass refresh what is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return find(root, text) != null;
    }

    /** The shown TextView whose text is exactly the given one. */
    private static TextView find(View view, String text) {
        // Hidden or gone subtrees are skipped, so only shown text matches; the search is
        // depth-first and the first match is returned.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
