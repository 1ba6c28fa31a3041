/*
 * Serves the organisation search screen by running searches and building the filter options the
 * screen offers. Both public methods do their work inside runBack and report through runFront to
 * the callback, which is the Context itself cast to UICallback. getSearchFilter turns four
 * string-array resources into filter lists through getValues, adds a province list parsed from an
 * asset, then sends the assembled SearchParams in one call.
 */
package com.velvozo.app.handler;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zalrivo.aframework.utils.TextUtil;
import com.velvozo.app.R;
import com.velvozo.app.bean.OrgSearchIn;
import com.velvozo.app.bean.OrgSearchOut;
import com.velvozo.app.bean.local.PinnedItemBean;
import com.velvozo.app.bean.local.SearchFilterBean;
import com.velvozo.app.bean.local.SearchParams;
import com.velvozo.app.dao.MainDao;
import com.velvozo.app.util.ARUtil;

import java.util.ArrayList;
import java.util.List;

public class OrgSearchHandler extends BaseHandler {
    private MainDao dao;
    private UICallback callback;

    private List<PinnedItemBean> cities = new ArrayList<>();

    public OrgSearchHandler(Context context) {
        super(context);
        dao = new MainDao(context);
        // The constructor casts the Context, so a Context that does not implement UICallback fails
        // here with a ClassCastException.
        callback = (UICallback) context;
    }

    public void onOrgSearch(final OrgSearchIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                final OrgSearchOut result = dao.orgSearch(params);
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // getResultCode is read inside the runFront task, after orgSearch has
                        // returned, and is passed alongside the result.
                        callback.onOrgSearchCompleted(result, dao.getResultCode());
                    }
                });
            }
        });
    }

    public void getSearchFilter() {
        runBack(new Runnable() {
            @Override
            public void run() {
                final SearchParams params = new SearchParams();
                List<SearchFilterBean> searchTypes = new ArrayList<SearchFilterBean>();
                List<SearchFilterBean> registerCapitals = new ArrayList<SearchFilterBean>();
                List<SearchFilterBean> foundTimes = new ArrayList<SearchFilterBean>();
                List<PinnedItemBean> provinces = new ArrayList<PinnedItemBean>();

                String[] types = context.getResources().getStringArray(R.array.search_type);
                String[] capital = context.getResources().getStringArray(R.array.register_capital);
                String[] time = context.getResources().getStringArray(R.array.found_time);
                String[] sorts = context.getResources().getStringArray(R.array.search_sort);

                // Only the sort array below is read with short names; these three lists carry
                // status and name only.
                searchTypes = getValues(types, false);
                registerCapitals = getValues(capital, false);
                foundTimes = getValues(time, false);

                List<SearchFilterBean> sortTypes = getValues(sorts, true);

                // If the asset text is empty, no provinces are added and the callback still
                // receives an empty province list rather than null.
                String citiesJson = ARUtil.getAssetData(context, "area.txt");
                if(!TextUtil.isEmpty(citiesJson)) {
                    List<PinnedItemBean> cities = JSON.parseArray(citiesJson, PinnedItemBean.class);
                    provinces.addAll(cities);
                }

                params.setSearchTypes(searchTypes);
                params.setRegisterCapitals(registerCapitals);
                params.setFoundTimes(foundTimes);
                params.setProvinces(provinces);
                params.setSortTypes(sortTypes);
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        callback.onGetSearchFilterCompleted(params);
                    }
                });
            }
        });
    }

    /**
     * Each entry is a comma-separated string: the first part is parsed as the integer status, the
     * second is the name and, when shortName is true, the third is the short name; for example
     * "2,All,A" gives status 2 and name "All", plus short name "A" when shortName is set. A
     * non-numeric first part throws NumberFormatException and too few parts throw
     * ArrayIndexOutOfBoundsException. Output order follows the array order.
     */
    private List<SearchFilterBean> getValues(String[] value, boolean shortName) {
        List<SearchFilterBean> result = new ArrayList<>();
        for (int i = 0; i < value.length; i++) {
            String[] values = value[i].split(",");
            SearchFilterBean bean = new SearchFilterBean();
            bean.setStatus(Integer.valueOf(values[0]));
            bean.setName(values[1]);
            if (shortName) {
                bean.setShortName(values[2]);
            }
            result.add(bean);
        }
        return result;
    }

    public interface UICallback {
        void onOrgSearchCompleted(OrgSearchOut result, int resultCode);

        void onGetSearchFilterCompleted(SearchParams params);
    }
}
