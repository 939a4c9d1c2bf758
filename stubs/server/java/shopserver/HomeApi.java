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

import static shopserver.GoodsApi.find;
import static shopserver.GoodsApi.list;
import static shopserver.GoodsApi.row;
import static shopserver.GoodsApi.select;

class HomeApi {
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
            for (JSONObject item : select(server.data.getJSONArray("news"), n -> true)) {
                JSONObject line = new JSONObject();
                line.put("title", item.getString("title"));
                line.put("url", "h5/news.html?id=" + item.getString("id"));
                news.add(line);
            }
            index.put("news", news);
            // Hot picks and the sold-goods ticker: the best sellers; the group-buy row: goods of activity type 5.
            JSONArray hot = new JSONArray();
            JSONArray sold = new JSONArray();
            for (JSONObject item : bestSellers(goods, home.getIntValue("hot_count"))) {
                hot.add(row(item));
                JSONObject line = new JSONObject();
                line.put("text", item.getString("goods_name") + " 已售" + item.getString("goods_sale") + "件");
                line.put("photo", item.getString("goods_icon"));
                line.put("goods_index", item.getString("goods_index"));
                sold.add(line);
            }
            index.put("limittime_goodslist", hot);
            index.put("banner_order_list", sold);
            JSONArray tuan = new JSONArray();
            for (JSONObject item : select(goods, g -> "5".equals(g.getString("activity_type")))) {
                JSONObject line = new JSONObject();
                line.put("id", item.getString("goods_index"));
                line.put("group_goods_name", item.getString("goods_name"));
                line.put("group_price", item.getJSONArray("goods_sku_price").getJSONObject(0).getString("group_price"));
                line.put("group_join_count", item.getString("group_join_count"));
                line.put("goods_icon", item.getString("goods_icon"));
                tuan.add(line);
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
        server.route("goods/sortList", request -> ShopServer.ok(PersonalApi.list(server.data.getJSONArray("categories"))));
        // The goods of a sub-category (or of a top category's sub-categories), sorted as the goods lists sort, paged.
        server.route("goods/goodsList", request -> {
            List<String> sorts = new ArrayList<>();
            sorts.add(request.get("sort_id"));
            JSONObject sort = find(server.data.getJSONArray("categories"), "sort_id", request.get("sort_id"));
            if (sort != null) {
                for (JSONObject two : select(sort.getJSONArray("twoList"), t -> true)) sorts.add(two.getString("id"));
            }
            return ShopServer.ok(GoodsApi.page(request, GoodsApi.sorted(request, goods, g -> sorts.contains(g.getString("category_id")))));
        });
        // "You may like": the best sellers; with the signed-in account's counters: favourite goods (collects of
        // type 0), followed shops (type 1) and coupons.
        server.route("goods/youLikeGoods", request -> {
            JSONObject account = server.account(request);
            JSONArray like = new JSONArray();
            for (JSONObject item : bestSellers(goods, GoodsApi.PAGE_SIZE)) like.add(row(item));
            JSONObject data = PersonalApi.list(like);
            data.put("goods_count", count(account, "collects", "0"));
            data.put("mer_count", count(account, "collects", "1"));
            data.put("discount_count", count(account, "coupons", null));
            return ShopServer.ok(data);
        });
    }

    /** The most sold goods first, at most that many. */
    static List<JSONObject> bestSellers(JSONArray goods, int most) {
        List<JSONObject> all = select(goods, g -> true);
        all.sort(Comparator.comparing((JSONObject g) -> g.getLong("goods_sale")).reversed());
        return all.subList(0, Math.min(most, all.size()));
    }

    /** How many rows of the account's list (of the type, if one is named). */
    static String count(JSONObject account, String key, String type) {
        if (account == null || account.getJSONArray(key) == null) return "0";
        return "" + select(account.getJSONArray(key), row -> type == null || type.equals(row.getString("type"))).size();
    }

    /** Gives the account those of the coupons it has not had yet, unused, for 30 days; true if it got any. */
    static boolean grant(JSONObject account, JSONArray coupons) {
        JSONArray held = list(account, "coupons");
        boolean granted = false;
        for (JSONObject coupon : select(coupons, c -> find(held, "coupon_id", c.getString("coupon_id")) == null)) {
            JSONObject mine = (JSONObject) coupon.clone();
            long now = PersonalApi.now();
            mine.put("youhui_start_time", "" + now);
            mine.put("youhui_end_time", "" + (now + 30 * 24 * 3600));
            mine.put("used", "0");
            held.add(mine);
            granted = true;
        }
        return granted;
    }
}
