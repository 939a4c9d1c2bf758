/*
 * Drives the local-shop screens under Robolectric against a ShopServer started by ShopStandIn, and
 * checks both what the screens show and what ends up in the server's JSON data. Each test opens
 * activities by clicking views and then building the activity the previous one started. Server
 * responses arrive asynchronously, so every wait goes through ShopStandIn.idleUntil. The private
 * helpers build on one another: shop opens merchant 7's page, dish opens one of its dishes,
 * submitted puts one 拿铁 through checkout, and paid pays that order from the balance. The cart,
 * order, owner and dishData lookups read server.data directly, so the assertions check stored
 * state and not only the screen.
 */
package com.example.dpnmt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.example.dpnmt.map.ActivityDDXZ;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.example.dpnmt.activity.MerchantCentreTest.click;
import static com.example.dpnmt.activity.MerchantCentreTest.find;
import static com.example.dpnmt.activity.MerchantCentreTest.next;
import static com.example.dpnmt.activity.MerchantCentreTest.root;
import static com.example.dpnmt.activity.MerchantCentreTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The local shops: nearby, a shop's page, its cart and checkout, and the user's shop orders, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LocalShopTest {

    /**
     * The buyer's account. It is the key under accounts in server.data that cart, order checks and
     * balance reads use.
     */
    private static final String PHONE = "13800000001";
    /** The owner of 街角咖啡馆 (merchant 7). */
    private static final String OWNER = "13900000007";

    @Test
    public void homeListsTheShopsNearThePlaceChosenAndOpensOne() throws Exception {
        ShopServer server = signedIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tv_fjsj on the main screen opens the nearby-shops list.
        click(main.findViewById(R.id.tv_fjsj));
        ActivityFJSJ nearby = next(main, ActivityFJSJ.class);
        // No place chosen yet: the shops are far from 0, 0.
        assertTrue(ShopStandIn.idleUntil(() -> find(root(nearby), "附近无商家") != null));

        click(nearby.findViewById(R.id.tv_dw));
        // The place picker is started for a result. Robolectric does not deliver that result
        // between separately built activities, so it is fed back by hand below.
        IntentForResult pick = shadowOf(nearby).getNextStartedActivityForResult();
        ActivityDDXZ picker = Robolectric.buildActivity(ActivityDDXZ.class, pick.intent).setup().get();
        ((EditText) picker.findViewById(R.id.et_title)).setText("文三路");
        ((EditText) picker.findViewById(R.id.et_lat)).setText("30.2790");
        ((EditText) picker.findViewById(R.id.et_lng)).setText("120.1350");
        click(picker.findViewById(R.id.tv_sure));
        // No result data is passed back. The picker must therefore have stored the place itself,
        // and the Cofig.LOCATION preference checked below holds the chosen latitude.
        shadowOf(nearby).receiveResult(pick.intent, shadowOf(picker).getResultCode(), null);

        // Each row shows its shop's name and distance, the nearest first.
        android.support.v7.widget.RecyclerView shops = nearby.findViewById(R.id.recyclerView);
        // Exactly two rows must appear, with 街角咖啡馆 in the first, before the row contents are
        // checked.
        assertTrue(ShopStandIn.idleUntil(() -> shops.getChildCount() == 2 && find(shops.getChildAt(0), "街角咖啡馆") != null));
        assertNotNull(find(shops.getChildAt(0), "0.5km"));
        assertNotNull(find(shops.getChildAt(1), "小明家常菜"));
        assertEquals("文三路", ((TextView) nearby.findViewById(R.id.tv_dw)).getText().toString());
        // The chosen place is kept in preferences under Cofig.LOCATION as well as shown in tv_dw.
        assertTrue(PreferencesManager.getInstance().getString(Cofig.LOCATION).contains("30.2790"));
        // Tapping the nearest row opens that shop's page.
        click(shops.getChildAt(0));
        ActivityXXDP shop = next(nearby, ActivityXXDP.class);
        assertTrue(ShopStandIn.idleUntil(() -> "街角咖啡馆".equals(((TextView) shop.findViewById(R.id.tv_name)).getText().toString())));
        server.stop();
    }

    @Test
    public void aShopShowsItsDishesByCategoryItsInfoAndADish() throws Exception {
        ShopServer server = signedIn();
        ActivityXXDP shop = shop("7");
        // The first category's dishes (拿铁, 美式) load with the page.
        assertTrue(ShopStandIn.idleUntil(() -> find(root(shop), "拿铁") != null));
        assertNotNull(find(root(shop), "美式"));
        // Switching to 甜点 replaces the list, so 拿铁 must disappear and not simply scroll away.
        tap(root(shop), "甜点");
        assertTrue(ShopStandIn.idleUntil(() -> find(root(shop), "提拉米苏") != null));
        assertNull(find(root(shop), "拿铁"));

        ((ViewPager) shop.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 of the view pager is the shop info, with the phone and address.
        assertTrue(ShopStandIn.idleUntil(() -> find(root(shop), "联系电话：0571-88880007") != null));
        assertNotNull(find(root(shop), "杭州市西湖区文三路 120 号"));
        // Tapping the address tries to open a map app. None is installed under Robolectric, so the
        // page shows its install prompt as a toast instead.
        tap(root(shop), "杭州市西湖区文三路 120 号");
        assertEquals("请先下载安装高德地图", ShadowToast.getTextOfLatestToast());

        ((ViewPager) shop.findViewById(R.id.viewPager)).setCurrentItem(0);
        tap(root(shop), "提拉米苏");
        ActivityXXDPSPXQ dish = next(shop, ActivityXXDPSPXQ.class);
        assertTrue(ShopStandIn.idleUntil(() -> "提拉米苏".equals(((TextView) dish.findViewById(R.id.tv_name)).getText().toString())));
        // The detail shows the unit price with no decimals, while the cart totals use one decimal
        // place.
        assertEquals("￥28", ((TextView) dish.findViewById(R.id.tv_dj)).getText().toString());
        assertNotNull(find(root(dish), "意式经典"));
        server.stop();
    }

    @Test
    public void aDishGoesInTheCartAndTheOrderIsSubmittedForPayment() throws Exception {
        ShopServer server = signedIn();
        ActivityXXDPSPXQ dish = dish(shop("7"), "拿铁");
        // tv_add opens the spec dialog for choosing a quantity.
        View spec = dialog(dish, R.id.tv_add);
        // The third child of amount_view raises the count by one, so the quantity goes from 1 to
        // 2.
        click(((ViewGroup) spec.findViewById(R.id.amount_view)).getChildAt(2));
        click(spec.findViewById(R.id.tv_wc));
        // After confirming, the total reads 2 × 18 = ￥36.0, and the cart line is stored on the
        // server with goods_count 2.
        assertTrue(ShopStandIn.idleUntil(() -> "￥36.0".equals(((TextView) dish.findViewById(R.id.tv_price)).getText().toString())));
        assertEquals("2", cart(server).getJSONObject(0).getString("goods_count"));

        // fl_qd opens the cart dialog, which has its own amount_view for each line.
        View cart = dialog(dish, R.id.fl_qd);
        assertTrue(ShopStandIn.idleUntil(() -> find(cart, "拿铁") != null));
        click(((ViewGroup) cart.findViewById(R.id.amount_view)).getChildAt(2));
        // One more from the cart: 3 × 18 = ￥54.0, and the server count follows.
        assertTrue(ShopStandIn.idleUntil(() -> find(cart, "￥54.0") != null));
        assertEquals("3", cart(server).getJSONObject(0).getString("goods_count"));
        // ll_js in the cart dialog goes on to checkout.
        click(cart.findViewById(R.id.ll_js));

        ActivityXXDPTJDD checkout = next(dish, ActivityXXDPTJDD.class);
        // The checkout total adds a delivery fee of 5 to the cart: 54 + 5 = ￥59.0.
        assertTrue(ShopStandIn.idleUntil(() -> "￥59.0".equals(((TextView) checkout.findViewById(R.id.tv_zj)).getText().toString())));
        assertEquals("小明", ((TextView) checkout.findViewById(R.id.tv_name)).getText().toString());
        click(checkout.findViewById(R.id.ll_tjdd));
        // Submitting starts the payment screen, which receives the order index, type "0" and the
        // total as a whole number.
        Intent pay = nextIntent(checkout);
        assertEquals(ActivityQRZF.class.getName(), pay.getComponent().getClassName());
        assertEquals("0", pay.getStringExtra("type"));
        assertEquals("59", pay.getStringExtra("order_total_price"));
        JSONObject order = order(server, pay.getStringExtra("order_index"));
        assertEquals("1", order.getString("order_status"));
        // The server keeps amounts in hundredths: 59 × 100 = 5900. Status "1" is the submitted,
        // unpaid state that the list shows as 待支付.
        assertEquals("5900", order.getString("order_total_price"));
        // A submitted order empties the cart. It also takes the stock of dish 701 from 20 to 20 −
        // 3 = 17, because 20 is the level a cancelled order restores below.
        assertEquals(0, cart(server).size());
        assertEquals("17", dishData(server, "701").getString("dishes_stock"));
        server.stop();
    }

    @Test
    public void anUnpaidShopOrderIsCancelledAndDeleted() throws Exception {
        ShopServer server = signedIn();
        // One 拿铁 submitted but not paid. Its total is 18 + 5 delivery = 23.
        String unpaid = submitted().getStringExtra("order_index");
        // The nearby list is built directly, because orders only needs its 门店订单 title.
        Activity nearby = Robolectric.buildActivity(ActivityFJSJ.class).setup().get();
        ActivityXXDPDDLB list = orders(nearby);
        assertTrue(ShopStandIn.idleUntil(() -> find(root(list), "待支付") != null));
        // 去支付 on an unpaid row reopens payment for that same order and amount.
        tap(root(list), "去支付");
        Intent pay = nextIntent(list);
        assertEquals(unpaid, pay.getStringExtra("order_index"));
        assertEquals("23", pay.getStringExtra("order_total_price"));

        tap(root(list), "拿铁");
        ActivityXXDP_DDXQ detail = next(list, ActivityXXDP_DDXQ.class);
        assertTrue(ShopStandIn.idleUntil(() -> find(root(detail), "街角咖啡馆") != null));
        assertEquals("￥23", ((TextView) detail.findViewById(R.id.tv_je)).getText().toString());
        // Cancelling from the detail sets the status to "0", which the list then shows as 已取消.
        confirm(detail, "取消订单");
        assertTrue(ShopStandIn.idleUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("0", order(server, unpaid).getString("order_status"));

        // The list is opened anew so that it reloads the changed status.
        ActivityXXDPDDLB back = orders(nearby);
        assertTrue(ShopStandIn.idleUntil(() -> find(root(back), "已取消") != null));
        // Deleting a cancelled order removes it from the server data entirely, so order returns
        // null.
        confirm(back, "删除订单");
        assertTrue(ShopStandIn.idleUntil(() -> find(root(back), "已取消") == null));
        assertNull(order(server, unpaid));
        server.stop();
    }

    @Test
    public void aPaidOrderReachesTheShopWhichAcceptsAndSendsItThenTheBuyerConfirmsAndReviews() throws Exception {
        ShopServer server = signedIn();
        // A paid order is waiting for the shop under 待接单.
        String index = paid();
        // The shop's owner signs in and finds it under 待接单 in the merchant centre.
        ShopStandIn.signIn(server, OWNER);
        ActivitySJZX centre = Robolectric.buildActivity(ActivitySJZX.class).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> "街角咖啡馆".equals(((TextView) centre.findViewById(R.id.tv_name)).getText().toString())));
        tap(root(centre), "待接单");
        ActivityXSDD shopOrders = next(centre, ActivityXSDD.class);
        // The merchant's order rows are labelled with the order number, which picks out this
        // order.
        tap(root(shopOrders), "订单编号：" + index);
        ActivityXSDDXQ shopOrder = next(shopOrders, ActivityXSDDXQ.class);
        TextView state = shopOrder.findViewById(R.id.tv_zt);
        assertTrue(ShopStandIn.idleUntil(() -> "待接单".equals(state.getText().toString())));
        assertEquals("小明", ((TextView) shopOrder.findViewById(R.id.tv_name)).getText().toString());
        // The first tv_cz2 press accepts the order after its confirm dialog, moving it to status
        // "3", shown as 待配送.
        click(shopOrder.findViewById(R.id.tv_cz2));
        MerchantCentreTest.confirm();
        assertTrue(ShopStandIn.idleUntil(() -> "待配送".equals(state.getText().toString())));
        assertEquals("3", order(server, index).getString("order_status"));
        click(shopOrder.findViewById(R.id.tv_cz2));
        // At 待配送, tv_cz2 opens a list dialog instead. Picking its first item moves the order to
        // 配送中.
        assertTrue(ShopStandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertTrue(ShopStandIn.idleUntil(() -> "配送中".equals(state.getText().toString())));

        // The buyer, signed in again, sees it on its way, confirms receipt and reviews it.
        ShopStandIn.signIn(server, PHONE);
        // This list is built again under the buyer's sign-in so that it loads the buyer's orders.
        Activity nearby = Robolectric.buildActivity(ActivityFJSJ.class).setup().get();
        ActivityXXDPDDLB sent = orders(nearby);
        assertTrue(ShopStandIn.idleUntil(() -> find(root(sent), "配送中") != null));
        tap(root(sent), "拿铁");
        ActivityXXDP_DDXQ onItsWay = next(sent, ActivityXXDP_DDXQ.class);
        // Confirming receipt sets status "5" and credits the order total, 2300 in hundredths, to
        // the merchant's cash.
        confirm(onItsWay, "确认收货");
        assertTrue(ShopStandIn.idleUntil(() -> "5".equals(order(server, index).getString("order_status"))));
        assertEquals("2300", owner(server).getString("merchant_cash"));

        // A fresh list shows the completed order with its 去评价 action.
        ActivityXXDPDDLB done = orders(nearby);
        assertTrue(ShopStandIn.idleUntil(() -> find(root(done), "已完成") != null));
        tap(root(done), "去评价");
        ActivityXXDPPJSD review = next(done, ActivityXXDPPJSD.class);
        ((EditText) review.findViewById(R.id.et_input)).setText("送得很快，很好吃");
        // 发布 posts the review. It is stored as the first entry of the merchant's comments.
        tap(root(review), "发布");
        assertTrue(ShopStandIn.idleUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("送得很快，很好吃", owner(server).getJSONArray("comments").getJSONObject(0).getString("comment_content"));
        // Once reviewed, the order stays 已完成 but loses its 去评价 action.
        ActivityXXDPDDLB reviewed = orders(nearby);
        assertTrue(ShopStandIn.idleUntil(() -> find(root(reviewed), "已完成") != null));
        assertNull(find(root(reviewed), "去评价"));
        server.stop();
    }

    @Test
    public void aCancelledPaidOrderGoesBackToTheBalanceAndTheStock() throws Exception {
        ShopServer server = signedIn();
        String index = paid();
        // Paying takes one off the stock (20 to 19) and 2300 off the balance of 12800.
        assertEquals("19", dishData(server, "701").getString("dishes_stock"));
        JSONObject account = server.data.getJSONObject("accounts").getJSONObject(PHONE);
        assertEquals(12800 - 2300, account.getLongValue("balance"));

        // A paid order sits under 待接单 in the buyer's list until the shop acts.
        ActivityXXDPDDLB list = orders(Robolectric.buildActivity(ActivityFJSJ.class).setup().get());
        assertTrue(ShopStandIn.idleUntil(() -> find(root(list), "待接单") != null));
        tap(root(list), "拿铁");
        ActivityXXDP_DDXQ detail = next(list, ActivityXXDP_DDXQ.class);
        confirm(detail, "取消订单");
        // Cancelling a paid order refunds it. The balance returns to 12800, a 订单退款 record of 2300
        // is appended last, and the stock goes back to 20.
        assertTrue(ShopStandIn.idleUntil(() -> "0".equals(order(server, index).getString("order_status"))));
        assertEquals(12800, account.getLongValue("balance"));
        JSONArray records = account.getJSONArray("balance_records");
        assertEquals("订单退款", records.getJSONObject(records.size() - 1).getString("msg"));
        assertEquals("2300", records.getJSONObject(records.size() - 1).getString("amount"));
        assertEquals("20", dishData(server, "701").getString("dishes_stock"));
        server.stop();
    }

    @Test
    public void aLocalShopIsFollowedListedAmongTheFavouritesAndUnfollowed() throws Exception {
        ShopServer server = signedIn();
        ActivityXXDP shop = shop("7");
        // tv_gz shows 关注 until the shop is followed and 已关注 after.
        TextView follow = shop.findViewById(R.id.tv_gz);
        assertEquals("关注", follow.getText().toString());
        click(follow);
        assertTrue(ShopStandIn.idleUntil(() -> "已关注".equals(follow.getText().toString())));

        ActivitySCLB favourites = Robolectric.buildActivity(ActivitySCLB.class).setup().get();
        // The favourites screen needs its 商家 tab to list shops.
        tap(root(favourites), "商家");
        assertTrue(ShopStandIn.idleUntil(() -> find(root(favourites), "街角咖啡馆") != null));
        assertNotNull(find(root(favourites), "杭州市西湖区文三路 120 号"));
        tap(root(favourites), "街角咖啡馆");
        ActivityXXDP again = next(favourites, ActivityXXDP.class);
        TextView followed = again.findViewById(R.id.tv_gz);
        assertTrue(ShopStandIn.idleUntil(() -> "已关注".equals(followed.getText().toString())));
        // Tapping 已关注 again unfollows, which leaves the account's collects empty.
        click(followed);
        assertTrue(ShopStandIn.idleUntil(() -> "关注".equals(followed.getText().toString())));
        assertEquals(0, server.data.getJSONObject("accounts").getJSONObject(PHONE).getJSONArray("collects").size());
        server.stop();
    }

    @Test
    public void checkoutNeedsAnAddressForDeliveryAndAPhoneForPickup() throws Exception {
        ShopServer server = signedIn();
        // With the buyer's addresses emptied, a delivery order has nowhere to go.
        server.data.getJSONObject("accounts").getJSONObject(PHONE).put("addresses", new JSONArray());
        ActivityXXDPSPXQ dish = dish(shop("7"), "拿铁");
        // Confirming the spec dialog with its starting count adds one 拿铁: ￥18.0.
        click(dialog(dish, R.id.tv_add).findViewById(R.id.tv_wc));
        assertTrue(ShopStandIn.idleUntil(() -> "￥18.0".equals(((TextView) dish.findViewById(R.id.tv_price)).getText().toString())));
        click(dish.findViewById(R.id.ll_js));
        // 自取 tapped before the cart has come: the pickup total follows once it does.
        ActivityController<ActivityXXDPTJDD> opening = Robolectric.buildActivity(ActivityXXDPTJDD.class, shadowOf(dish).getNextStartedActivity()).create();
        opening.get().findViewById(R.id.tv_zq).performClick();
        // The rest of the lifecycle runs only after that click.
        ActivityXXDPTJDD checkout = opening.start().postCreate(null).resume().visible().get();
        assertTrue(ShopStandIn.idleUntil(() -> checkout.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE && find(root(checkout), "拿铁") != null));
        // The pickup total has no delivery fee: just 18.0.
        assertTrue(ShopStandIn.idleUntil(() -> "￥18.0".equals(((TextView) checkout.findViewById(R.id.tv_zj)).getText().toString())));
        // tv_ps switches back to delivery, which needs an address.
        click(checkout.findViewById(R.id.tv_ps));

        click(checkout.findViewById(R.id.ll_tjdd));
        // With no address, delivery submission is refused with a toast.
        assertEquals("请先添加地址", ShadowToast.getTextOfLatestToast());
        click(checkout.findViewById(R.id.tv_zq));
        click(checkout.findViewById(R.id.ll_tjdd));
        // Pickup is refused until et_phone has a number.
        assertEquals("请输入取餐手机号", ShadowToast.getTextOfLatestToast());
        // Neither refusal creates an order or touches the cart.
        assertEquals(0, server.data.getJSONArray("orders").size());
        assertEquals(1, cart(server).size());

        ((EditText) checkout.findViewById(R.id.et_phone)).setText("13900000000");
        click(checkout.findViewById(R.id.ll_tjdd));
        Intent pay = nextIntent(checkout);
        // The pickup order totals 18 with no fee and stores the phone typed into et_phone.
        assertEquals("18", pay.getStringExtra("order_total_price"));
        assertEquals("13900000000", order(server, pay.getStringExtra("order_index")).getString("order_phone"));
        server.stop();
    }

    @Test
    public void aQuantityAboveTheStockIsRefused() throws Exception {
        ShopServer server = signedIn();
        ActivityXXDP shop = shop("7");
        // 美式 is sold out: the spec dialog refuses it.
        ActivityXXDPSPXQ soldOut = dish(shop, "美式");
        View spec = dialog(soldOut, R.id.tv_add);
        // The spec dialog shows the stock, and 美式 has none.
        assertEquals("库存：0", ((TextView) spec.findViewById(R.id.tv_kc)).getText().toString());
        click(spec.findViewById(R.id.tv_wc));
        // Confirming at stock 0 is refused on the screen, and nothing reaches the cart.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cart(server).size());

        // 提拉米苏 has 5 left: 4 in the cart and 2 more pass the stock, so the stand-in refuses them.
        tap(root(shop), "甜点");
        ActivityXXDPSPXQ dish = dish(shop, "提拉米苏");
        View first = dialog(dish, R.id.tv_add);
        // Three increments take the count from 1 to 4. The total becomes 4 × 28 = ￥112.0.
        for (int i = 0; i < 3; i++) click(((ViewGroup) first.findViewById(R.id.amount_view)).getChildAt(2));
        click(first.findViewById(R.id.tv_wc));
        assertTrue(ShopStandIn.idleUntil(() -> "￥112.0".equals(((TextView) dish.findViewById(R.id.tv_price)).getText().toString())));
        // A second dialog with a count of 2 asks for 4 + 2 = 6, which exceeds the stock of 5.
        View second = dialog(dish, R.id.tv_add);
        click(((ViewGroup) second.findViewById(R.id.amount_view)).getChildAt(2));
        click(second.findViewById(R.id.tv_wc));
        assertTrue(ShopStandIn.idleUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast())));
        // The refused addition leaves the cart line at 4.
        assertEquals("4", cart(server).getJSONObject(0).getString("goods_count"));
        server.stop();
    }

    /**
     * Starts the server, runs ShopStandIn.runStart, then signs in as PHONE. Each test calls this
     * first.
     */
    private static ShopServer signedIn() throws Exception {
        ShopServer server = ShopStandIn.start();
        ShopStandIn.runStart();
        ShopStandIn.signIn(server, PHONE);
        return server;
    }

    private static ActivityXXDP shop(String merchantId) {
        ActivityXXDP shop = Robolectric.buildActivity(ActivityXXDP.class, new Intent().putExtra("merchant_id", merchantId)).setup().get();
        // The 咖啡 category showing is taken as the sign that the shop page has loaded.
        assertTrue(ShopStandIn.idleUntil(() -> find(root(shop), "咖啡") != null));
        return shop;
    }

    /** Taps the dish on the shop's ordering tab and opens its detail. */
    private static ActivityXXDPSPXQ dish(ActivityXXDP shop, String name) {
        tap(root(shop), name);
        ActivityXXDPSPXQ dish = next(shop, ActivityXXDPSPXQ.class);
        assertTrue(ShopStandIn.idleUntil(() -> name.equals(((TextView) dish.findViewById(R.id.tv_name)).getText().toString())));
        return dish;
    }

    /** Taps the view and gives the dialog it shows. */
    private static View dialog(Activity activity, int id) {
        // The dialog shown before the click is recorded, so that an older dialog is never mistaken
        // for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(activity.findViewById(id));
        // Waits until a different dialog is both the latest and showing, then returns its decor
        // view for searching.
        assertTrue(ShopStandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the action, then 确认 in the confirm dialog it shows. */
    private static void confirm(Activity activity, String action) {
        Dialog before = ShadowDialog.getLatestDialog();
        tap(root(activity), action);
        // Waits for a dialog other than the earlier one, then presses its tv_queren button.
        assertTrue(ShopStandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != before));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren));
    }

    /** 门店订单, opened from the nearby shops' title. */
    private static ActivityXXDPDDLB orders(Activity nearby) {
        // The 门店订单 action on the nearby list opens the buyer's shop orders.
        tap(root(nearby), "门店订单");
        return next(nearby, ActivityXXDPDDLB.class);
    }

    private static Intent nextIntent(Activity from) {
        // A one-element array lets the lambda store the intent. getNextStartedActivity takes each
        // intent off the queue, so the first non-null one must be kept when it is read.
        Intent[] intent = new Intent[1];
        assertTrue(ShopStandIn.idleUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null));
        return intent[0];
    }

    /** An order the user submitted through the shop's checkout (a 拿铁, delivered to the default address): its payment. */
    private static Intent submitted() {
        ActivityXXDP shop = shop("7");
        ActivityXXDPSPXQ dish = dish(shop, "拿铁");
        click(dialog(dish, R.id.tv_add).findViewById(R.id.tv_wc));
        // Waits for the price to leave ￥0.0, meaning the cart addition has been stored.
        assertTrue(ShopStandIn.idleUntil(() -> !"￥0.0".equals(((TextView) dish.findViewById(R.id.tv_price)).getText().toString())));
        click(dish.findViewById(R.id.ll_js));
        ActivityXXDPTJDD checkout = next(dish, ActivityXXDPTJDD.class);
        // Waits for the delivery fee of 5, so the checkout data has loaded before submitting.
        assertTrue(ShopStandIn.idleUntil(() -> "5".equals(((TextView) checkout.findViewById(R.id.tv_psf)).getText().toString())));
        click(checkout.findViewById(R.id.ll_tjdd));
        return nextIntent(checkout);
    }

    /** A 拿铁 submitted and paid from the balance on its payment screen (the main screen keeps the balance as "USER"). */
    private static String paid() {
        // Building the main screen fills the USER preference from the server. The payment screen
        // appears to read the balance from it, so the wait must finish first.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShopStandIn.idleUntil(() -> !PreferencesManager.getInstance().getString("USER").isEmpty()));
        Intent pay = submitted();
        ActivityQRZF qrzf = Robolectric.buildActivity(ActivityQRZF.class, pay).setup().get();
        // The balance of 12800 in hundredths shows as ￥128.
        assertTrue(ShopStandIn.idleUntil(() -> ((TextView) qrzf.findViewById(R.id.tv_zhyems)).getText().toString().equals("账户余额￥128")));
        click(qrzf.findViewById(R.id.tv_sub));
        // split("") gives one string per character, "1" to "6". Each one is tapped in the password
        // dialog.
        for (String digit : "123456".split("")) tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), digit);
        // Waits for the screen that payment starts, which also confirms the payment went through.
        nextIntent(qrzf);
        return pay.getStringExtra("order_index");
    }

    private static JSONObject owner(ShopServer server) {
        return server.data.getJSONObject("merchants").getJSONObject(OWNER);
    }

    private static JSONArray cart(ShopServer server) {
        JSONArray cart = server.data.getJSONObject("accounts").getJSONObject(PHONE).getJSONArray("mer_cart");
        // An account with no mer_cart key yet yields an empty array, so size checks work before
        // anything is added.
        return cart == null ? new JSONArray() : cart;
    }

    private static JSONObject order(ShopServer server, String orderIndex) {
        for (Object o : server.data.getJSONArray("orders")) {
            // Finds the order by order_index. It returns null when there is none, which is how the
            // deletion test checks removal.
            if (orderIndex.equals(((JSONObject) o).getString("order_index"))) return (JSONObject) o;
        }
        return null;
    }

    private static JSONObject dishData(ShopServer server, String dishId) {
        // Looks up a dish by dishes_id among the owner's dishes, returning null if none matches.
        for (Object o : owner(server).getJSONArray("dishes")) {
            if (dishId.equals(((JSONObject) o).getString("dishes_id"))) return (JSONObject) o;
        }
        return null;
    }
}
