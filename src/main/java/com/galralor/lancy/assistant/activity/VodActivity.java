/*
 * Searches for videos using the practitioner, media and channel extras of the launching intent and
 * shows the results as a paged five-column grid. The search runs on an IO thread through the
 * client from QiyiManager and returns up to 100 items. The full list is kept in mMedias, and the
 * adapter only ever holds one page of mPageSize items sliced from it. The page indicator and RxBus
 * events choose which slice is shown and which item is played. Grid gaps are worked out from
 * screen metrics before the grid is built, and all subscriptions are released in onDestroy.
 */
package com.galralor.lancy.assistant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.common.helper.RxBus;
import com.galralor.common.util.CollectionUtils;
import com.galralor.common.util.LogUtils;
import com.galralor.common.widget.RefreshHeader;
import com.galralor.common.widget.recycler.CustomRecyclerView;
import com.galralor.common.widget.recycler.CustomRecyclerViewAdapter;
import com.galralor.common.widget.recycler.decoration.GridItemDecoration;
import com.galralor.lancy.assistant.R;
import com.galralor.lancy.assistant.adapter.VodItemAdapter;
import com.galralor.lancy.assistant.base.BaseRecyclerViewAdapter;
import com.galralor.lancy.assistant.event.CommonEvent;
import com.galralor.lancy.assistant.helper.QiyiManager;
import com.galralor.lancy.assistant.ui.ArrowRefreshHeader;
import com.galralor.lancy.assistant.ui.PageIndicator;
import com.velreren.tv.client.Result;
import com.velreren.tv.client.data.Media;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class VodActivity extends Activity {

    private static final String TAG = VodActivity.class.getSimpleName();

    private static final boolean DEBUG_METHOD = false;
    private static final boolean DEBUG_QIYI_DATA = false;

    private final Context mContext = this;

    /**
     * Items per page; the same value goes to the recycler view's page size, the page indicator and
     * the slicing in doRequestData.
     */
    private static final int PAGE_SIZE = 10;
    private final int mPageSize = PAGE_SIZE;

    /* Members for Recycler View */
    private static final int SPAN_COUNT = 5;// 列数

    /**
     * Search inputs read from intent extras; at least one must be non-empty for a load to start.
     */
    private String mPractitioner;
    private String mMedia;
    private String mChannel;

    /**
     * Filled by VodActivity_ViewBinding; the recycler view, empty view and page indicator below
     * are created in code and added to it.
     */
    @BindView(R.id.root)
    RelativeLayout mRoot;
    CustomRecyclerView mRecyclerView;
    private PageIndicator mPageIndicator;
    private BaseRecyclerViewAdapter<Media> mDataAdapter;

    /**
     * Pixel gaps between grid cells, set by initContainer and passed to the item decoration, so
     * initContainer must run first.
     */
    private int mHorizontalGap;
    private int mVerticalGap;

    /**
     * mCount is the total number of results, mPage the last page index from the indicator, and
     * mCurCount the index in mMedias of the first item on the shown page.
     */
    private int mCount;
    private int mPage;
    private int mCurCount;

    /**
     * Complete result of the latest search; doRequestData shows views of it through subList.
     */
    private List<Media> mMedias;

    /**
     * True only between onResume and onPause; the RxBus handlers ignore events while it is false.
     */
    private boolean mIsResume;

    /**
     * Holds the search subscription so onDestroy can cancel a search that is still running.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);

        // Must come before initContainer, which sets padding on mRoot.
        ButterKnife.bind(this);

        mCompositeDisposable = new CompositeDisposable();

        // The activity closes when there is no intent, or when all three search extras are empty,
        // because there would be nothing to search for.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        mPractitioner = intent.getStringExtra("VODPractitioner");// 演员，导演
        mMedia = intent.getStringExtra("VODMedia");// 作品
        mChannel = intent.getStringExtra("VODChannel");// 频道
        if (TextUtils.isEmpty(mPractitioner) && TextUtils.isEmpty(mMedia)
                && TextUtils.isEmpty(mChannel)) {
            finish();
            return;
        }

        // Order matters: initContainer computes the gaps that initRecycylerView's decoration uses,
        // and the recycler view is added to mRoot before the page indicator, so the indicator is
        // laid out over its bottom edge.
        initContainer();
        initRecycylerView();
        initPageIndicator();

        // Subscriptions and listeners are in place before the first refresh starts a load.
        subscribeEvents();

        refresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        LogUtils.verbose(TAG, "onNewIntent......");
        if (intent == null) {
            return;
        }

        // The fields are overwritten even when every extra is empty; in that case no refresh
        // happens and the old results stay on screen.
        mPractitioner = intent.getStringExtra("VODPractitioner");// 演员，导演
        mMedia = intent.getStringExtra("VODMedia");// 作品
        mChannel = intent.getStringExtra("VODChannel");// 频道
        if (!TextUtils.isEmpty(mPractitioner) || !TextUtils.isEmpty(mMedia)
                || !TextUtils.isEmpty(mChannel)) {
            refresh();
        }
    }

    /**
     * Example: screen width 1920, side padding 60 each, item width 300 and 5 columns gives a
     * horizontal gap of (1920-120-1500)/6 = 50. The vertical gap takes the screen height,
     * subtracts the top and bottom padding and two rows of item plus label height, and halves what
     * is left.
     */
    private void initContainer() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        LogUtils.debug(TAG, "density = " + metrics.density + ", densityDpi = " + metrics.densityDpi
                + ", scaledDensity = " + metrics.scaledDensity);
        LogUtils.debug(TAG, "screenWidth = " + screenWidth + ", screenHeight = " + screenHeight);

        int rootPaddingStart = getResources().getDimensionPixelSize(R.dimen.vod_items_container_padding_se);
        int rootPaddingEnd = getResources().getDimensionPixelSize(R.dimen.vod_items_container_padding_se);
        mHorizontalGap = (screenWidth - rootPaddingStart - rootPaddingEnd
                - getResources().getDimensionPixelSize(R.dimen.vod_item_width) * SPAN_COUNT)
                / (SPAN_COUNT + 1);
        mVerticalGap = (screenHeight
                - getResources().getDimensionPixelSize(R.dimen.vod_items_container_padding_top)
                - getResources().getDimensionPixelSize(R.dimen.vod_items_container_padding_bottom)
                - getResources().getDimensionPixelSize(R.dimen.vod_item_height) * 2
                - getResources().getDimensionPixelSize(R.dimen.vod_item_label_height) * 2) / 2;
        // The extra gap is added only on the start side; top and bottom stay 0 because the
        // recycler view gets that spacing as margins.
        mRoot.setPadding(rootPaddingStart + mHorizontalGap, 0, rootPaddingEnd, 0);
    }

    private void initPageIndicator() {
        // Full-width bar of page_indicator_height pinned to the bottom of mRoot; every page change
        // it reports goes to onPage.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.page_indicator_height));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mPageIndicator = new PageIndicator(mContext);
        mPageIndicator.setOnPageChangeListener(this::onPage);
        mRoot.addView(mPageIndicator, params);
    }

    private void initRecycylerView() {
        // The recycler view fills mRoot apart from the top and bottom margins, which match the
        // container padding used in the vertical gap calculation.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.vod_items_container_padding_top);
        params.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.vod_items_container_padding_bottom);
        mRecyclerView = new CustomRecyclerView(mContext);
        mRoot.addView(mRecyclerView, params);

        // 设置是否可以下拉刷新
        mRecyclerView.setPullRefreshable(true);
        // 设置下拉刷新的样式
        mRecyclerView.setRefreshHeader(getRefreshHeader());
        // 设置是否可以上拉加载
        mRecyclerView.setPageable(true);
        // 设置每页多少条数据(在加载更多的时候使用)
        mRecyclerView.setPageSize(mPageSize);
        // 设置布局管理器
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        mRecyclerView.setHasFixedSize(true);
        GridItemDecoration decoration = new GridItemDecoration.Builder(mContext)
                .setHorizontal(mHorizontalGap)
                .setVertical(mVerticalGap)
                .setColorResource(android.R.color.transparent)
                .build();
        mRecyclerView.addItemDecoration(decoration);
        // 设置adapter
        mDataAdapter = new VodItemAdapter(mContext);
        CustomRecyclerViewAdapter wrapAdapter = new CustomRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(wrapAdapter);

        // Inflated without a parent, hidden, and added to the recycler view's parent with the same
        // layout params, so it covers the same area before being registered as the recycler view's
        // empty view.
        View empty = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null);
        empty.setVisibility(View.GONE);
        ((ViewGroup) mRecyclerView.getParent()).addView(empty, mRecyclerView.getLayoutParams());
        mRecyclerView.setEmptyView(empty);

        // Pull-to-refresh callbacks run onRefresh, which restarts loading from scratch.
        mRecyclerView.setOnRefreshListener(this::onRefresh);

        mRecyclerView.requestFocus();
    }

    /**
     * Pull-down header with the arrow drawable, and the indicator and hint both in the mint
     * colour.
     */
    protected RefreshHeader getRefreshHeader() {
        ArrowRefreshHeader header = new ArrowRefreshHeader(mContext);
        header.setProgressStyle(0);
        header.setArrowImageView(R.drawable.ic_refresh_arrow);
        header.setIndicatorColor(R.color.win_light_mint);
        header.setHintColor(R.color.win_light_mint);
        return header;
    }

    /**
     * Only asks the recycler view to refresh; clearing and loading are done in onRefresh.
     */
    private void refresh() {
        mRecyclerView.refresh();
    }

    /**
     * Resets the offsets and empties the grid before a new search. mPage is not changed here.
     */
    private void onRefresh() {
        mCurCount = 0;
        mCount = 0;
        mDataAdapter.clear();

        requestData();
    }

    private void requestData() {
        // 数据请求
        mCompositeDisposable.add(Observable.create((ObservableEmitter<List<Media>> emitter) -> {
            Integer channelId = -1;
            if (!TextUtils.isEmpty(mChannel)) {
                channelId = QiyiManager.getInstance(mContext).getChannelId(mChannel);
            }
            // Practitioner and media are joined with no separator, for example "A" and "B" become
            // "AB". A channel-only request searches with an empty keyword.
            StringBuilder keywordBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(mPractitioner)) {
                keywordBuilder.append(mPractitioner);
            }
            if (!TextUtils.isEmpty(mMedia)) {
                keywordBuilder.append(mMedia);
            }
            LogUtils.debug(TAG, "channelId =  " + channelId + ", keyword: " + keywordBuilder);
            Result searchMediaResult = QiyiManager.getInstance(mContext).getQiyiClient()
                    .getSearchMediaList(keywordBuilder.toString(), channelId, 100);
            // A null result and a null data list both become an empty list, so the subscriber
            // never receives null.
            if (searchMediaResult != null) {
                LogUtils.debug(TAG, "getSearchMediaList's code = " + searchMediaResult.code);
                List<Media> medias = (List<Media>) searchMediaResult.data;
                emitter.onNext(medias == null ? Collections.emptyList() : medias);
            } else {
                emitter.onNext(Collections.emptyList());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(medias -> {
                    LogUtils.debug(TAG, "media's size = " + medias.size());
                    mMedias = medias;
                    setCount(medias.size());
                    if (!CollectionUtils.isEmpty(medias)) {
                        doRequestData();
                    } else {
                        loadComplete(medias);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mRecyclerView.loadComplete();
                }));
    }

    private void doRequestData() {
        // The end index is capped at mCount. Example: 23 results and mCurCount 20 give end =
        // min(30, 23) = 23, so 3 items are shown. mCurCount must not exceed mCount, or subList
        // throws.
        int end = mCurCount + mPageSize > mCount ? mCount : (mCurCount + mPageSize);
        loadComplete(mMedias.subList(mCurCount, end));
    }

    /**
     * Replaces the adapter's contents with the given page instead of appending to them.
     */
    private void loadComplete(List<Media> medias) {
        mDataAdapter.clear();
        mDataAdapter.add(medias);
        mRecyclerView.loadComplete();
    }

    /**
     * Converts a page index into an offset: page 1 becomes mCurCount 10 with PAGE_SIZE 10, which
     * shows items 10 to 19.
     */
    private void onPage(int page) {
        mPage = page;
        mCurCount = mPage * mPageSize;
        doRequestData();
    }

    /**
     * Depends on initPageIndicator having run, since it rebuilds the indicator from the total, for
     * example 23 items at 10 per page.
     */
    public void setCount(int count) {
        mCount = count;

        LogUtils.info(TAG, "**************************************** mCount = " + mCount
                + ", mPageSize = " + mPageSize);

        mPageIndicator.initPageData(mCount, mPageSize);
    }

    /**
     * Both subscriptions are stored under this activity so the single unRegisterSubscribe call in
     * onDestroy removes them.
     */
    private void subscribeEvents() {
        RxBus.getInstance().addDisposable(this,
                RxBus.getInstance().registerSubscribe(CommonEvent.NumberSelectEvent.class, event -> {
                    if (!mIsResume) {
                        return;
                    }
                    if (CollectionUtils.isEmpty(mDataAdapter.getDataList())) {
                        LogUtils.error(TAG, "Empty data......");
                        return;
                    }

                    // Numbers are 1-based positions on the shown page: 3 plays the item at index
                    // 2. Zero, negative numbers and numbers larger than the page are ignored.
                    int number = event.getNumber();
                    LogUtils.debug(TAG, "select number = " + number);
                    if (number <= 0 || number > mDataAdapter.getDataList().size()) {
                        return;
                    }
                    Media mediaToPlay = mDataAdapter.getDataList().get(number - 1);
                    QiyiManager.getInstance(mContext).getQiyiClient().playMedia(mediaToPlay);
                }, e -> {
                    LogUtils.error(TAG, "failed to handle NumberSelectEvent", e);
                })
        );

        RxBus.getInstance().addDisposable(this,
                RxBus.getInstance().registerSubscribe(CommonEvent.TurnPageEvent.class, event -> {
                    if (!mIsResume) {
                        return;
                    }
                    if (CollectionUtils.isEmpty(mDataAdapter.getDataList())) {
                        LogUtils.error(TAG, "Empty data......");
                        return;
                    }

                    // Pages are turned through the page indicator instead of calling onPage
                    // directly.
                    int direction = event.getDirection();
                    LogUtils.debug(TAG, "turn page direction = " + direction);
                    // Only NEXT_PAGE and PREV_PAGE turn pages; any other direction is ignored.
                    if (CommonEvent.TurnPageEvent.NEXT_PAGE == direction) {
                        mPageIndicator.showNextPage();
                    } else if (CommonEvent.TurnPageEvent.PREV_PAGE == direction) {
                        mPageIndicator.showPrevPage();
                    }
                }, e -> {
                    LogUtils.error(TAG, "failed to handle TurnPageEvent", e);
                })
        );
    }

    private void onItemClick(View view, int pos) {
        Media mediaToPlay = mDataAdapter.getDataList().get(pos);
        QiyiManager.getInstance(mContext).getQiyiClient().playMedia(mediaToPlay);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Enables the RxBus handlers.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mIsResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsResume = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.error(TAG, "onDestroy......");
        // Removes the RxBus handlers, then disposes the search subscription so a late result is
        // not applied to a destroyed activity.
        RxBus.getInstance().unRegisterSubscribe(this);
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }
}
