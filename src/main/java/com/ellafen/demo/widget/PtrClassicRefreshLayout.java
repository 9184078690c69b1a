/*
 * A pull-to-refresh layout that uses the library's classic header and adds direction locking for a
 * horizontal RecyclerView placed inside it. initViews creates one header and registers it both as
 * the header view and as a UI handler. After setViewPager supplies the list and the touch slop,
 * dispatchTouchEvent watches each gesture. Until a direction is decided it treats the move as
 * horizontal, and it locks either horizontal or vertical once the slop is passed. Horizontal moves
 * are routed past the pull handling. Without setViewPager, every event takes the normal path.
 */
package com.ellafen.demo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class PtrClassicRefreshLayout extends PtrFrameLayout {

    private PtrClassicDefaultHeader mPtrClassicHeader;

    private RecyclerView mViewPager;//防止上下滑动会触发左右滑动事件
    private float startY;
    private float startX;

    private boolean isDeal;

    private boolean mIsHorizontalMove;
    private int mTouchSlop;

    public PtrClassicRefreshLayout(Context context) {
        super(context);
        initViews();
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        mPtrClassicHeader = new PtrClassicDefaultHeader(getContext());
        setHeaderView(mPtrClassicHeader);
        // Registering the header as a UI handler lets it react to pull, refresh and complete
        // states, while setHeaderView alone only places it in the layout.
        addPtrUIHandler(mPtrClassicHeader);
    }

    public PtrClassicDefaultHeader getHeader() {
        return mPtrClassicHeader;
    }

    public void setLastUpdateTimeKey(String key) {
        if (mPtrClassicHeader != null) {
            mPtrClassicHeader.setLastUpdateTimeKey(key);
        }
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        if (mPtrClassicHeader != null) {
            mPtrClassicHeader.setLastUpdateTimeRelateObject(object);
        }
    }

    /**
     * 设置横向滑动的列表,防止上下滑动会触发左右滑动事件
     *
     * @param viewPager 横向滑动的 RecyclerView
     */
    public void setViewPager(RecyclerView viewPager) {
        mViewPager = viewPager;
        if (viewPager == null) {
            throw new IllegalArgumentException("viewPager can not be null");
        }
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // The paging slop is the distance a finger must travel before a direction is locked.
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mViewPager == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录手指按下时的坐标
                startY = ev.getY();
                startX = ev.getX();
                // Each new gesture clears the previous decision.
                mIsHorizontalMove = false;
                isDeal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDeal) {//如果返回过，就不再进入里面判断了
                    // Until isDeal is set, every move is dispatched as horizontal, so the
                    // RecyclerView receives small early moves even before a direction is locked.
                    mIsHorizontalMove = true;
                    //如果滑动，就记录一下滑动距离
                    //如果上下滑动的距离大于一开始规定的值，就不拦截交给父控件
                    float endY = ev.getY();
                    float endX = ev.getX();
                    float distanceX = Math.abs(endX - startX);
                    float distanceY = Math.abs(endY - startY);
                    // When the two distances are equal, including when there has been no movement,
                    // the test is skipped and the move stays treated as horizontal.
                    if (distanceX == distanceY)//横纵距离相等时不做判断
                        break;
                    // For example, with a slop of 16, dx 30 and dy 10 lock horizontal, dx 10 and
                    // dy 30 lock vertical, and dx 10 and dy 12 stay undecided.
                    if (distanceX > mTouchSlop && distanceX > distanceY) {
                        mIsHorizontalMove = true;//左右滑动
                        isDeal = true;
                    } else if (distanceY > mTouchSlop) {
                        mIsHorizontalMove = false;
                        isDeal = true;                  //上下滑动
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The reset happens before the check below, so the event that ends the gesture
                // goes through the normal refresh dispatch.
                mIsHorizontalMove = false;
                isDeal = false;
                break;
        }

        if (mIsHorizontalMove) {
            // dispatchTouchEventSupper is the library's pass-through to plain ViewGroup dispatch.
            // It skips the pull handling, so a horizontal swipe does not drive the header.
            return dispatchTouchEventSupper(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

}
