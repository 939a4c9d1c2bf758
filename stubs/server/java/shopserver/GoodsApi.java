/*
 * Part of the shop server stand-in (see ShopServer): the goods catalogue and shops ("goods", "shops" in the data),
 * search and its history, goods detail, reviews, favourites, shop coupons, the goods zone, the cart's add and
 * custom-made goods. Per-user state lives in the account: "search_history", "collects" (rows as the favourites list
 * shows them: collect_index, type, collect_data_id ...), "coupons" (claimed shop coupons, with coupon_id and used),
 * "cart" {cart_index, goods_index, sku_index, goods_count}, "custom_goods" (custom_id and what the form sent).
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class GoodsApi {
    static final int PAGE_SIZE = 20;

    static void register(ShopServer server) {
        JSONArray goods = server.data.getJSONArray("goods");
        JSONArray shops = server.data.getJSONArray("shops");
        List<String> uploads = new ArrayList<>();

        // Search: by name, sorted by price ("1" up, "2" down) or by sales, paged; a signed-in search is remembered.
        server.route("goods/searchGoodsList", request -> {
            String name = request.get("goods_name");
            JSONObject account = server.account(request);
            if (account != null && !name.isEmpty()) {
                JSONArray history = list(account, "search_history");
                history.remove(name);
                history.add(0, name);
            }
            return ShopServer.ok(page(request, sorted(request, goods, g -> g.getString("goods_name").contains(name))));
        });
        server.route("goods/searchHistory", request -> {
            JSONObject account = server.account(request);
            return ShopServer.ok(account == null ? new JSONArray() : list(account, "search_history"));
        });
        server.route("goods/clearSearchHistory", request -> {
            JSONObject account = server.account(request);
            if (account == null) return ShopServer.fail("请先登录");
            list(account, "search_history").clear();
            return ShopServer.envelope(true, "已清除搜索历史", "", null);
        });
        server.route("goods/newGoodsList", request -> {
            List<JSONObject> list = select(goods, g -> true);
            list.sort(Comparator.comparing((JSONObject g) -> g.getLong("add_time")).reversed());
            return ShopServer.ok(page(request, list));
        });

        server.route("goodsInfo", request -> {
            JSONObject g = find(goods, "goods_index", request.get("goods_index"));
            return g == null ? ShopServer.fail("商品不存在") : ShopServer.ok(info(server, request, g));
        });
        server.route("goods/commentList", request -> {
            JSONObject g = find(goods, "goods_index", request.get("goods_index"));
            if (g == null) return ShopServer.fail("商品不存在");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : select(g.getJSONArray("comments"), c -> true)) {
                JSONObject row = new JSONObject();
                for (String key : new String[]{"comment_nick", "comment_content", "comment_score", "comment_time", "sku_name"}) row.put(key, c.get(key));
                row.put("icon", c.get("comment_head"));
                row.put("commemt_image", c.get("comment_images"));
                rows.add(0, row);
            }
            return ShopServer.ok(page(request, rows).getJSONArray("list"));
        });

        // Favourites: collect_type 0 goods, 1 shop, 2 local shop (a merchant); type 0 adds, 1 removes. Kept as the
        // favourites list shows them.
        server.route("addCollect", request -> {
            JSONObject account = server.account(request);
            if (account == null) return ShopServer.fail("请先登录");
            JSONArray collects = list(account, "collects");
            collects.removeIf(c -> sameCollect((JSONObject) c, request.get("collect_type"), request.get("data_id")));
            if (!"0".equals(request.get("type"))) return ShopServer.envelope(true, "已取消收藏", "", null);
            boolean isGoods = "0".equals(request.get("collect_type")), isMer = "2".equals(request.get("collect_type"));
            JSONObject item = isGoods ? find(goods, "goods_index", request.get("data_id")) : isMer
                    ? new LocalShopApi(server).shop(request.get("data_id"))
                    : find(shops, "supplier_id", request.get("data_id"));
            if (item == null) return ShopServer.fail(isGoods ? "商品不存在" : "店铺不存在");
            JSONObject collect = new JSONObject();
            collect.put("collect_index", String.valueOf(server.data.getIntValue("next_collect_index") + 1));
            server.data.put("next_collect_index", collect.getIntValue("collect_index"));
            collect.put("type", request.get("collect_type"));
            collect.put("collect_data_id", request.get("data_id"));
            collect.put("collect_data_icon", item.get(isGoods ? "goods_icon" : isMer ? "logo" : "supplier_icon"));
            for (String key : isGoods ? new String[]{"goods_name", "goods_cost", "activity_type"}
                    : isMer ? new String[]{"merchant_name", "merchant_address", "logo"} : new String[]{"supplier_name"}) {
                collect.put(key, item.get(key));
            }
            collects.add(collect);
            return ShopServer.envelope(true, "收藏成功", "", null);
        });

        server.route("addCart", request -> {
            JSONObject account = server.account(request);
            if (account == null) return ShopServer.fail("请先登录");
            JSONObject g = find(goods, "goods_index", request.get("goods_index"));
            JSONObject sku = g == null ? null : find(g.getJSONArray("goods_sku_price"), "sku_index", request.get("sku_index"));
            if (sku == null) return ShopServer.fail("商品规格不存在");
            int count = Integer.parseInt(request.get("goods_count"));
            JSONArray cart = list(account, "cart");
            JSONObject line = null;
            for (JSONObject l : select(cart, l -> l.getString("sku_index").equals(request.get("sku_index")))) line = l;
            int total = count + (line == null ? 0 : line.getIntValue("goods_count"));
            if (count < 1 || total > sku.getIntValue("sku_inventory")) return ShopServer.fail("库存不足");
            if (line == null) {
                line = new JSONObject();
                line.put("cart_index", String.valueOf(server.data.getIntValue("next_cart_index") + 1));
                server.data.put("next_cart_index", line.getIntValue("cart_index"));
                line.put("goods_index", g.getString("goods_index"));
                line.put("sku_index", sku.getString("sku_index"));
                cart.add(line);
            }
            line.put("goods_count", String.valueOf(total));
            return ShopServer.envelope(true, "已加入购物车", "", null);
        });

        // Shops: the home page (goods sorted and paged, collectors), its coupons and claiming one.
        server.route("merchant/onlineShopHome", request -> {
            JSONObject shop = find(shops, "supplier_id", request.get("supplier_id"));
            if (shop == null) return ShopServer.fail("店铺不存在");
            JSONObject info = new JSONObject();
            for (String key : new String[]{"supplier_name", "supplier_banner", "supplier_icon"}) info.put(key, shop.get(key));
            info.put("user_collect", String.valueOf(collectors(server, "1", shop.getString("supplier_id"))));
            info.put("attention", collected(server.account(request), "1", shop.getString("supplier_id")) ? "1" : "0");
            JSONObject home = page(request, sorted(request, goods, g -> g.getString("supplier_id").equals(shop.getString("supplier_id"))));
            home.put("supplierInfo", info);
            return ShopServer.ok(home);
        });
        server.route("merchant/getMerCouponList", request -> {
            JSONObject shop = find(shops, "supplier_id", request.get("supplier_id"));
            return shop == null ? ShopServer.fail("店铺不存在") : ShopServer.ok(coupons(server, request, shop, "status"));
        });
        server.route("activity/getDiscount", request -> {
            JSONObject account = server.account(request);
            if (account == null) return ShopServer.fail("请先登录");
            JSONObject shop = find(shops, "supplier_id", request.get("supplier_id"));
            JSONObject coupon = shop == null ? null : find(shop.getJSONArray("coupons"), "activity_id", request.get("activity_id"));
            if (coupon == null) return ShopServer.fail("优惠券不存在");
            JSONArray claimed = list(account, "coupons");
            if (find(claimed, "activity_id", coupon.getString("activity_id")) != null) return ShopServer.fail("您已领取过该优惠券");
            JSONObject mine = (JSONObject) coupon.clone();
            mine.put("supplier_id", shop.getString("supplier_id"));
            mine.put("supplier_name", shop.getString("supplier_name"));
            mine.put("coupon_id", String.valueOf(claimed.size() + 1));
            mine.put("used", "0");
            claimed.add(mine);
            return ShopServer.envelope(true, "领取成功", "", null);
        });

        // The goods zone: goods of the category (every category when none is given) under their zone names.
        server.route("goods/goodsZone", request -> {
            Map<String, JSONArray> zones = new LinkedHashMap<>();
            for (JSONObject g : select(goods, g -> !g.getString("goods_zone_name").isEmpty()
                    && (request.get("category_id").isEmpty() || g.getString("category_id").equals(request.get("category_id"))))) {
                zones.computeIfAbsent(g.getString("goods_zone_name"), k -> new JSONArray()).add(row(g));
            }
            JSONArray list = new JSONArray();
            zones.forEach((name, sort2) -> {
                JSONObject zone = new JSONObject();
                zone.put("name", name);
                zone.put("sort2", sort2);
                list.add(zone);
            });
            List<JSONObject> all = select(list, z -> true);
            return ShopServer.ok(page(request, all));
        });

        // Custom-made goods: the agreement, the picture upload and the custom record the order is made from.
        server.route("goods/getCustom", request -> {
            JSONObject data = new JSONObject();
            data.put("url", server.data.getString("custom_agreement"));
            return ShopServer.ok(data);
        });
        server.route("uploadOrderImage", request -> {
            if (server.account(request) == null) return ShopServer.fail("请先登录");
            if (request.get("file").isEmpty()) return ShopServer.fail("请选择图片");
            uploads.add(request.get("file"));
            return ShopServer.ok("upload/order/" + uploads.size() + ".jpg");
        });
        server.route("goods/addCustomGoods", request -> {
            JSONObject account = server.account(request);
            if (account == null) return ShopServer.fail("请先登录");
            JSONObject g = find(goods, "goods_index", request.get("goods_index"));
            if (g == null || g.getJSONArray("custom_process").isEmpty()) return ShopServer.fail("该商品不支持定制");
            if (!request.get("custom_image").matches("upload/order/\\d+\\.jpg")) return ShopServer.fail("请上传定制图片");
            JSONArray custom = list(account, "custom_goods");
            JSONObject record = new JSONObject();
            record.put("custom_id", String.valueOf(custom.size() + 1));
            for (String key : new String[]{"goods_index", "sku_index", "custom_goods_count", "custom_image", "custom_text", "custom_remark"}) {
                record.put(key, request.get(key));
            }
            custom.add(record);
            JSONObject data = new JSONObject();
            data.put("custom_id", record.getString("custom_id"));
            return ShopServer.ok(data);
        });
    }

    /** The goods detail as the goods pages read it (the promotion pages add their own fields). */
    static JSONObject info(ShopServer server, ShopServer.Request request, JSONObject g) {
        JSONArray shops = server.data.getJSONArray("shops");
        JSONObject account = server.account(request);
        JSONObject shop = find(shops, "supplier_id", g.getString("supplier_id"));
        JSONObject info = new JSONObject();
        for (String key : new String[]{"goods_index", "goods_name", "activity_type", "goods_cost", "goods_price",
                "goods_sale", "goods_icon", "goods_album", "video_url", "video_picture", "goods_text", "goods_texts",
                "goods_freight_desc", "goods_zone_name", "goods_introduce", "goods_sku_price", "custom_intro",
                "custom_process", "service_info"}) {
            info.put(key, g.get(key));
        }
        JSONArray youhui = coupons(server, request, shop, "youhui_status");
        if (g.getJSONObject("activity_name") != null || !youhui.isEmpty()) {
            JSONObject activity = g.getJSONObject("activity_name") == null ? new JSONObject() : (JSONObject) g.getJSONObject("activity_name").clone();
            for (Object coupon : youhui) ((JSONObject) coupon).put("type", "0");
            activity.put("youhui", youhui);
            info.put("activity_name", activity);
        }
        JSONObject addr = new JSONObject();
        addr.put("province", shop.getString("province"));
        info.put("addrInfo", addr);
        JSONArray comments = g.getJSONArray("comments");
        long good = comments.stream().filter(c -> ((JSONObject) c).getIntValue("comment_score") >= 4).count();
        info.put("comment_ratio", comments.isEmpty() ? "100" : String.valueOf(good * 100 / comments.size()));
        info.put("score_info", comments.isEmpty() ? null : comments.getJSONObject(comments.size() - 1));
        JSONObject supplier = new JSONObject();
        for (String key : new String[]{"supplier_id", "supplier_name", "supplier_icon"}) supplier.put(key, shop.get(key));
        supplier.put("supplier_focus", String.valueOf(collectors(server, "1", shop.getString("supplier_id"))));
        info.put("supplier_info", supplier);
        info.put("yet_collect", collected(account, "0", g.getString("goods_index")) ? "1" : "0");
        info.put("tuan_list", new JSONArray());
        // A signed-in view is the account's newest footprint, one a goods.
        if (account != null) {
            JSONArray footprints = list(account, "footprints");
            footprints.removeIf(f -> g.getString("goods_index").equals(((JSONObject) f).getString("goods_index")));
            JSONObject foot = new JSONObject();
            foot.put("index", String.valueOf(footprints.stream().mapToInt(f -> ((JSONObject) f).getIntValue("index")).max().orElse(0) + 1));
            foot.put("goods_index", g.getString("goods_index"));
            foot.put("time", String.valueOf(PersonalApi.now()));
            footprints.add(foot);
        }
        return info;
    }

    /** The account's list under the key, made on first use. */
    static JSONArray list(JSONObject account, String key) {
        if (!account.containsKey(key)) account.put(key, new JSONArray());
        return account.getJSONArray(key);
    }

    static JSONObject find(JSONArray array, String key, String value) {
        for (JSONObject o : select(array, o -> value.equals(o.getString(key)))) return o;
        return null;
    }

    static List<JSONObject> select(JSONArray array, Predicate<JSONObject> filter) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            if (filter.test(array.getJSONObject(i))) list.add(array.getJSONObject(i));
        }
        return list;
    }

    /** The list row of a goods, as the goods lists read it. */
    static JSONObject row(JSONObject g) {
        JSONObject row = new JSONObject();
        for (String key : new String[]{"goods_index", "goods_name", "goods_cost", "goods_icon", "goods_sale", "activity_type", "activity_id"}) {
            row.put(key, g.get(key));
        }
        return row;
    }

    /** Goods rows by the list's sort: goods_price "1" cheapest first, "2" dearest first; goods_sale set: best sellers. */
    static List<JSONObject> sorted(ShopServer.Request request, JSONArray goods, Predicate<JSONObject> filter) {
        List<JSONObject> list = select(goods, filter);
        if (request.get("goods_price").equals("1")) list.sort(Comparator.comparing(g -> g.getLong("goods_cost")));
        if (request.get("goods_price").equals("2")) list.sort(Comparator.comparing((JSONObject g) -> g.getLong("goods_cost")).reversed());
        if (!request.get("goods_sale").isEmpty()) list.sort(Comparator.comparing((JSONObject g) -> g.getLong("goods_sale")).reversed());
        return list;
    }

    /** {"list": [...]}: the rows of the request's page (from 0), goods as list rows. */
    static JSONObject page(ShopServer.Request request, List<JSONObject> all) {
        int page = request.get("page").isEmpty() ? 0 : Integer.parseInt(request.get("page"));
        JSONArray list = new JSONArray();
        for (int i = page * PAGE_SIZE; i < Math.min(all.size(), (page + 1) * PAGE_SIZE); i++) {
            list.add(all.get(i).containsKey("goods_sku_price") ? row(all.get(i)) : all.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        return data;
    }

    /** The shop's coupons, each with its supplier_id and, under statusKey, "1" when the user has claimed it. */
    static JSONArray coupons(ShopServer server, ShopServer.Request request, JSONObject shop, String statusKey) {
        JSONObject account = server.account(request);
        JSONArray out = new JSONArray();
        for (JSONObject coupon : select(shop.getJSONArray("coupons"), c -> true)) {
            JSONObject c = (JSONObject) coupon.clone();
            c.put("supplier_id", shop.getString("supplier_id"));
            c.put(statusKey, account != null && find(list(account, "coupons"), "activity_id", c.getString("activity_id")) != null ? "1" : "0");
            out.add(c);
        }
        return out;
    }

    static boolean sameCollect(JSONObject collect, String type, String id) {
        return type.equals(collect.getString("type")) && id.equals(collect.getString("collect_data_id"));
    }

    static boolean collected(JSONObject account, String type, String id) {
        return account != null && !select(list(account, "collects"), c -> sameCollect(c, type, id)).isEmpty();
    }

    /** How many accounts have collected it. */
    static int collectors(ShopServer server, String type, String id) {
        int n = 0;
        for (Object account : server.data.getJSONObject("accounts").values()) {
            if (collected((JSONObject) account, type, id)) n++;
        }
        return n;
    }
}
