/*
 * Drives the buyer's order screens under Robolectric against a ShopServer from ShopStandIn: the
 * order list and detail, reviews, after-sale requests and their follow-up, and picture uploads.
 * Each test signs in its own server, stops it at the end, and checks both the text shown and the
 * records in server.data. Each screen is built directly from the intent the previous screen
 * started, read from that screen's shadow, and results are handed back with receiveResult. tap and
 * the text lookups come from ActivitySHDZTest; shows first idles the main looper for one frame so
 * answers that arrive asynchronously are drawn.
 */
package com.example.dpnmt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.example.dpnmt.tools.PreferencesManager;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.example.dpnmt.activity.ActivitySHDZTest.tap;
import static org.robolectric.Shadows.shadowOf;

/** My orders, an order's detail, reviews and after-sales, against the shop stand-in's orders and service orders. */
@RunWith(RobolectricTestRunner.class)
public class OrdersAfterSaleTest {

    /**
     * The seed account's phone, used both to sign in and as the phone fields of the orders built
     * by order().
     */
    private static final String PHONE = "13800000001";
    /** Seeded: shipped (status 5), done (6, two lines), done (6, every line already in after-sale). */
    private static final String SHIPPED = "20261201000101";
    private static final String DONE = "20261205000102";

    @Test
    public void myOrdersTabsConfirmReceiptPayDeleteAndOpenTheDetail() throws Exception {
        ShopServer server = signedIn();
        // Two extra orders go straight into the server's data before any screen loads: U1 unpaid
        // (status 1) and C1 cancelled (status 0).
        JSONObject unpaid = order(server, "U1", "1");
        JSONObject cancelled = order(server, "C1", "0");

        // 待收货: the shipped order; 确认收货 moves it on.
        Activity ddlb = Robolectric.buildActivity(ActivityDDLB.class, new Intent().putExtra("number", 3)).setup().get();
        View root = ddlb.getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "确认收货")));
        // The shipped order's total shows as ￥76, and this tab shows no pay button.
        assertTrue(shows(root, "订单编号：101") && shows(root, "订单总价：￥76") && !shows(root, "去支付"));
        tap(find(root, "确认收货"));
        click(ShadowDialog.getLatestDialog(), "确认");
        assertTrue(ShopStandIn.idleUntil(() -> !shows(root, "确认收货")));
        // Confirming receipt moves the shipped order to status 6 in delivered_orders.
        assertEquals("6", delivered(server, SHIPPED).getString("order_status"));

        // 全部: pay the unpaid one, delete the cancelled one, open one.
        tap(clickable(find(root, "全部")));
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "去支付") && shows(root, "删除订单")));
        tap(find(root, "去支付"));
        Intent pay = shadowOf(ddlb).getNextStartedActivity();
        // The fields are joined with / so one assertion checks the class, pay type 6, the order
        // and the total; 7290 hundredths shows as 72.9.
        assertEquals(ActivityQRZF.class.getName() + "/6/U1/72.9", pay.getComponent().getClassName() + "/" + pay.getStringExtra("type")
                + "/" + pay.getStringExtra("order_index") + "/" + pay.getStringExtra("order_total_price"));
        tap(find(root, "删除订单"));
        click(ShadowDialog.getLatestDialog(), "确认");
        assertTrue(ShopStandIn.idleUntil(() -> !shows(root, "删除订单")));
        // contains checks by equality against the objects order() added, which shows C1 is gone
        // and U1 stays.
        assertFalse(server.data.getJSONArray("orders").contains(cancelled));
        assertTrue(server.data.getJSONArray("orders").contains(unpaid));
        tap(clickable(find(root, "订单编号：U1")));
        assertEquals("U1", shadowOf(ddlb).getNextStartedActivity().getStringExtra("order_index"));
        ShopStandIn.stop(server);
    }

    @Test
    public void theOrderDetailPaysCancelsDeletesConfirmsAndOpensAfterSaleReviewShopAndGoods() throws Exception {
        ShopServer server = signedIn();
        JSONObject unpaid = order(server, "U1", "1");
        Activity ddxq = detail("U1");
        View root = ddxq.getWindow().getDecorView();
        // 请尽快完成支付 marks the unpaid state, and tv_tt1 is the pay button shown with it.
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "请尽快完成支付")));
        assertTrue(shows(root, "小明") && shows(root, "￥72.9") && shows(root, "未支付"));
        tap(ddxq.findViewById(R.id.tv_tt1));
        Intent pay = shadowOf(ddxq).getNextStartedActivity();
        assertEquals(ActivityQRZF.class.getName() + "/6/72.9", pay.getComponent().getClassName() + "/" + pay.getStringExtra("type") + "/" + pay.getStringExtra("order_total_price"));

        // Cancel: the detail reloads as 已取消 and tells its caller; then delete closes it.
        tap(find(root, "取消订单"));
        click(ShadowDialog.getLatestDialog(), "确认");
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "订单已取消") && shows(root, "删除订单")));
        assertEquals("0", unpaid.getString("order_status"));
        // After the cancel, the detail sets result code 1 for its caller.
        assertEquals(1, shadowOf(ddxq).getResultCode());
        tap(find(root, "删除订单"));
        click(ShadowDialog.getLatestDialog(), "确认");
        assertTrue(ShopStandIn.idleUntil(ddxq::isFinishing));
        // U1 was the only entry in orders, because the seeded orders live in delivered_orders, so
        // the list is now empty.
        assertTrue(server.data.getJSONArray("orders").isEmpty());

        // The shipped order, from its message: confirm receipt; the messages list reloads on the result and shows it.
        Activity messages = Robolectric.buildActivity(ActivityXXLB.class).setup().get();
        View list = messages.getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> shows(list, "您的订单已发货")));
        tap(clickable(find(list, "您的订单已发货")));
        // The message opens the detail for a result. The intent is taken with
        // getNextStartedActivityForResult and used both to build the detail and to return its
        // result.
        IntentForResult opened = shadowOf(messages).getNextStartedActivityForResult();
        Activity shipped = Robolectric.buildActivity(ActivityDDXQ.class, opened.intent).setup().get();
        View view = shipped.getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> shows(view, "商家已发货，请注意查收")));
        tap(find(view, "确认收货"));
        click(ShadowDialog.getLatestDialog(), "确认");
        assertTrue(ShopStandIn.idleUntil(() -> shows(view, "交易已完成，感谢您的购买") && shows(view, "去评价")));
        assertEquals("6", delivered(server, SHIPPED).getString("order_status"));
        // The detail's result code is passed back by hand; the messages list reloads on it and now
        // shows the receipt message.
        shadowOf(messages).receiveResult(opened.intent, shadowOf(shipped).getResultCode(), null);
        assertTrue(ShopStandIn.idleUntil(() -> shows(list, "订单已确认收货")));
        tap(find(view, "去评价"));
        Intent review = shadowOf(shipped).getNextStartedActivity();
        // A review belongs to one order line, named by the order index, a dash and the line
        // number, here SHIPPED-1.
        assertEquals(ActivityPJSD.class.getName() + "/" + SHIPPED + "-1", review.getComponent().getClassName() + "/" + review.getStringExtra("order_goods_index"));
        tap(find(view, "申请售后"));
        Intent service = shadowOf(shipped).getNextStartedActivity();
        // The after-sale screen receives the whole order line as JSON in the json extra.
        assertEquals("高山绿茶 250g", JSON.parseObject(service.getStringExtra("json")).getString("goods_name"));
        tap(shipped.findViewById(R.id.fl_dp));
        assertEquals("1", shadowOf(shipped).getNextStartedActivity().getStringExtra("supplier_id"));
        tap(clickable(find(view, "高山绿茶 250g")));
        Intent goods = shadowOf(shipped).getNextStartedActivity();
        assertEquals(ActivitySPXQ.class.getName() + "/1005", goods.getComponent().getClassName() + "/" + goods.getStringExtra("goods_index"));
        ShopStandIn.stop(server);
    }

    @Test
    public void aReviewWithStarsTextAndAPhotoShowsInMyReviews() throws Exception {
        ShopServer server = signedIn();
        Activity pjsd = Robolectric.buildActivity(ActivityPJSD.class, new Intent().putExtra("order_index", DONE)
                .putExtra("order_goods_index", DONE + "-1").putExtra("goods_icon", "img/goods/1004.jpg")).setup().get();
        ((RatingBar) pjsd.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) pjsd.findViewById(R.id.et_input)).setText("编得很细，装水果正好");
        // pick waits until the photo's upload succeeds, so the review carries the uploaded path.
        pick(pjsd);
        tap(find(pjsd.getWindow().getDecorView(), "发布"));
        assertTrue(ShopStandIn.idleUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(pjsd.isFinishing());
        JSONObject comment = last(goods(server, "1004").getJSONArray("comments"));
        // The rating set to 4 becomes comment_score, and the service score reads 5 without being
        // touched here. The image path is the one the server returned for the upload.
        assertEquals("4/5/编得很细，装水果正好/[\"upload/order/1.jpg\"]", comment.getString("comment_score") + "/" + comment.getString("comment_service_score")
                + "/" + comment.getString("comment_content") + "/" + comment.getString("comment_images"));
        // Reviewing the first line sets its goods_status to 3 in the delivered order.
        assertEquals("3", delivered(server, DONE).getJSONArray("goods_list").getJSONObject(0).getString("goods_status"));

        Activity wdpl = Robolectric.buildActivity(ActivityWDPL.class).setup().get();
        View root = wdpl.getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "编得很细，装水果正好")));
        assertTrue(shows(root, "手工竹编果篮") && shows(root, "X2") && shows(root, "￥35"));
        ShopStandIn.stop(server);
    }

    @Test
    public void anExchangeIsRequestedWithAReasonAndAPhotoThenTheMeTabOpens() throws Exception {
        ShopServer server = signedIn();
        Activity ddxq = detail(DONE);
        View view = ddxq.getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> shows(view, "定制刻字保温杯")));
        // Child 1 of the goods list is DONE's second line. Its 申请售后 button opens the after-sale
        // chooser for that line.
        tap(((RecyclerView) ddxq.findViewById(R.id.recyclerview)).getChildAt(1).findViewById(R.id.tv_sqsh));
        Activity sqsh = Robolectric.buildActivity(ActivitySQSH.class, shadowOf(ddxq).getNextStartedActivity()).setup().get();
        assertTrue(shows(sqsh.getWindow().getDecorView(), "定制刻字保温杯"));
        // rl_hh picks the exchange path, which opens the request form.
        tap(sqsh.findViewById(R.id.rl_hh));
        Activity sqth = Robolectric.buildActivity(ActivitySQTH.class, shadowOf(sqsh).getNextStartedActivity()).setup().get();

        tap(sqth.findViewById(R.id.rl_yy));
        // choose waits for the reason list, which opens only once the server's answer arrives.
        choose("规格不符");
        assertEquals("规格不符", ((TextView) sqth.findViewById(R.id.tv_yy)).getText().toString());
        ((EditText) sqth.findViewById(R.id.et_input)).setText("刻字刻错了");
        pick(sqth);
        tap(sqth.findViewById(R.id.tv_sub));
        Intent[] next = new Intent[1];
        assertTrue(ShopStandIn.idleUntil(() -> (next[0] = shadowOf(sqth).getNextStartedActivity()) != null));
        // After submitting, the form closes and starts the main screen with main set to 4.
        assertEquals(MainActivity.class.getName() + "/4", next[0].getComponent().getClassName() + "/" + next[0].getIntExtra("main", 0));
        assertTrue(sqth.isFinishing());
        JSONObject service = last(server.data.getJSONArray("service_orders"));
        // The new service order records the second line (DONE-2), type 2, one item, the chosen
        // reason, the typed text, the uploaded path and step 1.
        assertEquals(DONE + "-2/2/1/规格不符/刻字刻错了/upload/order/1.jpg/1", service.getString("order_goods_index") + "/" + service.getString("service_type")
                + "/" + service.getString("service_goods_count") + "/" + service.getString("reason") + "/" + service.getString("service_content")
                + "/" + service.getString("service_images") + "/" + service.getString("step"));
        // That line is then marked as being in after-sale, with goods_after_sale 1.
        assertEquals("1", delivered(server, DONE).getJSONArray("goods_list").getJSONObject(1).getString("goods_after_sale"));
        ShopStandIn.stop(server);
    }

    @Test
    public void afterSalesAreFollowedSentBackAskedAgainAndReceived() throws Exception {
        ShopServer server = signedIn();
        Activity th = Robolectric.buildActivity(ActivityTH.class).setup().get();
        View list = th.getWindow().getDecorView();
        // The list shows the three seeded after-sale states; the shipped order's goods are not in
        // it.
        assertTrue(ShopStandIn.idleUntil(() -> shows(list, "审核通过") && shows(list, "审核拒绝") && shows(list, "商家已发货")));
        assertFalse(shows(list, "高山绿茶 250g"));

        // Approved: the goods go back by the courier chosen.
        tap(clickable(find(list, "审核通过")));
        Activity hhxq = Robolectric.buildActivity(ActivityHHXQ.class, shadowOf(th).getNextStartedActivity()).setup().get();
        View root = hhxq.getWindow().getDecorView();
        // Approved service order 1 shows the return address, which goes away once tracking has
        // been sent.
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "五谷农场售后部")));
        sendBack(hhxq, "SF0001112223");
        assertTrue(ShopStandIn.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()) && !shows(root, "五谷农场售后部")));
        assertTrue(shows(root, "顺丰速运") && shows(root, "SF0001112223"));
        // The chosen courier and the typed number are stored on service order 1.
        assertEquals("顺丰速运/SF0001112223", service(server, "1").getString("express_name") + "/" + service(server, "1").getString("express_number"));

        // Refused: ask again.
        Activity refused = Robolectric.buildActivity(ActivityHHXQ.class, new Intent().putExtra("service_order_index", "2")).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> shows(refused.getWindow().getDecorView(), "拒绝原因：已拆封，不支持调货")));
        // tv_tj asks again. The re-request screen's rl_hh resubmits as an exchange and puts
        // service order 2 back at step 1.
        tap(refused.findViewById(R.id.tv_tj));
        Activity zcsqsh = Robolectric.buildActivity(ActivityZCSQSH.class, shadowOf(refused).getNextStartedActivity()).setup().get();
        tap(zcsqsh.findViewById(R.id.rl_hh));
        assertTrue(ShopStandIn.idleUntil(() -> "已重新申请，请等待商家审核".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, service(server, "2").getIntValue("step"));

        // The exchange sent by the shop: receive it.
        Activity sent = Robolectric.buildActivity(ActivityHHXQ.class, new Intent().putExtra("service_order_index", "4")).setup().get();
        View sentRoot = sent.getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> shows(sentRoot, "确认收货")));
        // Service order 4 was shipped by the shop, and confirming receipt moves it to step 5.
        tap(sent.findViewById(R.id.tv_qrsh));
        click(ShadowDialog.getLatestDialog(), "确认");
        assertTrue(ShopStandIn.idleUntil(() -> shows(sentRoot, "换货成功") && !shows(sentRoot, "确认收货")));
        assertEquals(5, service(server, "4").getIntValue("step"));

        // A refund's detail counts its goods as a count, not as money.
        Activity thxq = Robolectric.buildActivity(ActivityTHXQ.class, new Intent().putExtra("service_order_index", "3")).setup().get();
        View refund = thxq.getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> shows(refund, "共1件商品 实付：")));
        sendBack(thxq, "ZT5550001");
        // Once tracking is sent, the refund screen hides its submit row rl_tj.
        assertTrue(ShopStandIn.idleUntil(() -> shows(refund, "ZT5550001") && thxq.findViewById(R.id.rl_tj).getVisibility() == View.GONE));
        assertEquals("顺丰速运", service(server, "3").getString("express_name"));
        ShopStandIn.stop(server);
    }

    @Test
    public void eachPictureIsUploadedOnceAndAFailedUploadOffersARetry() throws Exception {
        ShopServer server = signedIn();
        Activity pjsd = Robolectric.buildActivity(ActivityPJSD.class, new Intent().putExtra("order_index", DONE)
                .putExtra("order_goods_index", DONE + "-1")).setup().get();
        // A second picture is picked while the first one's upload is on its way: the first row is bound again.
        CountDownLatch answer = new CountDownLatch(1);
        // The upload route is replaced by one that blocks on the latch, so the first upload is
        // still open when the second picture is picked.
        server.route("uploadOrderImage", request -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return ShopServer.ok("upload/order/9.jpg");
        });
        addPicture(pjsd);
        // The second pick rebinds the grid, including the first row whose upload is still pending.
        RecyclerView grid = addPicture(pjsd);
        // Releasing the latch lets every waiting upload answer with the same path.
        answer.countDown();
        assertTrue(ShopStandIn.idleUntil(() -> shows(grid.getChildAt(0), "上传成功") && shows(grid.getChildAt(1), "上传成功")));
        ShopStandIn.settle();
        // Two pictures gave exactly two upload requests, so binding the first row again did not
        // send it a second time.
        assertEquals(2, server.log.stream().filter(path -> path.endsWith("/uploadOrderImage")).count());

        // With the server out of reach, the third picture's row offers the retry.
        server.refuse(Uri.parse(PreferencesManager.getInstance().getString("BASEURL")).getHost());
        addPicture(pjsd);
        // The third row, whose upload failed, shows the retry text instead of the success text.
        assertTrue(ShopStandIn.idleUntil(() -> shows(grid.getChildAt(2), "点我重新上传")));
        ShopStandIn.stop(server);
    }

    @Test
    public void anAfterSaleNeedsAReasonAndAReviewNeedsText() throws Exception {
        ShopServer server = signedIn();
        // A copy of the first line is used, so putting order_goods_index into it leaves the seeded
        // data unchanged.
        JSONObject line = (JSONObject) delivered(server, DONE).getJSONArray("goods_list").getJSONObject(0).clone();
        line.put("order_goods_index", DONE + "-1");
        Activity sqth = Robolectric.buildActivity(ActivitySQTH.class, new Intent().putExtra("type", 0)
                .putExtra("json", line.toJSONString()).putExtra("order_index", DONE)).setup().get();
        ((EditText) sqth.findViewById(R.id.et_input)).setText("坏了");
        // No reason was chosen, so submitting stops on the screen with a toast.
        tap(sqth.findViewById(R.id.tv_sub));
        assertEquals("原因不能为空", ShadowToast.getTextOfLatestToast());

        Activity pjsd = Robolectric.buildActivity(ActivityPJSD.class, new Intent().putExtra("order_index", DONE)
                .putExtra("order_goods_index", DONE + "-1")).setup().get();
        tap(find(pjsd.getWindow().getDecorView(), "发布"));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(pjsd.isFinishing());
        // Neither refusal reached the data: the four seeded service orders remain, goods 1004 has
        // no comments, and the line has no after-sale mark.
        assertEquals(4, server.data.getJSONArray("service_orders").size());
        assertTrue(goods(server, "1004").getJSONArray("comments").isEmpty());
        assertNull(delivered(server, DONE).getJSONArray("goods_list").getJSONObject(0).get("goods_after_sale"));
        ShopStandIn.stop(server);
    }

    private static ShopServer signedIn() throws Exception {
        ShopServer server = ShopStandIn.start();
        ShopStandIn.runStart();
        ShopStandIn.signIn(server, PHONE);
        // This helper builds the main screen and waits until the signed-in user is stored in
        // preferences. It then drains the intents main started, so later checks see only their
        // own.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopStandIn.idleUntil(() -> !PreferencesManager.getInstance().getString("USER").isEmpty());
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return server;
    }

    private static Activity detail(String orderIndex) {
        return Robolectric.buildActivity(ActivityDDXQ.class, new Intent().putExtra("order_index", orderIndex)).setup().get();
    }

    /** An order as OrderApi leaves it, in the given status (72.9 yuan, one line of 东北小米). */
    private static JSONObject order(ShopServer server, String index, String status) {
        // Amounts are in hundredths, so order_total_price 7290 shows as 72.9. The object is added
        // to the live orders list and returned, so a test sees the server's changes to it.
        JSONObject order = JSON.parseObject("{\"order_id\": \"" + index + "\", \"order_index\": \"" + index + "\", \"phone\": \"" + PHONE + "\", \"order_type\": \"0\","
                + " \"order_status\": \"" + status + "\", \"supplier_id\": \"1\", \"supplier_name\": \"五谷农场旗舰店\", \"order_freight_price\": \"800\","
                + " \"order_total_price\": \"7290\", \"order_contacts\": \"小明\", \"order_phone\": \"" + PHONE + "\", \"order_address\": \"浙江省杭州市西湖区文三路 100 号\","
                + " \"order_time\": \"1796800000\", \"goods_list\": [{\"goods_index\": \"1002\", \"goods_id\": \"1002\", \"goods_name\": \"东北小米 2kg\","
                + " \"goods_cost\": \"2990\", \"goods_count\": \"2\", \"goods_norms\": \"\", \"goods_icon\": \"img/goods/1002.jpg\", \"order_type\": \"0\"}]}");
        server.data.getJSONArray("orders").add(order);
        return order;
    }

    private static JSONObject delivered(ShopServer server, String orderIndex) {
        // Seeded finished orders are kept in delivered_orders, separate from the orders list that
        // order() adds to.
        return find(server.data.getJSONArray("delivered_orders"), "order_index", orderIndex);
    }

    private static JSONObject service(ShopServer server, String index) {
        return find(server.data.getJSONArray("service_orders"), "service_order_index", index);
    }

    private static JSONObject goods(ShopServer server, String index) {
        return find(server.data.getJSONArray("goods"), "goods_index", index);
    }

    private static JSONObject find(JSONArray array, String key, String value) {
        // Returns the first entry whose field, read as a string, equals value, or null when none
        // does.
        for (int i = 0; i < array.size(); i++) {
            if (value.equals(array.getJSONObject(i).getString(key))) return array.getJSONObject(i);
        }
        return null;
    }

    private static JSONObject last(JSONArray array) {
        // Tests read the newest record from the end of the array; an empty array makes this throw.
        return array.getJSONObject(array.size() - 1);
    }

    /** The courier picked from the stand-in's list and the number typed, then 提交. */
    private static void sendBack(Activity screen, String number) {
        // rl_xz opens the courier list. The courier is chosen before the number is typed and tv_tj
        // submits.
        tap(screen.findViewById(R.id.rl_xz));
        choose("顺丰速运");
        ((EditText) screen.findViewById(R.id.et_dh)).setText(number);
        tap(screen.findViewById(R.id.tv_tj));
    }

    /** The add-picture tile, one picture picked in the picker stand-in, then its upload answered. */
    private static void pick(Activity screen) throws Exception {
        // Waits for 上传成功 anywhere in the grid, then clears the started intents so later checks see
        // only intents started afterwards.
        RecyclerView grid = addPicture(screen);
        assertTrue(ShopStandIn.idleUntil(() -> shows(grid, "上传成功")));
        shadowOf(screen).clearNextStartedActivities();
    }

    /** The add-picture tile (the grid's last row) and one picture picked in the picker stand-in; the grid is bound again. */
    private static RecyclerView addPicture(Activity screen) throws Exception {
        RecyclerView grid = screen.findViewById(R.id.recycler);
        // The add tile is the grid's last child, and its fiv view starts the picker for a result.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        // A 40 by 40 JPEG is written to the public Pictures folder so the picker has a picture to
        // list.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", new File(folder, "proof.jpg"));
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        // The picker's layout is reached through its content view, and its first two children are
        // clicked in turn.
        ViewGroup pictures = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        pictures.getChildAt(0).performClick();
        pictures.getChildAt(1).performClick();
        // The picker's result code and intent are handed back by hand, since the request came from
        // getNextStartedActivityForResult.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // 20 ms of main-looper time lets the grid rebind with the new row before it is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return grid;
    }

    /** Taps the item in the list dialog, once the stand-in's answer has opened it. */
    private static void choose(String item) {
        // The dialog must exist and hold a ListView, since the list opens only after the server
        // answers.
        assertTrue(ShopStandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class) != null));
        ListView items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are compared by toString and every match is clicked; getChildAt(i) passes the
            // row view at that position.
            if (item.equals(items.getAdapter().getItem(i).toString())) items.performItemClick(items.getChildAt(i), i, i);
        }
        ShopStandIn.settle();
    }

    private static void click(Dialog dialog, String text) {
        // Finds the dialog's button label, then climbs to its clickable ancestor before tapping.
        tap(clickable(find(dialog.getWindow().getDecorView(), text)));
    }

    private static View clickable(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }

    /** Whether the screen, laid out again (a frame passes), shows the text. */
    private static boolean shows(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return ActivitySHDZTest.shows(root, text);
    }

    private static View find(View root, String text) {
        return ActivitySHDZTest.withText(root, text);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first and returns the first view of that type, including the starting
        // view itself.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
