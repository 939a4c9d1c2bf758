/*
 * Part of the shop server stand-in (see ShopServer): the cart (account "cart"), confirm and submit an order (top-level
 * "orders"), the pay types and the payments: the balance (account "balance", in fen) after the pay password (account
 * "pay_password", checked as the app sends it: RxTool.Md5), Alipay and WeChat through rechargeOrder (top-level
 * "payments", left unpaid: no payment service).
 * Goods and shops come from the top-level "goods" and "shops". Prices are in fen.
 * A presale order (order_type "3", made by presellSubmitOrder, with no address until its balance) carries presell_id,
 * weikuan and presell_status: "1" deposit due, "2" balance due (order_total_price is then the balance, deposit_time
 * set), "3" paid (order_total_price the whole price again). Flash-sale and group-buy orders are submitted by PromoApi
 * through submit().
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.vondear.rxtool.RxTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderApi {

    private final ShopServer server;

    OrderApi(ShopServer server) {
        this.server = server;
    }

    static void register(ShopServer server) {
        OrderApi api = new OrderApi(server);
        // The data file's "buyers" seeds each phone's pay password and addresses into its account.
        JSONObject buyers = server.data.getJSONObject("buyers");
        for (String phone : buyers.keySet()) {
            for (String key : buyers.getJSONObject(phone).keySet()) {
                server.data.getJSONObject("accounts").getJSONObject(phone).putIfAbsent(key, buyers.getJSONObject(phone).get(key));
            }
        }
        server.route("cartList", server.signedIn(api::cartList));
        server.route("updateCartQuantity", server.signedIn(api::updateCartQuantity));
        server.route("deleteCart", server.signedIn(api::deleteCart));
        server.route("orderConfirmInfo", server.signedIn(api::confirmInfo));
        server.route("submitMallOrder", server.signedIn((request, account) -> api.submit(request, account, "0")));
        server.route("submitPresellWeiOrder", server.signedIn(api::submitBalance));
        server.route("submitCustomOrder", server.signedIn((request, account) -> api.submit(request, account, "1")));
        server.route("merPayType", request -> ShopServer.ok(server.data.getJSONArray("pay_types")));
        // Every pay path of ActivityQRZF pays the same way: the kind of order is already in the order.
        for (String path : Arrays.asList("payMallOrder", "payMerGoodsOrder", "payGroup", "paySkillOrder",
                "payPresellOrder", "payPresellWeiOrder", "payCustomOrder")) {
            server.route(path, server.signedIn(api::payWithBalance));
        }
        server.route("rechargeOrder", server.signedIn(api::rechargeOrder));
    }



    private Object cartList(ShopServer.Request request, JSONObject account) {
        JSONObject data = new JSONObject();
        data.put("cartList", byShop(array(account, "cart")));
        return ShopServer.ok(data);
    }

    private Object updateCartQuantity(ShopServer.Request request, JSONObject account) {
        JSONObject line = find(array(account, "cart"), "cart_index", request.get("cart_index"));
        if (line == null) return ShopServer.fail("购物车中没有该商品");
        int count = Integer.parseInt(request.get("count"));
        if (count < 1) return ShopServer.fail("商品数量不能再减少了");
        line.put("goods_count", count + "");
        return ShopServer.ok(null);
    }

    private Object deleteCart(ShopServer.Request request, JSONObject account) {
        List<String> indexes = Arrays.asList(request.get("cart_index").split(","));
        array(account, "cart").removeIf(o -> indexes.contains(((JSONObject) o).getString("cart_index")));
        return ShopServer.envelope(true, "删除成功", "", null);
    }

    private Object confirmInfo(ShopServer.Request request, JSONObject account) {
        JSONArray shops = byShop(lines(request, account));
        if (shops.isEmpty()) return ShopServer.fail("请选择商品");
        long goodsPrice = 0, freight = 0;
        for (Object o : shops) {
            goodsPrice += ((JSONObject) o).getLongValue("goods_price");
            freight += ((JSONObject) o).getLongValue("freight");
        }
        JSONObject data = new JSONObject();
        data.put("list", shops);
        data.put("order_goods_price", goodsPrice + "");
        data.put("order_freight_price", freight + "");
        data.put("order_total_price", goodsPrice + freight + "");
        return ShopServer.ok(data);
    }

    /** One unpaid order per shop (order_type as the path gives it); the answer's order_index names them all. */
    Object submit(ShopServer.Request request, JSONObject account, String orderType) {
        JSONObject address = find(array(account, "addresses"), "address_id", request.get("user_address_id"));
        if (address == null && !"3".equals(orderType)) return ShopServer.fail("请先添加收货地址");
        JSONArray lines = lines(request, account);
        JSONArray shops = byShop(lines);
        if (shops.isEmpty()) return ShopServer.fail("请选择商品");
        String remark = request.get("order_remark");
        JSONObject remarks = remark.startsWith("{") ? JSON.parseObject(remark) : new JSONObject();
        StringBuilder indexes = new StringBuilder();
        long total = 0;
        for (Object o : shops) {
            JSONObject shop = (JSONObject) o;
            JSONObject order = new JSONObject(true);
            long id = next("order_seq");
            order.put("order_id", id + "");
            order.put("order_index", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id));
            order.put("phone", account.getString("phone"));
            order.put("order_type", orderType);
            order.put("order_status", "1");
            order.put("supplier_id", shop.getString("supplier_id"));
            order.put("supplier_name", shop.getString("supplier_name"));
            JSONArray goodsList = new JSONArray();
            for (Object l : shop.getJSONArray("list")) {
                JSONObject goods = new JSONObject(new LinkedHashMap<>((JSONObject) l));
                goods.remove("cart_index");
                goods.put("goods_id", goods.getString("goods_index"));
                goods.put("order_type", orderType);
                goodsList.add(goods);
            }
            order.put("goods_list", goodsList);
            order.put("order_goods_price", shop.getString("goods_price"));
            order.put("order_freight_price", shop.getString("freight"));
            order.put("order_total_price", shop.getLongValue("goods_price") + shop.getLongValue("freight") + "");
            if (address != null) deliver(order, address, remark.startsWith("{") ? remarks.getString(shop.getString("supplier_id")) : remark);
            order.put("order_time", System.currentTimeMillis() / 1000 + "");
            server.data.getJSONArray("orders").add(order);
            indexes.append(indexes.length() == 0 ? "" : ",").append(order.getString("order_index"));
            total += order.getLongValue("order_total_price");
        }
        if ("1".equals(request.get("type"))) deleteCart(request, account);
        JSONObject data = new JSONObject();
        data.put("order_index", indexes.toString());
        data.put("order_total_price", total + "");
        return ShopServer.ok(data);
    }

    /** A presale order whose deposit is paid: its balance is the next payment, to this address. */
    private Object submitBalance(ShopServer.Request request, JSONObject account) {
        JSONObject address = find(array(account, "addresses"), "address_id", request.get("user_address_id"));
        if (address == null) return ShopServer.fail("请先添加收货地址");
        for (Object o : server.data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (account.getString("phone").equals(order.getString("phone")) && request.get("presell_id").equals(order.getString("presell_id"))
                    && "2".equals(order.getString("presell_status"))) {
                deliver(order, address, request.get("order_remark"));
                JSONObject data = new JSONObject();
                data.put("order_index", order.getString("order_index"));
                data.put("order_total_price", order.getString("order_total_price"));
                return ShopServer.ok(data);
            }
        }
        return ShopServer.fail("没有待付尾款的预售订单");
    }

    private static void deliver(JSONObject order, JSONObject address, String remark) {
        order.put("order_contacts", address.getString("contacts"));
        order.put("order_phone", address.getString("phone"));
        order.put("order_address", address.getString("province_name") + address.getString("city_name")
                + address.getString("county_name") + address.getString("address"));
        order.put("order_remark", remark);
    }

    /** Pays the buyer's unpaid orders that order_index names (comma separated) from the balance. */
    private Object payWithBalance(ShopServer.Request request, JSONObject account) {
        JSONArray orders = unpaid(request, account);
        if (orders.isEmpty()) return ShopServer.fail("订单不存在或已支付");
        if (account.getString("pay_password") == null) return ShopServer.fail("请先设置支付密码");
        if (!RxTool.Md5(account.getString("pay_password")).equals(request.get("pay_pwd"))) return ShopServer.fail("支付密码错误");
        long total = 0;
        for (Object o : orders) total += ((JSONObject) o).getLongValue("order_total_price");
        if (account.getLongValue("balance") < total) return ShopServer.fail("账户余额不足");
        account.put("balance", account.getLongValue("balance") - total);
        JSONObject record = new JSONObject(true);
        record.put("amount", total + "");
        record.put("msg", "订单支付");
        record.put("time", System.currentTimeMillis() / 1000 + "");
        record.put("type", "100");
        array(account, "balance_records").add(record);
        for (Object o : orders) {
            JSONObject order = (JSONObject) o;
            if ("payPresellOrder".equals(request.path) && "1".equals(order.getString("presell_status"))) {
                // A presale's deposit: the same order then waits for its balance.
                order.put("presell_status", "2");
                order.put("order_total_price", order.getString("weikuan"));
                order.put("deposit_time", System.currentTimeMillis() / 1000 + "");
                continue;
            }
            if ("2".equals(order.getString("presell_status"))) {
                // The balance paid: the order is at its whole price again.
                order.put("presell_status", "3");
                order.put("order_total_price", order.getLongValue("yushou_cash") + order.getLongValue("weikuan") + "");
            }
            order.put("order_status", "2");
            order.put("order_payment", "余额支付");
            order.put("payment_time", System.currentTimeMillis() / 1000 + "");
        }
        return ShopServer.envelope(true, "支付成功", "", null);
    }

    /** A payment through Alipay (pay_type 1) or WeChat (2), recorded unpaid; the answer is what that SDK takes. */
    private Object rechargeOrder(ShopServer.Request request, JSONObject account) {
        if (!request.get("order_index").isEmpty() && unpaid(request, account).isEmpty()) return ShopServer.fail("订单不存在或已支付");
        if (find(server.data.getJSONArray("pay_types"), "pay_type", request.get("pay_type")) == null) return ShopServer.fail("不支持的支付方式");
        JSONObject payment = new JSONObject(true);
        payment.put("out_trade_no", "P" + next("payment_seq"));
        payment.put("phone", account.getString("phone"));
        for (String key : Arrays.asList("order_index", "merchant_id", "order_money", "type", "pay_type")) {
            payment.put(key, request.get(key));
        }
        payment.put("paid", false);
        server.data.getJSONArray("payments").add(payment);
        JSONObject data = new JSONObject(true);
        if ("1".equals(request.get("pay_type"))) {
            // Alipay's app SDK expects an order string that carries the app id, the method, the
            // biz content and a signature. This one carries only out_trade_no and total_amount, so
            // the SDK has nothing signed to start a real payment from.
            data.put("order_info", "out_trade_no=" + payment.getString("out_trade_no") + "&total_amount=" + request.get("order_money"));
        } else {
            // WeChat's app payment request takes appid, partnerid, prepayid, package, noncestr,
            // timestamp and a sign computed over those fields. This answer has no appid or
            // package, and its sign is an MD5 of the payment record rather than WeChat's
            // signature.
            data.put("partnerid", "stand-in");
            data.put("prepayid", payment.getString("out_trade_no"));
            data.put("noncestr", Long.toHexString(System.nanoTime()));
            data.put("timestamp", System.currentTimeMillis() / 1000 + "");
            data.put("sign", RxTool.Md5(payment.toJSONString()));
        }
        return ShopServer.ok(data);
    }

    private JSONArray unpaid(ShopServer.Request request, JSONObject account) {
        List<String> indexes = Arrays.asList(request.get("order_index").split(","));
        JSONArray list = new JSONArray();
        for (Object o : server.data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (indexes.contains(order.getString("order_index")) && account.getString("phone").equals(order.getString("phone"))
                    && "1".equals(order.getString("order_status"))) list.add(order);
        }
        return list;
    }

    /** The lines an order is made of: the cart's chosen lines (type "1"), a custom goods made, or one goods bought at once. */
    private JSONArray lines(ShopServer.Request request, JSONObject account) {
        if (!request.get("custom_id").isEmpty()) {
            JSONObject custom = find(array(account, "custom_goods"), "custom_id", request.get("custom_id"));
            if (custom == null) return new JSONArray();
            JSONObject line = new JSONObject(new LinkedHashMap<>(custom));
            line.put("goods_count", custom.getString("custom_goods_count"));
            return new JSONArray(Arrays.asList((Object) line));
        }
        if ("1".equals(request.get("type"))) {
            List<String> indexes = Arrays.asList(request.get("cart_index").split(","));
            JSONArray lines = new JSONArray();
            for (Object o : array(account, "cart")) {
                if (indexes.contains(((JSONObject) o).getString("cart_index"))) lines.add(o);
            }
            return lines;
        }
        JSONObject line = new JSONObject();
        line.put("goods_index", request.get("goods_index"));
        line.put("sku_index", request.get("sku_index"));
        line.put("goods_count", request.get("goods_count").isEmpty() ? "1" : request.get("goods_count"));
        return find(server.data.getJSONArray("goods"), "goods_index", request.get("goods_index")) == null ? new JSONArray() : new JSONArray(Arrays.asList((Object) line));
    }

    /** Lines priced from the goods data and grouped by shop: supplier_id, supplier_name, list, goods_price, freight. */
    private JSONArray byShop(JSONArray lines) {
        Map<String, JSONObject> shops = new LinkedHashMap<>();
        for (Object o : lines) {
            JSONObject line = (JSONObject) o;
            JSONObject goods = find(server.data.getJSONArray("goods"), "goods_index", line.getString("goods_index"));
            if (goods == null) continue;
            JSONObject sku = find(goods.getJSONArray("goods_sku_price"), "sku_index", line.getString("sku_index"));
            JSONObject shop = shops.get(goods.getString("supplier_id"));
            if (shop == null) {
                JSONObject supplier = find(server.data.getJSONArray("shops"), "supplier_id", goods.getString("supplier_id"));
                shop = new JSONObject(true);
                shop.put("supplier_id", supplier.getString("supplier_id"));
                shop.put("supplier_name", supplier.getString("supplier_name"));
                shop.put("list", new JSONArray());
                shop.put("goods_price", "0");
                shop.put("freight", supplier.getString("freight"));
                shops.put(goods.getString("supplier_id"), shop);
            }
            JSONObject row = new JSONObject(true);
            row.put("cart_index", line.getString("cart_index"));
            row.put("goods_index", goods.getString("goods_index"));
            row.put("sku_index", line.getString("sku_index"));
            row.put("goods_name", goods.getString("goods_name"));
            row.put("goods_icon", goods.getString("goods_icon"));
            row.put("goods_norms", sku == null ? "" : sku.getString("sku_name"));
            row.put("goods_cost", sku == null ? goods.getString("goods_cost") : sku.getString("sku_cost_price"));
            row.put("goods_count", line.getString("goods_count"));
            row.put("goods_status", goods.getString("goods_status"));
            row.put("activity_names", new JSONArray());
            shop.getJSONArray("list").add(row);
            shop.put("goods_price", shop.getLongValue("goods_price") + row.getLongValue("goods_cost") * row.getLongValue("goods_count") + "");
        }
        return new JSONArray(new java.util.ArrayList<Object>(shops.values()));
    }

    private long next(String counter) {
        long n = server.data.getLongValue(counter) + 1;
        server.data.put(counter, n);
        return n;
    }

    private static JSONArray array(JSONObject account, String key) {
        if (account.getJSONArray(key) == null) account.put(key, new JSONArray());
        return account.getJSONArray(key);
    }

    static JSONObject find(JSONArray list, String key, String value) {
        if (list == null) return null;
        for (Object o : list) {
            if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        return null;
    }
}
