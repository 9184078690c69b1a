/*
 * Builds one equal-width TextView tab per title and wires taps to ViewPager.setCurrentItem. Page
 * changes come back through selectTab, which marks the selected tab and redraws. That selected
 * state drives both the text colour, through a ColorStateList, and the underline that onDraw
 * paints under the tab at currentTab. Until setViewPager is called the strip has no children, so
 * nothing is underlined.
 */
package com.ellafen.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ellafen.common.utils.DeviceUtils;

import java.util.ArrayList;

/**
 * A row of tab titles over a ViewPager of fragments: a tap on a title turns the page, and the
 * current page's title is marked in colour and underlined.
 */
public class SlidingTabLayout extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF2F7BF6;
    private static final int NORMAL_COLOR = 0xFF333333;

    private final Paint indicatorPaint = new Paint();
    /**
     * Index of the underlined tab; it starts at 0 and is read by onDraw.
     */
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; clearing this flag lets the indicator be painted.
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, final ArrayList<? extends Fragment> fragments) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page's fragment resumed;
        // the other pages stop at started.
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Clears the tabs of an earlier call so that repeated calls do not stack tabs.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            // The tag keeps the plain title so that NewSlidingTabLayout can append a count and
            // later restore the title.
            tab.setTag(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The first matching state wins, so the selected tab gets blue and every other tab
            // gets the grey of the empty state.
            tab.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{SELECTED_COLOR, NORMAL_COLOR}));
            tab.setOnClickListener(v -> vp.setCurrentItem(position));
            // Zero width with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Syncs the marks with the page already showing, because no page-selected event fires for
        // that page.
        selectTab(vp.getCurrentItem());
    }

    public int getTabCount() {
        return getChildCount();
    }

    /**
     * The title view of the tab; its tag holds the plain title.
     */
    protected TextView getTabView(int index) {
        return (TextView) getChildAt(index);
    }

    private void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(currentTab);
        if (tab != null) {
            int width = DeviceUtils.dipToPX(20);
            // Centres the bar under the tab: a 120 px tab at left 240 with a 55 px bar gives 240 +
            // 65 / 2 = 272.
            int left = tab.getLeft() + (tab.getWidth() - width) / 2;
            canvas.drawRect(left, getHeight() - DeviceUtils.dipToPX(3), left + width, getHeight(), indicatorPaint);
        }
    }
}
