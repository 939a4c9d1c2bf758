/*
 * Part of the shop server stand-in (see ShopServer): experts, their tags, calls and reviews. Data "experts" (an
 * expert with a "phone" is that account's own expert profile: the account gets its expert_id), "expert_tags",
 * "expert_calls" (who called which expert, status "1" answered / "0" not, start and end in epoch seconds, comment
 * "1" once reviewed) and "expert_assess" (the reviews). The photo the profile uploads goes to uploadOrderImage
 * (MerchantApi).
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

class ExpertApi {
    private static final int PAGE_SIZE = 20;
    /** The reviews an expert's page shows; 更多 opens them all. */
    private static final int PAGE_ASSESS = 3;

    static void register(ShopServer server) {
        JSONArray experts = server.data.getJSONArray("experts");
        JSONArray tags = server.data.getJSONArray("expert_tags");
        JSONArray calls = server.data.getJSONArray("expert_calls");
        JSONArray assess = server.data.getJSONArray("expert_assess");
        JSONObject accounts = server.data.getJSONObject("accounts");
        for (Object o : experts) {
            JSONObject expert = (JSONObject) o;
            if (accounts.containsKey(expert.getString("phone"))) {
                accounts.getJSONObject(expert.getString("phone")).put("expert_id", expert.getString("expert_id"));
            }
        }

        // Experts as the list and the expert's page read them (ApiZJLB); the page adds its latest reviews (ApiZJZY).
        server.route("expert/getExpertList", request -> {
            JSONArray rows = new JSONArray();
            for (Object o : experts) rows.add(row(server, (JSONObject) o));
            return ShopServer.ok(page(rows, request));
        });
        server.route("expert/getExpertInfo", request -> {
            JSONObject expert = find(experts, "expert_id", request.get("expert_id"));
            if (expert == null) return ShopServer.fail("专家不存在");
            JSONObject info = row(server, expert);
            JSONArray list = reviews(assess, expert.getString("expert_id"));
            info.put("assess", list.subList(0, Math.min(PAGE_ASSESS, list.size())));
            return ShopServer.ok(info);
        });
        server.route("expert/getAssessList", request -> ShopServer.ok(page(reviews(assess, request.get("expert_id")), request)));

        // The signed-in user's calls to experts (ApiTHJL), newest first, and the record and review of one.
        server.route("expert/getCallList", request -> {
            JSONObject account = server.account(request);
            if (account == null) return ShopServer.fail("请先登录");
            JSONArray rows = new JSONArray();
            for (int i = calls.size() - 1; i >= 0; i--) {
                JSONObject call = calls.getJSONObject(i);
                if (!call.getString("phone").equals(account.getString("phone"))) continue;
                JSONObject expert = find(experts, "expert_id", call.getString("expert_id"));
                JSONObject row = new JSONObject(true);
                row.put("id", call.getString("id"));
                row.put("expert_id", expert.getString("expert_id"));
                row.put("name", expert.getString("name"));
                row.put("head_img", expert.getString("head_img"));
                row.put("title", expert.getString("title"));
                row.put("status", call.getString("status"));
                row.put("time", "" + duration(call));
                row.put("create_time", time(call.getLongValue("call_start"), "yyyy-MM-dd HH:mm"));
                row.put("comment", call.getString("comment"));
                rows.add(row);
            }
            return ShopServer.ok(page(rows, request));
        });
        server.route("setCall", request -> {
            JSONObject account = server.account(request);
            if (account == null) return ShopServer.fail("请先登录");
            if (find(experts, "expert_id", request.get("expert_id")) == null) return ShopServer.fail("专家不存在");
            JSONObject call = new JSONObject(true);
            call.put("id", "" + (calls.size() + 1));
            call.put("expert_id", request.get("expert_id"));
            call.put("phone", account.getString("phone"));
            call.put("caller_name", account.getString("nickname"));
            call.put("caller_photo", account.getString("head_img"));
            call.put("status", request.get("status"));
            call.put("call_start", request.get("call_start"));
            call.put("call_end", request.get("call_end"));
            call.put("comment", "0");
            call.put("cleared", false);
            calls.add(call);
            return ShopServer.ok(call.getString("id"));
        });
        server.route("setAssess", request -> {
            JSONObject account = server.account(request);
            if (account == null) return ShopServer.fail("请先登录");
            JSONObject call = find(calls, "id", request.get("call_id"));
            if (call == null || !call.getString("phone").equals(account.getString("phone"))
                    || !call.getString("expert_id").equals(request.get("expert_id"))) return ShopServer.fail("通话记录不存在");
            if ("1".equals(call.getString("comment"))) return ShopServer.fail("已评价");
            if (request.get("content").trim().isEmpty()) return ShopServer.fail("内容不能为空");
            if (!Arrays.asList("1", "2", "3", "4", "5").contains(request.get("star"))) return ShopServer.fail("请选择评分");
            JSONObject review = new JSONObject(true);
            review.put("expert_id", call.getString("expert_id"));
            review.put("call_id", call.getString("id"));
            review.put("name", account.getString("nickname"));
            review.put("photo", account.getString("head_img"));
            review.put("star", request.get("star"));
            review.put("content", request.get("content"));
            review.put("time", "" + System.currentTimeMillis() / 1000);
            assess.add(review);
            call.put("comment", "1");
            return ShopServer.envelope(true, "评价成功", "", null);
        });

        // The expert's own centre: the profile with its received calls (ApiZJZX), status, clearing, tags and saving.
        server.route("expert/getUserExpertInfo", request -> {
            JSONObject expert = own(server, experts, request);
            if (expert == null) return ShopServer.fail("您还不是专家");
            JSONObject info = new JSONObject(true);
            info.put("name", expert.getString("name"));
            info.put("title", expert.getString("title"));
            info.put("head_img", expert.getString("head_img"));
            info.put("desn", expert.getString("desn"));
            info.put("status", expert.getString("status"));
            JSONArray skill = new JSONArray();
            for (Object id : expert.getJSONArray("skill_id")) skill.add(find(tags, "id", (String) id).getString("name"));
            info.put("skill", skill);
            info.put("skill_id", expert.getJSONArray("skill_id"));
            JSONArray list = new JSONArray();
            for (int i = calls.size() - 1; i >= 0; i--) {
                JSONObject call = calls.getJSONObject(i);
                if (!call.getString("expert_id").equals(expert.getString("expert_id")) || call.getBooleanValue("cleared")) continue;
                JSONObject row = new JSONObject(true);
                row.put("name", call.getString("caller_name"));
                row.put("photo", call.getString("caller_photo"));
                row.put("status", call.getString("status"));
                row.put("time", "" + duration(call));
                row.put("create_time", time(call.getLongValue("call_start"), "yyyy-MM-dd HH:mm"));
                list.add(row);
            }
            info.put("call", list);
            return ShopServer.ok(info);
        });
        server.route("expert/editExpertStatus", request -> {
            JSONObject expert = own(server, experts, request);
            if (expert == null) return ShopServer.fail("您还不是专家");
            if (!Arrays.asList("0", "1").contains(request.get("status"))) return ShopServer.fail("状态有误");
            expert.put("status", request.get("status"));
            return ShopServer.envelope(true, "1".equals(request.get("status")) ? "已上线" : "已离线", "", null);
        });
        server.route("expert/clearExpertCall", request -> {
            JSONObject expert = own(server, experts, request);
            if (expert == null) return ShopServer.fail("您还不是专家");
            for (Object o : calls) {
                if (((JSONObject) o).getString("expert_id").equals(expert.getString("expert_id"))) ((JSONObject) o).put("cleared", true);
            }
            return ShopServer.envelope(true, "已清空", "", null);
        });
        // A tag is found by its name, or made: its id is the answer.
        server.route("expert/addTag", request -> {
            if (server.account(request) == null) return ShopServer.fail("请先登录");
            String name = request.get("tag_name").trim();
            if (name.length() < 2 || name.length() > 4) return ShopServer.fail("标签为2-4个字");
            JSONObject tag = find(tags, "name", name);
            if (tag == null) {
                tag = new JSONObject(true);
                tag.put("id", "" + (tags.size() + 1));
                tag.put("name", name);
                tags.add(tag);
            }
            return ShopServer.ok(tag.getString("id"));
        });
        server.route("expert/updateExpert", request -> {
            JSONObject expert = own(server, experts, request);
            if (expert == null) return ShopServer.fail("您还不是专家");
            JSONArray skill = new JSONArray();
            for (String id : request.get("skill").split(",")) {
                if (find(tags, "id", id) == null) return ShopServer.fail("标签不存在");
                skill.add(id);
            }
            for (String key : new String[]{"head_img", "name", "desn"}) {
                if (request.get(key).trim().isEmpty()) return ShopServer.fail("请完善资料");
            }
            expert.put("head_img", request.get("head_img"));
            expert.put("name", request.get("name"));
            expert.put("desn", request.get("desn"));
            expert.put("skill_id", skill);
            return ShopServer.envelope(true, "保存成功", "", null);
        });
    }

    /** An expert as a list row: its skills by name, its star the mean of its reviews. */
    private static JSONObject row(ShopServer server, JSONObject expert) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"expert_id", "account_id", "name", "title", "head_img", "desn", "status"}) {
            row.put(key, expert.getString(key));
        }
        JSONArray skill = new JSONArray();
        for (Object id : expert.getJSONArray("skill_id")) {
            skill.add(find(server.data.getJSONArray("expert_tags"), "id", (String) id).getString("name"));
        }
        row.put("skill", skill);
        double sum = 0;
        int count = 0;
        for (Object o : server.data.getJSONArray("expert_assess")) {
            if (!((JSONObject) o).getString("expert_id").equals(expert.getString("expert_id"))) continue;
            sum += ((JSONObject) o).getIntValue("star");
            count++;
        }
        row.put("star", String.format(Locale.US, "%.1f", count == 0 ? 0 : sum / count));
        return row;
    }

    /** An expert's reviews (ApiZJPJLB), newest first. */
    private static JSONArray reviews(JSONArray assess, String expertId) {
        JSONArray list = new JSONArray();
        for (int i = assess.size() - 1; i >= 0; i--) {
            JSONObject review = assess.getJSONObject(i);
            if (!review.getString("expert_id").equals(expertId)) continue;
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"name", "photo", "star", "content", "time"}) row.put(key, review.getString(key));
            list.add(row);
        }
        return list;
    }

    /** The expert the request names, if it is the signed-in account's own. */
    private static JSONObject own(ShopServer server, JSONArray experts, ShopServer.Request request) {
        JSONObject account = server.account(request);
        if (account == null || !request.get("expert_id").equals(account.getString("expert_id"))) return null;
        return find(experts, "expert_id", request.get("expert_id"));
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (Object o : list) {
            if (((JSONObject) o).getString(key).equals(value)) return (JSONObject) o;
        }
        return null;
    }

    /** The page the request names (from 0), PAGE_SIZE rows. */
    private static JSONArray page(JSONArray rows, ShopServer.Request request) {
        int from = Math.min(rows.size(), Math.max(0, parse(request.get("page"))) * PAGE_SIZE);
        return new JSONArray(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    private static int parse(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The answered length of a call in seconds (0 if not answered). */
    private static long duration(JSONObject call) {
        return "1".equals(call.getString("status")) ? call.getLongValue("call_end") - call.getLongValue("call_start") : 0;
    }

    private static String time(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
