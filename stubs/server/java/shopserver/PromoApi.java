/*
 * Part of the shop server stand-in (see ShopServer): flash sales, presales and group buys. Their times are counted
 * from the stand-in's start, so each run finds the same states.
 * "skill": sessions every session_hours, offset_hours from the current hour, each with goods (skill_price,
 * skill_stock, skill_sold: an order takes its count). "presells": a goods' deposit (yushou_cash a piece) open for
 * deposit_hours, its balance open from weikuan_start_hours to weikuan_hours. "group_buy": its goods (activity_type "5",
 * group_join_count members a group) join the catalogue; its "orders" are other buyers' paid group orders, beside the
 * top-level "orders"; a group is the paid group orders of one tuan_id (its first order's order_id), open for "hours"
 * from that order's payment.
 * The orders are OrderApi's (submit, then the kind's own prices and fields); paid means order_status past "1".
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.GoodsApi.find;
import static shopserver.GoodsApi.select;

class PromoApi {

    private final ShopServer server;
    private final OrderApi orders;
    private final long started = PersonalApi.now();

    private PromoApi(ShopServer server) {
        this.server = server;
        this.orders = new OrderApi(server);
    }

    static void register(ShopServer server) {
        PromoApi api = new PromoApi(server);
        JSONObject group = server.data.getJSONObject("group_buy");
        server.data.getJSONArray("goods").addAll(group.getJSONArray("goods"));
        for (JSONObject order : select(group.getJSONArray("orders"), o -> true)) {
            long paid = api.started - order.getLongValue("paid_hours_ago") * 3600;
            order.put("order_time", paid + "");
            order.put("payment_time", paid + "");
        }
        server.route("skill/skillList", api::skillList);
        server.route("skill/skillGoodsInfo", api::skillGoodsInfo);
        server.route("submitSkillOrder", server.signedIn(api::submitSkillOrder));
        server.route("presell/getAllPresellList", api::presellList);
        server.route("presell/presellGoodsInfo", api::presellGoodsInfo);
        server.route("presellSubmitOrder", server.signedIn(api::presellSubmitOrder));
        server.route("presell/presellOrderInfo", server.signedIn(api::presellOrderInfo));
        server.route("groupGoodsList", api::groupGoodsList);
        server.route("groupGoodsInfo", api::groupGoodsInfo);
        server.route("groupTuanList", request -> ShopServer.ok(api.page(request, api.openGroups(request.get("goods_index"), "remain_time"))));
        server.route("submitGroupOrder", server.signedIn(api::submitGroupOrder));
        server.route("groupOrderList", server.signedIn(api::groupOrderList));
        server.route("groupOrderInfo", server.signedIn(api::groupOrderInfo));
    }


    // ---- flash sales

    /** A session's start: the hour the stand-in started in, moved by offset_hours. */
    private long sessionStart(JSONObject session) {
        return started - started % 3600 + session.getLongValue("offset_hours") * 3600;
    }

    /** 0 not started, 1 on sale, 2 ended. */
    private int sessionStatus(JSONObject session) {
        long now = PersonalApi.now(), start = sessionStart(session);
        return now < start ? 0 : now < start + server.data.getJSONObject("skill").getLongValue("session_hours") * 3600 ? 1 : 2;
    }

    private String hour(JSONObject session) {
        return new SimpleDateFormat("H").format(new Date(sessionStart(session) * 1000));
    }

    private List<JSONObject> sessions() {
        return select(server.data.getJSONObject("skill").getJSONArray("sessions"), s -> true);
    }

    /** The session that sells the goods, or null. */
    private JSONObject sessionOf(String goodsIndex) {
        for (JSONObject session : sessions()) {
            if (find(session.getJSONArray("goods"), "goods_index", goodsIndex) != null) return session;
        }
        return null;
    }

    private Object skillList(ShopServer.Request request) {
        JSONArray list = new JSONArray();
        for (JSONObject session : sessions()) {
            int status = sessionStatus(session);
            JSONArray goodsList = new JSONArray();
            for (JSONObject skill : select(session.getJSONArray("goods"), s -> true)) {
                JSONObject g = goods(skill.getString("goods_index"));
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"goods_index", "goods_name", "goods_icon", "goods_cost"}) row.put(key, g.get(key));
                row.put("skill_price", skill.getString("skill_price"));
                row.put("ratio", skill.getLongValue("skill_sold") * 100 / skill.getLongValue("skill_stock") + "");
                row.put("goods_status", status == 2 || left(skill) == 0 ? 0 : 1);
                row.put("skill_status", status);
                goodsList.add(row);
            }
            JSONObject row = new JSONObject(true);
            row.put("hour", hour(session));
            row.put("skill_status", status);
            row.put("goods_list", goodsList);
            list.add(row);
        }
        return ShopServer.ok(PersonalApi.list(list));
    }

    private static long left(JSONObject skill) {
        return skill.getLongValue("skill_stock") - skill.getLongValue("skill_sold");
    }

    private Object skillGoodsInfo(ShopServer.Request request) {
        JSONObject session = sessionOf(request.get("goods_index"));
        if (session == null) return ShopServer.fail("秒杀商品不存在");
        JSONObject skill = find(session.getJSONArray("goods"), "goods_index", request.get("goods_index"));
        JSONObject info = GoodsApi.info(server, request, goods(request.get("goods_index")));
        int status = sessionStatus(session);
        info.put("hour", hour(session));
        info.put("skill_price", skill.getString("skill_price"));
        info.put("skill_status", status);
        long end = sessionStart(session) + server.data.getJSONObject("skill").getLongValue("session_hours") * 3600;
        info.put("surplus_time", status == 0 ? sessionStart(session) - PersonalApi.now() : status == 1 ? end - PersonalApi.now() : 0);
        return ShopServer.ok(info);
    }

    /** An order of one goods at its flash price while its session sells and its stock lasts. */
    private Object submitSkillOrder(ShopServer.Request request, JSONObject account) {
        JSONObject session = sessionOf(request.get("goods_index"));
        if (session == null) return ShopServer.fail("秒杀商品不存在");
        if (sessionStatus(session) != 1) return ShopServer.fail(sessionStatus(session) == 0 ? "秒杀还未开始" : "秒杀已结束");
        JSONObject skill = find(session.getJSONArray("goods"), "goods_index", request.get("goods_index"));
        long count = Long.parseLong(request.get("goods_count"));
        if (left(skill) == 0) return ShopServer.fail("已抢完");
        if (count > left(skill)) return ShopServer.fail("库存不足");
        JSONObject answer = (JSONObject) orders.submit(request, account, "2");
        if (!answer.getBooleanValue("success")) return answer;
        price(answer, skill.getLongValue("skill_price"));
        skill.put("skill_sold", skill.getLongValue("skill_sold") + count + "");
        return answer;
    }

    // ---- presales

    private JSONObject presell(String key, String value) {
        return find(server.data.getJSONArray("presells"), key, value);
    }

    private long at(JSONObject presell, String hours) {
        return started + presell.getLongValue(hours) * 3600;
    }

    /** The account's presale orders; a balance not paid by its end fails the order (presell_status "4"). */
    private List<JSONObject> presellOrders(JSONObject account) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject order : select(server.data.getJSONArray("orders"), o -> "3".equals(o.getString("order_type"))
                && account.getString("phone").equals(o.getString("phone")))) {
            if ("2".equals(order.getString("presell_status")) && PersonalApi.now() > at(presell("presell_id", order.getString("presell_id")), "weikuan_hours")) {
                order.put("presell_status", "4");
            }
            list.add(order);
        }
        return list;
    }

    /** Status "0" the presales taking deposits, "1" the account's balances due, "2" its orders paid or failed. */
    private Object presellList(ShopServer.Request request) {
        JSONObject account = server.account(request);
        String status = request.get("status");
        long now = PersonalApi.now();
        List<JSONObject> rows = new ArrayList<>();
        if ("0".equals(status)) {
            for (JSONObject presell : select(server.data.getJSONArray("presells"), p -> now < at(p, "deposit_hours"))) {
                JSONObject row = row(presell.getString("goods_index"));
                row.put("end_time", at(presell, "deposit_hours") - now + "");
                rows.add(row);
            }
        } else if (account != null) {
            for (JSONObject order : presellOrders(account)) {
                String state = order.getString("presell_status");
                if ("1".equals(status) ? !"2".equals(state) : !"3".equals(state) && !"4".equals(state)) continue;
                JSONObject presell = presell("presell_id", order.getString("presell_id"));
                JSONObject row = row(presell.getString("goods_index"));
                boolean open = now >= at(presell, "weikuan_start_hours");
                row.put("is_weikuan", open ? "0" : "1");
                row.put("end_time", (open ? at(presell, "weikuan_hours") : at(presell, "weikuan_start_hours")) - now + "");
                row.put("presell_status", state);
                row.put("presell_mall_order_index", order.getString("order_index"));
                rows.add(row);
            }
        }
        return ShopServer.ok(page(request, rows).getJSONArray("list"));
    }

    private JSONObject row(String goodsIndex) {
        JSONObject g = goods(goodsIndex);
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"goods_index", "goods_name", "goods_icon", "goods_cost"}) row.put(key, g.get(key));
        return row;
    }

    /** The detail, the presale's deposit and times, and the account's balance due ("0" when none). */
    private Object presellGoodsInfo(ShopServer.Request request) {
        JSONObject presell = presell("goods_index", request.get("goods_index"));
        if (presell == null) return ShopServer.fail("预售商品不存在");
        JSONObject info = GoodsApi.info(server, request, goods(request.get("goods_index")));
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        JSONObject activity = new JSONObject(true);
        activity.put("activity_text", presell.getString("activity_text"));
        activity.put("yushou_cash", presell.getString("yushou_cash"));
        activity.put("yushou_pre", format.format(new Date(started * 1000)) + " 至 " + format.format(new Date(at(presell, "deposit_hours") * 1000)));
        activity.put("yushou_end", format.format(new Date(at(presell, "weikuan_start_hours") * 1000)) + " 至 " + format.format(new Date(at(presell, "weikuan_hours") * 1000)));
        info.put("presale_activity", activity);
        info.put("presell_id", presell.getString("presell_id"));
        info.put("weikuan", "0");
        JSONObject account = server.account(request);
        for (JSONObject order : account == null ? new ArrayList<JSONObject>() : presellOrders(account)) {
            if (presell.getString("presell_id").equals(order.getString("presell_id")) && "2".equals(order.getString("presell_status"))) {
                JSONObject line = order.getJSONArray("goods_list").getJSONObject(0);
                info.put("weikuan", order.getString("weikuan"));
                info.put("presell_sku_name", line.getString("goods_norms"));
                info.put("presell_goods_count", line.getString("goods_count"));
            }
        }
        return ShopServer.ok(info);
    }

    /** A presale order whose deposit is due now; its balance (the rest, with freight) after it. */
    private Object presellSubmitOrder(ShopServer.Request request, JSONObject account) {
        JSONObject presell = presell("goods_index", request.get("goods_index"));
        if (presell == null) return ShopServer.fail("预售商品不存在");
        if (PersonalApi.now() >= at(presell, "deposit_hours")) return ShopServer.fail("预售已结束");
        JSONObject answer = (JSONObject) orders.submit(request, account, "3");
        if (!answer.getBooleanValue("success")) return answer;
        JSONObject order = order(answer);
        long deposit = presell.getLongValue("yushou_cash") * Long.parseLong(request.get("goods_count"));
        order.put("presell_id", presell.getString("presell_id"));
        order.put("presell_status", "1");
        order.put("yushou_cash", deposit + "");
        order.put("weikuan", order.getLongValue("order_total_price") - deposit + "");
        order.put("order_total_price", deposit + "");
        answer.getJSONObject("data").put("order_total_price", deposit + "");
        return answer;
    }

    private Object presellOrderInfo(ShopServer.Request request, JSONObject account) {
        JSONObject order = null;
        for (JSONObject o : presellOrders(account)) if (o.getString("order_index").equals(request.get("order_index"))) order = o;
        if (order == null) return ShopServer.fail("订单不存在");
        JSONObject line = order.getJSONArray("goods_list").getJSONObject(0);
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"goods_index", "goods_name", "goods_icon", "goods_cost", "goods_count"}) info.put(key, line.get(key));
        info.put("sku_name", line.getString("goods_norms"));
        for (String key : new String[]{"order_id", "order_contacts", "order_phone", "order_address", "order_remark", "order_time",
                "presell_status", "yushou_cash", "weikuan"}) {
            info.put(key, order.get(key));
        }
        info.put("express_price", order.getString("order_freight_price"));
        info.put("order_total_price", order.getLongValue("yushou_cash") + order.getLongValue("weikuan") + "");
        info.put("payment_time", order.getString("deposit_time"));
        info.put("weikuan_time", "3".equals(order.getString("presell_status")) ? order.getString("payment_time") : "0");
        return ShopServer.ok(info);
    }

    // ---- group buys

    private Object groupGoodsList(ShopServer.Request request) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : select(server.data.getJSONArray("goods"), g -> "5".equals(g.getString("activity_type")))) {
            JSONObject row = new JSONObject(true);
            row.put("id", g.getString("goods_index"));
            row.put("group_goods_name", g.getString("goods_name"));
            row.put("group_price", g.getJSONArray("goods_sku_price").getJSONObject(0).getString("group_price"));
            row.put("goods_cost", g.getString("goods_cost"));
            row.put("goods_icon", g.getString("goods_icon"));
            rows.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("banner", server.data.getJSONObject("group_buy").getString("banner"));
        data.put("group_list", page(request, rows).getJSONArray("list"));
        return ShopServer.ok(data);
    }

    private JSONObject groupGoods(String goodsIndex) {
        JSONObject g = goods(goodsIndex);
        return g != null && "5".equals(g.getString("activity_type")) ? g : null;
    }

    /** The detail, the group price (of the first spec), the open groups and how many are in them. */
    private Object groupGoodsInfo(ShopServer.Request request) {
        JSONObject g = groupGoods(request.get("id"));
        if (g == null) return ShopServer.fail("拼团商品不存在");
        JSONObject info = GoodsApi.info(server, request, g);
        info.put("group_price", g.getJSONArray("goods_sku_price").getJSONObject(0).getString("group_price"));
        info.put("master_id", g.getString("goods_index"));
        List<JSONObject> open = openGroups(g.getString("goods_index"), "surplus_time");
        long members = 0;
        for (JSONObject tuan : open) members += members(tuan.getString("tuan_id")).size();
        info.put("tuan_count", members + "");
        info.put("tuan_list", open);
        return ShopServer.ok(info);
    }

    /** The paid orders of a group, first to last. */
    private List<JSONObject> members(String tuanId) {
        return select(allGroupOrders(), o -> "4".equals(o.getString("order_type"))
                && tuanId.equals(o.getString("tuan_id")) && !"1".equals(o.getString("order_status")));
    }

    /** 1 open, 2 full, 3 closed unfilled. */
    private int tuanStatus(String tuanId) {
        List<JSONObject> members = members(tuanId);
        int size = goods(members.get(0).getJSONArray("goods_list").getJSONObject(0).getString("goods_index")).getIntValue("group_join_count");
        return members.size() >= size ? 2 : PersonalApi.now() < closes(members.get(0)) ? 1 : 3;
    }

    private long closes(JSONObject first) {
        return first.getLongValue("payment_time") + server.data.getJSONObject("group_buy").getLongValue("hours") * 3600;
    }

    /** The goods' open groups as the goods page lists them: who started it, how many are missing, the time left. */
    private List<JSONObject> openGroups(String goodsIndex, String timeKey) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject first : select(allGroupOrders(), o -> "4".equals(o.getString("order_type")) && o.getString("order_id").equals(o.getString("tuan_id"))
                && goodsIndex.equals(o.getJSONArray("goods_list").getJSONObject(0).getString("goods_index")) && !"1".equals(o.getString("order_status")))) {
            if (tuanStatus(first.getString("tuan_id")) != 1) continue;
            JSONObject founder = server.data.getJSONObject("accounts").getJSONObject(first.getString("phone"));
            JSONObject row = new JSONObject(true);
            row.put("tuan_id", first.getString("tuan_id"));
            row.put("name", founder.getString("nickname"));
            row.put("photo", founder.getString("head_img"));
            row.put("num", goods(goodsIndex).getIntValue("group_join_count") - members(first.getString("tuan_id")).size() + "");
            row.put(timeKey, closes(first) - PersonalApi.now());
            list.add(row);
        }
        return list;
    }

    /**
     * Type "0" starts a group, "1" joins the open group tuan_id (not one the account is in), "2" buys alone at the
     * goods price; a group order costs the spec's group price. The group takes the order once it is paid.
     */
    private Object submitGroupOrder(ShopServer.Request request, JSONObject account) {
        JSONObject g = groupGoods(request.get("goods_index"));
        if (g == null) return ShopServer.fail("拼团商品不存在");
        String type = request.get("type");
        String tuanId = request.get("tuan_id");
        if ("1".equals(type)) {
            if (members(tuanId).isEmpty() || tuanStatus(tuanId) != 1) return ShopServer.fail("该团已满或已结束");
            for (JSONObject member : members(tuanId)) {
                if (account.getString("phone").equals(member.getString("phone"))) return ShopServer.fail("您已在该团中");
            }
        }
        JSONObject sku = find(g.getJSONArray("goods_sku_price"), "sku_index", request.get("sku_index"));
        if (sku == null) return ShopServer.fail("商品规格不存在");
        // OrderApi reads a "type" "1" as the cart's lines: this "type" is the group's.
        Map<String, String> params = new LinkedHashMap<>(request.params);
        params.remove("type");
        JSONObject answer = (JSONObject) orders.submit(new ShopServer.Request(request.host, request.path, params), account, "4");
        if (!answer.getBooleanValue("success")) return answer;
        JSONObject order = order(answer);
        price(answer, sku.getLongValue("2".equals(type) ? "sku_cost_price" : "group_price"));
        order.put("tuan_id", "0".equals(type) ? order.getString("order_id") : "1".equals(type) ? tuanId : "");
        return answer;
    }

    /** The stand-in's orders and the other buyers' group orders of the data. */
    private JSONArray allGroupOrders() {
        JSONArray all = new JSONArray();
        all.addAll(server.data.getJSONObject("group_buy").getJSONArray("orders"));
        all.addAll(server.data.getJSONArray("orders"));
        return all;
    }

    /** The account's paid group orders, newest first. */
    private List<JSONObject> groupOrders(JSONObject account) {
        List<JSONObject> list = select(server.data.getJSONArray("orders"), o -> "4".equals(o.getString("order_type"))
                && account.getString("phone").equals(o.getString("phone")) && !"".equals(o.getString("tuan_id")) && !"1".equals(o.getString("order_status")));
        Collections.reverse(list);
        return list;
    }

    private JSONObject groupOrder(JSONObject order) {
        JSONObject line = order.getJSONArray("goods_list").getJSONObject(0);
        JSONObject row = new JSONObject(true);
        row.put("id", order.getString("order_index"));
        row.put("goods_name", line.getString("goods_name"));
        row.put("goods_norm", line.getString("goods_norms"));
        row.put("goods_icon", line.getString("goods_icon"));
        row.put("group_goods_price", line.getString("goods_cost"));
        row.put("total_price", order.getString("order_total_price"));
        row.put("tuan_status", tuanStatus(order.getString("tuan_id")) + "");
        JSONArray photos = new JSONArray();
        for (JSONObject member : members(order.getString("tuan_id"))) {
            JSONObject photo = new JSONObject();
            photo.put("photo", server.data.getJSONObject("accounts").getJSONObject(member.getString("phone")).getString("head_img"));
            photos.add(photo);
        }
        row.put("join_list", photos);
        return row;
    }

    private Object groupOrderList(ShopServer.Request request, JSONObject account) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : groupOrders(account)) rows.add(groupOrder(order));
        return ShopServer.ok(page(request, rows));
    }

    private Object groupOrderInfo(ShopServer.Request request, JSONObject account) {
        JSONObject order = null;
        for (JSONObject o : groupOrders(account)) if (o.getString("order_index").equals(request.get("id"))) order = o;
        if (order == null) return ShopServer.fail("订单不存在");
        JSONObject row = groupOrder(order);
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"goods_name", "goods_norm", "goods_icon", "group_goods_price", "total_price", "tuan_status"}) {
            info.put(key, row.get(key));
        }
        info.put("photo", row.get("join_list"));
        info.put("group_master_id", order.getJSONArray("goods_list").getJSONObject(0).getString("goods_index"));
        info.put("express_price", order.getString("order_freight_price"));
        info.put("join_contacts", order.getString("order_contacts"));
        info.put("join_phone", order.getString("order_phone"));
        info.put("join_address", order.getString("order_address"));
        info.put("join_order_id", order.getString("order_index"));
        info.put("join_time", order.getString("order_time"));
        info.put("pay_time", order.getString("payment_time"));
        List<JSONObject> members = members(order.getString("tuan_id"));
        info.put("group_success_time", "2".equals(row.getString("tuan_status")) ? members.get(members.size() - 1).getString("payment_time") : "");
        info.put("refund_time", "");
        info.put("remarks", order.getString("order_remark"));
        return ShopServer.ok(info);
    }

    // ---- shared

    private JSONObject goods(String goodsIndex) {
        return find(server.data.getJSONArray("goods"), "goods_index", goodsIndex);
    }

    /** The order OrderApi's answer names (one goods, so one order). */
    private JSONObject order(JSONObject answer) {
        return find(server.data.getJSONArray("orders"), "order_index", answer.getJSONObject("data").getString("order_index"));
    }

    /** Prices the answer's one-goods order at this price a piece, carriage free (as the confirm screens total it). */
    private void price(JSONObject answer, long piece) {
        JSONObject order = order(answer);
        JSONObject line = order.getJSONArray("goods_list").getJSONObject(0);
        long goodsPrice = piece * line.getLongValue("goods_count");
        line.put("goods_cost", piece + "");
        order.put("order_goods_price", goodsPrice + "");
        order.put("order_freight_price", "0");
        order.put("order_total_price", goodsPrice + "");
        answer.getJSONObject("data").put("order_total_price", order.getString("order_total_price"));
    }

    /** {"list": [...]}: the rows of the request's page (from 0). */
    private JSONObject page(ShopServer.Request request, List<JSONObject> rows) {
        return GoodsApi.page(request, rows);
    }
}
