/* Part of the shop server stand-in (see ShopServer): the wallet - balance and its records, bank cards, withdrawals. */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class WalletApi {
    /** The key of the cash each extract_type withdraws from: 0 the balance, 1 the merchant's (in its shop), 2 the agent's. */
    private static final String[] CASH = {"balance", "merchant_cash", "agent_cash"};
    private static final int PAGE_SIZE = 20;

    /** One wallet path: the signed-in account and the request. */
    private interface AccountRoute {
        Object answer(JSONObject account, ShopServer.Request request);
    }

    static void register(ShopServer server) {
        JSONObject wallet = server.data.getJSONObject("wallet");
        // The starting wallets go into their accounts, beside what other areas keep there.
        JSONObject seeds = wallet.getJSONObject("accounts");
        for (String phone : seeds.keySet()) {
            JSONObject account = server.data.getJSONObject("accounts").getJSONObject(phone);
            for (String key : seeds.getJSONObject(phone).keySet()) account.putIfAbsent(key, seeds.getJSONObject(phone).get(key));
        }
        route(server, "merBalance", (account, request) -> {
            JSONObject data = new JSONObject();
            data.put("merchant_cash", account.getString("balance"));
            data.put("total_extract_cash", sum(account, "0", "1"));
            data.put("extract_money", sum(account, "0", "0"));
            data.put("user_bankcard", list(account, "bank_cards").size() + "");
            return ShopServer.ok(data);
        });
        route(server, "account/balanceList", (account, request) -> {
            return ShopServer.ok(page(list(account, "balance_records"), request));
        });
        route(server, "user_withdraw_list", (account, request) -> {
            JSONArray withdrawals = new JSONArray();
            for (Object w : list(account, "withdrawals")) {
                if (((JSONObject) w).getString("extract_type").equals(request.get("extract_type"))) withdrawals.add(w);
            }
            return ShopServer.ok(page(withdrawals, request));
        });
        // Without a card the rate is empty: the withdrawal screen then offers to bind one.
        route(server, "get_bank_info", (account, request) -> {
            JSONArray cards = list(account, "bank_cards");
            JSONObject data = new JSONObject();
            JSONObject holder = holder(server, account, request);
            if (holder == null) return ShopServer.fail("您还不是商家");
            data.put("available_cash", holder.getString(cash(request)));
            data.put("card_info", cards.isEmpty() ? null : cards.get(cards.size() - 1));
            data.put("rate", cards.isEmpty() ? "" : wallet.getString("rate"));
            data.put("show_style", String.format(wallet.getString("show_style"), wallet.getString("rate")));
            return ShopServer.ok(data);
        });
        route(server, "bind_bank_card", (account, request) -> {
            JSONObject card = new JSONObject(true);
            card.put("card_holder", request.get("card_holder"));
            card.put("card_number", request.get("card_number"));
            card.put("card_bank", request.get("card_bank"));
            card.put("logo", "");
            list(account, "bank_cards").add(card);
            return ShopServer.envelope(true, "绑定成功", "", null);
        });
        // The amount (in fen) leaves the cash of its extract_type at once and waits as 待打款 (payment_status 0).
        route(server, "user_apply_withdraw", (account, request) -> {
            JSONArray cards = list(account, "bank_cards");
            if (cards.isEmpty()) return ShopServer.fail("请先绑定银行卡");
            JSONObject holder = holder(server, account, request);
            if (holder == null) return ShopServer.fail("您还不是商家");
            long amount = Long.parseLong(request.get("cash_amount"));
            String key = cash(request);
            if (amount <= 0) return ShopServer.fail("提现金额为0不能提交");
            if (amount > holder.getLongValue(key)) return ShopServer.fail("可提现余额不足");
            long now = System.currentTimeMillis() / 1000;
            holder.put(key, "" + (holder.getLongValue(key) - amount));
            // The shop shows what it has being withdrawn (提现中) from its own figure.
            if (key.equals("merchant_cash")) holder.put("extract_cash", "" + (holder.getLongValue("extract_cash") + amount));
            JSONObject withdrawal = new JSONObject(true);
            withdrawal.put("extract_index", (list(account, "withdrawals").size() + 1) + "");
            withdrawal.put("extract_type", request.get("extract_type"));
            withdrawal.put("bank_name", cards.getJSONObject(cards.size() - 1).getString("card_bank"));
            withdrawal.put("extract_money", amount + "");
            withdrawal.put("extract_consumer", Math.round(amount * wallet.getDoubleValue("rate") / 100) + "");
            withdrawal.put("extract_time", now + "");
            withdrawal.put("payment_status", "0");
            withdrawal.put("refund_reason", "");
            list(account, "withdrawals").add(withdrawal);
            if (key.equals("balance")) {
                JSONObject record = new JSONObject(true);
                record.put("amount", amount + "");
                record.put("msg", "提现");
                record.put("time", now + "");
                record.put("type", "100");
                list(account, "balance_records").add(record);
            }
            return ShopServer.envelope(true, "提现申请已提交", "", null);
        });
    }

    private static void route(ShopServer server, String path, AccountRoute route) {
        server.route(path, request -> {
            JSONObject account = server.account(request);
            return account == null ? ShopServer.fail("请先登录") : route.answer(account, request);
        });
    }

    /** What holds the cash of the request's extract_type: the account, or for 1 the account's shop (under the data's "merchants"). */
    private static JSONObject holder(ShopServer server, JSONObject account, ShopServer.Request request) {
        if (!"1".equals(request.get("extract_type"))) return account;
        JSONObject merchants = server.data.getJSONObject("merchants");
        return merchants == null ? null : merchants.getJSONObject(account.getString("phone"));
    }

    private static String cash(ShopServer.Request request) {
        return CASH[Integer.parseInt(request.get("extract_type"))];
    }

    /** The account's list under the key, made on first use; items are kept oldest first. */
    static JSONArray list(JSONObject account, String key) {
        if (!account.containsKey(key)) account.put(key, new JSONArray());
        return account.getJSONArray(key);
    }

    /** The fen of the account's withdrawals of the extract_type in the payment status. */
    private static long sum(JSONObject account, String extractType, String status) {
        long sum = 0;
        for (Object w : list(account, "withdrawals")) {
            JSONObject withdrawal = (JSONObject) w;
            if (withdrawal.getString("extract_type").equals(extractType) && withdrawal.getString("payment_status").equals(status)) {
                sum += withdrawal.getLongValue("extract_money");
            }
        }
        return sum;
    }

    /** Page `page` (from 0) of the items, newest first, as {"list": [...]}. */
    private static JSONObject page(JSONArray items, ShopServer.Request request) {
        int page = request.get("page").isEmpty() ? 0 : Integer.parseInt(request.get("page"));
        JSONArray rows = new JSONArray();
        for (int i = items.size() - 1 - page * PAGE_SIZE; i >= 0 && rows.size() < PAGE_SIZE; i--) rows.add(items.get(i));
        JSONObject data = new JSONObject();
        data.put("list", rows);
        return data;
    }
}
