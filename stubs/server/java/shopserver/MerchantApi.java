/*
 * Part of the shop server stand-in (see ShopServer): the merchant centre and its tools, and the agent centre. The
 * signed-in account's shop is data "merchants" under the account's phone: its info, dish categories and dishes,
 * dish orders, spend-X offers, red packet, delivery staff, revenue records and agent state. Amounts are in fen.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

class MerchantApi {
    private static final int PAGE_SIZE = 20;
    /** A buyer's local-shop order (LocalShopApi's order_status) is the shop's once paid: these are its 1 to 6. */
    private static final List<String> BUYER_STATUS = Arrays.asList("2", "3", "4", "5", "0", "6");

    /** One merchant path: the signed-in account's shop and the request. */
    private interface ShopRoute {
        Object answer(JSONObject shop, ShopServer.Request request);
    }

    static void register(ShopServer server) {
        AtomicInteger ids = new AtomicInteger(1000);

        shop(server, "merchantInfo", (shop, request) -> {
            JSONObject info = new JSONObject(true);
            for (String key : shop.keySet()) {
                if (!(shop.get(key) instanceof JSONArray) && !(shop.get(key) instanceof JSONObject)) info.put(key, shop.get(key));
            }
            info.put("today_revenue", "" + revenueSince(shop, start(Calendar.DAY_OF_MONTH)));
            info.put("week_revenue", "" + revenueSince(shop, start(Calendar.DAY_OF_WEEK)));
            info.put("month_revenue", "" + revenueSince(shop, start(Calendar.MONTH)));
            info.put("red_bag_id", shop.getJSONObject("red_bag").getString("activity_id"));
            return ShopServer.ok(info);
        });
        shop(server, "editMerStatus", (shop, request) -> {
            if (!Arrays.asList("1", "3").contains(request.get("check_status"))) return ShopServer.fail("营业状态有误");
            shop.put("check_status", request.get("check_status"));
            return ShopServer.envelope(true, "1".equals(request.get("check_status")) ? "已开始营业" : "已暂停营业", "", null);
        });

        // Dishes: dishes_status "1" on the shelf, "2" off it.
        shop(server, "dishesClassifyList", (shop, request) -> list(shop.getJSONArray("classify")));
        shop(server, "onDishesList", (shop, request) -> dishes(shop, "1"));
        shop(server, "offDishesList", (shop, request) -> dishes(shop, "2"));
        shop(server, "onDishes", (shop, request) -> shelve(shop, request, "1", "上架成功"));
        shop(server, "offDishes", (shop, request) -> shelve(shop, request, "2", "下架成功"));
        shop(server, "dishesInfo", (shop, request) -> {
            JSONObject dish = find(shop.getJSONArray("dishes"), "dishes_id", request.get("dishes_id"));
            if (dish == null) return ShopServer.fail("商品不存在");
            JSONObject info = (JSONObject) dish.clone();
            info.put("dishes_classify_name", find(shop.getJSONArray("classify"), "dishes_classify_id", dish.getString("dishes_classify_id")).getString("dishes_classify_name"));
            return ShopServer.ok(info);
        });
        ShopRoute saveDish = (shop, request) -> {
            boolean add = "addDishes".equals(request.path);
            JSONObject dish = add ? new JSONObject(true) : find(shop.getJSONArray("dishes"), "dishes_id", request.get("dishes_id"));
            if (dish == null) return ShopServer.fail("商品不存在");
            if (request.get("dishes_name").isEmpty() || request.get("dishes_url").isEmpty() || !request.get("dishes_price").matches("[1-9]\\d*")
                    || find(shop.getJSONArray("classify"), "dishes_classify_id", request.get("dishes_classify_id")) == null) {
                return ShopServer.fail("请完善商品信息");
            }
            for (String key : new String[]{"dishes_name", "dishes_classify_id", "dishes_price", "dishes_desc", "dishes_url"}) dish.put(key, request.get(key));
            if (add) {
                dish.put("dishes_id", "" + ids.incrementAndGet());
                dish.put("dishes_merchant_id", shop.getString("merchant_id"));
                dish.put("dishes_sale", "0");
                dish.put("dishes_status", "2");
                shop.getJSONArray("dishes").add(dish);
            }
            return ShopServer.envelope(true, add ? "发布成功" : "修改成功", "", null);
        };
        shop(server, "addDishes", saveDish);
        shop(server, "editDishes", saveDish);

        // Dish orders (the shop's own and its buyers' paid orders): order_status 1 待接单, 2 待配送/待自取, 3 配送中,
        // 4 已完成, 5 已取消, 6 退款中.
        shop(server, "myDishesOrder", (shop, request) -> {
            JSONArray rows = new JSONArray();
            for (Object o : orders(server, shop)) {
                JSONObject order = (JSONObject) o;
                if (order.getString("order_type").equals(request.get("order_type")) && status(order).equals(request.get("order_status"))) {
                    JSONObject row = new JSONObject(true);
                    for (String key : new String[]{"mer_order_index", "order_time", "order_total_price"}) row.put(key, order.get(key));
                    rows.add(row);
                }
            }
            return list(page(rows, request));
        });
        shop(server, "dishesOrderInfo", (shop, request) -> {
            JSONObject order = find(orders(server, shop), "mer_order_index", request.get("mer_order_index"));
            if (order == null) return ShopServer.fail("订单不存在");
            JSONObject info = (JSONObject) order.clone();
            info.put("order_status", status(order));
            info.put("merchant_id", shop.getString("merchant_id"));
            info.put("merchant_name", shop.getString("merchant_name"));
            info.put("merchant_tel", shop.getString("merchant_tel"));
            info.put("merchant_logo", shop.getString("logo"));
            return ShopServer.ok(info);
        });
        shop(server, "editDishesOrder", (shop, request) -> {
            JSONObject order = find(orders(server, shop), "mer_order_index", request.get("mer_order_index"));
            if (order == null) return ShopServer.fail("订单不存在");
            String status = status(order);
            boolean ziqu = "1".equals(order.getString("order_type"));
            String type = request.get("type");
            // type: 1 接单, 2 拒单, 3 配送, 4 完成, 5 同意退款, 6 拒绝退款; each from the one state it may follow.
            String[][] moves = {{"1", "1", "2"}, {"2", "1", "5"}, {"3", "2", "3"}, {"4", ziqu ? "2" : "3", "4"}, {"5", "6", "5"}, {"6", "6", "4"}};
            for (String[] move : moves) {
                if (!move[0].equals(type)) continue;
                if (!move[1].equals(status)) return ShopServer.fail("订单状态已变更");
                if ("3".equals(type)) {
                    JSONObject staff = find(shop.getJSONArray("distribution"), "distribution_id", request.get("distribution_id"));
                    if (staff == null) return ShopServer.fail("请选择配送员");
                    order.put("distribution_id", staff.getString("distribution_id"));
                }
                boolean buyers = order.containsKey("merchant_id");
                order.put("order_status", buyers ? BUYER_STATUS.get(Integer.parseInt(move[2]) - 1) : move[2]);
                if ("4".equals(type)) done(shop, order);
                if ("5".equals(move[2]) && buyers) LocalShopApi.cancelled(server, order);
                return ShopServer.envelope(true, "操作成功", "", null);
            }
            return ShopServer.fail("操作有误");
        });

        // Spend-X-save-Y: merchant_type "0" lists, "1" edits, "2" adds (amounts come as yuan × 100, e.g. "5000.0").
        shop(server, "manJianActivityList", (shop, request) -> {
            JSONArray offers = shop.getJSONArray("man_jian");
            if ("0".equals(request.get("merchant_type"))) return list(offers);
            JSONObject offer = "1".equals(request.get("merchant_type")) ? find(offers, "activity_id", request.get("activity_id")) : new JSONObject(true);
            if (offer == null) return ShopServer.fail("活动不存在");
            long man = fen(request.get("man_cash"));
            long deduct = fen(request.get("deduct_cash"));
            if (man <= 0 || deduct <= 0) return ShopServer.fail("请输入满减金额");
            if (deduct > man) return ShopServer.fail("减不能大于满");
            offer.put("man_cash", "" + man);
            offer.put("deduct_cash", "" + deduct);
            if (!offer.containsKey("activity_id")) {
                offer.put("activity_id", "" + ids.incrementAndGet());
                offers.add(offer);
            }
            return ShopServer.envelope(true, "保存成功", "", null);
        });
        shop(server, "delManJianActivity", (shop, request) -> remove(shop.getJSONArray("man_jian"), "activity_id", request.get("activity_id"), "活动不存在"));

        // Spend-X-get-a-gift: each offer keeps its gifts' dish ids.
        shop(server, "sendGoodsList", (shop, request) -> {
            JSONArray offers = new JSONArray();
            for (Object o : shop.getJSONArray("send_goods")) {
                JSONObject offer = (JSONObject) o;
                JSONObject row = new JSONObject(true);
                row.put("activity_id", offer.getString("activity_id"));
                row.put("man_send_cash", offer.getString("man_send_cash"));
                JSONArray gifts = new JSONArray();
                for (Object id : offer.getJSONArray("dishes_id")) gifts.add(gift(find(shop.getJSONArray("dishes"), "dishes_id", (String) id)));
                row.put("dishes_list", gifts);
                offers.add(row);
            }
            return list(page(offers, request));
        });
        shop(server, "sendDishes", (shop, request) -> {
            JSONArray gifts = new JSONArray();
            for (Object d : shop.getJSONArray("dishes")) {
                if ("1".equals(((JSONObject) d).getString("dishes_status"))) gifts.add(gift((JSONObject) d));
            }
            return list(gifts);
        });
        ShopRoute saveGift = (shop, request) -> {
            JSONArray offers = shop.getJSONArray("send_goods");
            boolean add = "addSendGoods".equals(request.path);
            JSONObject offer = add ? new JSONObject(true) : find(offers, "activity_id", request.get("activity_id"));
            if (offer == null) return ShopServer.fail("活动不存在");
            if (!request.get("man_send_cash").matches("[1-9]\\d*")) return ShopServer.fail("请输入满赠金额");
            JSONArray gifts = new JSONArray();
            for (String id : request.get("dishes_id").split(",")) {
                JSONObject dish = find(shop.getJSONArray("dishes"), "dishes_id", id);
                if (dish == null || !"1".equals(dish.getString("dishes_status"))) return ShopServer.fail("请选择赠品");
                gifts.add(id);
            }
            offer.put("man_send_cash", request.get("man_send_cash"));
            offer.put("dishes_id", gifts);
            if (add) {
                offer.put("activity_id", "" + ids.incrementAndGet());
                offers.add(offer);
            }
            return ShopServer.envelope(true, "保存成功", "", null);
        };
        shop(server, "addSendGoods", saveGift);
        shop(server, "editSendGoods", saveGift);
        shop(server, "delSendGoods", (shop, request) -> remove(shop.getJSONArray("send_goods"), "activity_id", request.get("activity_id"), "活动不存在"));

        // Red packets: merchant_type "0" reads, "1" sets what each customer gets (yuan, 0.05 to 0.5); the pool is
        // filled from the merchant's balance.
        shop(server, "editRedBag", (shop, request) -> {
            JSONObject bag = shop.getJSONObject("red_bag");
            if ("0".equals(request.get("merchant_type"))) return ShopServer.ok(bag);
            if (!request.get("activity_id").equals(bag.getString("activity_id"))) return ShopServer.fail("活动不存在");
            double cash;
            try {
                cash = Double.parseDouble(request.get("user_cash"));
            } catch (NumberFormatException e) {
                return ShopServer.fail("请设置红包金额");
            }
            if (cash < 0.05 || cash > 0.5) return ShopServer.fail("红包金额须在0.05到0.5元之间");
            bag.put("user_cash", String.format("%.2f", cash));
            return ShopServer.envelope(true, "保存成功", "", null);
        });
        shop(server, "addActivityCash", (shop, request) -> {
            JSONObject bag = shop.getJSONObject("red_bag");
            if (!request.get("activity_id").equals(bag.getString("activity_id"))) return ShopServer.fail("活动不存在");
            if (!request.get("amount").matches("[1-9]\\d*")) return ShopServer.fail("请输入转入金额");
            long amount = Long.parseLong(request.get("amount"));
            if (amount > shop.getLongValue("merchant_cash")) return ShopServer.fail("账户余额不足");
            shop.put("merchant_cash", "" + (shop.getLongValue("merchant_cash") - amount));
            bag.put("activity_cash", "" + (bag.getLongValue("activity_cash") + amount));
            record(shop, "HB" + ids.incrementAndGet(), "101", "" + amount, "红包转入", "" + System.currentTimeMillis() / 1000);
            return ShopServer.envelope(true, "转入成功", "", null);
        });

        // Delivery staff: editDistribution type "0" edits, "1" deletes.
        shop(server, "distributionList", (shop, request) -> list(shop.getJSONArray("distribution")));
        ShopRoute saveStaff = (shop, request) -> {
            JSONArray staff = shop.getJSONArray("distribution");
            boolean add = "addDistribution".equals(request.path);
            if (!add && "1".equals(request.get("type"))) return remove(staff, "distribution_id", request.get("distribution_id"), "配送员不存在");
            JSONObject one = add ? new JSONObject(true) : find(staff, "distribution_id", request.get("distribution_id"));
            if (one == null) return ShopServer.fail("配送员不存在");
            if (request.get("name").trim().isEmpty()) return ShopServer.fail("请输入姓名");
            if (!request.get("phone").matches("1\\d{10}")) return ShopServer.fail("请输入正确的手机号");
            one.put("distribution_name", request.get("name").trim());
            one.put("distribution_phone", request.get("phone"));
            if (add) {
                one.put("distribution_id", "" + ids.incrementAndGet());
                staff.add(one);
            }
            return ShopServer.envelope(true, "保存成功", "", null);
        };
        shop(server, "addDistribution", saveStaff);
        shop(server, "editDistribution", saveStaff);

        // Revenue records (type under 100 income, from 100 up spending), grouped by month, newest first.
        shop(server, "merRevenueList", (shop, request) -> {
            JSONArray records = new JSONArray();
            for (Object o : shop.getJSONArray("revenue")) {
                JSONObject record = (JSONObject) o;
                boolean income = record.getIntValue("type") < 100;
                if (request.get("type").isEmpty() || request.get("type").equals(income ? "1" : "2")) records.add(0, record);
            }
            records.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("time"), ((JSONObject) a).getLongValue("time")));
            JSONArray groups = new JSONArray();
            SimpleDateFormat month = new SimpleDateFormat("yyyy年MM月");
            for (Object o : page(records, request)) {
                String time = month.format(new Date(((JSONObject) o).getLongValue("time") * 1000));
                JSONObject last = groups.isEmpty() ? null : groups.getJSONObject(groups.size() - 1);
                if (last == null || !time.equals(last.getString("time"))) {
                    last = new JSONObject(true);
                    last.put("time", time);
                    last.put("list", new JSONArray());
                    groups.add(last);
                }
                last.getJSONArray("list").add(o);
            }
            return ShopServer.ok(groups);
        });
        shop(server, "merRevenueInfo", (shop, request) -> {
            JSONObject record = find(shop.getJSONArray("revenue"), "order_index", request.get("order_index"));
            return record == null ? ShopServer.fail("记录不存在") : ShopServer.ok(record);
        });

        // The payment code: a picture of the content's bits (a stand-in has no QR encoder), computed from it.
        server.route("newQrcode", request -> {
            if (server.account(request) == null) return ShopServer.fail("请先登录");
            byte[] content = request.get("QRCodeContent").getBytes(StandardCharsets.UTF_8);
            int side = 8 * (int) Math.ceil(Math.sqrt(content.length * 8 + 1));
            BufferedImage image = new BufferedImage(side + 16, side + 16, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < side + 16; y++) {
                for (int x = 0; x < side + 16; x++) {
                    int bit = (y - 8) / 8 * (side / 8) + (x - 8) / 8;
                    boolean black = x >= 8 && y >= 8 && x < side + 8 && y < side + 8 && bit < content.length * 8
                            && (content[bit / 8] >> (7 - bit % 8) & 1) == 1;
                    image.setRGB(x, y, black ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                return ShopServer.fail(e.getMessage());
            }
            return png.toByteArray();
        });

        // Pictures of the agent application and of dishes go through GoodsApi's uploadOrderImage.

        // Agent: agent_status "0" none, "1" under review, "2" approved (by the platform, not by any app screen).
        shop(server, "applyAgent", (shop, request) -> {
            if (!"0".equals(shop.getString("agent_status"))) return ShopServer.fail("代理申请已提交");
            JSONObject application = new JSONObject(true);
            for (String key : new String[]{"province_id", "city_id", "county_id", "license", "principal", "license_time", "card_front", "card_reverse", "card_person"}) {
                if (request.get(key).isEmpty()) return ShopServer.fail("请完善申请资料");
                application.put(key, request.get(key));
            }
            application.put("up_time", "" + System.currentTimeMillis() / 1000);
            shop.put("agent_application", application);
            shop.put("agent_status", "1");
            return ShopServer.envelope(true, "提交成功", "", null);
        });
        shop(server, "agentInfo", (shop, request) -> {
            if (!"2".equals(shop.getString("agent_status")) || !shop.getString("merchant_id").equals(request.get("agent_id"))) {
                return ShopServer.fail("您还不是代理");
            }
            JSONArray merchants = shop.getJSONArray("agent_merchants");
            long today = 0, sum = 0;
            for (Object o : merchants) {
                today += ((JSONObject) o).getLongValue("today_profit");
                sum += ((JSONObject) o).getLongValue("sum_price");
            }
            JSONObject info = new JSONObject(true);
            info.put("mer_count", "" + merchants.size());
            info.put("mer_today_profit", "" + today);
            info.put("mer_sum_price", "" + sum);
            info.put("mer_list", page(merchants, request));
            return ShopServer.ok(info);
        });

        server.route("personal/feedback", request -> {
            JSONObject account = server.account(request);
            if (account == null) return ShopServer.fail("请先登录");
            if (request.get("type").isEmpty() || request.get("content").isEmpty()) return ShopServer.fail("请填写反馈内容");
            JSONObject feedback = new JSONObject(true);
            for (String key : new String[]{"type", "content", "email", "other"}) feedback.put(key, request.get(key));
            if (!account.containsKey("feedbacks")) account.put("feedbacks", new JSONArray());
            account.getJSONArray("feedbacks").add(feedback);
            return ShopServer.envelope(true, "感谢您的反馈", "", null);
        });
    }

    /** The shop's dish orders: its own, then its buyers' paid local-shop orders. */
    private static JSONArray orders(ShopServer server, JSONObject shop) {
        JSONArray orders = new JSONArray();
        orders.addAll(shop.getJSONArray("orders"));
        for (Object o : server.data.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (shop.getString("merchant_id").equals(order.getString("merchant_id")) && !"1".equals(order.getString("order_status"))) orders.add(order);
        }
        return orders;
    }

    /** The order's state as the shop counts it. */
    private static String status(JSONObject order) {
        return order.containsKey("merchant_id") ? "" + (BUYER_STATUS.indexOf(order.getString("order_status")) + 1) : order.getString("order_status");
    }

    /** A delivered order: its time, and its total into the shop's cash with a revenue record. */
    static void done(JSONObject shop, JSONObject order) {
        String now = "" + System.currentTimeMillis() / 1000;
        order.put("confirm_time", now);
        shop.put("merchant_cash", "" + (shop.getLongValue("merchant_cash") + order.getLongValue("order_total_price")));
        record(shop, order.getString("mer_order_index"), "1", order.getString("order_total_price"), "订单收入", now);
    }

    /** A path for the signed-in account's shop; any other caller is refused. */
    private static void shop(ShopServer server, String path, ShopRoute route) {
        server.route(path, request -> {
            JSONObject account = server.account(request);
            if (account == null) return ShopServer.fail("请先登录");
            JSONObject shop = server.data.getJSONObject("merchants").getJSONObject(account.getString("phone"));
            return shop == null ? ShopServer.fail("您还不是商家") : route.answer(shop, request);
        });
    }

    private static JSONObject list(List<Object> rows) {
        JSONObject data = new JSONObject();
        data.put("list", rows);
        return ShopServer.ok(data);
    }

    /** The request's page (from 0) of the rows. */
    private static JSONArray page(JSONArray rows, ShopServer.Request request) {
        int page = request.get("page").matches("\\d+") ? Integer.parseInt(request.get("page")) : 0;
        JSONArray part = new JSONArray();
        part.addAll(rows.subList(Math.min(page * PAGE_SIZE, rows.size()), Math.min((page + 1) * PAGE_SIZE, rows.size())));
        return part;
    }

    private static JSONObject find(JSONArray rows, String key, String value) {
        for (Object o : rows) {
            if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        return null;
    }

    private static JSONObject remove(JSONArray rows, String key, String value, String missing) {
        JSONObject row = find(rows, key, value);
        if (row == null) return ShopServer.fail(missing);
        rows.remove(row);
        return ShopServer.envelope(true, "删除成功", "", null);
    }

    /** The shop's categories, each with its dishes in this dishes_status. */
    private static JSONObject dishes(JSONObject shop, String status) {
        JSONArray groups = new JSONArray();
        for (Object o : shop.getJSONArray("classify")) {
            JSONObject group = (JSONObject) ((JSONObject) o).clone();
            JSONArray dishes = new JSONArray();
            for (Object d : shop.getJSONArray("dishes")) {
                JSONObject dish = (JSONObject) d;
                if (status.equals(dish.getString("dishes_status")) && dish.getString("dishes_classify_id").equals(group.getString("dishes_classify_id"))) dishes.add(dish);
            }
            group.put("dishes_list", dishes);
            groups.add(group);
        }
        return list(groups);
    }

    private static JSONObject shelve(JSONObject shop, ShopServer.Request request, String status, String msg) {
        JSONObject dish = find(shop.getJSONArray("dishes"), "dishes_id", request.get("dishes_id"));
        if (dish == null) return ShopServer.fail("商品不存在");
        dish.put("dishes_status", status);
        return ShopServer.envelope(true, msg, "", null);
    }

    private static JSONObject gift(JSONObject dish) {
        JSONObject gift = new JSONObject(true);
        for (String key : new String[]{"dishes_id", "dishes_name", "dishes_price", "dishes_url"}) gift.put(key, dish.getString(key));
        return gift;
    }

    /** An amount sent as yuan × 100 ("5000.0"), in whole fen; 0 when it is no number. */
    private static long fen(String value) {
        try {
            return Math.round(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void record(JSONObject shop, String index, String type, String amount, String msg, String time) {
        JSONObject record = new JSONObject(true);
        record.put("order_index", index);
        record.put("type", type);
        record.put("amount", amount);
        record.put("msg", msg);
        record.put("time", time);
        shop.getJSONArray("revenue").add(record);
    }

    /** The income recorded since the time given (epoch seconds). */
    private static long revenueSince(JSONObject shop, long since) {
        long sum = 0;
        for (Object o : shop.getJSONArray("revenue")) {
            JSONObject record = (JSONObject) o;
            if (record.getIntValue("type") < 100 && record.getLongValue("time") >= since) sum += record.getLongValue("amount");
        }
        return sum;
    }

    /** The start of this day, week or month, in epoch seconds. */
    private static long start(int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (field == Calendar.DAY_OF_WEEK) calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        if (field == Calendar.MONTH) calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() / 1000;
    }
}
