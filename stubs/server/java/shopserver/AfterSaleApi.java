/*
 * Part of the shop server stand-in (see ShopServer): the buyer's mall orders after they are made (OrderApi makes and
 * pays them in "orders"): the list by tab, the detail, cancel, delete and confirm receipt; reviews (kept in each goods'
 * "comments", where the goods page reads them); after-sales (top-level "service_orders"): the reasons
 * ("service_reasons"), a request, the list, the detail with the shop's return address ("return_addresses", by
 * supplier_id), the courier of the goods sent back ("couriers"), a new request after a refusal and the receipt of an
 * exchange. Cancel and confirm receipt leave an order message in the account's "messages" (PersonalApi's).
 * Order status: 0 cancelled, 1 unpaid, 2-4 to ship, 5 shipped, 6 done. The app has no screen that ships a mall order,
 * so "delivered_orders" holds the seed account's orders the shops have already shipped or completed; both lists are
 * read as one. A goods line is named by order_index + "-" + its place (from 1); goods_status "3" once reviewed,
 * goods_after_sale "1" once an after-sale is asked for it.
 * After-sale: service_type "1" refund, "2" exchange; step 1 in review, 2 refused, 3 approved (send the goods back),
 * 4 the shop has sent the exchange (refund: refunded), 5 exchange received.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

class AfterSaleApi {

    private static final String[] EXCHANGE_STEPS = {"审核中", "审核拒绝", "审核通过", "商家已发货", "换货成功"};
    private static final String[] REFUND_STEPS = {"审核中", "审核拒绝", "审核通过", "退款成功"};


    private final ShopServer server;

    private AfterSaleApi(ShopServer server) {
        this.server = server;
    }

    static void register(ShopServer server) {
        AfterSaleApi api = new AfterSaleApi(server);
        server.data.putIfAbsent("service_order_seq", server.data.getJSONArray("service_orders").size());
        server.route("mallOrderList", server.signedIn(api::orderList));
        server.route("mallOrderInfo", server.signedIn(api::orderInfo));
        server.route("order/cancel_order", server.signedIn((request, account) -> api.move(request, account, "1", "0", "订单已取消")));
        server.route("confirmOrder", server.signedIn((request, account) -> api.move(request, account, "5", "6", "订单已确认收货")));
        server.route("order/del_order", server.signedIn(api::deleteOrder));
        server.route("setComment", server.signedIn(api::setComment));
        server.route("account/getMyCommentList", server.signedIn(api::myComments));
        server.route("serviceReasonList", request -> ShopServer.ok(new JSONArray(new ArrayList<>(
                GoodsApi.select(server.data.getJSONArray("service_reasons"), r -> r.getString("type").equals(request.get("type")))))));
        server.route("createServiceOrder", server.signedIn(api::createService));
        server.route("serviceOrderList", server.signedIn(api::serviceList));
        server.route("refundOrderInfo", server.signedIn(api::serviceInfo));
        server.route("expressList", request -> ShopServer.ok(server.data.getJSONArray("couriers")));
        server.route("setExpress", server.signedIn(api::setExpress));
        server.route("reCreateServiceOrder", server.signedIn(api::reCreate));
        server.route("confirmServiceOrder", server.signedIn(api::confirmService));
    }


    /** The buyer's mall orders, newest first (by order_time); a local shop's orders (with a merchant_id) are LocalShopApi's. */
    private List<JSONObject> orders(JSONObject account, Predicate<JSONObject> filter) {
        List<JSONObject> list = new ArrayList<>();
        for (String key : Arrays.asList("delivered_orders", "orders")) {
            list.addAll(GoodsApi.select(server.data.getJSONArray(key), o -> account.getString("phone").equals(o.getString("phone"))
                    && !o.containsKey("merchant_id") && filter.test(o)));
        }
        list.sort((a, b) -> Long.compare(b.getLongValue("order_time"), a.getLongValue("order_time")));
        return list;
    }

    private JSONObject order(JSONObject account, String orderIndex) {
        List<JSONObject> list = orders(account, o -> orderIndex.equals(o.getString("order_index")));
        return list.isEmpty() ? null : list.get(0);
    }

    /** Tabs: 0 all, 1 unpaid, 2 to ship, 3 shipped, 4 done with a goods line not yet reviewed. */
    private Object orderList(ShopServer.Request request, JSONObject account) {
        String type = request.get("type");
        return ShopServer.ok(GoodsApi.page(request, orders(account, o -> {
            int status = o.getIntValue("order_status");
            switch (type) {
                case "1": return status == 1;
                case "2": return status >= 2 && status <= 4;
                case "3": return status == 5;
                case "4": return status == 6 && GoodsApi.select(o.getJSONArray("goods_list"), g -> !"3".equals(g.getString("goods_status"))).size() > 0;
                default: return true;
            }
        })));
    }

    private Object orderInfo(ShopServer.Request request, JSONObject account) {
        JSONObject order = order(account, request.get("order_index"));
        if (order == null) return ShopServer.fail("订单不存在");
        JSONObject data = new JSONObject(true);
        data.putAll(order);
        data.put("order_supplier", order.getString("supplier_id"));
        // The goods page a line opens: 1 presale, 2 group buy, 3 flash sale, 0 the plain one (by order_type 3, 4, 2).
        String jump = "3".equals(order.getString("order_type")) ? "1" : "4".equals(order.getString("order_type")) ? "2"
                : "2".equals(order.getString("order_type")) ? "3" : "0";
        JSONArray lines = new JSONArray();
        for (int i = 0; i < order.getJSONArray("goods_list").size(); i++) {
            JSONObject line = new JSONObject(true);
            line.put("goods_after_sale", "0");
            line.putAll(order.getJSONArray("goods_list").getJSONObject(i));
            line.put("order_goods_index", order.getString("order_index") + "-" + (i + 1));
            line.put("jump_type", jump);
            lines.add(line);
        }
        data.put("goods_list", lines);
        return ShopServer.ok(data);
    }

    /** An order in state from moves to state to; the buyer's messages (PersonalApi's) get an order message of it. */
    private Object move(ShopServer.Request request, JSONObject account, String from, String to, String msg) {
        JSONObject order = order(account, request.get("order_index"));
        if (order == null) return ShopServer.fail("订单不存在");
        if (!from.equals(order.getString("order_status"))) return ShopServer.fail("订单状态已变更");
        order.put("order_status", to);
        if ("6".equals(to)) order.put("confirm_time", now());
        JSONObject message = new JSONObject(true);
        message.put("message_type", "0");
        message.put("message_text", msg);
        message.put("message_time", now());
        message.put("order_index", order.getString("order_index"));
        message.put("order_id", order.getString("order_id"));
        message.put("goods_name", order.getJSONArray("goods_list").getJSONObject(0).getString("goods_name"));
        message.put("goods_icon", order.getJSONArray("goods_list").getJSONObject(0).getString("goods_icon"));
        GoodsApi.list(account, "messages").add(message);
        return ShopServer.envelope(true, msg, "", null);
    }

    private Object deleteOrder(ShopServer.Request request, JSONObject account) {
        JSONObject order = order(account, request.get("order_index"));
        if (order == null) return ShopServer.fail("订单不存在");
        if (!"0".equals(order.getString("order_status"))) return ShopServer.fail("只能删除已取消的订单");
        server.data.getJSONArray("orders").remove(order);
        server.data.getJSONArray("delivered_orders").remove(order);
        return ShopServer.envelope(true, "删除成功", "", null);
    }

    /** The goods line that order_goods_index names, in an order of the buyer. */
    private JSONObject line(JSONObject account, ShopServer.Request request) {
        JSONObject order = order(account, request.get("order_index"));
        String name = request.get("order_goods_index");
        if (order == null || !name.startsWith(order.getString("order_index") + "-")) return null;
        int place = Integer.parseInt(name.substring(name.lastIndexOf('-') + 1));
        JSONArray lines = order.getJSONArray("goods_list");
        return place < 1 || place > lines.size() || !"6".equals(order.getString("order_status")) ? null : lines.getJSONObject(place - 1);
    }

    private Object setComment(ShopServer.Request request, JSONObject account) {
        JSONObject line = line(account, request);
        if (line == null) return ShopServer.fail("订单未完成，不能评价");
        if ("3".equals(line.getString("goods_status"))) return ShopServer.fail("该商品已评价");
        if (request.get("comment_content").trim().isEmpty()) return ShopServer.fail("评价内容不能为空");
        for (String score : Arrays.asList("comment_score", "comment_express_score", "comment_service_score")) {
            if (!request.get(score).matches("[1-5]")) return ShopServer.fail("评分应为 1 到 5 星");
        }
        JSONObject goods = GoodsApi.find(server.data.getJSONArray("goods"), "goods_index", line.getString("goods_index"));
        JSONObject comment = new JSONObject(true);
        comment.put("comment_index", next("comment_seq") + "");
        comment.put("phone", account.getString("phone"));
        comment.put("comment_nick", account.getString("nickname"));
        comment.put("comment_head", account.getString("head_img"));
        for (String key : Arrays.asList("comment_content", "comment_score", "comment_express_score", "comment_service_score", "order_index", "order_goods_index")) {
            comment.put(key, request.get(key));
        }
        comment.put("comment_time", now());
        comment.put("sku_name", line.getString("goods_norms"));
        comment.put("comment_images", request.get("comment_images").isEmpty() ? new JSONArray() : new JSONArray(new ArrayList<>(Arrays.asList(request.get("comment_images").split(",")))));
        for (String key : Arrays.asList("goods_index", "goods_name", "goods_icon", "goods_cost", "goods_count")) {
            comment.put(key, line.getString(key));
        }
        goods.getJSONArray("comments").add(comment);
        line.put("goods_status", "3");
        return ShopServer.envelope(true, "评价成功", "", null);
    }

    /** The buyer's reviews on every goods, newest first, as ActivityWDPL reads them. */
    private Object myComments(ShopServer.Request request, JSONObject account) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object g : server.data.getJSONArray("goods")) {
            for (JSONObject c : GoodsApi.select(((JSONObject) g).getJSONArray("comments"), c -> account.getString("phone").equals(c.getString("phone")))) {
                JSONObject row = new JSONObject(true);
                for (String key : Arrays.asList("comment_index", "comment_nick", "comment_content", "comment_score", "comment_express_score",
                        "comment_service_score", "comment_time")) {
                    row.put(key, c.getString(key));
                }
                row.put("comment_icon", c.getString("comment_head"));
                row.put("comment_images", String.join(",", c.getJSONArray("comment_images").toJavaList(String.class)));
                row.put("comment_order_id", c.getString("order_index"));
                JSONObject goods = new JSONObject(true);
                for (String key : Arrays.asList("goods_index", "goods_name", "goods_icon", "goods_cost", "goods_count")) {
                    goods.put(key, c.getString(key));
                }
                row.put("comment_list", new JSONArray(Collections.singletonList(goods)));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.getLongValue("comment_index"), a.getLongValue("comment_index")));
        return ShopServer.ok(GoodsApi.page(request, rows));
    }

    private Object createService(ShopServer.Request request, JSONObject account) {
        JSONObject line = line(account, request);
        if (line == null) return ShopServer.fail("订单未完成，不能申请售后");
        if ("1".equals(line.getString("goods_after_sale"))) return ShopServer.fail("该商品已申请售后");
        if (request.get("reason").isEmpty()) return ShopServer.fail("原因不能为空");
        if (request.get("service_content").isEmpty()) return ShopServer.fail("问题描述不能为空");
        if (request.get("service_images").isEmpty()) return ShopServer.fail("请上传图片凭证");
        if (!Arrays.asList("1", "2").contains(request.get("service_type"))) return ShopServer.fail("售后类型有误");
        int count = request.get("service_goods_count").matches("\\d+") ? Integer.parseInt(request.get("service_goods_count")) : 0;
        if (count < 1 || count > line.getIntValue("goods_count")) return ShopServer.fail("售后数量有误");
        long id = next("service_order_seq");
        JSONObject service = new JSONObject(true);
        service.put("service_order_index", id + "");
        service.put("service_order", "SH" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", id));
        service.put("phone", account.getString("phone"));
        service.put("supplier_id", order(account, request.get("order_index")).getString("supplier_id"));
        for (String key : Arrays.asList("order_index", "order_goods_index", "service_type", "barter_type", "reason", "service_content", "service_images")) {
            service.put(key, request.get(key));
        }
        for (String key : Arrays.asList("goods_name", "goods_icon", "goods_norms", "goods_cost")) {
            service.put(key, line.getString(key));
        }
        JSONObject goods = GoodsApi.find(server.data.getJSONArray("goods"), "goods_index", line.getString("goods_index"));
        service.put("goods_price", goods == null ? line.getString("goods_cost") : goods.getString("goods_price"));
        service.put("service_goods_count", count + "");
        service.put("step", 1);
        service.put("refuse_reason", "");
        service.put("apply_time", now());
        service.put("check_time", "");
        for (String key : Arrays.asList("express_name", "express_number", "submit_time", "barter_express_name", "barter_express_number")) {
            service.put(key, "");
        }
        server.data.getJSONArray("service_orders").add(service);
        line.put("goods_after_sale", "1");
        return ShopServer.envelope(true, "申请成功，请等待商家审核", "", null);
    }

    private List<JSONObject> services(JSONObject account, Predicate<JSONObject> filter) {
        List<JSONObject> list = GoodsApi.select(server.data.getJSONArray("service_orders"),
                s -> account.getString("phone").equals(s.getString("phone")) && filter.test(s));
        Collections.reverse(list);
        return list;
    }

    private JSONObject service(JSONObject account, ShopServer.Request request) {
        List<JSONObject> list = services(account, s -> request.get("service_order_index").equals(s.getString("service_order_index")));
        return list.isEmpty() ? null : list.get(0);
    }

    private static String stepName(JSONObject service) {
        return ("1".equals(service.getString("service_type")) ? REFUND_STEPS : EXCHANGE_STEPS)[service.getIntValue("step") - 1];
    }

    private Object serviceList(ShopServer.Request request, JSONObject account) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : services(account, s -> request.get("type").equals(s.getString("service_type")))) {
            JSONObject row = new JSONObject(true);
            for (String key : Arrays.asList("service_order_index", "service_order", "goods_name", "goods_icon", "goods_norms", "goods_cost")) {
                row.put(key, s.getString(key));
            }
            row.put("goods_count", s.getString("service_goods_count"));
            row.put("total_price", s.getLongValue("goods_cost") * s.getLongValue("service_goods_count") + "");
            row.put("text", stepName(s));
            rows.add(row);
        }
        return ShopServer.ok(GoodsApi.page(request, rows));
    }

    private Object serviceInfo(ShopServer.Request request, JSONObject account) {
        JSONObject s = service(account, request);
        if (s == null) return ShopServer.fail("售后单不存在");
        JSONObject data = new JSONObject(true);
        for (String key : Arrays.asList("name", "icon", "norms", "cost", "price")) {
            data.put("refund_goods_" + key, s.getString("goods_" + key));
        }
        data.put("refund_goods_count", s.getString("service_goods_count"));
        data.put("total_price", s.getLongValue("goods_cost") * s.getLongValue("service_goods_count"));
        data.put("supplier_name", GoodsApi.find(server.data.getJSONArray("shops"), "supplier_id", s.getString("supplier_id")).getString("supplier_name"));
        data.put("refund_order", s.getString("service_order"));
        data.put("refund_time", s.getString("apply_time"));
        data.put("check_time", s.getString("check_time"));
        data.put("payment_time", s.getString("refund_paid_time"));
        data.put("step", s.getIntValue("step"));
        data.put("refund_refuse_reason", s.getString("refuse_reason"));
        for (String key : Arrays.asList("express_name", "express_number", "barter_express_name", "barter_express_number")) {
            data.put(key, s.getString(key));
        }
        data.put("return_address", server.data.getJSONObject("return_addresses").getJSONObject(s.getString("supplier_id")));
        String[] names = "1".equals(s.getString("service_type")) ? REFUND_STEPS : EXCHANGE_STEPS;
        JSONArray steps = new JSONArray();
        for (int i = 0; i < names.length; i++) {
            JSONObject step = new JSONObject(true);
            step.put("step", i + 1);
            step.put("stepName", names[i]);
            steps.add(step);
        }
        data.put("stepArr", steps);
        return ShopServer.ok(data);
    }

    /** The courier of the goods sent back, once the request is approved. */
    private Object setExpress(ShopServer.Request request, JSONObject account) {
        JSONObject s = service(account, request);
        if (s == null || !request.get("type").equals(s.getString("service_type"))) return ShopServer.fail("售后单不存在");
        if (s.getIntValue("step") != 3 || !s.getString("express_name").isEmpty()) return ShopServer.fail("当前不能提交物流信息");
        JSONObject courier = GoodsApi.find(server.data.getJSONArray("couriers"), "value", request.get("express_com"));
        if (courier == null) return ShopServer.fail("请选择快递公司");
        if (request.get("express_num").trim().isEmpty()) return ShopServer.fail("请填写快递单号");
        s.put("express_name", courier.getString("text"));
        s.put("express_number", request.get("express_num").trim());
        s.put("submit_time", now());
        JSONObject data = new JSONObject(true);
        data.put("apply_time", s.getString("apply_time"));
        data.put("express_company", s.getString("express_name"));
        data.put("express_number", s.getString("express_number"));
        data.put("submit_time", s.getString("submit_time"));
        return ShopServer.envelope(true, "提交成功", "", data);
    }

    private Object reCreate(ShopServer.Request request, JSONObject account) {
        JSONObject s = service(account, request);
        if (s == null) return ShopServer.fail("售后单不存在");
        if (s.getIntValue("step") != 2) return ShopServer.fail("只有被拒绝的申请可以重新申请");
        if (!Arrays.asList("1", "2").contains(request.get("service_type"))) return ShopServer.fail("售后类型有误");
        s.put("service_type", request.get("service_type"));
        s.put("step", 1);
        s.put("refuse_reason", "");
        s.put("apply_time", now());
        s.put("check_time", "");
        return ShopServer.envelope(true, "已重新申请，请等待商家审核", "", null);
    }

    private Object confirmService(ShopServer.Request request, JSONObject account) {
        JSONObject s = service(account, request);
        if (s == null) return ShopServer.fail("售后单不存在");
        if (!"2".equals(s.getString("service_type")) || s.getIntValue("step") != 4) return ShopServer.fail("商家尚未发出换货商品");
        s.put("step", 5);
        return ShopServer.envelope(true, "已确认收货", "", null);
    }

    private long next(String counter) {
        long n = server.data.getLongValue(counter) + 1;
        server.data.put(counter, n);
        return n;
    }

    private static String now() {
        return System.currentTimeMillis() / 1000 + "";
    }
}
