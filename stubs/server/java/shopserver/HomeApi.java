/*
 * Part of the shop server stand-in (see ShopServer): the home page (appIndex), the categories (goods "category_id" is a
 * sub-category's id) and their goods lists, and "you may like" with the me tab's counters.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class HomeApi {
    static final int PAGE_SIZE = 20;

    static void register(ShopServer server) {
        JSONObject home = server.data.getJSONObject("home");
        JSONArray goods = server.data.getJSONArray("goods");
        server.route("appIndex", request -> {
            JSONObject index = new JSONObject();
            index.put("activity_banner", home.getJSONArray("banners"));
            index.put("icon_class", home.getJSONArray("icons"));
            index.put("living", home.getString("living"));
            index.put("invite", home.getString("invite"));
            index.put("newList", home.getString("news_list"));
            // The news ticker opens each item's page on the CDN.
            JSONArray news = new JSONArray();
            for (JSONObject item : server.data.getJSONArray("news").toJavaList(JSONObject.class)) {
                JSONObject line = new JSONObject();
                line.put("title", item.getString("title"));
                line.put("url", "h5/news.html?id=" + item.getString("id"));
                news.add(line);
            }
            index.put("news", news);
            // Hot picks and the sold-goods ticker: the best sellers; the group-buy row: goods of activity type 5.
            List<JSONObject> hot = sorted(goods, "", "1");
            JSONArray limit = new JSONArray();
            JSONArray sold = new JSONArray();
            for (JSONObject item : hot.subList(0, Math.min(home.getIntValue("hot_count"), hot.size()))) {
                limit.add(item);
                JSONObject line = new JSONObject();
                line.put("text", item.getString("goods_name") + " 已售" + item.getString("goods_sale") + "件");
                line.put("photo", item.getString("goods_icon"));
                line.put("goods_index", item.getString("goods_index"));
                sold.add(line);
            }
            index.put("limittime_goodslist", limit);
            index.put("banner_order_list", sold);
            JSONArray tuan = new JSONArray();
            for (JSONObject item : goods.toJavaList(JSONObject.class)) {
                if (!"5".equals(item.getString("activity_type"))) continue;
                JSONObject row = new JSONObject();
                row.put("id", item.getString("goods_index"));
                row.put("group_goods_name", item.getString("goods_name"));
                row.put("group_price", item.getJSONArray("goods_sku_price").getJSONObject(0).getString("group_price"));
                row.put("group_join_count", item.getString("group_join_count"));
                row.put("goods_icon", item.getString("goods_icon"));
                tuan.add(row);
            }
            index.put("tuan_list", tuan);
            // Each coupon pop-up shows once per signed-in account: its coupons then go to the account's coupons.
            JSONArray popups = home.getJSONArray("coupon_popups");
            JSONObject account = server.account(request);
            for (int i = 0; i < popups.size(); i++) {
                String suffix = i == 0 ? "" : "" + (i + 1);
                JSONArray coupons = popups.getJSONObject(i).getJSONArray("coupons");
                index.put("title" + suffix, popups.getJSONObject(i).getString("title"));
                index.put("discountList" + suffix, coupons);
                index.put("display" + suffix, account != null && grant(account, coupons) ? "1" : "0");
            }
            return ShopServer.ok(index);
        });
        server.route("goods/sortList", request -> {
            JSONObject list = new JSONObject();
            list.put("list", server.data.getJSONArray("categories"));
            return ShopServer.ok(list);
        });
        // The goods of a sub-category (or of a top category's sub-categories), sorted, a page of PAGE_SIZE.
        server.route("goods/goodsList", request -> {
            List<String> sorts = new ArrayList<>();
            sorts.add(request.get("sort_id"));
            for (JSONObject sort : server.data.getJSONArray("categories").toJavaList(JSONObject.class)) {
                if (!sort.getString("sort_id").equals(request.get("sort_id"))) continue;
                for (JSONObject two : sort.getJSONArray("twoList").toJavaList(JSONObject.class)) sorts.add(two.getString("id"));
            }
            JSONArray found = new JSONArray();
            for (JSONObject item : sorted(goods, request.get("goods_price"), request.get("goods_sale"))) {
                if (sorts.contains(item.getString("category_id"))) found.add(item);
            }
            return ShopServer.ok(page(found, request));
        });
        // "You may like": the best sellers; with the signed-in account's counters: favourite goods (collects of
        // type 0), followed shops (type 1) and coupons.
        server.route("goods/youLikeGoods", request -> {
            JSONObject account = server.account(request);
            JSONObject like = new JSONObject();
            like.put("list", sorted(goods, "", "1").subList(0, Math.min(PAGE_SIZE, goods.size())));
            like.put("goods_count", count(account, "collects", "0"));
            like.put("mer_count", count(account, "collects", "1"));
            like.put("discount_count", count(account, "coupons", null));
            return ShopServer.ok(like);
        });
    }

    /** goods_price "1" cheapest first, "2" dearest first; goods_sale "1" best sellers first, "2" least sold first. */
    static List<JSONObject> sorted(JSONArray goods, String price, String sale) {
        List<JSONObject> list = goods.toJavaList(JSONObject.class);
        if (!price.isEmpty()) {
            Comparator<JSONObject> byPrice = Comparator.comparingLong(item -> item.getLongValue("goods_cost"));
            list.sort("2".equals(price) ? byPrice.reversed() : byPrice);
        } else if (!sale.isEmpty()) {
            Comparator<JSONObject> bySale = Comparator.comparingLong(item -> item.getLongValue("goods_sale"));
            list.sort("1".equals(sale) ? bySale.reversed() : bySale);
        }
        return list;
    }

    /** The page'th (from 0) PAGE_SIZE rows, as {"list": [...]}. */
    static JSONObject page(JSONArray rows, ShopServer.Request request) {
        int from = Math.min(rows.size(), PAGE_SIZE * (request.get("page").isEmpty() ? 0 : Integer.parseInt(request.get("page"))));
        JSONObject page = new JSONObject();
        page.put("list", new JSONArray(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
        return page;
    }

    /** How many rows of the account's list (of the type, if one is named). */
    static String count(JSONObject account, String key, String type) {
        if (account == null || account.getJSONArray(key) == null) return "0";
        return "" + account.getJSONArray(key).toJavaList(JSONObject.class).stream()
                .filter(row -> type == null || type.equals(row.getString("type"))).count();
    }

    /** Gives the account those of the coupons it has not had yet, unused, for 30 days; true if it got any. */
    static boolean grant(JSONObject account, JSONArray coupons) {
        if (account.getJSONArray("coupons") == null) account.put("coupons", new JSONArray());
        JSONArray held = account.getJSONArray("coupons");
        boolean granted = false;
        for (JSONObject coupon : coupons.toJavaList(JSONObject.class)) {
            boolean had = false;
            for (JSONObject mine : held.toJavaList(JSONObject.class)) {
                had |= coupon.getString("coupon_id").equals(mine.getString("coupon_id"));
            }
            if (had) continue;
            JSONObject mine = (JSONObject) coupon.clone();
            long now = System.currentTimeMillis() / 1000;
            mine.put("youhui_start_time", "" + now);
            mine.put("youhui_end_time", "" + (now + 30 * 24 * 3600));
            mine.put("used", "0");
            held.add(mine);
            granted = true;
        }
        return granted;
    }
}
