/*
 * Turns vertical drags into growth of the header row or of the footer's bottom margin, depending
 * on which end of the list is on screen. On release it starts a refresh or a load if the pull went
 * far enough and tells the RefreshCallback. The header or footer then springs back through one
 * shared Scroller, which computeScroll applies frame by frame. pullRefreshing and pullLoading stay
 * true until stopRefresh or stopLoadMore. The list listens to its own scroll events to track the
 * item count and forwards them to the owner's listener.
 */
package com.lorravex.anxinb.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Scroller;

import com.md.apic.R;

/**
 * ListView with a pull-down-to-refresh header row (position 0) and a pull-up or tap to load more
 * footer. The owner gets onRefresh / onLoadMore through setXListViewListener and ends them with
 * stopRefresh / stopLoadMore.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Finger movement is divided by this, so a 90 pixel drag changes the header or footer by 50
     * pixels.
     */
    private static final float OFFSET_RATIO = 1.8f;
    private static final int SCROLL_DURATION = 400;
    /**
     * Footer bottom margin in pixels that must be passed on release to start loading.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;

    /**
     * -1 means no gesture is being tracked; onTouchEvent then sets it from the first event it
     * sees.
     */
    private float lastY = -1;
    private Scroller scroller;
    /**
     * Tells computeScroll whether the shared Scroller drives the header height (true) or the
     * footer margin (false).
     */
    private boolean scrollingBackHeader;
    private OnScrollListener scrollListener;
    private RefreshCallback refreshCallback;

    private ListHeaderView headerView;
    /** The header's content; its height is how far the header must be pulled to refresh. */
    View headerContent;
    int headerHeight;
    private boolean enablePullRefresh = true;
    private boolean pullRefreshing = false;

    private ListFooterView footerView;
    private boolean enablePullLoad;
    private boolean pullLoading;
    /**
     * Row count last reported to onScroll, header and footer rows included. onTouchEvent compares
     * the last visible position to it to tell whether the footer row is on screen.
     */
    private int totalItemCount;

    public RefreshListView(Context context) {
        super(context);
        init(context);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Registers this list as its own scroll listener through super, since the override below
        // only stores the owner's listener.
        super.setOnScrollListener(this);

        headerView = new ListHeaderView(context);
        // The arrow's parent view is the header content that setPullRefreshEnable hides and shows.
        headerContent = (View) headerView.findViewById(R.id.listview_header_arrow).getParent();
        // Not selectable, so the header row takes no clicks or selection.
        addHeaderView(headerView, null, false);

        footerView = new ListFooterView(context);
        addFooterView(footerView, null, false);
        // Footer content stays hidden until setPullLoadEnable(true).
        footerView.hideContent();

        getViewTreeObserver().addOnGlobalLayoutListener(new RefreshLayoutListener(this));
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        // INVISIBLE hides the content but keeps its layout space.
        headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        if (enable) {
            // Clears any load in progress so that the footer accepts taps again.
            pullLoading = false;
            footerView.showContent();
            footerView.setState(ListFooterView.HINT_STATE_READY);
            footerView.setOnClickListener(new RetryClickListener(this));
        } else {
            footerView.hideContent();
            footerView.setOnClickListener(null);
        }
    }

    public void stopRefresh() {
        if (pullRefreshing) {
            pullRefreshing = false;
            headerView.setState(ListHeaderView.HINT_STATE_NORMAL);
            // pullRefreshing is already false here, so the header springs back to 0.
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            footerView.setState(ListFooterView.HINT_STATE_READY);
            // Puts back a listener for footer taps, replacing the one startLoadMore set.
            footerView.setOnClickListener(new RetryClickListener(this));
        }
    }

    /**
     * The header shows no refresh time, so the time is not kept.
     */
    public void setRefreshTime(String time) {
    }

    public void setXListViewListener(RefreshCallback callback) {
        refreshCallback = callback;
    }

    /**
     * Shows the loading footer and asks the owner for more; taps on the footer are ignored until
     * stopLoadMore.
     */
    public void startLoadMore() {
        // Set before the callback, so a second pull or tap cannot start another load in the
        // meantime.
        pullLoading = true;
        footerView.setState(ListFooterView.HINT_STATE_LOADING);
        footerView.setOnClickListener(new NoOpClickListener(this));
        if (refreshCallback != null) {
            refreshCallback.onLoadMore();
        }
    }

    private void updateHeaderHeight(float delta) {
        // The header's visible height is the running total of scaled drag deltas; the cast drops
        // fractions of a pixel on each move.
        headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
        if (enablePullRefresh && !pullRefreshing) {
            // Past headerHeight the header shows the ready state; back below, it shows normal. The
            // state is left alone while a refresh runs.
            headerView.setState(headerView.getVisiableHeight() > headerHeight
                    ? ListHeaderView.HINT_STATE_READY : ListHeaderView.HINT_STATE_NORMAL);
        }
        // Keeps the list scrolled to the header row while it grows.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = headerView.getVisiableHeight();
        // Nothing is animated when the header is hidden, or when it is refreshing and not pulled
        // past the threshold. Example: while refreshing, height 300 with headerHeight 120 scrolls
        // from 300 to 120; when not refreshing it scrolls to 0.
        if (height == 0 || (pullRefreshing && height <= headerHeight)) {
            return;
        }
        int finalHeight = pullRefreshing ? headerHeight : 0;
        // Header and footer share the Scroller, so starting either animation takes it over from
        // the other.
        scrollingBackHeader = true;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // Upward drags arrive as positive deltas, so the margin grows as the footer is pulled up.
        footerView.setBottomMargin(footerView.getBottomMargin() + (int) delta);
    }

    private void resetFooterHeight() {
        int bottomMargin = footerView.getBottomMargin();
        if (bottomMargin > 0) {
            scrollingBackHeader = false;
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Starts tracking when the gesture's ACTION_DOWN did not reach this method.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Pulls the header only at the top of the list, and only downward unless the
                // header is already showing, so a shown header can also shrink.
                if (enablePullRefresh && getFirstVisiblePosition() == 0
                        && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RATIO);
                } else if (enablePullLoad && !pullLoading && getLastVisiblePosition() == totalItemCount - 1
                        && (footerView.getBottomMargin() > 0 || deltaY < 0)) {
                    // The footer grows only while the last row, the footer, is on screen and no
                    // load is running. -deltaY turns an upward drag into a positive change.
                    updateFooterHeight(-deltaY / OFFSET_RATIO);
                }
                break;
            // Any other action, such as ACTION_UP or ACTION_CANCEL, ends the pull.
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // A release past headerHeight starts the refresh; resetHeaderHeight then
                    // settles the header at headerHeight instead of 0.
                    if (enablePullRefresh && !pullRefreshing && headerView.getVisiableHeight() > headerHeight) {
                        pullRefreshing = true;
                        headerView.setState(ListHeaderView.HINT_STATE_LOADING);
                        if (refreshCallback != null) {
                            refreshCallback.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    // Example: released with a bottom margin of 80, above 50, loading starts; at
                    // 40 the footer only springs back.
                    if (enablePullLoad && !pullLoading && footerView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // Always hands the event to ListView, so normal scrolling keeps working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the animation runs. Each frame writes the current
        // value, and postInvalidate asks for the next frame.
        if (scroller.computeScrollOffset()) {
            if (scrollingBackHeader) {
                headerView.setVisiableHeight(scroller.getCurrY());
            } else {
                footerView.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Keeps the owner's listener; the list itself stays registered as its own listener from
        // init.
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Saved before forwarding so the touch handling sees the current count.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
