/*
 * Part of the shop server stand-in (see ShopServer): the local shops a user orders from. The shops are the merchants
 * of data "merchants" (MerchantApi's shape: info, "classify" and "dishes"; a dish's "dishes_stock", if any, limits
 * its quantity), each with a place (merchant_latitude, merchant_longitude) and a delivery fee in yuan (express_price).
 * The user's shop cart is "mer_cart" in the account; a submitted shop order joins data "orders" (with its
 * merchant_id), where OrderApi's balance payment finds it; once paid it is also the shop's dish order (MerchantApi,
 * by its mer_order_index). Buyer's order_status: 0 cancelled, 1 unpaid, 2 waiting for the shop, 3 to deliver or to
 * pick up, 4 on its way, 5 done, 6 refund. Amounts are in fen.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

class LocalShopApi {
    private static final int PAGE_SIZE = 20;
    /** A shop within this many kilometres of the user's place is nearby. */
    private static final double NEARBY_KM = 10;

    private interface AccountRoute {
        Object answer(JSONObject account, ShopServer.Request request);
    }

    private final ShopServer server;

    LocalShopApi(ShopServer server) {
        this.server = server;
    }

    static void register(ShopServer server) {
        LocalShopApi api = new LocalShopApi(server);
        server.route("getNearbyMer", request -> api.nearby(request));
        server.route("getMerHome", request -> api.home(request));
        server.route("merGoodsInfo", request -> api.goodsInfo(request));
        api.signedIn("addMerGoodsCart", api::addCart);
        // A guest has an empty cart (the shop page asks for it before anyone signs in).
        server.route("merCartList", request -> api.cartList(server.account(request), request));
        api.signedIn("updateMerGoodsCartQuantity", api::updateCart);
        api.signedIn("deleteMerGoodsCart", api::deleteCart);
        api.signedIn("merExpressPrice", api::expressPrice);
        api.signedIn("submitMerGoodsOrder", api::submit);
        api.signedIn("merOrderList", api::orderList);
        api.signedIn("merMallOrderInfo", (account, request) -> {
            JSONObject order = api.order(account, request);
            return order == null ? ShopServer.fail("订单不存在") : ShopServer.ok(api.withShop(order));
        });
        api.signedIn("cancelMerMallOrder", (account, request) -> api.move(account, request, Arrays.asList("1", "2"), "0", "订单已取消"));
        api.signedIn("confirmMerMallOrder", (account, request) -> api.move(account, request, Arrays.asList("3", "4"), "5", "已确认收货"));
        api.signedIn("merchant/del_order", (account, request) -> {
            JSONObject order = api.order(account, request);
            if (order == null || !Arrays.asList("0", "5").contains(order.getString("order_status"))) return ShopServer.fail("该订单不能删除");
            server.data.getJSONArray("orders").remove(order);
            return ShopServer.envelope(true, "删除成功", "", null);
        });
        api.signedIn("setMerComment", api::comment);
    }

    private void signedIn(String path, AccountRoute route) {
        server.route(path, server.signedIn((request, account) -> route.answer(account, request)));
    }

    /** The shops within NEARBY_KM of lat/lng, nearest first, a page at a time. */
    private Object nearby(ShopServer.Request request) {
        double lat = number(request.get("lat")), lng = number(request.get("lng"));
        List<JSONObject> near = new ArrayList<>();
        for (JSONObject shop : shops()) {
            double km = km(lat, lng, number(shop.getString("merchant_latitude")), number(shop.getString("merchant_longitude")));
            if (km > NEARBY_KM) continue;
            JSONObject row = new JSONObject(true);
            for (String key : Arrays.asList("merchant_id", "check_status", "merchant_name", "logo", "merchant_address", "merchant_score")) {
                row.put(key, shop.get(key));
            }
            row.put("distance", String.format("%.1fkm", km));
            near.add(row);
        }
        near.sort((a, b) -> Double.compare(number(a.getString("distance").replace("km", "")), number(b.getString("distance").replace("km", ""))));
        return ShopServer.ok(page(near, request));
    }

    /** A shop's page: its info (yet_collect from the user's follows) and its dishes on the shelf by category. */
    private Object home(ShopServer.Request request) {
        JSONObject shop = shop(request.get("merchant_id"));
        if (shop == null) return ShopServer.fail("商家不存在");
        JSONObject info = info(shop);
        JSONObject account = server.account(request);
        info.put("yet_collect", GoodsApi.collected(account, "2", shop.getString("merchant_id")) ? "1" : "0");
        JSONArray list = new JSONArray();
        for (Object c : shop.getJSONArray("classify")) {
            JSONObject category = (JSONObject) c;
            JSONArray goods = new JSONArray();
            for (Object d : shop.getJSONArray("dishes")) {
                JSONObject dish = (JSONObject) d;
                if ("1".equals(dish.getString("dishes_status")) && dish.getString("dishes_classify_id").equals(category.getString("dishes_classify_id"))) goods.add(goods(dish));
            }
            JSONObject row = new JSONObject(true);
            row.put("id", category.getString("dishes_classify_id"));
            row.put("name", category.getString("dishes_classify_name"));
            row.put("goods_list", goods);
            list.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("merInfo", info);
        data.put("list", list);
        return ShopServer.ok(data);
    }

    private Object goodsInfo(ShopServer.Request request) {
        JSONObject dish = dish(request.get("goods_id"));
        if (dish == null || !"1".equals(dish.getString("dishes_status"))) return ShopServer.fail("商品已下架");
        JSONObject goods = goods(dish);
        goods.put("goods_album", Arrays.asList(dish.getString("dishes_url")));
        goods.put("merchant_goods_sale", dish.getString("dishes_sale"));
        JSONArray info = new JSONArray();
        if (!dish.getString("dishes_desc").isEmpty()) info.add(pair("描述", dish.getString("dishes_desc")));
        info.add(pair("库存", stock(dish) + ""));
        goods.put("info", info);
        return ShopServer.ok(goods);
    }

    /** Adds the count to the line of the same dish, or a new line; the whole may not pass the dish's stock. */
    private Object addCart(JSONObject account, ShopServer.Request request) {
        JSONObject dish = dish(request.get("sku_index"));
        if (dish == null || !"1".equals(dish.getString("dishes_status"))) return ShopServer.fail("商品已下架");
        int count = (int) number(request.get("goods_count"));
        if (count < 1) return ShopServer.fail("请选择数量");
        JSONObject line = OrderApi.find(cart(account), "sku_index", dish.getString("dishes_id"));
        int had = line == null ? 0 : line.getIntValue("goods_count");
        if (had + count > stock(dish)) return ShopServer.fail("库存不足");
        if (line == null) {
            line = new JSONObject(true);
            line.put("cart_index", "" + next("mer_cart_seq"));
            line.put("merchant_id", dish.getString("dishes_merchant_id"));
            line.put("sku_index", dish.getString("dishes_id"));
            cart(account).add(line);
        }
        line.put("goods_count", "" + (had + count));
        return ShopServer.envelope(true, "加入购物车成功", "", null);
    }

    private Object cartList(JSONObject account, ShopServer.Request request) {
        JSONArray lines = new JSONArray();
        for (JSONObject line : account == null ? new ArrayList<JSONObject>() : lines(account, request.get("merchant_id"))) {
            JSONObject dish = dish(line.getString("sku_index"));
            JSONObject row = new JSONObject(true);
            row.put("cart_index", line.getString("cart_index"));
            row.put("goods_name", dish.getString("dishes_name"));
            row.put("goods_norms", "");
            row.put("goods_icon", dish.getString("dishes_url"));
            row.put("goods_cost", dish.getString("dishes_price"));
            row.put("goods_count", line.getString("goods_count"));
            row.put("goods_inventory", stock(dish) + "");
            lines.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("cartList", lines);
        return ShopServer.ok(data);
    }

    private Object updateCart(JSONObject account, ShopServer.Request request) {
        JSONObject line = OrderApi.find(cart(account), "cart_index", request.get("cart_index"));
        if (line == null) return ShopServer.fail("购物车中没有该商品");
        int count = (int) number(request.get("count"));
        if (count < 0) return ShopServer.fail("数量有误");
        if (count > stock(dish(line.getString("sku_index")))) return ShopServer.fail("库存不足");
        line.put("goods_count", count + "");
        return ShopServer.ok(null);
    }

    /** One line by its cart_index; an empty cart_index empties the cart. */
    private Object deleteCart(JSONObject account, ShopServer.Request request) {
        String index = request.get("cart_index");
        cart(account).removeIf(o -> index.isEmpty() || index.equals(((JSONObject) o).getString("cart_index")));
        return ShopServer.envelope(true, "删除成功", "", null);
    }

    /** The shop's delivery fee to one of the user's addresses; origin_id names this quote for the order. */
    private Object expressPrice(JSONObject account, ShopServer.Request request) {
        JSONObject shop = shop(request.get("merchant_id"));
        if (shop == null) return ShopServer.fail("商家不存在");
        if (OrderApi.find(account.getJSONArray("addresses"), "address_id", request.get("user_address_id")) == null) return ShopServer.fail("请先添加地址");
        JSONObject data = new JSONObject(true);
        data.put("origin_id", "UU" + next("mer_express_seq"));
        data.put("express_price", shop.getString("express_price"));
        return ShopServer.ok(data);
    }

    /** The user's cart lines of one shop become an unpaid order: delivered to an address, or picked up by phone. */
    private Object submit(JSONObject account, ShopServer.Request request) {
        JSONObject shop = shop(request.get("merchant_id"));
        if (shop == null) return ShopServer.fail("商家不存在");
        if ("3".equals(shop.getString("check_status"))) return ShopServer.fail("店铺已打烊");
        List<JSONObject> lines = lines(account, shop.getString("merchant_id"));
        if (lines.isEmpty()) return ShopServer.fail("购物车是空的");
        boolean delivery = "0".equals(request.get("order_type"));
        JSONObject address = OrderApi.find(account.getJSONArray("addresses"), "address_id", request.get("user_address_id"));
        if (delivery && address == null) return ShopServer.fail("请先添加地址");
        if (!delivery && request.get("take_phone").isEmpty()) return ShopServer.fail("请输入取餐手机号");
        JSONArray goods = new JSONArray();
        long total = delivery ? Math.round(number(shop.getString("express_price")) * 100) : 0;
        for (JSONObject line : lines) {
            JSONObject dish = dish(line.getString("sku_index"));
            if (line.getIntValue("goods_count") > stock(dish)) return ShopServer.fail("库存不足");
            JSONObject row = new JSONObject(true);
            row.put("goods_id", dish.getString("dishes_id"));
            row.put("goods_name", dish.getString("dishes_name"));
            row.put("goods_norms", "");
            row.put("goods_icon", dish.getString("dishes_url"));
            row.put("goods_price", dish.getString("dishes_price"));
            row.put("goods_count", line.getString("goods_count"));
            goods.add(row);
            total += dish.getLongValue("dishes_price") * line.getIntValue("goods_count");
        }
        for (JSONObject line : lines) {
            JSONObject dish = dish(line.getString("sku_index"));
            if (dish.containsKey("dishes_stock")) dish.put("dishes_stock", stock(dish) - line.getIntValue("goods_count") + "");
        }
        cart(account).removeAll(lines);
        long now = System.currentTimeMillis() / 1000;
        long id = next("mer_order_seq");
        JSONObject order = new JSONObject(true);
        order.put("order_index", "M" + id);
        order.put("mer_order_index", "M" + id);
        order.put("order_id", new SimpleDateFormat("yyyyMMddHHmm").format(new Date(now * 1000)) + String.format("%04d", id));
        order.put("phone", account.getString("phone"));
        order.put("merchant_id", shop.getString("merchant_id"));
        order.put("order_type", delivery ? "0" : "1");
        order.put("order_status", "1");
        order.put("order_total_price", total + "");
        order.put("order_contacts", delivery ? address.getString("contacts") : account.getString("nickname"));
        order.put("order_phone", delivery ? address.getString("phone") : request.get("take_phone"));
        order.put("order_address", delivery ? address.getString("province_name") + address.getString("city_name")
                + address.getString("county_name") + address.getString("address") : shop.getString("merchant_address"));
        order.put("order_remark", request.get("order_remark"));
        order.put("origin_id", delivery ? request.get("origin_id") : "");
        order.put("order_time", now + "");
        order.put("payment_time", "0");
        order.put("confirm_time", "0");
        order.put("is_comment", false);
        order.put("goods_list", goods);
        server.data.getJSONArray("orders").add(order);
        JSONObject data = new JSONObject(true);
        data.put("order_index", order.getString("order_index"));
        data.put("order_total_price", order.getString("order_total_price"));
        return ShopServer.ok(data);
    }

    /** The user's shop orders, newest first, a page at a time; type "0" all, else one order_status. */
    private Object orderList(JSONObject account, ShopServer.Request request) {
        List<JSONObject> orders = new ArrayList<>();
        for (Object o : server.data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (order.containsKey("merchant_id") && account.getString("phone").equals(order.getString("phone"))
                    && ("0".equals(request.get("type")) || request.get("type").isEmpty() || request.get("type").equals(order.getString("order_status")))) {
                orders.add(0, withShop(order));
            }
        }
        return ShopServer.ok(page(orders, request));
    }

    private Object move(JSONObject account, ShopServer.Request request, List<String> from, String to, String msg) {
        JSONObject order = order(account, request);
        if (order == null) return ShopServer.fail("订单不存在");
        if (!from.contains(order.getString("order_status"))) return ShopServer.fail("订单状态已变化，请刷新");
        order.put("order_status", to);
        if ("0".equals(to)) cancelled(server, order);
        if ("5".equals(to)) MerchantApi.done(shop(order.getString("merchant_id")), order);
        return ShopServer.envelope(true, msg, "", null);
    }

    /** A done order's review, kept with its shop: scores of the goods and (for delivery) of the delivery. */
    private Object comment(JSONObject account, ShopServer.Request request) {
        JSONObject order = order(account, request);
        if (order == null || !"5".equals(order.getString("order_status"))) return ShopServer.fail("订单不存在");
        if (order.getBooleanValue("is_comment")) return ShopServer.fail("该订单已评价");
        if (request.get("comment_content").trim().isEmpty()) return ShopServer.fail("请输入评价内容");
        JSONObject comment = new JSONObject(true);
        comment.put("order_index", order.getString("order_index"));
        comment.put("comment_nick", account.getString("nickname"));
        for (String key : Arrays.asList("comment_score", "comment_express_score", "comment_content", "comment_images")) {
            comment.put(key, request.get(key));
        }
        comment.put("comment_time", System.currentTimeMillis() / 1000 + "");
        JSONObject shop = shop(order.getString("merchant_id"));
        if (shop.getJSONArray("comments") == null) shop.put("comments", new JSONArray());
        shop.getJSONArray("comments").add(comment);
        order.put("is_comment", true);
        return ShopServer.envelope(true, "评价成功", "", null);
    }

    /** A cancelled order's dishes go back to their stock and, once paid, its total back to the buyer's balance. */
    static void cancelled(ShopServer server, JSONObject order) {
        LocalShopApi api = new LocalShopApi(server);
        for (Object o : order.getJSONArray("goods_list")) {
            JSONObject dish = api.dish(((JSONObject) o).getString("goods_id"));
            if (dish != null && dish.containsKey("dishes_stock")) dish.put("dishes_stock", stock(dish) + ((JSONObject) o).getIntValue("goods_count") + "");
        }
        if ("0".equals(order.getString("payment_time"))) return;
        JSONObject account = server.data.getJSONObject("accounts").getJSONObject(order.getString("phone"));
        account.put("balance", account.getLongValue("balance") + order.getLongValue("order_total_price"));
        JSONObject record = new JSONObject(true);
        record.put("amount", order.getString("order_total_price"));
        record.put("msg", "订单退款");
        record.put("time", System.currentTimeMillis() / 1000 + "");
        record.put("type", "1");
        WalletApi.list(account, "balance_records").add(record);
    }

    private JSONObject order(JSONObject account, ShopServer.Request request) {
        JSONObject order = OrderApi.find(server.data.getJSONArray("orders"), "order_index", request.get("order_index"));
        return order == null || !order.containsKey("merchant_id") || !account.getString("phone").equals(order.getString("phone")) ? null : order;
    }

    /** An order as the lists and the detail read it: with its shop's name, logo, phone and place. */
    private JSONObject withShop(JSONObject order) {
        JSONObject shop = shop(order.getString("merchant_id"));
        JSONObject row = (JSONObject) order.clone();
        row.put("merchant_name", shop.getString("merchant_name"));
        row.put("merchant_logo", shop.getString("logo"));
        row.put("merchant_tel", shop.getString("merchant_tel"));
        row.put("merchant_latitude", shop.getString("merchant_latitude"));
        row.put("merchant_longitude", shop.getString("merchant_longitude"));
        return row;
    }

    /** A dish as the shop page, the detail and the spec dialog read it: one sku, its price and stock. */
    private JSONObject goods(JSONObject dish) {
        JSONObject sku = new JSONObject(true);
        sku.put("merchant_goods_id", dish.getString("dishes_id"));
        sku.put("merchant_goods_sku_index", dish.getString("dishes_id"));
        sku.put("sku_name", "");
        sku.put("merchant_goods_cost", dish.getString("dishes_price"));
        sku.put("merchant_goods_count", stock(dish) + "");
        JSONObject goods = new JSONObject(true);
        goods.put("merchant_goods_id", dish.getString("dishes_id"));
        goods.put("merchant_goods_name", dish.getString("dishes_name"));
        goods.put("id", dish.getString("dishes_id"));
        goods.put("name", dish.getString("dishes_name"));
        goods.put("img", dish.getString("dishes_url"));
        goods.put("goods_sku", Arrays.asList(sku));
        return goods;
    }

    /** A shop's own fields (not its lists). */
    private static JSONObject info(JSONObject shop) {
        JSONObject info = new JSONObject(true);
        for (String key : shop.keySet()) {
            if (!(shop.get(key) instanceof JSONArray) && !(shop.get(key) instanceof JSONObject)) info.put(key, shop.get(key));
        }
        return info;
    }

    private List<JSONObject> shops() {
        List<JSONObject> shops = new ArrayList<>();
        JSONObject merchants = server.data.getJSONObject("merchants");
        for (String phone : merchants.keySet()) shops.add(merchants.getJSONObject(phone));
        return shops;
    }

    JSONObject shop(String merchantId) {
        for (JSONObject shop : shops()) {
            if (shop.getString("merchant_id").equals(merchantId)) return shop;
        }
        return null;
    }

    private JSONObject dish(String dishId) {
        for (JSONObject shop : shops()) {
            JSONObject dish = OrderApi.find(shop.getJSONArray("dishes"), "dishes_id", dishId);
            if (dish != null) return dish;
        }
        return null;
    }

    /** A dish without a stock count is not limited by one. */
    private static int stock(JSONObject dish) {
        return dish.containsKey("dishes_stock") ? dish.getIntValue("dishes_stock") : Integer.MAX_VALUE / 2;
    }

    private JSONArray cart(JSONObject account) {
        if (account.getJSONArray("mer_cart") == null) account.put("mer_cart", new JSONArray());
        return account.getJSONArray("mer_cart");
    }

    private List<JSONObject> lines(JSONObject account, String merchantId) {
        List<JSONObject> lines = new ArrayList<>();
        for (Object o : cart(account)) {
            if (((JSONObject) o).getString("merchant_id").equals(merchantId)) lines.add((JSONObject) o);
        }
        return lines;
    }

    private static JSONArray page(List<JSONObject> rows, ShopServer.Request request) {
        int from = (int) number(request.get("page")) * PAGE_SIZE;
        return new JSONArray(new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_SIZE, rows.size()))));
    }

    private static JSONObject pair(String name, String value) {
        JSONObject pair = new JSONObject(true);
        pair.put("name", name);
        pair.put("value", value);
        return pair;
    }

    private long next(String counter) {
        long n = server.data.getLongValue(counter) + 1;
        server.data.put(counter, n);
        return n;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in kilometres. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
