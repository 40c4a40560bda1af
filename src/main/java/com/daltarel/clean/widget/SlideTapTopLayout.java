/*
 * A four-option selector: the constructors inflate a layout into this view, keep the four tab
 * texts and listen for clicks on their containers. A click on a tab other than the current one
 * restyles all four. The chosen tab gets the highlighted background and white text, and the others
 * get a white background and dark text. The new index, 0 to 3, is then reported to the listener.
 * selectedTab holds the current index and starts at -1, so no tab is selected before the first
 * click and that click is always handled.
 */
package com.daltarel.clean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltarel.clean.R;

public class SlideTapTopLayout extends RelativeLayout implements View.OnClickListener{
    public SlideTapTopLayout(Context context) {
        super(context);
        initViews(context, SlideTapTopLayout.this);
    }

    public SlideTapTopLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        initViews(context, SlideTapTopLayout.this);
    }

    public SlideTapTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initViews(context, SlideTapTopLayout.this);
    }

    /**
     * Inflating with the group as root attaches the layout's views to this layout, so the returned
     * view is this layout and the lookups search its new children.
     */
    public final void initViews(Context context, ViewGroup group){
        this.context = context;
        View view = View.inflate(context, R.layout.slide_tap_top_layout,group);

        tabOne = view.findViewById(R.id.tab_one_tv);
        // Clicks are taken on the surrounding layouts, not on the TextViews, so the whole tab area
        // responds; onClick matches these layout ids.
        view.findViewById(R.id.tab_one_layout).setOnClickListener(this);
        tabTwo = view.findViewById(R.id.tab_two_tv);
        view.findViewById(R.id.tab_two_layout).setOnClickListener(this);
        tabThree = view.findViewById(R.id.tab_three_tv);
        view.findViewById(R.id.tab_three_layout).setOnClickListener(this);
        tabFour = view.findViewById(R.id.tab_four_tv);
        view.findViewById(R.id.tab_four_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicking the tab already selected does nothing, and the listener is not called.
        if(v.getId() == R.id.tab_one_layout && selectedTab == 0){
            return;
        }
        if(v.getId() == R.id.tab_two_layout && selectedTab == 1){
            return;
        }
        if(v.getId() == R.id.tab_three_layout && selectedTab == 2){
            return;
        }
        if(v.getId() == R.id.tab_four_layout && selectedTab == 3){
            return;
        }
        // Each case repaints all four tabs, not only the previous one, so the result does not
        // depend on which tab was selected before, including the starting value -1.
        switch (v.getId()){
            case R.id.tab_one_layout:
                selectedTab = 0;
                tabOne.setBackgroundResource(R.drawable.shape_blue_4corners_bg);
                tabOne.setTextColor(context.getResources().getColor(R.color.white));

                tabFour.setBackgroundResource(R.color.white);
                tabFour.setTextColor(context.getResources().getColor(R.color.color_333));

                tabTwo.setBackgroundResource(R.color.white);
                tabTwo.setTextColor(context.getResources().getColor(R.color.color_333));

                tabThree.setBackgroundResource(R.color.white);
                tabThree.setTextColor(context.getResources().getColor(R.color.color_333));
                break;
            case R.id.tab_two_layout:
                selectedTab = 1;
                tabTwo.setBackgroundResource(R.drawable.shape_blue_4corners_bg);
                tabTwo.setTextColor(context.getResources().getColor(R.color.white));

                tabFour.setBackgroundResource(R.color.white);
                tabFour.setTextColor(context.getResources().getColor(R.color.color_333));

                tabOne.setBackgroundResource(R.color.white);
                tabOne.setTextColor(context.getResources().getColor(R.color.color_333));

                tabThree.setBackgroundResource(R.color.white);
                tabThree.setTextColor(context.getResources().getColor(R.color.color_333));
                break;
            case R.id.tab_three_layout:
                selectedTab = 2;
                tabThree.setBackgroundResource(R.drawable.shape_blue_4corners_bg);
                tabThree.setTextColor(context.getResources().getColor(R.color.white));

                tabFour.setBackgroundResource(R.color.white);
                tabFour.setTextColor(context.getResources().getColor(R.color.color_333));

                tabTwo.setBackgroundResource(R.color.white);
                tabTwo.setTextColor(context.getResources().getColor(R.color.color_333));

                tabOne.setBackgroundResource(R.color.white);
                tabOne.setTextColor(context.getResources().getColor(R.color.color_333));
                break;
            case R.id.tab_four_layout:
                selectedTab = 3;
                tabFour.setBackgroundResource(R.drawable.shape_blue_4corners_bg);
                tabFour.setTextColor(context.getResources().getColor(R.color.white));

                tabOne.setBackgroundResource(R.color.white);
                tabOne.setTextColor(context.getResources().getColor(R.color.color_333));

                tabTwo.setBackgroundResource(R.color.white);
                tabTwo.setTextColor(context.getResources().getColor(R.color.color_333));

                tabThree.setBackgroundResource(R.color.white);
                tabThree.setTextColor(context.getResources().getColor(R.color.color_333));
                break;
        }

        // The listener is told only after the styles have changed; with none set, a click only
        // restyles.
        if(null != tabChangeListener){
            tabChangeListener.onTabChange(selectedTab);
        }
    }

    public void setTabChangeListener(ViewBottomNavigation.OnTabChangeListener tabChangeListener){
        this.tabChangeListener = tabChangeListener;
    }

    public ViewBottomNavigation.OnTabChangeListener tabChangeListener;
    public TextView tabOne,tabTwo,tabThree,tabFour;
    public Context context;
    /**
     * Updated in onClick; -1 means no tab has been clicked yet.
     */
    public int selectedTab = -1;
}
