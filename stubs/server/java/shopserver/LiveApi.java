/* Part of the shop server stand-in (see ShopServer): live rooms, replays, live search, the streamer's ID check and live applications. */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;

class LiveApi {
    static final int PAGE_SIZE = 20;

    static void register(ShopServer server) {
        JSONObject live = server.data.getJSONObject("live");
        JSONArray rooms = live.getJSONArray("rooms");
        // Rooms by status ("4" live, "2" upcoming), a page of 20 at a time.
        server.route("living/livingList", request -> ShopServer.ok(list(rooms, request.get("type"), "", request.get("page"))));
        server.route("living/livingRecord", request -> ShopServer.ok(list(rooms, "6", "", request.get("page"))));
        // A search keeps its words in the user's history, the latest first.
        server.route("living/searchLiving", request -> {
            JSONObject account = server.account(request);
            if (account != null) {
                JSONArray history = history(account);
                history.remove(request.get("title"));
                history.add(0, request.get("title"));
            }
            // The search screen reads 2 as an application's review: an upcoming room is answered as 5, a preview.
            JSONArray found = list(rooms, null, request.get("title"), request.get("page")).getJSONArray("list");
            for (int i = 0; i < found.size(); i++) {
                JSONObject room = (JSONObject) found.getJSONObject(i).clone();
                if ("2".equals(room.getString("status"))) room.put("status", "5");
                found.set(i, room);
            }
            return ShopServer.ok(found);
        });
        server.route("livingHistory", request -> {
            JSONObject account = server.account(request);
            return account == null ? ShopServer.fail("请先登录") : ShopServer.ok(history(account));
        });
        server.route("clearLivingHistory", request -> {
            JSONObject account = server.account(request);
            if (account == null) return ShopServer.fail("请先登录");
            history(account).clear();
            return ShopServer.envelope(true, "清除成功", "", null);
        });
        // The ID-card reader stands in for a recognition service: it reads the signed-in user's own card.
        server.route("living/getImageInfo", request -> {
            JSONObject account = server.account(request);
            if (account == null) return ShopServer.fail("请先登录");
            JSONObject card = account.getJSONObject("id_card");
            if (card == null || request.get("path").isEmpty()) return ShopServer.fail("未识别到身份证信息");
            JSONObject side = new JSONObject();
            for (String key : "face".equals(request.get("side")) ? new String[]{"name", "num"} : new String[]{"start_date", "end_date"}) {
                side.put(key, card.getString(key));
            }
            return ShopServer.ok(side);
        });
        server.route("living/submitCard", request -> {
            JSONObject account = server.account(request);
            if (account == null) return ShopServer.fail("请先登录");
            for (String key : new String[]{"face_path", "back_path", "card_name", "card_number", "card_validity"}) {
                if (request.get(key).isEmpty()) return ShopServer.fail("请完善身份信息");
            }
            account.put("card", new JSONObject(new java.util.LinkedHashMap<String, Object>(request.params)));
            account.put("card_index", "1");
            return ShopServer.envelope(true, "认证成功", "", null);
        });
        server.route("living/addLivingInfo", request -> {
            JSONObject account = server.account(request);
            if (account == null) return ShopServer.fail("请先登录");
            JSONObject old = account.getJSONObject("living");
            if (old != null && ("1".equals(old.getString("status")) || "2".equals(old.getString("status")))) {
                return ShopServer.fail("您已有直播申请");
            }
            for (String key : new String[]{"title", "introduce", "living_cover", "start_time", "end_time"}) {
                if (request.get(key).isEmpty()) return ShopServer.fail("请完善直播信息");
            }
            JSONObject living = new JSONObject(new java.util.LinkedHashMap<String, Object>(request.params));
            living.remove("token");
            living.put("living_id", String.valueOf(rooms.size() + 1));
            living.put("status", "1");
            living.put("up_time", now());
            account.put("living", living);
            return ShopServer.envelope(true, "提交成功", "", null);
        });
        // The platform reviews an application when the streamer next looks: as the data file's "review" says.
        server.route("living/checkLiving", request -> {
            JSONObject account = server.account(request);
            if (account == null) return ShopServer.fail("请先登录");
            JSONObject living = account.getJSONObject("living");
            if (living == null) {
                living = new JSONObject();
                living.put("status", "0");
            } else if ("1".equals(living.getString("status"))) {
                living.put("check_time", now());
                if ("approve".equals(live.getString("review"))) {
                    living.put("status", "2");
                    living.put("start", today(living.getString("start_time")));
                    living.put("end", today(living.getString("end_time")));
                    living.put("living_group_id", "live_" + living.getString("living_id"));
                    living.put("push_url", "rtmp://push." + request.host + "/live/" + living.getString("living_id"));
                    JSONObject room = new JSONObject();
                    room.putAll(living);
                    room.put("account_id", account.getString("user_id"));
                    room.put("name", account.getString("nickname"));
                    room.put("photo", account.getString("head_img"));
                    room.put("start_time", living.getString("start"));
                    room.put("end_time", living.getString("end"));
                    room.put("total_online", "0");
                    rooms.add(room);
                } else {
                    living.put("status", "3");
                    living.put("refuse_reason", live.getString("refuse_reason"));
                }
            }
            return ShopServer.ok(living);
        });
    }

    private static JSONArray history(JSONObject account) {
        if (!account.containsKey("live_history")) account.put("live_history", new JSONArray());
        return account.getJSONArray("live_history");
    }

    /** A page of the rooms with that status (null: any) whose title holds the words. */
    private static JSONObject list(JSONArray rooms, String status, String words, String page) {
        JSONArray found = new JSONArray();
        for (int i = 0; i < rooms.size(); i++) {
            JSONObject room = rooms.getJSONObject(i);
            if ((status == null || status.equals(room.getString("status"))) && room.getString("title").contains(words)) found.add(room);
        }
        int from = Math.min(found.size(), (page.isEmpty() ? 0 : Integer.parseInt(page)) * PAGE_SIZE);
        JSONObject result = new JSONObject();
        result.put("list", new JSONArray(found.subList(from, Math.min(found.size(), from + PAGE_SIZE))));
        return result;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** "H:MM" today, in epoch seconds. */
    private static String today(String time) {
        Calendar day = Calendar.getInstance();
        String[] parts = time.split(":");
        day.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        day.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        day.set(Calendar.SECOND, 0);
        return String.valueOf(day.getTimeInMillis() / 1000);
    }
}
