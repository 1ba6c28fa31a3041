/*
 * Groups the option lists a search filter screen offers: search types, registered-capital ranges,
 * founding-time ranges and sort orders as SearchFilterBean lists, and provinces as a
 * PinnedItemBean list. Each setter stores the list reference it is given and each getter returns
 * that same reference. Every field starts null until its setter is called.
 */
package com.velvozo.app.bean.local;

import java.util.List;

/**
 * 搜索筛选参数对象
 *
 */
public class SearchParams {
    private List<SearchFilterBean> searchTypes;
    private List<SearchFilterBean> registerCapitals;
    private List<SearchFilterBean> foundTimes;
    private List<SearchFilterBean> sortTypes;
    /**
     * Unlike the other four option lists, provinces holds PinnedItemBean entries, not
     * SearchFilterBean.
     */
    private List<PinnedItemBean> provinces;

    public List<SearchFilterBean> getSearchTypes() {
        return searchTypes;
    }

    public void setSearchTypes(List<SearchFilterBean> searchTypes) {
        this.searchTypes = searchTypes;
    }

    public List<SearchFilterBean> getRegisterCapitals() {
        return registerCapitals;
    }

    public void setRegisterCapitals(List<SearchFilterBean> registerCapitals) {
        this.registerCapitals = registerCapitals;
    }

    public List<SearchFilterBean> getFoundTimes() {
        return foundTimes;
    }

    public void setFoundTimes(List<SearchFilterBean> foundTimes) {
        this.foundTimes = foundTimes;
    }

    public List<SearchFilterBean> getSortTypes() {
        return sortTypes;
    }

    public void setSortTypes(List<SearchFilterBean> sortTypes) {
        this.sortTypes = sortTypes;
    }

    public List<PinnedItemBean> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<PinnedItemBean> provinces) {
        this.provinces = provinces;
    }

}
