// Part of the replacement server (see ReplacementServer): a company's records, annual reports and
// judgements, from the data files' "sections", "annual_reports" and "judgements".
package com.velvozo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

class CompanyActions {
    static final int PAGE_SIZE = 20;

    /** 301's type -> the key its list is sent under. */
    static final Map<String, String> DETAIL_KEYS = new HashMap<String, String>();

    static {
        String[][] keys = {{"manager", "t_cr_org_manager"}, {"adjunctive", "t_cr_org_adjunctive_unit"},
                {"modify", "t_cr_org_register_modify"}, {"abnormity", "t_cr_org_business_abnormity"},
                {"inspection", "t_cr_org_inspection"}, {"website", "t_cr_org_website"},
                {"notice", "t_cr_org_legal_notice"}, {"adjudication", "t_cr_org_adjudication"},
                {"enforce", "t_cr_org_enforce"}, {"uncredit", "t_cr_org_uncredit_enforce"},
                {"trademark", "t_cr_org_trademark"}, {"patent", "t_cr_org_patent"},
                {"copyright", "t_cr_org_copyright"}, {"news", "t_cr_org_news"},
                {"recruitment", "t_cr_org_talent_recruitment"}, {"outbound", "outbound_investment"},
                {"equity", "t_cr_org_equity_capital"}, {"annual", "t_cr_org_annual_report"}};
        for (String[] k : keys) {
            DETAIL_KEYS.put(k[0], k[1]);
        }
    }

    static void register(final ReplacementServer server) {
        server.on("301", call -> {
            JSONObject sections = sections(server, call.text("id"));
            String type = call.text("type");
            JSONObject result = new JSONObject(true);
            if (type.equals("basic")) {
                result.put("reg", sections.getJSONObject("basic"));
                return result;
            }
            String key = DETAIL_KEYS.get(type);
            if (key == null) {
                throw new ReplacementServer.Refused(2, "unknown type " + type);
            }
            JSONArray rows = sections.getJSONArray(type);
            if (rows == null) {
                rows = new JSONArray();
            }
            int page = Math.max(1, call.number("pageIndex", 1));
            result.put(key, UserActions.page(rows, page));
            result.put(key + "_count", rows.size());
            result.put("more_data", page * PAGE_SIZE < rows.size() ? 1 : 0);
            return result;
        });
        server.on("307", call -> {
            JSONObject detail = server.object("judgements").getJSONObject(call.text("xh"));
            if (detail == null) {
                throw new ReplacementServer.Refused(3, "no such judgement");
            }
            JSONObject result = new JSONObject(true);
            result.put("detail", detail);
            return result;
        });
        server.on("308", call -> {
            sections(server, call.text("id"));
            JSONObject report = server.object("annual_reports").getJSONObject(call.text("xh"));
            if (report == null) {
                throw new ReplacementServer.Refused(3, "no such annual report");
            }
            String type = call.text("type");
            Object value = report.get(type);
            // report_base and industry_status are objects; a list the report lacks is sent empty.
            if (value == null && !type.equals("report_base") && !type.equals("industry_status")) {
                value = new JSONArray();
            }
            JSONObject result = new JSONObject(true);
            result.put(type, value);
            return result;
        });
    }

    /** The sections of a company that the data files hold; refused for an unknown id. */
    static JSONObject sections(ReplacementServer server, String id) throws ReplacementServer.Refused {
        JSONObject sections = server.object("sections").getJSONObject(id);
        if (sections == null) {
            throw new ReplacementServer.Refused(1, "no such company");
        }
        return sections;
    }
}
