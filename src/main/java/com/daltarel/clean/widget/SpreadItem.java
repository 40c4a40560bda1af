/*
 * A row for a size-based selection list that works in two modes, read from the itemType attribute:
 * type 1, the default, is an expandable header with its own checkbox above one sub row, and type 0
 * shows only the sub row. initViews inflates the layout, applies the title, subtitle, description
 * and icon attributes, and shows a spinning progress icon in place of the checkbox. setSize ends
 * this loading state and fills in the size; for type 1 with a positive size it expands the row,
 * checks both boxes and reports the size to the ChosenListener. Later check changes keep the two
 * boxes in step and report the size added or removed.
 */
package com.daltarel.clean.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltarel.clean.R;
import com.daltarel.clean.widget.circularprogress.CircularProgressDrawable;
import com.ui.format.SizeFormatter;
import com.ui.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

public class SpreadItem extends RelativeLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    public SpreadItem(Context context) {
        this(context, null);
    }

    public SpreadItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_expandable_item, this);
        contentLayout = view.findViewById(R.id.content_view);
        arrowIcon = view.findViewById(R.id.arrow_iv);
        titleView = view.findViewById(R.id.title_tv);
        mainSizeView = view.findViewById(R.id.total_size_tv);
        mainCheckBox = view.findViewById(R.id.choose_box);
        mainProgressIcon = view.findViewById(R.id.recommend_itemchoose_progress);

        subItemLayout = view.findViewById(R.id.recommend_list_item);
        iconView = view.findViewById(R.id.recommend_item_imag);
        subtitleView = view.findViewById(R.id.recommend_item_name);
        descriptionView = view.findViewById(R.id.recommend_item_time);
        subSizeView = view.findViewById(R.id.recommend_item_size);
        subCheckBox = view.findViewById(R.id.recommend_item_choose);
        subProgressIcon = view.findViewById(R.id.recommend_item_choose_progress);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpreadItem);
        String title = typedArray.getString(R.styleable.SpreadItem_title);
        String subTitle = typedArray.getString(R.styleable.SpreadItem_subtitle);
        String description = typedArray.getString(R.styleable.SpreadItem_description);
        Drawable icon = typedArray.getDrawable(R.styleable.SpreadItem_icon);
        // Defaults to 1, so an item with no itemType attribute is expandable.
        itemType = typedArray.getInt(R.styleable.SpreadItem_itemType, 1);
        typedArray.recycle();
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            subtitleView.setText(subTitle);
        }
        // Without a description the subtitle fills the row alone: it grows to 17 (scaled pixels,
        // the unit of setTextSize(float)), loses its top margin and is centred vertically.
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
        } else {
            descriptionView.setVisibility(GONE);
            subtitleView.setTextSize(17);
            RelativeLayout.LayoutParams param = (LayoutParams)
                    subtitleView.getLayoutParams();
            param.topMargin = 0;
            param.addRule(CENTER_VERTICAL);
        }
        if (null != icon) {
            iconView.setImageDrawable(icon);
        }
        // Applies the collapsed state (expandState 0) for type 1; for type 0 it returns at once.
        updateArrow();
        // Type 1: both size texts start at the formatted 0, and the header checkbox stays hidden
        // behind the spinner until setSize. Type 0: the header is gone, the sub row is shown, and
        // its checkbox uses a background drawable instead of the default button.
        if (itemType == 1) {
            mainSizeView.setText(SizeFormatter.formatSize(chosenSize));
            subSizeView.setText(SizeFormatter.formatSize(chosenSize));

            mainProgressDrawable = new CircularProgressDrawable(Color.parseColor("#FF0D86FF"),
                    DensityUtil.dp2px(2.0F));
            mainProgressDrawable.start();
            mainProgressIcon.setImageDrawable(mainProgressDrawable);
            mainCheckBox.setVisibility(View.INVISIBLE);
        } else {
            subSizeView.setText(SizeFormatter.formatSize(chosenSize));

            subProgressDrawable = new CircularProgressDrawable(Color.parseColor("#FF0D86FF"),
                    DensityUtil.dp2px(2.0F));
            subProgressDrawable.start();
            subProgressIcon.setImageDrawable(subProgressDrawable);
            subCheckBox.setVisibility(View.INVISIBLE);

            contentLayout.setVisibility(GONE);
            subItemLayout.setVisibility(View.VISIBLE);
            subCheckBox.setButtonDrawable(null);
            subCheckBox.setBackgroundResource(R.drawable.bg_bi_select);
        }
    }

    /**
     * Only type 1 rows have an arrow and a collapsible sub row. Collapsed shows the right arrow
     * and hides the sub row; expanded shows the down arrow and the sub row.
     */
    public final void updateArrow() {
        if (itemType != 1) {
            return;
        }
        arrowIcon.setImageResource(expandState == 0 ? R.drawable.arrow_right_comma : R.drawable.arrow_bottom_con);
        subItemLayout.setVisibility(expandState == 0 ? View.GONE : View.VISIBLE);
    }

    public void toggleExpanded() {
        if (itemType == 0) {
            return;
        }
        // XOR with 1 flips the state between 0 and 1.
        expandState ^= 1;
        updateArrow();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.content_view:
                if (itemType == 1) {
                    toggleExpanded();
                } else {
                    clickListener.onClick(this);
                }
                break;
            case R.id.recommend_list_item:
                clickListener.onClick(this);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two boxes mirror each other. CompoundButton calls back only on a real change, so the
        // mirror call does not loop. Unchecking the sub box sets the main box, whose branch runs,
        // sets both texts to 0 and reports -chosenSize; its call back into the sub box changes
        // nothing. Only the main-box branch reports, so each toggle reports its amount once.
        switch (buttonView.getId()) {
            case R.id.choose_box:
                subCheckBox.setChecked(isChecked);
                if (isChecked) {
                    setMainItemChosenSizeText(chosenSize);
                    // subSizes holds the sub box's size from setSize; without an entry the sub
                    // text is left as it is.
                    Double subSizeTemp = subSizes.get(subCheckBox);
                    if (null != subSizeTemp) {
                        setSubItemChosenSizeText(subSizeTemp);
                    }
                    //如果是全选则将选中的数据回调出去
                    if (null != chosenListener) {
                        chosenListener.onChosen(this, chosenSize);
                    }
                } else {
                    setMainItemChosenSizeText(0);
                    setSubItemChosenSizeText(0);
                    if (null != chosenListener) {
                        // A negative size tells the listener to take this item back off its total;
                        // for example, chosenSize 20 reports +20 on check and -20 on uncheck.
                        chosenListener.onChosen(this, -chosenSize);
                    }
                }
                break;
            case R.id.recommend_item_choose:
                mainCheckBox.setChecked(isChecked);
                if (isChecked) {
                    Double subSizeTemp = subSizes.get(subCheckBox);
                    if (null != subSizeTemp) {
                        setSubItemChosenSizeText(subSizeTemp);
                    }
                    setMainItemChosenSizeText(chosenSize);
                } else {
                    setMainItemChosenSizeText(0);
                    setSubItemChosenSizeText(0);
                }
                break;
        }
    }

    /**
     * Stops the spinner and shows the checkbox for the row's mode. A size of 0 or below leaves a
     * type 1 row unchecked and not clickable, with no listener call.
     */
    public void setSize(double size) {
        if (itemType == 1) {
            mainProgressDrawable.stop();
            mainProgressIcon.setVisibility(INVISIBLE);
            mainCheckBox.setVisibility(VISIBLE);
        } else {
            subProgressDrawable.stop();
            subProgressIcon.setVisibility(INVISIBLE);
            subCheckBox.setVisibility(VISIBLE);
        }
        if (size > 0) {
            chosenSize = size;
            if (itemType == 1) {
                //默认选择了所有子项，把子项也展示
                toggleExpanded();
                setMainItemChosenSizeText(size);
                contentLayout.setOnClickListener(this);
                // The check listeners are attached only after setChecked(true), so the first check
                // runs no onCheckedChanged, and the size is reported once, by the explicit
                // onChosen below.
                mainCheckBox.setChecked(true);
                mainCheckBox.setOnCheckedChangeListener(this);

                setSubItemChosenSizeText(size);
                subCheckBox.setChecked(true);
                subCheckBox.setOnCheckedChangeListener(this);
                subSizes.put(subCheckBox, size);
                //最初默认选中，所以回调总size
                if (null != chosenListener) {
                    chosenListener.onChosen(this, size);
                }
            } else {
                setSubItemChosenSizeText(size);
                // A type 0 row with a positive size forwards taps on the sub row to the stored
                // click listener.
                subItemLayout.setOnClickListener(this);
            }
        } else {
            if (itemType == 1) {
                setMainItemChosenSizeText(0);
                mainCheckBox.setClickable(false);
                mainCheckBox.setChecked(false);
            } else {
                setSubItemChosenSizeText(0);
            }
        }
    }

    /**
     * A positive size is put into the chosen_size_ms_s format string; zero or below shows just the
     * formatted size.
     */
    private void setMainItemChosenSizeText(double size) {
        String sizeStr;
        if (size > 0) {
            sizeStr = String.format(getContext().getString(R.string.chosen_size_ms_s), SizeFormatter.formatSize(size));
        } else {
            sizeStr = SizeFormatter.formatSize(size);
        }
        mainSizeView.setText(sizeStr);
    }

    public void setSubItemChosenSizeText(double size) {
        subSizeView.setText(SizeFormatter.formatSize(size));
    }

    /**
     * Type 0 only. A positive size is shown through the same format string as the header;
     * otherwise the text falls back to chosenSize, not to the size passed in.
     */
    public void showSubItemSize(double size) {
        if (itemType == 1) {
            return;
        }
        String sizeStr;
        if (size > 0) {
            sizeStr = String.format(getContext().getString(R.string.chosen_size_ms_s), SizeFormatter.formatSize(size));
        } else {
            sizeStr = SizeFormatter.formatSize(chosenSize);
        }
        subSizeView.setText(sizeStr);
    }

    /**
     * Overridden so the listener is kept for onClick to forward to, instead of being set on this
     * view.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    public void setChosenListener(ChosenListener chosenListener) {
        this.chosenListener = chosenListener;
    }

    //条目显示类型:0、只显示子项；1、可展开，子项默认不显示
    public int itemType = 0;
    //扩展状态，1代表展开，0代表未展开
    public int expandState = 0;

    public RelativeLayout contentLayout;
    public ImageView arrowIcon;
    public TextView titleView;
    public TextView mainSizeView;
    public CheckBox mainCheckBox;
    public ImageView mainProgressIcon;

    public RelativeLayout subItemLayout;
    public ImageView iconView;
    public TextView subtitleView;
    public TextView descriptionView;
    public TextView subSizeView;
    public CheckBox subCheckBox;
    public ImageView subProgressIcon;

    public OnClickListener clickListener;

    public ChosenListener chosenListener;

    public interface ChosenListener {
        void onChosen(View view, double size);
    }

    public CircularProgressDrawable mainProgressDrawable;
    public CircularProgressDrawable subProgressDrawable;

    /**
     * Keyed by checkbox; setSize stores the sub box's size here, and onCheckedChanged reads it
     * back to refresh the sub text.
     */
    public Map<View, Double> subSizes = new HashMap<>();
    /**
     * The size found for this item; setSize sets it only when the size is positive, and it is the
     * amount reported to the ChosenListener on check changes.
     */
    public double chosenSize = 0;
}
