/*
 * Part of the shop server stand-in (see ShopServer): the signed-in user's own things. Addresses ("addresses" in the
 * account), the region lists (api/region.php), favourites ("collects": rows as goods/collectList returns them,
 * written by GoodsApi's addCollect), footprints ("footprints" {index, goods_index, time}, shown with their goods,
 * written by GoodsApi's info), coupons claimed ("coupons", with coupon_id and used), messages ("messages"), industry
 * news, invites (the accounts whose "referrer_phone" is the user's), the team and the invite income ("red_bags").
 * The data file's "personal" key seeds these per phone into the accounts. Lists page from 0 as GoodsApi.page does.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import javax.imageio.ImageIO;

import static shopserver.GoodsApi.find;
import static shopserver.GoodsApi.select;

/**
 * Registers routes on the server that read and change lists kept inside each account object of the
 * shared server data, after copying every seeded list from the "personal" key into its account
 * unless that key is already there. Each per-user route first looks up the account for the request
 * and answers with a sign-in failure when there is none; otherwise `user` makes sure the named
 * list exists before handing it on. Answers are built from rows of those lists or of other data
 * trees, often newest first, and paged through GoodsApi.page.
 */
class PersonalApi {
    static void register(ShopServer server) {
        JSONObject accounts = server.data.getJSONObject("accounts");
        JSONObject seed = server.data.getJSONObject("personal");
        for (String phone : seed.keySet()) {
            JSONObject account = accounts.getJSONObject(phone);
            for (String key : seed.getJSONObject(phone).keySet()) {
                if (!account.containsKey(key)) account.put(key, seed.getJSONObject(phone).getJSONArray(key));
            }
        }
        addresses(server);
        regions(server);
        collectsAndFootprints(server);
        couponsAndMessages(server);
        news(server);
        team(server);
    }

    /** A route for the signed-in user: its account's list under the key (made empty when absent) and the request. */
    private static void user(ShopServer server, String path, String key, BiFunction<JSONArray, ShopServer.Request, Object> answer) {
        signedIn(server, path, (account, request) -> {
            if (!account.containsKey(key)) account.put(key, new JSONArray());
            return answer.apply(account.getJSONArray(key), request);
        });
    }

    /** A route for the signed-in user's account and the request. */
    private static void signedIn(ShopServer server, String path, BiFunction<JSONObject, ShopServer.Request, Object> answer) {
        server.route(path, request -> {
            JSONObject account = server.account(request);
            return account == null ? ShopServer.fail("请先登录") : answer.apply(account, request);
        });
    }

    /** {"list": rows}. */
    static JSONObject list(Object rows) {
        JSONObject data = new JSONObject(true);
        data.put("list", rows);
        return data;
    }

    /** The rows of the request's page (from 0). */
    static JSONArray page(List<JSONObject> rows, ShopServer.Request request) {
        return GoodsApi.page(request, rows).getJSONArray("list");
    }

