// Stand-in for SmartRefreshLayout 1.x (not the real library): a ViewGroup holding one content view,
// with pull-down refresh, pull-up / scroll-to-end load-more and a plain text header and footer.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;
    private final TextView mHeader, mFooter;
    private final int mTouchSlop;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true, mEnableLoadMore, mManualLoadMore, mNoMoreData;
    private int mState = NONE, mSpinner, mDragDir;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = makeIndicator(context);
        mFooter = makeIndicator(context);
        addView(mHeader);
        addView(mFooter);
        updateTexts();
    }

    private TextView makeIndicator(Context context) {
        TextView v = new TextView(context);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(0xFF666666);
        int h = (int) (60 * context.getResources().getDisplayMetrics().density);
        v.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, h));
        return v;
    }

    /** The content view: the first child that is not the built-in header or footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != mHeader && c != mFooter) return c;
        }
        return null;
    }

    // A nested-scrolling list (RecyclerView) reports its scrolls here; reaching its end loads more.
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyConsumed > 0 || dyUnconsumed > 0) checkAutoLoadMore();
    }

    // ---- measuring and layout ----
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        View c = content();
        int w = getPaddingLeft() + getPaddingRight(), h = getPaddingTop() + getPaddingBottom();
        if (c != null && c.getVisibility() != GONE) {
            measureChildWithMargins(c, widthSpec, 0, heightSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            w += c.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            h += c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int mw = resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthSpec);
        int mh = resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightSpec);
        setMeasuredDimension(mw, mh);
        int indicatorW = MeasureSpec.makeMeasureSpec(Math.max(0, mw - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        for (TextView t : new TextView[]{mHeader, mFooter}) {
            t.measure(indicatorW, MeasureSpec.makeMeasureSpec(t.getLayoutParams().height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        View c = content();
        if (c != null && c.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            int cl = left + lp.leftMargin, ct = top + lp.topMargin;
            c.layout(cl, ct, cl + c.getMeasuredWidth(), ct + c.getMeasuredHeight());
        }
        mHeader.layout(left, top - mHeader.getMeasuredHeight(), left + mHeader.getMeasuredWidth(), top);
        int bottom = b - t - getPaddingBottom();
        mFooter.layout(left, bottom, left + mFooter.getMeasuredWidth(), bottom + mFooter.getMeasuredHeight());
        moveSpinner(mSpinner);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * The spinner offset is applied at once by translating every child, without animation, whereas
     * the real SmartRefreshLayout animates the spinner when it springs back or moves to the
     * refreshing or loading position.
     */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(spinner);
    }

    private int headerHeight() {
        return mHeader.getLayoutParams().height;
    }

    private int footerHeight() {
        return mFooter.getLayoutParams().height;
    }

    private void updateTexts() {
        if (mState == REFRESHING) mHeader.setText("正在刷新...");
        else mHeader.setText(mSpinner >= headerHeight() ? "释放立即刷新" : "下拉可以刷新");
        if (mNoMoreData) mFooter.setText("没有更多数据了");
        else if (mState == LOADING) mFooter.setText("正在加载...");
        else mFooter.setText(-mSpinner >= footerHeight() ? "释放立即加载" : "上拉加载更多");
    }

    // ---- touch ----
    private static View scrollable(View v) {
        if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View s = scrollable(g.getChildAt(i));
                if (s != null && s.getVisibility() == VISIBLE) return s;
            }
        }
        return null;
    }

    private boolean canContentScroll(int direction) {
        View c = content();
        if (c == null) return false;
        if (c.canScrollVertically(direction)) return true;
        View s = scrollable(c);
        return s != null && s.canScrollVertically(direction);
    }

    private boolean loadMoreAllowed() {
        return mEnableLoadMore && !mNoMoreData;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && mState == NONE && Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && mEnableRefresh && !canContentScroll(-1)) {
                        mDragging = true;
                        mDragDir = 1;
                    } else if (dy < 0 && loadMoreAllowed() && !canContentScroll(1)) {
                        mDragging = true;
                        mDragDir = -1;
                    }
                    if (mDragging) mDownY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // The spinner here is a plain half of the finger's travel with no upper limit,
                    // whereas the real SmartRefreshLayout damps the pull more the farther it goes
                    // and caps it at a multiple of the header or footer height.
                    int offset = (int) ((ev.getY() - mDownY) / 2);
                    moveSpinner(mDragDir > 0 ? Math.max(0, offset) : Math.min(0, offset));
                    updateTexts();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (release && mDragDir > 0 && mSpinner >= headerHeight()) startRefresh();
                    else if (release && mDragDir < 0 && -mSpinner >= footerHeight()) startLoadMore();
                    else {
                        moveSpinner(0);
                        updateTexts();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void checkAutoLoadMore() {
        if (mState == NONE && loadMoreAllowed() && !canContentScroll(1)) {
            startLoadMore();
        }
    }

    // ---- states ----
    private void startRefresh() {
        mState = REFRESHING;
        moveSpinner(headerHeight());
        updateTexts();
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        else finishRefresh();
    }

    private void startLoadMore() {
        mState = LOADING;
        moveSpinner(-footerHeight());
        updateTexts();
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        else finishLoadMore();
    }

    /**
     * Finishing here happens at once and drops the spinner straight to 0, unlike the real library,
     * which closes the header with an animation after a short delay.
     */
    public SmartRefreshLayout finishRefresh() {
        if (mState == REFRESHING) {
            mState = NONE;
            moveSpinner(0);
        }
        updateTexts();
        return this;
    }

    /**
     * As with finishRefresh, the footer snaps shut at once, where the real library animates it
     * closed.
     */
    public SmartRefreshLayout finishLoadMore() {
        if (mState == LOADING) {
            mState = NONE;
            moveSpinner(0);
        }
        updateTexts();
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        updateTexts();
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) mEnableLoadMore = listener != null;
        return this;
    }
}
