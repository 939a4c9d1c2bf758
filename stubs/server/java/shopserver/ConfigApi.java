/* Part of the shop server stand-in (see ShopServer): the remote config the start fetches. */
package shopserver;

import com.alibaba.fastjson.JSONObject;

class ConfigApi {
    static void register(ShopServer server) {
        JSONObject config = server.data.getJSONObject("config");
        // The version wrapper names the config file to fetch next; the third address answers the config itself.
        server.route("config/app/remotever.json", request -> {
            JSONObject ver = new JSONObject();
            ver.put("ver", config.getString("ver"));
            return ShopServer.ok(ver);
        });
        server.route("config/app/config_" + config.getString("ver") + ".json", request -> config);
        server.route("app/api/mall.php", request -> "config".equals(request.get("c")) ? config : ShopServer.fail("unknown c"));
    }
}
