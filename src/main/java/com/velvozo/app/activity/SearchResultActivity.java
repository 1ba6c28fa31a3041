/*
 * Shows paged organisation search results for a keyword passed in the launching intent, with three
 * drop-down panels: a result panel (type, registered-capital and founding-time chips), a province
 * list and a sort list. The activity first asks mHandler for the filter options, and
 * onGetSearchFilterCompleted builds the chips and list adapters, then runs the first search if the
 * keyword is not empty. Every search goes through searchIn, one shared request object that the
 * keyboard action, pulls, chips and list picks each change before calling mHandler.onOrgSearch.
 * Results return in onOrgSearchCompleted, which updates the type counts, rebuilds the type chips
 * and replaces or appends list rows. Selections are kept three ways: view selected states, Integer
 * tags on lvProvince and lvSort, and the fields of searchIn; setSelectedColor copies the last two
 * back onto the views when a tab opens.
 */
package com.velvozo.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.zalrivo.aframework.utils.TextUtil;
import com.zalrivo.aframework.view.flowlayout.FlowLayout;
import com.velvozo.app.R;
import com.velvozo.app.activity.login.BaseActivity;
import com.velvozo.app.adapter.SearchAreaAdapter;
import com.velvozo.app.adapter.SearchResultAdapter;
import com.velvozo.app.adapter.SearchSortAdapter;
import com.velvozo.app.bean.OrgInfoBean;
import com.velvozo.app.bean.OrgSearchIn;
import com.velvozo.app.bean.OrgSearchOut;
import com.velvozo.app.bean.local.PinnedItemBean;
import com.velvozo.app.bean.local.SearchFilterBean;
import com.velvozo.app.bean.local.SearchParams;
import com.velvozo.app.handler.OrgSearchHandler;
import com.velvozo.app.handler.OrgSearchHandler.UICallback;
import com.velvozo.app.util.Alert;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果界面
 */
public class SearchResultActivity extends BaseActivity implements UICallback {
    /**
     * Page limit checked in onOrgSearchCompleted: once a page with index 5 or more is shown, the
     * list drops pull-from-end, so loading more stops there.
     */
    public final int MAX_SEARCH_COUNT = 5;

    // 分页容器
    private PullToRefreshListView listview;
    // 无数据显示
    private View layoutNoItem;
    // 网络异常显示
    private View layoutNetError;
    // 搜索结果过滤筛选
    private View layoutResultFilter;
    // 搜索结果过滤筛选内容
    private View layoutResultFilterContent;
    // 地区过滤筛选
    private View layoutAreaFilter;
    // 地区过滤筛选内容
    private View layoutAreaFilterContent;
    // 默认排序
    private View layoutDefaultSort;
    // 默认排序内容
    private View layoutDefaultSortContent;
    // 过滤类型容器
    private ViewGroup layoutFilter;
    // 成立时间
    private FlowLayout flFoundTime;
    // 注册资本
    private FlowLayout flRegisterCapital;
    // 搜索结果背景
    private ImageView ivSearchResult;
    // 搜索结果过滤筛选项目名称
    private TextView tvSearchResult;
    // 省份放到lv
    private ListView lvProvince;
    // 地区过滤筛选图标
    private ImageView ivAreaFilter;
    // 地区过滤筛选项目名称
    private TextView tvAreaFilter;
    private ImageView ivSortFilter;
    private TextView tvSorterFilter;
    // 排序放到lv
    private ListView lvSort;
    // 无内容提示
    private TextView tvTips;

    /**
     * Holds this activity; it is used as the context for the handler, the inflaters, the adapters
     * and Alert.
     */
    private Context mContext;
    /**
     * The value under this key fills the search box and, when not empty, starts the first search
     * once the filters have loaded.
     */
    public static final String EXTRA_SEARCH_KEY = "search_key";

    /**
     * Values for flag: the panel that its tab opened last. -1 means that tab closed it again.
     */
    private final int SEARCH_FILTER_NONE = -1;
    /**
     * These values are both flag values and the argument of setSelectedColor, where SEARCH_REAULT
     * falls through into SEARCH_AREA.
     */
    private final int SEARCH_REAULT = 0;
    private final int SEARCH_AREA = 1;
    private final int SEARCH_SORT = 2;

    /**
     * Used in onOrgSearchCompleted to hide the keyboard after every response.
     */
    private InputMethodManager imm;

