/* Part of the shop server stand-in (see ShopServer): accounts, SMS codes, sign-in, registration, profile and settings. */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

class AccountApi {
    static void register(ShopServer server) {
        JSONObject accounts = server.data.getJSONObject("accounts");
        JSONObject codes = new JSONObject();
        // The seeded accounts count as registered when the stand-in opened.
        for (Object account : accounts.values()) {
            ((JSONObject) account).putIfAbsent("regtime", String.valueOf(System.currentTimeMillis() / 1000));
        }
        // A known phone is sent to the code login, any other to registration; the registration screen shows a
        // known referrer's name and photo from the same answer.
        server.route("account/checkPhone", request -> {
            JSONObject account = accounts.getJSONObject(request.get("phone"));
            if (account == null) return ShopServer.envelope(true, "该手机号未注册", "popup_to_register", null);
            JSONObject referrer = new JSONObject();
            referrer.put("name", account.getString("nickname"));
            referrer.put("photo", account.getString("head_img"));
            return ShopServer.envelope(true, "", "popup_to_login", referrer);
        });
        // As a test SMS gateway does: the code is the one the data file names, printed and kept per phone.
        server.route("account/applyPhoneCode", request -> {
            if (request.get("phone").isEmpty()) return ShopServer.fail("手机号不能为空");
            String code = server.data.getString("sms_code");
            codes.put(request.get("phone"), code);
            System.out.println("[shop stand-in] SMS to " + request.get("phone") + " (type " + request.get("verify_type") + "): " + code);
            return ShopServer.ok(null);
        });
        server.route("account/login", request -> {
            String phone = request.get("phone");
            if (!accounts.containsKey(phone)) return ShopServer.fail("该手机号未注册");
            if (!codeMatches(codes, request)) return ShopServer.fail("验证码错误");
            JSONObject account = accounts.getJSONObject(phone);
            // Signing in from the WeChat binding screen binds that WeChat account.
            if (!request.get("wechat_openid").isEmpty()) account.put("wechat_openid", request.get("wechat_openid"));
            return ShopServer.ok(signIn(server, account));
        });
        server.route("account/registerProtocol", request -> {
            JSONObject protocol = new JSONObject();
            protocol.put("url", "h5/register_protocol.html");
            protocol.put("title", server.data.getJSONObject("pages").getJSONObject("h5/register_protocol.html").getString("title"));
            return ShopServer.ok(protocol);
        });
        server.route("account/register", request -> {
            String phone = request.get("phone");
            String referrer = request.get("referrer_phone");
            if (accounts.containsKey(phone)) return ShopServer.fail("该手机号已注册");
            if (!referrer.isEmpty() && !accounts.containsKey(referrer)) return ShopServer.fail("推荐人不存在");
            if (!codeMatches(codes, request)) return ShopServer.fail("验证码错误");
            int id = 0;
            for (Object other : accounts.values()) id = Math.max(id, ((JSONObject) other).getIntValue("user_id"));
            JSONObject account = new JSONObject();
            account.put("user_id", String.valueOf(id + 1));
            account.put("phone", phone);
            account.put("nickname", request.get("nickname").isEmpty() ? "用户" + phone.substring(phone.length() - 4) : request.get("nickname"));
            account.put("head_img", "");
            account.put("occupation", "");
            account.put("referrer_phone", referrer);
            account.put("wechat_openid", request.get("wechat_openid"));
            account.put("regtime", String.valueOf(System.currentTimeMillis() / 1000));
            accounts.put(phone, account);
            // The referrer's invite reward, as its seeded income entries read.
            if (!referrer.isEmpty()) {
                JSONObject reward = new JSONObject(true);
                reward.put("amount", server.data.getJSONObject("invite").getString("reward"));
                reward.put("msg", "邀请好友" + account.getString("nickname") + "注册");
                reward.put("time", account.getString("regtime"));
                reward.put("type", "1");
                GoodsApi.list(accounts.getJSONObject(referrer), "red_bags").add(reward);
            }
            return ShopServer.ok(signIn(server, account));
        });
        server.route("personal/getPersonalInfo", request -> {
            JSONObject account = server.account(request);
            return account == null ? ShopServer.fail("请先登录") : ShopServer.ok(personalInfo(server, account));
        });
        // The profile screens send one field at a time: name, photo or sex.
        server.route("personal/setMyInfo", request -> {
            JSONObject account = server.account(request);
            if (account == null) return ShopServer.fail("请先登录");
            if (request.params.containsKey("name")) account.put("nickname", request.get("name"));
            if (request.params.containsKey("photo")) account.put("head_img", request.get("photo"));
            if (request.params.containsKey("sex")) account.put("sex", request.get("sex"));
            return ShopServer.envelope(true, "修改成功", "", null);
        });
        // The account moves to the new phone, with its tokens.
        server.route("personal/changePhone", request -> {
            JSONObject account = server.account(request);
            String phone = request.get("phone");
            if (account == null) return ShopServer.fail("请先登录");
            if (accounts.containsKey(phone)) return ShopServer.fail("该手机号已注册");
            if (!codeMatches(codes, request)) return ShopServer.fail("验证码错误");
            String old = account.getString("phone");
            accounts.remove(old);
            account.put("phone", phone);
            accounts.put(phone, account);
            server.tokens.replaceAll((token, owner) -> owner.equals(old) ? phone : owner);
            return ShopServer.envelope(true, "更换成功", "", null);
        });
        server.route("loginOut", request -> {
            if (server.tokens.remove(request.get("token")) == null) return ShopServer.fail("请先登录");
            return ShopServer.envelope(true, "退出成功", "", null);
        });
        server.route("getOccupationList", request -> {
            JSONObject list = new JSONObject();
            list.put("list", server.data.getJSONArray("occupations"));
            return ShopServer.ok(list);
        });
        server.route("setOccupation", request -> {
            JSONObject account = server.account(request);
            if (account == null) return ShopServer.fail("请先登录");
            for (Object occupation : server.data.getJSONArray("occupations")) {
                if (((JSONObject) occupation).getString("name").equals(request.get("occupation"))) {
                    account.put("occupation", request.get("occupation"));
                    return ShopServer.envelope(true, "设置成功", "", null);
                }
            }
            return ShopServer.fail("请选择职业");
        });
        // The update check: the version the stand-in holds, when it is newer than the one the app sends.
        server.route("android", request -> {
            JSONObject latest = server.data.getJSONObject("app_version");
            return newer(latest.getString("version"), request.get("version")) ? ShopServer.ok(latest) : ShopServer.fail("已是最新版本");
        });
        // The plain web pages: their text from the data file, and the signed-in account they are shown to.
        for (String path : server.data.getJSONObject("pages").keySet()) {
            server.route(path, request -> {
                JSONObject page = server.data.getJSONObject("pages").getJSONObject(path);
                JSONObject account = server.account(request);
                return "<html><head><meta charset=\"utf-8\"><title>" + page.getString("title") + "</title></head><body><h3>"
                        + page.getString("title") + "</h3><p>" + page.getString("text") + "</p>"
                        + (account == null ? "" : "<p>当前账号：" + account.getString("phone") + "</p>") + "</body></html>";
            });
        }
    }

