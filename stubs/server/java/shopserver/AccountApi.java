/* Part of the shop server stand-in (see ShopServer): accounts, SMS codes and sign-in. */
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

class AccountApi {
    static void register(ShopServer server) {
        JSONObject accounts = server.data.getJSONObject("accounts");
        JSONObject codes = new JSONObject();
        // A known phone is sent to the code login, any other to registration.
        server.route("account/checkPhone", request -> ShopServer.envelope(true, "",
                accounts.containsKey(request.get("phone")) ? "popup_to_login" : "popup_to_register", null));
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
            if (!request.get("phone_code").equals(codes.getString(phone))) return ShopServer.fail("验证码错误");
            codes.remove(phone);
            String token = UUID.randomUUID().toString().replace("-", "");
            server.tokens.put(token, phone);
            JSONObject data = new JSONObject();
            data.put("token", token);
            return ShopServer.ok(data);
        });
    }
}
