// Part of the replacement server (see ReplacementServer): search, the company page and follows.
// Companies are data "companies" and "search_companies", their page and search fields
// "company_info"/{id} (or inline); the filters' ranges "search_capital_ranges" (yuan) and
// "search_founding_ranges" (years); hot words "hot_words" (seed counts). Follows are kept in the
// server's data under "follows" ({uid: [company ids]}), seeded from the data files; a user's
// "gzsl" (in LoginActions' "users") is the number of companies that user follows.
package com.velvozo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class SearchActions {
    static final int HOT_WORDS = 10;
    static final int QUICK_ROWS = 10;

    /** 300's count keys and the section each counts. */
    static final String[][] COUNTS = {{"basic_count", "basic"}, {"equity_count", "equity"},
            {"outbound_count", "outbound"}, {"annual_count", "annual"}, {"legal_notice", "notice"},
            {"adjudication", "adjudication"}, {"uncredit_enforce", "uncredit"}, {"enforce", "enforce"},
            {"change_record", "modify"}, {"trademark", "trademark"}, {"patent", "patent"},
            {"copyright", "copyright"}, {"news_count", "news"}, {"talent_recruitment", "recruitment"},
            {"atlas_count", "atlas"}};

    /** One company's hits for a keyword. */
    static class Hit {
        final JSONObject company;
        final boolean name;
        final List<String> persons;
        final List<String> products;

        Hit(JSONObject company, String keyword) {
            this.company = company;
            name = contains(company.getString("mc"), keyword);
            persons = matching(company.getJSONArray("gd"), keyword);
            products = matching(company.getJSONArray("cpmc"), keyword);
        }

        boolean any() {
            return name || !persons.isEmpty() || !products.isEmpty();
        }

        boolean ofType(int type) throws ReplacementServer.Refused {
            switch (type) {
                case 0: return any();
                case 1: return name;
                case 2: return !persons.isEmpty();
                case 3: return !products.isEmpty();
                default: throw new ReplacementServer.Refused(2, "unknown type " + type);
            }
        }
    }

    static void register(final ReplacementServer server) {
        final Map<String, Integer> views = new HashMap<String, Integer>();
        final Map<String, Integer> searched = new HashMap<String, Integer>();
        if (!server.data.containsKey("follows")) {
            server.data.put("follows", new JSONObject());
        }
        final JSONObject follows = server.data.getJSONObject("follows");

        server.on("200", call -> {
            Map<String, Integer> counts = new HashMap<String, Integer>();
            JSONObject seed = server.object("hot_words");
            for (String key : seed.keySet()) {
                counts.put(key, seed.getIntValue(key));
            }
            searched.forEach((key, n) -> counts.merge(key, n, Integer::sum));
            List<String> keys = new ArrayList<String>(counts.keySet());
            keys.sort(Comparator.comparing((String key) -> -counts.get(key)).thenComparing(key -> key));
            JSONArray list = new JSONArray();
            for (String key : keys) {
                JSONObject company = firstMatch(companies(server), key);
                if (company != null && list.size() < HOT_WORDS) {
                    JSONObject row = new JSONObject(true);
                    row.put("key", key);
                    row.put("oid", company.getString("id"));
                    list.add(row);
                }
            }
            JSONObject result = new JSONObject(true);
            result.put("keys", list);
            return result;
        });
        server.on("201", call -> {
            String keyword = call.text("keyword");
            int type = call.number("type", 0);
            double[] capital = range(server, "search_capital_ranges", call.number("capital", 0));
            double[] age = range(server, "search_founding_ranges", call.number("foundingTime", 0));
            String area = String.valueOf(call.number("area", 0));
            int allCount = 0, comCount = 0, manCount = 0, proCount = 0;
            List<Hit> hits = new ArrayList<Hit>();
            for (JSONObject company : companies(server)) {
                Hit hit = new Hit(company, keyword);
                if (!hit.any() || !within(company.getDoubleValue("zczb"), capital)
                        || !within(years(company), age) || !(area.equals("0") || area.equals(company.getString("area")))) {
                    continue;
                }
                allCount++;
                comCount += hit.name ? 1 : 0;
                manCount += hit.persons.isEmpty() ? 0 : 1;
                proCount += hit.products.isEmpty() ? 0 : 1;
                if (hit.ofType(type)) {
                    hits.add(hit);
                }
            }
            sort(hits, call.number("sort", 0));
            int page = Math.max(1, call.number("pageIndex", 1));
            if (page == 1 && !keyword.isEmpty() && allCount > 0) {
                searched.merge(keyword, 1, Integer::sum);
            }
            JSONArray rows = new JSONArray();
            for (Hit hit : hits.subList(Math.min(hits.size(), (page - 1) * CompanyActions.PAGE_SIZE),
                    Math.min(hits.size(), page * CompanyActions.PAGE_SIZE))) {
                JSONObject c = hit.company;
                JSONObject row = new JSONObject(true);
                row.put("id", c.getString("id"));
                row.put("mc", hit.name ? mark(c.getString("mc"), keyword) : c.getString("mc"));
                row.put("jyzt", c.getString("zt"));
                row.put("fddbr", c.getString("fddbr"));
                row.put("clsj", c.getString("clsj"));
                row.put("zczb", c.getString("zczb"));
                row.put("zcbz", c.getString("zcbz"));
                if (!hit.persons.isEmpty()) {
                    row.put("gd", String.join("、", hit.persons));
                }
                if (!hit.products.isEmpty()) {
                    row.put("cpmc", String.join("、", hit.products));
                }
                rows.add(row);
            }
            JSONObject result = new JSONObject(true);
            result.put("orglist", rows);
            result.put("maxcount", hits.size());
            result.put("all_count", allCount);
            result.put("com_count", comCount);
            result.put("man_count", manCount);
            result.put("pro_count", proCount);
            return result;
        });
        server.on("202", call -> {
            String keyword = call.text("keyword");
            JSONArray rows = new JSONArray();
            for (JSONObject company : companies(server)) {
                String name = company.getString("mc");
                if (!keyword.isEmpty() && contains(name, keyword) && rows.size() < QUICK_ROWS) {
                    int at = name.toLowerCase(Locale.ROOT).indexOf(keyword.toLowerCase(Locale.ROOT));
                    JSONObject row = new JSONObject(true);
                    row.put("id", company.getString("id"));
                    row.put("mc", mark(name, keyword));
                    row.put("ppzd", name.substring(at, at + keyword.length()));
                    rows.add(row);
                }
            }
            JSONObject result = new JSONObject(true);
            result.put("orglist", rows);
            return result;
        });
        server.on("300", call -> {
            String id = call.text("id");
            JSONObject company = company(server, id);
            views.merge(id, 1, Integer::sum);
            JSONObject info = new JSONObject(true);
            info.put("mc", company.getString("mc"));
            info.put("zt", company.getString("zt"));
            info.put("llcs", company.getIntValue("llcs") + views.get(id));
            info.put("gxsj", company.getString("gxsj"));
            info.put("clns", years(company) + "年");
            info.put("zczb", company.getString("zczb"));
            info.put("yx", company.getString("yx"));
            info.put("dh", company.getString("dh"));
            int followers = 0;
            for (String uid : follows.keySet()) {
                followers += follows.getJSONArray(uid).contains(id) ? 1 : 0;
            }
            info.put("gzcs", followers);
            JSONArray mine = call.user == null ? null : follows.getJSONArray(call.user);
            info.put("gzzt", mine != null && mine.contains(id));

            JSONObject sections = server.object("sections").getJSONObject(id);
            JSONObject counts = new JSONObject(true);
            for (String[] count : COUNTS) {
                Object section = sections == null ? null : sections.get(count[1]);
                counts.put(count[0], section instanceof JSONArray ? ((JSONArray) section).size()
                        : section instanceof JSONObject && !((JSONObject) section).isEmpty() ? 1 : 0);
            }
            int contacts = 0;
            for (String field : new String[]{"yx", "dh"}) {
                String value = company.getString(field);
                contacts += value == null || value.trim().isEmpty() ? 0 : 1;
            }
            counts.put("contact_count", contacts);

            JSONObject result = new JSONObject(true);
            result.put("info", info);
            result.put("info_count", counts);
            return result;
        });
        server.on("304", call -> {
            String id = call.text("id");
            company(server, id);
            JSONObject user = call.user == null ? null : server.object("users").getJSONObject(call.user);
            if (user == null) {
                throw new ReplacementServer.Refused(4, "请先登录");
            }
            JSONArray mine = follows.getJSONArray(call.user);
            if (mine == null) {
                mine = new JSONArray();
                follows.put(call.user, mine);
            }
            boolean followed = !mine.remove(id);
            if (followed) {
                mine.add(id);
            }
            user.put("gzsl", mine.size());
            JSONObject result = new JSONObject(true);
            result.put("gzzt", followed);
            return result;
        });
    }

    /** Every company with its page and search fields. */
    static List<JSONObject> companies(ReplacementServer server) {
        List<JSONObject> all = new ArrayList<JSONObject>();
        JSONArray listed = new JSONArray();
        listed.addAll(server.list("companies"));
        listed.addAll(server.list("search_companies"));
        for (int i = 0; i < listed.size(); i++) {
            JSONObject company = new JSONObject(true);
            company.putAll(listed.getJSONObject(i));
            JSONObject info = server.object("company_info").getJSONObject(company.getString("id"));
            if (info != null) {
                company.putAll(info);
            }
            all.add(company);
        }
        return all;
    }

    static JSONObject company(ReplacementServer server, String id) throws ReplacementServer.Refused {
        for (JSONObject company : companies(server)) {
            if (company.getString("id").equals(id)) {
                return company;
            }
        }
        throw new ReplacementServer.Refused(1, "no such company");
    }

    /** The company a hot word opens: the first whose name, else shareholders or products, match. */
    static JSONObject firstMatch(List<JSONObject> companies, String keyword) {
        for (JSONObject company : companies) {
            if (new Hit(company, keyword).name) {
                return company;
            }
        }
        for (JSONObject company : companies) {
            if (new Hit(company, keyword).any()) {
                return company;
            }
        }
        return null;
    }

    static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    static List<String> matching(JSONArray values, String keyword) {
        List<String> found = new ArrayList<String>();
        if (values != null && !keyword.isEmpty()) {
            for (int i = 0; i < values.size(); i++) {
                if (contains(values.getString(i), keyword)) {
                    found.add(values.getString(i));
                }
            }
        }
        return found;
    }

    /** The text with its first match of the keyword inside em tags. */
    static String mark(String text, String keyword) {
        int at = text.toLowerCase(Locale.ROOT).indexOf(keyword.toLowerCase(Locale.ROOT));
        if (keyword.isEmpty() || at < 0) {
            return text;
        }
        int end = at + keyword.length();
        return text.substring(0, at) + "<em>" + text.substring(at, end) + "</em>" + text.substring(end);
    }

    /** Whole years since the founding date clsj (yyyy-MM-dd). */
    static int years(JSONObject company) {
        return Period.between(LocalDate.parse(company.getString("clsj")), LocalDate.now()).getYears();
    }

    /** A filter's [from, to) range by its number in the data; null for 0 (no filter). */
    static double[] range(ReplacementServer server, String name, int number) throws ReplacementServer.Refused {
        if (number == 0) {
            return null;
        }
        JSONArray bounds = server.object(name).getJSONArray(String.valueOf(number));
        if (bounds == null) {
            throw new ReplacementServer.Refused(2, "unknown filter " + number);
        }
        return new double[]{bounds.getDoubleValue(0), bounds.size() > 1 ? bounds.getDoubleValue(1) : Double.MAX_VALUE};
    }

    static boolean within(double value, double[] range) {
        return range == null || value >= range[0] && value < range[1];
    }

    /** 0 keeps the data's order; 1/2 capital high-low/low-high; 3/4 founded newest/oldest first. */
    static void sort(List<Hit> hits, int sort) throws ReplacementServer.Refused {
        Comparator<Hit> capital = Comparator.comparingDouble(hit -> hit.company.getDoubleValue("zczb"));
        Comparator<Hit> founded = Comparator.comparing(hit -> hit.company.getString("clsj"));
        switch (sort) {
            case 0: break;
            case 1: hits.sort(capital.reversed()); break;
            case 2: hits.sort(capital); break;
            case 3: hits.sort(founded.reversed()); break;
            case 4: hits.sort(founded); break;
            default: throw new ReplacementServer.Refused(2, "unknown sort " + sort);
        }
    }
}