    /** Whether the request's code is the one last sent to its phone; a matching code is used up. */
    private static boolean codeMatches(JSONObject codes, ShopServer.Request request) {
        if (!request.get("phone_code").equals(codes.getString(request.get("phone")))) return false;
        codes.remove(request.get("phone"));
        return true;
    }

    /** A new token for the account, and its occupation (an empty one sends a new user to choose it). */
    private static JSONObject signIn(ShopServer server, JSONObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        server.tokens.put(token, account.getString("phone"));
        JSONObject data = new JSONObject();
        data.put("token", token);
        data.put("occupation", account.getString("occupation"));
        return data;
    }

    /** The profile every screen reads as "USER": the account's fields under the names the app reads. */
    private static JSONObject personalInfo(ShopServer server, JSONObject account) {
        JSONObject info = new JSONObject();
        info.put("account_id", account.getString("user_id"));
        info.put("name", account.getString("nickname"));
        info.put("photo", account.getString("head_img"));
        info.put("phone", account.getString("phone"));
        info.put("sex", account.getOrDefault("sex", "0"));
        info.put("occupation", account.getString("occupation"));
        info.put("referrer_phone", account.getOrDefault("referrer_phone", ""));
        info.put("create_time", account.getString("regtime"));
        info.put("wechat_openid", account.getOrDefault("wechat_openid", ""));
        info.put("cash", account.getOrDefault("balance", "0"));
        info.put("is_set_password", account.containsKey("pay_password") ? "1" : "0");
        info.put("card_index", account.getOrDefault("card_index", "0"));
        info.put("expert_id", account.getOrDefault("expert_id", ""));
        info.put("rankName", rankName(server, account));
        return info;
    }

    /** The member rank: the highest in the data file's "ranks" that the number of accounts this one referred reaches. */
    static String rankName(ShopServer server, JSONObject account) {
        int invited = 0;
        for (Object other : server.data.getJSONObject("accounts").values()) {
            if (account.getString("phone").equals(((JSONObject) other).getString("referrer_phone"))) invited++;
        }
        String name = "";
        JSONArray ranks = server.data.getJSONArray("ranks");
        for (int i = 0; i < ranks.size(); i++) {
            if (invited >= ranks.getJSONObject(i).getIntValue("invited")) name = ranks.getJSONObject(i).getString("name");
        }
        return name;
    }

    /** Whether dotted version a is newer than b ("1.10" after "1.9"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }
}