    // 分页数
    private int pageIndex = 1;
    // 查询类型
    private List<SearchFilterBean> searchTypes;
    /**
     * Filled from onGetSearchFilterCompleted and null before it; setSelectedColor checks them and
     * the adapters before touching any of them.
     */
    private List<SearchFilterBean> registerCapitals;
    private List<SearchFilterBean> foundTimes;
    private List<PinnedItemBean> provinces;
    private List<SearchFilterBean> sortTypes;

    /**
     * Created on the first response that reaches the list branch and reused after that; page 1
     * replaces its rows, later pages append to them.
     */
    private SearchResultAdapter adapter;
    private OrgSearchHandler mHandler;
    /**
     * One request object reused by all searches, so type, capital, founding time, area and sort
     * stay in force across pages and filter changes until a keyboard search sets them back to 0.
     */
    private OrgSearchIn searchIn;

    private SearchAreaAdapter searchAreaAdapter;
    private SearchSortAdapter sortAdapter;

    private String keyword;
    
    private int flag = SEARCH_FILTER_NONE;
    
    /**
     * Same order as searchTypes, registerCapitals and foundTimes; setSelectedColor looks up views
     * by the index of the matching bean.
     */
    private List<View> typeViews;
    private List<View> capitalViews;
    private List<View> foundViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_reault);
        mContext = this;
        // The handler and searchIn must exist before initView, which starts the filter request,
        // and before any callback arrives.
        mHandler = new OrgSearchHandler(mContext);
        searchIn = new OrgSearchIn();
        typeViews = new ArrayList<>();
        capitalViews = new ArrayList<>();
        foundViews = new ArrayList<>();

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Must run before initView, which copies keyword into the search box.
        getExtraParams();
        initView();
        initEvent();
    }

    private void getExtraParams() {
        keyword = getIntent().getStringExtra(EXTRA_SEARCH_KEY);
    }

    @Override
    protected void initView() {
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        layoutNoItem = findViewById(R.id.layout_no_item);
        layoutNetError = findViewById(R.id.layout_net_error);
        layoutResultFilter = findViewById(R.id.layout_result_filter);
        layoutResultFilterContent = findViewById(R.id.layout_search_fliter);
        layoutFilter = (ViewGroup) findViewById(R.id.layout_filter);
        flRegisterCapital = (FlowLayout) findViewById(R.id.layout_capitals);
        flFoundTime = (FlowLayout) findViewById(R.id.layout_found_time);
        ivSearchResult = (ImageView) findViewById(R.id.iv_search_filter_bg);
        tvSearchResult = (TextView) findViewById(R.id.tv_search_result);
        layoutAreaFilter = findViewById(R.id.layout_area_filter);
        layoutAreaFilterContent = findViewById(R.id.layout_area_filter_content);
        lvProvince = (ListView) findViewById(R.id.lv_provices);
        ivAreaFilter = (ImageView) findViewById(R.id.iv_area_filter);
        tvAreaFilter = (TextView) findViewById(R.id.tv_area_filter);
        layoutDefaultSort = findViewById(R.id.layout_default_sort);
        layoutDefaultSortContent = findViewById(R.id.layout_default_sort_content);
        lvSort = (ListView) findViewById(R.id.lv_sort);
        ivSortFilter = (ImageView) findViewById(R.id.iv_sort_filter);
        tvSorterFilter = (TextView) findViewById(R.id.tv_sort_filter);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        
        // Each tag holds the selected row of its list, read back by setSelectedColor with an
        // (Integer) cast; starting both at 0 means that unboxing never meets a null tag.
        lvProvince.setTag(0);
        lvSort.setTag(0);
        getSearch().setText(keyword);
        if(!TextUtil.isEmpty(keyword)) {
            // Places the cursor after the prefilled text; skipped when the keyword is empty or
            // null.
            getSearch().setSelection(keyword.length());
        }
        // The wait dialog stays up through the filter request and, if a keyword is set, through
        // the search started after it; onOrgSearchCompleted or the empty-keyword branch hides it.
        Alert.showWaiting(mContext);
        mHandler.getSearchFilter();
        super.initView();
    }

    @Override
    protected void initEvent() {
        // The keyboard search starts from scratch: panels hidden, tab labels cleared, every filter
        // and sort set to 0, list tags back to 0, page 1 with the text now in the box. It returns
        // true for any action, so other editor actions are consumed too.
        getSearch().setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Alert.showWaiting(mContext);
                    // A previous search may have reached MAX_SEARCH_COUNT and left only
                    // pull-from-start, so both pull directions are restored here.
                    listview.setMode(Mode.BOTH);
                    layoutResultFilterContent.setVisibility(View.GONE);
                    layoutAreaFilterContent.setVisibility(View.GONE);
                    layoutDefaultSortContent.setVisibility(View.GONE);
                    tvSearchResult.setText(null);
                    tvAreaFilter.setText(null);
                    tvSorterFilter.setText(null);
                    searchIn.setType(0);
                    searchIn.setCapital(0);
                    searchIn.setFoundingTime(0);
                    searchIn.setArea(0);
                    searchIn.setSort(0);
                    // Resetting the tags together with searchIn means the next setSelectedColor
                    // highlights row 0 and the chips whose status is 0.
                    lvProvince.setTag(0);
                    lvSort.setTag(0);
                    pageIndex = 1;
                    keyword = getSearch().getText().toString();
                    searchIn.setKeyword(keyword);
                    searchIn.setPageIndex(pageIndex);
                    mHandler.onOrgSearch(searchIn);
                }
                return true;
            }
        });

        listview.setOnRefreshListener(new OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull from the top reloads page 1 with the current text in the box, which becomes
                // the keyword. Pull from the bottom asks for the next page and keeps the keyword
                // already in searchIn.
                if (refreshView.getCurrentMode() == Mode.PULL_FROM_START) {
                    pageIndex = 1;
                    searchIn.setPageIndex(pageIndex);
                    keyword = getSearch().getText().toString();
                    searchIn.setKeyword(keyword);
                    mHandler.onOrgSearch(searchIn);
                } else if (refreshView.getCurrentMode() == Mode.PULL_FROM_END) {
                    // The next page is requested with whatever filters and sort searchIn already
                    // holds.
                    pageIndex++;
                    searchIn.setPageIndex(pageIndex);
                    mHandler.onOrgSearch(searchIn);
                }
            }

        });

        listview.setOnItemClickListener(new OnItemClickListener() {
            // 启动企业详情
            @Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The tapped position is shifted down by one before the adapter lookup; the item's
				// id goes to CompanyInfoActivity under "extra_id".
				OrgInfoBean bean = adapter.getItem(position - 1);

				Intent intent = new Intent(mContext, CompanyInfoActivity.class);
				intent.putExtra("extra_id", bean.getId());
				startActivity(intent);
			}
        });
        
        layoutResultFilter.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                // The tab headers act as toggles. Tapping the open tab closes it, and tapping
                // another one closes the others and opens it. flag records the panel its tab opened
                // last; a panel closed another way (the dimmed area, a choice, a new search) is
                // hidden, so its tab opens it again.
                if(flag != SEARCH_REAULT || layoutResultFilterContent.getVisibility() != View.VISIBLE){
                    layoutResultFilterContent.setVisibility(View.VISIBLE);
                    layoutAreaFilterContent.setVisibility(View.GONE);
                    layoutDefaultSortContent.setVisibility(View.GONE);
                    // Before the panel appears, the chip and list highlights are copied back from
                    // searchIn and the tags, since displayType may have rebuilt the type chips
                    // with none selected.
                    setSelectedColor(SEARCH_REAULT);
                    flag = SEARCH_REAULT;
                } else {
                    layoutResultFilterContent.setVisibility(View.GONE);
                    flag = SEARCH_FILTER_NONE;
                }
            }
        });
        
        // Tapping the panel itself hides it without searching; flag keeps its value, which is why
        // the tab handlers also check visibility.
        layoutResultFilterContent.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                layoutResultFilterContent.setVisibility(View.GONE);
            }
        });
        
        layoutAreaFilterContent.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                layoutAreaFilterContent.setVisibility(View.GONE);
            }
        });
        
        layoutDefaultSortContent.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                layoutDefaultSortContent.setVisibility(View.GONE);
            }
        });
        
        // Tapping this image hides the result panel in the same way.
        ivSearchResult.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                layoutResultFilterContent.setVisibility(View.GONE);
            }
        });
        
        layoutAreaFilter.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                // Example: with the result panel open (flag 0), a tap here hides the result and
                // sort panels, shows the area panel and sets flag to 1; a second tap finds flag 1
                // and the panel visible, so it hides it and sets flag to -1.
                if(flag != SEARCH_AREA || layoutAreaFilterContent.getVisibility() != View.VISIBLE){
                    layoutResultFilterContent.setVisibility(View.GONE);
                    layoutAreaFilterContent.setVisibility(View.VISIBLE);
                    layoutDefaultSortContent.setVisibility(View.GONE);
                    setSelectedColor(SEARCH_AREA);
                    flag = SEARCH_AREA;
                } else {
                    layoutAreaFilterContent.setVisibility(View.GONE);
                    flag = SEARCH_FILTER_NONE;
                }
            }
        });
        
        ivAreaFilter.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                layoutAreaFilterContent.setVisibility(View.GONE);
            }
        });
        
        layoutDefaultSort.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                if(flag != SEARCH_SORT || layoutDefaultSortContent.getVisibility() != View.VISIBLE){
                    layoutResultFilterContent.setVisibility(View.GONE);
                    layoutAreaFilterContent.setVisibility(View.GONE);
                    layoutDefaultSortContent.setVisibility(View.VISIBLE);
                    setSelectedColor(SEARCH_SORT);
                    flag = SEARCH_SORT;
                } else {
                    layoutDefaultSortContent.setVisibility(View.GONE);
                    flag = SEARCH_FILTER_NONE;
                }
            }
        });
        
        ivSortFilter.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                layoutDefaultSortContent.setVisibility(View.GONE);
            }
        });
        
        lvProvince.setOnItemClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter highlight and the tag are both set so that setSelectedColor can
                // restore this row later.
                searchAreaAdapter.setSelected(position);
                lvProvince.setTag(position);
                layoutAreaFilterContent.setVisibility(View.GONE);
                PinnedItemBean provice = searchAreaAdapter.getItem(position);
                tvAreaFilter.setText(provice.getTitle());
                Alert.showWaiting(mContext);
                // The province code must be a decimal integer string, or Integer.valueOf throws
                // NumberFormatException before any search is sent.
                searchIn.setArea(Integer.valueOf(provice.getCode()));
                // A new area restarts at page 1 but keeps the type, capital, founding time and
                // sort already in searchIn.
                pageIndex = 1;
                searchIn.setPageIndex(pageIndex);
                mHandler.onOrgSearch(searchIn);
            }
            
        });
        
        lvSort.setOnItemClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lvSort.setTag(position);
                layoutDefaultSortContent.setVisibility(View.GONE);
                SearchFilterBean sort = sortAdapter.getItem(position);
                // The tab label shows the bean's short name, while the request carries its status
                // value.
                tvSorterFilter.setText(sort.getShortName());
                searchIn.setSort(sort.getStatus());
                Alert.showWaiting(mContext);
                pageIndex = 1;
                searchIn.setPageIndex(pageIndex);
                mHandler.onOrgSearch(searchIn);
            }
            
        });
        super.initEvent();
    }

    /**
     * The parameter hides the field flag; it picks which highlights to refresh. searchTypes is not
     * checked in the guard, but typeViews is empty until displayType has run, so the size check
     * covers it.
     */
    private void setSelectedColor(int flag) {
        // Until the filters have loaded there is nothing to highlight.
        if (registerCapitals == null || foundTimes == null || searchAreaAdapter == null || sortAdapter == null) {
            return;
        }
        switch (flag) {
            case SEARCH_REAULT:
                if (typeViews.size() > 0) {
                    int i = 0;
                    for (SearchFilterBean type : searchTypes) {
                        typeViews.get(i).setSelected(false);
                        if (type.getStatus() == searchIn.getType()) {
                            typeViews.get(i).setSelected(true);
                            break;
                        }
                        i++;
                    }
                }
                int j = 0;
                // Each loop clears chips in order until the first bean whose status equals the
                // searchIn value, marks that one and stops, leaving later chips as they were.
                // Example: capital statuses 0, 1, 2 with searchIn capital 1 clear chip 0, select
                // chip 1 and leave chip 2 alone; with no match, every chip is cleared.
                for (SearchFilterBean type : registerCapitals) {
                    capitalViews.get(j).setSelected(false);
                    if (type.getStatus() == searchIn.getCapital()) {
                        capitalViews.get(j).setSelected(true);
                        break;
                    }
                    j++;
                }
                int k = 0;
                for (SearchFilterBean type : foundTimes) {
                    foundViews.get(k).setSelected(false);
                    if (type.getStatus() == searchIn.getFoundingTime()) {
                        foundViews.get(k).setSelected(true);
                        break;
                    }
                    k++;
                }
                // 继续刷新地区选中状态
            case SEARCH_AREA:
                // Restores the province row from the tag that the list's click handler or a
                // keyboard search last set.
                searchAreaAdapter.setSelected((Integer)lvProvince.getTag());
                break;
            case SEARCH_SORT:
                // Restores the sort row from lvSort's tag in the same way.
                sortAdapter.setSelected((Integer)lvSort.getTag());
                break;
        }
    }

    @Override
    public void onGetSearchFilterCompleted(SearchParams params) {
        // Any list may come back null; building is skipped for each null list, and type chips are
        // left to onOrgSearchCompleted.
        searchTypes = params.getSearchTypes();
        registerCapitals = params.getRegisterCapitals();
        foundTimes = params.getFoundTimes();
        provinces = params.getProvinces();
        sortTypes = params.getSortTypes();
        
        if (registerCapitals != null) {
            displayCapital();
        }
        
        if (foundTimes != null) {
            displayFoundTime();
        }
        
        if(provinces != null) {
            searchAreaAdapter = new SearchAreaAdapter(mContext, provinces);
            lvProvince.setAdapter(searchAreaAdapter);
        }
        
        if(sortTypes != null) {
            sortAdapter = new SearchSortAdapter(mContext, sortTypes);
            lvSort.setAdapter(sortAdapter);
        }
        
        // 若关键字不为空的情况，进行搜索
        if (TextUtil.isEmpty(keyword)) {
            Alert.hideWaiting(mContext);
        } else {
            // The first search uses page 1 directly; pageIndex is still 1 at this point.
            searchIn.setKeyword(keyword);
            searchIn.setPageIndex(1);
            mHandler.onOrgSearch(searchIn);
        }
    }

    /**
     * Clearing both the FlowLayout and capitalViews keeps indices aligned with registerCapitals
     * and stops a repeat call from duplicating chips. The tap listener sits on the inner text
     * view, while the selected state is put on the outer inflated view.
     */
    private void displayCapital() {
        flRegisterCapital.removeAllViews();
        capitalViews.clear();
        LayoutInflater li = LayoutInflater.from(mContext);
        for (final SearchFilterBean capital : registerCapitals) {
            final View capitalView = li.inflate(R.layout.textview_grey_back_blue, null);
            flRegisterCapital.addView(capitalView);
            capitalViews.add(capitalView);
            TextView tvValue = (TextView) capitalView.findViewById(R.id.text);
            tvValue.setText(capital.getName());
            tvValue.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    for (View view : capitalViews) {
                        view.setSelected(false);
                    }
                    capitalView.setSelected(true);
                    // Only searchIn changes here; unlike a type chip, this does not set the result
                    // tab label.
                    searchIn.setCapital(capital.getStatus());
                    Alert.showWaiting(mContext);
                    onResultFilterSearch();
                }
            });
        }
    }

    /**
     * Same build as displayCapital, for founding times, feeding foundViews and searchIn's founding
     * time.
     */
    private void displayFoundTime() {
        flFoundTime.removeAllViews();
        foundViews.clear();
        LayoutInflater li = LayoutInflater.from(mContext);
        for (final SearchFilterBean foundTime : foundTimes) {
            final View foundView = li.inflate(R.layout.textview_grey_back_blue, null);
            flFoundTime.addView(foundView);
            foundViews.add(foundView);
            TextView tvValue = (TextView) foundView.findViewById(R.id.text);
            tvValue.setText(foundTime.getName());
            tvValue.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    for (View view : foundViews) {
                        view.setSelected(false);
                    }
                    foundView.setSelected(true);
                    searchIn.setFoundingTime(foundTime.getStatus());
                    Alert.showWaiting(mContext);
                    onResultFilterSearch();
                }
            });
        }
    }

    /**
     * Called after every response, so the chips are rebuilt with fresh counts and none selected;
     * the count text is the bean's count turned into a string.
     */
    private void displayType() {
        layoutFilter.removeAllViews();
        typeViews.clear();
        LayoutInflater li = LayoutInflater.from(mContext);
        for (final SearchFilterBean type : searchTypes) {
            final View typeView = li.inflate(R.layout.item_search_filter, null);
            layoutFilter.addView(typeView);
            typeViews.add(typeView);
            TextView tvName = (TextView) typeView.findViewById(R.id.tv_text);
            TextView tvCount = (TextView) typeView.findViewById(R.id.tv_count);
            tvName.setText(type.getName());
            tvCount.setText(type.getCount() + "");
            typeView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    for (View view : typeViews) {
                        view.setSelected(false);
                    }
                    typeView.setSelected(true);
                    // A type chip is the only result-panel chip that writes its name onto the
                    // result tab label.
                    tvSearchResult.setText(type.getName());
                    searchIn.setType(type.getStatus());
                    Alert.showWaiting(mContext);
                    onResultFilterSearch();
                }
            });
        }
    }

    /**
     * Shared by the type, capital and founding-time chips: hides the result panel and fetches page
     * 1 with all filters currently in searchIn.
     */
    public void onResultFilterSearch() {
        layoutResultFilterContent.setVisibility(View.GONE);

        pageIndex = 1;
        searchIn.setPageIndex(pageIndex);
        mHandler.onOrgSearch(searchIn);
    }

    @Override
    public void onOrgSearchCompleted(OrgSearchOut result, int code) {
        // Runs first for every response, failed ones included, so the wait dialog, the pull
        // indicator and the keyboard are always cleared.
        Alert.hideWaiting(mContext);
        listview.onRefreshComplete();
        imm.hideSoftInputFromWindow(getSearch().getWindowToken(), 0);

        // Writes the four totals into the first four searchTypes entries in fixed order (all, com,
        // man, pro); the list needs at least four entries.
        if (searchTypes != null && result != null) {
            searchTypes.get(0).setCount(result.getAll_count());
            searchTypes.get(1).setCount(result.getCom_count());
            searchTypes.get(2).setCount(result.getMan_count());
            searchTypes.get(3).setCount(result.getPro_count());
        }
        // Type chips are built only here, never in onGetSearchFilterCompleted, because they show
        // per-result counts; before the filters have loaded there are none to build.
        if (searchTypes != null) {
            displayType();
        }

        // Any nonzero code shows the error view and hides both the list and the empty view,
        // whatever result holds.
        if (code != 0) {
            // 网络连接错误，显示错误页面
            layoutNetError.setVisibility(View.VISIBLE);
            layoutNoItem.setVisibility(View.GONE);
            listview.setVisibility(View.GONE);
        } else {
            layoutNetError.setVisibility(View.GONE);
            // Example traces: a null result, or a null or empty list on page 1, shows the empty
            // view; a null list on a later page shows the load-over message and keeps the rows; an
            // empty list on a later page falls to the last branch and appends nothing.
            if (result == null) {
                layoutNoItem.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            } else if (result.getOrglist() == null && pageIndex == 1) {
                layoutNoItem.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            } else if (result.getOrglist() == null) {
                Alert.showMessage(mContext, R.string.txt_load_over);
            } else if (result.getOrglist().size() == 0 && pageIndex == 1) {
                layoutNoItem.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            } else {
                // Example: page 4 keeps both pulls, while page 5 allows pull-from-start only.
                if (pageIndex >= MAX_SEARCH_COUNT) {
                    listview.setMode(Mode.PULL_FROM_START);
                } else {
                    listview.setMode(Mode.BOTH);
                }
                // Visibility is changed only when rows arrived, so an empty later page leaves the
                // current list as it is.
                if (result.getOrglist().size() > 0) {
                    layoutNoItem.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }

                // On page 1 the list starts with a blank OrgInfoBean ahead of the results; on
                // later pages headerList stays empty and only the append path is used.
                List<OrgInfoBean> headerList = new ArrayList<OrgInfoBean>();
                if (pageIndex == 1) {
                    OrgInfoBean bean = new OrgInfoBean();
                    headerList.add(bean);
                    headerList.addAll(result.getOrglist());
                }

                if (adapter == null) {
                    adapter = new SearchResultAdapter(mContext, headerList, result.getMaxcount(), keyword);
                    listview.setAdapter(adapter);
                } else {
                    if (pageIndex == 1) {
                        // Page 1 refreshes the total count and keyword and replaces every row;
                        // later pages append without the blank first bean.
                        adapter.setCount(result.getMaxcount(), keyword);
                        adapter.setObjects(headerList);
                    } else {
                        adapter.appendList(result.getOrglist());
                    }
                }
            }
        }
    }

}
