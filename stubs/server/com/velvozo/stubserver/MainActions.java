// Part of the replacement server (see ReplacementServer): the update check (006) against the data
// files' "app_version" (the latest version: verCode, verName, description, url, isKey) and the
// user's bills (109) from "bills" ({uid: [OrderInfoBean rows]}), paged.
package com.velvozo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class MainActions {

    static void register(final ReplacementServer server) {
        server.on("006", call -> {
            JSONObject latest = server.object("app_version");
            if (call.number("verCode", 0) >= latest.getIntValue("verCode")) {
                return null;
            }
            JSONObject result = new JSONObject(true);
            for (String key : new String[] {"verName", "description", "url", "isKey"}) {
                result.put(key, latest.get(key));
            }
            return result;
        });
        server.on("109", call -> {
            // A caller without a user (logged out) has no bills; a user the server lacks is refused.
            if (call.user != null && server.object("users").getJSONObject(call.user) == null) {
                throw new ReplacementServer.Refused(10, "请先登录");
            }
            JSONArray bills = call.user == null ? null : server.object("bills").getJSONArray(call.user);
            if (bills == null) {
                bills = new JSONArray();
            }
            JSONObject result = new JSONObject();
            result.put("orders", UserActions.page(bills, call.number("pageIndex", 1)));
            return result;
        });
    }
}
