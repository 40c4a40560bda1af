/*
 * Shows selectable junk items in a three-column grid backed by `JunkCategoryAdapter` and keeps the
 * clear button's label equal to the size currently selected in `ConfigManager`. The view binding
 * fills `mRvImages` and `mBtnClear` before `initViews` installs the adapter. `loadData` then sets
 * the first label. Checking an item refreshes the label through `onItemChecked`. Clearing hands
 * off to `CleanAnimationFragment` through the host activity. On destroy, `mEventType` reports
 * whether that hand-off happened.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import org.greenrobot.eventbus.EventBus;
import com.ui.event.ImagesCleanEvent;
import com.ui.format.SizeFormatter;
import com.ui.junk.ConfigManager;
import com.ui.junk.JunkCategoryAdapter;
import com.ui.junk.SectionedAdapter;
import com.ui.listener.Busy;
import com.ui.presenter.BasePresenter;
import com.ui.util.DensityUtil;

import java.util.List;

public class WXImagesFragment extends BaseMvpFragment implements JunkCategoryAdapter.OnItemCheckListener, Busy {

	public RecyclerView mRvImages;

	public Button mBtnClear;

	/**
	 * Stays 0 until a clean is started, then becomes 1. The value is sent in the event posted from
	 * `onDestroy`.
	 */
	public int mEventType = 0;

	public static WXImagesFragment newInstance() {
		return new WXImagesFragment();
	}

	@Override public int getLayoutId() {
		return R.layout.fragment_wx_images;
	}

	@Override public void addPresenters(List<BasePresenter> presenters) {

	}

	/**
	 * Does nothing when the fragment is hosted by an activity that is not a `BaseMvpActivity`.
	 */
	public void showFragment(BaseMvpFragment fragment) {
		FragmentActivity activity = getActivity();
		if (activity instanceof BaseMvpActivity) {
			((BaseMvpActivity) activity).switchFragment(this, fragment);
		}
	}

	@Override public void initViews(View view) {
		mRvImages.setLayoutManager(new GridLayoutManager(getContext(), 3));
		// Converts 5 dp and 13 dp to pixels; `GridSpacingDecoration` uses them as the edge spacing
		// and the column spacing.
		mRvImages.addItemDecoration(new GridSpacingDecoration(DensityUtil.dp2px(5.0F), DensityUtil.dp2px(13.0F)));
		JunkCategoryAdapter adapter = new JunkCategoryAdapter(getContext());
		adapter.setListener(this);
		mRvImages.setAdapter(adapter);
	}

	@Override
	public void initListeners(View view) {

	}

	@Override public void loadData() {
		// `onItemChecked` ignores both arguments and reads the size from `ConfigManager`, so a
		// null view and 0 are enough to set the initial label.
		onItemChecked(null, 0.0);
	}

	public void onBackClicked(View view) {
		getActivity().onBackPressed();
	}

	public void onClearClicked(View view) {
		double size = ConfigManager.getInstance().getSelectedSize();
		// With nothing selected (size 0), the tap is ignored and `mEventType` stays 0.
		if (size > 0) {
			mEventType = 1;
			showFragment(CleanAnimationFragment.newInstance("entrance_wx_images_clean", ConfigManager.getInstance().getSelectedSize()));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Posted on every destroy: 1 once the images were cleaned, else 0.
		EventBus.getDefault().post(new ImagesCleanEvent(mEventType));
	}

	@Override public void onItemChecked(View view, double selectedSize) {
		double size = ConfigManager.getInstance().getSelectedSize();
		mBtnClear.setText(String.format(getString(R.string.btn_clean_format), SizeFormatter.formatSize(size)));
	}

	/**
	 * Adds spacing around grid cells but not around section headers. A cell's column is counted
	 * from its own section's header, not from the start of the list.
	 */
	public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
		public int mEdgeSpacing;
		public int mColumnSpacing;

		public GridSpacingDecoration(int edgeSpacing, int columnSpacing) {
			mEdgeSpacing = edgeSpacing;
			mColumnSpacing = columnSpacing;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			// The cast relies on `initViews` having installed a `JunkCategoryAdapter`.
			SectionedAdapter adapter = (JunkCategoryAdapter) parent.getAdapter();
			int position = parent.getChildAdapterPosition(view);
			if (!adapter.isHeader(position)) {
				int section = adapter.getSectionIndex(position);
				int headerPos = adapter.getHeaderPosition(section);
				// Example: header at position 4 and item at position 8 give childIndex 3, so the
				// item is in column 0.
				int childIndex = position - headerPos - 1;
				int column = childIndex % 3;
				// Every cell gets the edge spacing at top and bottom. Left offsets are edge plus
				// column spacing for column 0 (5+13 dp), twice the edge spacing for column 1 (10
				// dp), and 0 for column 2. The right offset is never set.
				if (column == 0) {
					outRect.top = outRect.bottom = mEdgeSpacing;
					outRect.left = mEdgeSpacing + mColumnSpacing;
				} else if (column == 1) {
					outRect.top = outRect.bottom = mEdgeSpacing;
					outRect.left = mEdgeSpacing + mEdgeSpacing;
				} else if (column == 2) {
					outRect.top = outRect.bottom = mEdgeSpacing;
					outRect.left = 0;
				}
			}
		}
	}
}
