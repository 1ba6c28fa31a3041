// Part of the replacement server (see ReplacementServer): the logged-in user's profile (103), phone
// change (104), follows (105, as SearchActions' 304 keeps them in "follows"), unread count (106),
// messages (107) and feedback (007). Messages come from the data files' "messages" ({uid:
// [MsgInfoBean rows]}); listing them sets their xxzt to "1" (read). The feedback received is kept in
// "feedback" as {uid, content, time} rows.
package com.velvozo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class UserActions {

    static void register(final ReplacementServer server) {
        server.data.put("feedback", new JSONArray());
        server.on("103", call -> {
            JSONObject user = user(server, call);
            user.put("tx", call.text("icon"));
            user.put("xm", call.text("nickname"));
            user.put("xb", call.number("sex", 0));
            return null;
        });
        server.on("104", call -> {
            JSONObject user = user(server, call);
            String phone = call.text("phone");
            if (LoginActions.userByPhone(server, phone) != null) {
                throw new ReplacementServer.Refused(4, "该手机号已被使用");
            }
            LoginActions.useCode(server, phone, LoginActions.MODE_CHANGE_PHONE, call.text("authCode"));
            user.put("sjhm", phone);
            user.put("dlm", phone);
            return null;
        });
        server.on("105", call -> {
            JSONArray ids = server.object("follows").getJSONArray(user(server, call).getString("uid"));
            JSONArray rows = new JSONArray();
            for (Object id : page(ids == null ? new JSONArray() : ids, call.number("pageIndex", 1))) {
                JSONObject company = SearchActions.company(server, (String) id);
                JSONObject row = new JSONObject(true);
                row.put("mbid", id);
                row.put("mc", company.getString("mc"));
                row.put("fr", company.getString("fddbr"));
                row.put("clsj", company.getString("clsj"));
                row.put("qyzt", company.getString("zt"));
                rows.add(row);
            }
            JSONObject result = new JSONObject();
            result.put("cons", rows);
            return result;
        });
        server.on("106", call -> {
            int unread = 0;
            for (Object message : messages(server, user(server, call))) {
                unread += "0".equals(((JSONObject) message).getString("xxzt")) ? 1 : 0;
            }
            JSONObject result = new JSONObject(true);
            result.put("news", unread > 0 ? 1 : 0);
            result.put("news_num", unread);
            return result;
        });
        server.on("107", call -> {
            JSONArray page = page(messages(server, user(server, call)), call.number("pageIndex", 1));
            JSONObject result = new JSONObject();
            result.put("msg_info", JSONArray.parse(page.toJSONString()));
            for (Object message : page) {
                ((JSONObject) message).put("xxzt", "1");
            }
            return result;
        });
        server.on("007", call -> {
            JSONObject user = user(server, call);
            if (call.text("content").isEmpty()) {
                throw new ReplacementServer.Refused(9, "反馈内容不能为空");
            }
            JSONObject feedback = new JSONObject(true);
            feedback.put("uid", user.getString("uid"));
            feedback.put("content", call.text("content"));
            feedback.put("time", System.currentTimeMillis());
            server.list("feedback").add(feedback);
            return null;
        });
    }

    /** The user the request names; refused when it names none that the server has. */
    static JSONObject user(ReplacementServer server, ReplacementServer.Call call) throws ReplacementServer.Refused {
        JSONObject user = call.user == null ? null : server.object("users").getJSONObject(call.user);
        if (user == null) {
            throw new ReplacementServer.Refused(10, "请先登录");
        }
        return user;
    }

    private static JSONArray messages(ReplacementServer server, JSONObject user) {
        JSONArray messages = server.object("messages").getJSONArray(user.getString("uid"));
        return messages == null ? new JSONArray() : messages;
    }

    /** The rows of the 1-based page, CompanyActions.PAGE_SIZE to a page. */
    static JSONArray page(JSONArray rows, int pageIndex) {
        int from = Math.min(rows.size(), (Math.max(1, pageIndex) - 1) * CompanyActions.PAGE_SIZE);
        return new JSONArray(rows.subList(from, Math.min(rows.size(), from + CompanyActions.PAGE_SIZE)));
    }
}