    /** A new row with those fields of the object. */
    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject row = new JSONObject(true);
        for (String key : keys) row.put(key, from.getString(key));
        return row;
    }

    /** The rows, the last added first. */
    static List<JSONObject> newestFirst(JSONArray rows) {
        List<JSONObject> all = select(rows, row -> true);
        Collections.reverse(all);
        return all;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static void addresses(ShopServer server) {
        int[] seq = {100};
        // The chosen address (a confirm-order screen sends it) comes first, then the default one, then the others.
        user(server, "personal/user_address_list", "addresses", (addresses, request) -> {
            JSONArray sorted = new JSONArray();
            JSONObject chosen = find(addresses, "address_id", request.get("address_id"));
            if (chosen != null) sorted.add(chosen);
            JSONObject preferred = find(addresses, "default_address", "1");
            if (preferred != null && preferred != chosen) sorted.add(preferred);
            for (JSONObject address : select(addresses, row -> !sorted.contains(row))) sorted.add(address);
            return ShopServer.ok(list(sorted));
        });
        user(server, "personal/get_address_info", "addresses", (addresses, request) -> {
            JSONObject address = find(addresses, "address_id", request.get("address_id"));
            return address == null ? ShopServer.fail("地址不存在") : ShopServer.ok(address);
        });
        // address_id "0" creates, "1" changes the address whose address_index is sent.
        user(server, "personal/edit_user_address", "addresses", (addresses, request) -> {
            for (String field : new String[]{"contacts", "phone", "province_id", "city_id", "county_id", "address"}) {
                if (request.get(field).isEmpty()) return ShopServer.fail("您还有未填写的内容");
            }
            JSONObject address;
            if ("1".equals(request.get("address_id"))) {
                address = find(addresses, "address_index", request.get("address_index"));
                if (address == null) return ShopServer.fail("地址不存在");
            } else {
                address = new JSONObject(true);
                address.put("address_id", String.valueOf(++seq[0]));
                address.put("address_index", address.getString("address_id"));
                addresses.add(address);
            }
            for (String field : new String[]{"contacts", "phone", "province_id", "province_name", "city_id", "city_name",
                    "county_id", "county_name", "address"}) {
                address.put(field, request.get(field));
            }
            address.put("full_address", request.get("province_name") + request.get("city_name") + request.get("county_name") + request.get("address"));
            address.put("default_address", "0");
            if ("1".equals(request.get("default_address"))) makeDefault(addresses, address);
            return ShopServer.ok(null);
        });
        user(server, "personal/set_default_address", "addresses", (addresses, request) -> {
            JSONObject address = find(addresses, "address_id", request.get("address_id"));
            if (address == null) return ShopServer.fail("地址不存在");
            makeDefault(addresses, address);
            return ShopServer.envelope(true, "设置成功", "", null);
        });
        user(server, "personal/del_user_address", "addresses", (addresses, request) -> {
            JSONObject address = find(addresses, "address_id", request.get("address_id"));
            if (address == null) return ShopServer.fail("地址不存在");
            addresses.remove(address);
            return ShopServer.envelope(true, "删除成功", "", null);
        });
    }

    private static void makeDefault(JSONArray addresses, JSONObject address) {
        for (int i = 0; i < addresses.size(); i++) addresses.getJSONObject(i).put("default_address", "0");
        address.put("default_address", "1");
    }

    /** The region lists: provinces, the cities of a province, the districts of a city, from the data's "regions" tree. */
    private static void regions(ShopServer server) {
        JSONArray provinces = server.data.getJSONArray("regions");
        server.route("api/region.php", request -> {
            JSONArray level;
            switch (request.get("c")) {
                case "getProvinceList":
                    level = provinces;
                    break;
                case "getCityList":
                    level = children(provinces, request.get("province_id"));
                    break;
                case "getCountryList":
                    level = null;
                    for (JSONObject province : select(provinces, row -> true)) {
                        JSONArray cities = province.getJSONArray("children");
                        if (find(cities, "region_id", request.get("city_id")) != null) level = children(cities, request.get("city_id"));
                    }
                    break;
                default:
                    return ShopServer.fail("unknown c");
            }
            if (level == null) return ShopServer.fail("地区不存在");
            JSONArray rows = new JSONArray();
            for (JSONObject region : select(level, row -> true)) {
                rows.add(pick(region, "region_id", "region_name"));
            }
            return ShopServer.ok(list(rows));
        });
    }

    private static JSONArray children(JSONArray regions, String id) {
        JSONObject region = find(regions, "region_id", id);
        return region == null ? null : region.getJSONArray("children");
    }

    private static void collectsAndFootprints(ShopServer server) {
        JSONArray goods = server.data.getJSONArray("goods");
        // type "0" goods, "1" supplier shops, "2" local merchants; the newest first.
        user(server, "goods/collectList", "collects", (collects, request) -> {
            List<JSONObject> rows = newestFirst(collects);
            rows.removeIf(c -> !request.get("type").equals(c.getString("type")));
            return ShopServer.ok(page(rows, request));
        });
        user(server, "goods/delCollect", "collects", (collects, request) -> {
            JSONObject collect = find(collects, "collect_index", request.get("collect_index"));
            if (collect == null || !request.get("type").equals(collect.getString("type"))) return ShopServer.fail("收藏不存在");
            collects.remove(collect);
            return ShopServer.envelope(true, "已取消收藏", "", null);
        });
        // Grouped by the day of the visit, the newest day and visit first; each with its goods.
        user(server, "footList", "footprints", (footprints, request) -> {
            Map<String, JSONArray> days = new LinkedHashMap<>();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            for (JSONObject foot : newestFirst(footprints)) {
                JSONObject g = find(goods, "goods_index", foot.getString("goods_index"));
                if (g == null) continue;
                JSONObject row = pick(g, "goods_index", "goods_name", "goods_icon", "goods_status");
                row.put("index", foot.getString("index"));
                row.put("goods_cost", g.getIntValue("goods_cost"));
                row.put("foot_time", day.format(new Date(foot.getLongValue("time") * 1000)));
                days.computeIfAbsent(row.getString("foot_time"), key -> new JSONArray()).add(row);
            }
            return ShopServer.ok(list(new ArrayList<>(days.values())));
        });
        user(server, "delFoot", "footprints", (footprints, request) -> {
            List<String> ids = Arrays.asList(request.get("foot_ids").split(","));
            if (!footprints.removeIf(row -> ids.contains(((JSONObject) row).getString("index")))) return ShopServer.fail("足迹不存在");
            return ShopServer.envelope(true, "删除成功", "", null);
        });
    }

    private static void couponsAndMessages(ShopServer server) {
        // status "0" usable (unused, not expired), "1" used, "2" expired unused.
        user(server, "activity/getDiscountList", "coupons", (coupons, request) -> ShopServer.ok(page(select(coupons, coupon -> {
            String status = "1".equals(coupon.getString("used")) ? "1" : coupon.getLongValue("youhui_end_time") < now() ? "2" : "0";
            return status.equals(request.get("status"));
        }), request)));
        // The message centre: the newest message of each kind.
        user(server, "userMessage", "messages", (messages, request) -> {
            Map<String, JSONObject> latest = new LinkedHashMap<>();
            for (JSONObject message : newestFirst(messages)) latest.putIfAbsent(message.getString("message_type"), message);
            return ShopServer.ok(list(page(new ArrayList<>(latest.values()), request)));
        });
        user(server, "messageList", "messages", (messages, request) -> ShopServer.ok(list(page(newestFirst(messages), request))));
        user(server, "clearMessage", "messages", (messages, request) -> {
            messages.clear();
            return ShopServer.envelope(true, "已清空", "", null);
        });
    }

    /** Industry news: its categories, and each category's items, newest first. */
    private static void news(ShopServer server) {
        JSONArray categories = server.data.getJSONArray("news_categories");
        JSONArray items = server.data.getJSONArray("news");
        server.route("informationCategory", request -> ShopServer.ok(categories.isEmpty() ? new JSONObject() : list(categories)));
        server.route("informationList", request -> {
            List<JSONObject> rows = select(items, row -> request.get("category_id").equals(row.getString("category_id")));
            rows.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
            return ShopServer.ok(list(page(rows, request)));
        });
    }

    private static void team(ShopServer server) {
        JSONObject accounts = server.data.getJSONObject("accounts");
        JSONObject invite = server.data.getJSONObject("invite");
        user(server, "red_money/redMoneyList", "red_bags", (bags, request) -> {
            JSONObject account = server.account(request);
            JSONObject data = new JSONObject(true);
            data.put("gift_classify", invite.getString("gift_classify"));
            data.put("guize", invite.getString("guize"));
            data.put("referrerCount", String.valueOf(invitees(accounts, account.getString("phone")).size()));
            data.put("share_url", "https://" + server.data.getJSONObject("config").getString("on_cdn") + "/"
                    + invite.getString("share_page") + "?referrer=" + account.getString("phone"));
            data.put("total_income", String.valueOf(sum(bags, "amount")));
            return ShopServer.ok(data);
        });
        user(server, "account/redBagList", "red_bags", (bags, request) -> ShopServer.ok(list(page(newestFirst(bags), request))));
        // The poster's code: a picture of the invite link's bits (no QR encoder here), drawn for the signed-in user.
        signedIn(server, "myQrcode", (account, request) -> picture(invite.getString("share_page") + "?referrer=" + account.getString("phone")));
        signedIn(server, "account/getMyTeamList", (account, request) -> {
            List<JSONObject> direct = invitees(accounts, account.getString("phone"));
            List<JSONObject> indirect = indirect(accounts, direct);
            List<JSONObject> all = new ArrayList<>(direct);
            all.addAll(indirect);
            JSONObject data = new JSONObject(true);
            data.put("user_total", String.valueOf(direct.size()));
            data.put("user_total_t", String.valueOf(all.size()));
            data.put("total_out_cash_all_ts", String.valueOf(sum(new JSONArray(new ArrayList<>(all)), "total_out_cash")));
            data.put("current_mounth_num", String.valueOf(registeredSince(all, startOfDay(0, true)).size()));
            data.put("yesterday_num", String.valueOf(registeredYesterday(all).size()));
            data.put("share_num", String.valueOf(indirect.size()));
            data.put("direct_list", page(rows(server, direct), request));
            return ShopServer.ok(data);
        });
        // type "1" the whole team, "2" joined this month, "3" joined yesterday, "4" the indirect members.
        signedIn(server, "account/getAllTeamList", (account, request) -> {
            List<JSONObject> direct = invitees(accounts, account.getString("phone"));
            List<JSONObject> indirect = indirect(accounts, direct);
            List<JSONObject> all = new ArrayList<>(direct);
            all.addAll(indirect);
            List<JSONObject> members = "2".equals(request.get("type")) ? registeredSince(all, startOfDay(0, true))
                    : "3".equals(request.get("type")) ? registeredYesterday(all) : "4".equals(request.get("type")) ? indirect : all;
            return ShopServer.ok(list(page(rows(server, members), request)));
        });
    }

    /** The accounts that registered with the phone as their referrer, the newest first. */
    static List<JSONObject> invitees(JSONObject accounts, String phone) {
        List<JSONObject> members = new ArrayList<>();
        for (String key : accounts.keySet()) {
            if (phone.equals(accounts.getJSONObject(key).getString("referrer_phone"))) members.add(accounts.getJSONObject(key));
        }
        members.sort((a, b) -> Long.compare(b.getLongValue("regtime"), a.getLongValue("regtime")));
        return members;
    }

    /** The members the direct ones invited. */
    private static List<JSONObject> indirect(JSONObject accounts, List<JSONObject> direct) {
        List<JSONObject> members = new ArrayList<>();
        for (JSONObject member : direct) members.addAll(invitees(accounts, member.getString("phone")));
        return members;
    }

    /** The start of today less the days back, in ms; or of this month. */
    private static long startOfDay(int daysBack, boolean month) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        if (month) start.set(Calendar.DAY_OF_MONTH, 1);
        start.add(Calendar.DAY_OF_MONTH, -daysBack);
        return start.getTimeInMillis();
    }

    private static List<JSONObject> registeredSince(List<JSONObject> members, long start) {
        List<JSONObject> since = new ArrayList<>();
        for (JSONObject member : members) if (member.getLongValue("regtime") * 1000 >= start) since.add(member);
        return since;
    }

    private static List<JSONObject> registeredYesterday(List<JSONObject> members) {
        List<JSONObject> yesterday = registeredSince(members, startOfDay(1, false));
        yesterday.removeAll(registeredSince(members, startOfDay(0, false)));
        return yesterday;
    }

    /** Team rows as the team lists read them. */
    private static List<JSONObject> rows(ShopServer server, List<JSONObject> members) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject member : members) {
            JSONObject row = pick(member, "phone", "regtime");
            row.put("rank", AccountApi.rankName(server, member));
            row.put("photo", member.getString("head_img"));
            row.put("name", member.getString("nickname"));
            row.put("total_count", member.containsKey("total_count") ? member.getString("total_count") : "0");
            row.put("total_out_cash", member.containsKey("total_out_cash") ? member.getString("total_out_cash") : "0");
            row.put("tel_phone", member.getString("phone"));
            rows.add(row);
        }
        return rows;
    }

    static long sum(JSONArray rows, String key) {
        long total = 0;
        for (int i = 0; i < rows.size(); i++) total += rows.getJSONObject(i).getLongValue(key);
        return total;
    }

    /** A PNG of the text's bits, one dark or light square a bit, 16 a row, on a light margin. */
    private static byte[] picture(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int cell = 8, columns = 16, rows = (bytes.length * 8 + columns - 1) / columns;
        BufferedImage image = new BufferedImage((columns + 2) * cell, (rows + 2) * cell, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, 0xFFFFFF);
        for (int bit = 0; bit < bytes.length * 8; bit++) {
            if ((bytes[bit / 8] >> (7 - bit % 8) & 1) == 0) continue;
            int left = (bit % columns + 1) * cell, top = (bit / columns + 1) * cell;
            for (int x = left; x < left + cell; x++) for (int y = top; y < top + cell; y++) image.setRGB(x, y, 0);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
