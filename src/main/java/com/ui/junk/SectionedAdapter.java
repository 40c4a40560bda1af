/*
 * Flattens sections into one RecyclerView list, each section a header row followed by its item
 * rows. getItemCount walks the sections through getSectionCount and getItemCountInSection and
 * records where each header falls in headerPositions. The view-type, bind and lookup methods all
 * read that list, so it is only current after getItemCount has run since the counts last changed.
 * Subclasses supply the counts and create and bind the two holder types.
 */
package com.ui.junk;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionedAdapter<H extends RecyclerView.ViewHolder, I extends RecyclerView.ViewHolder>
		extends
			RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Adapter position of each section's header, indexed by section; rewritten on every
	 * getItemCount call.
	 */
	public List<Integer> headerPositions = new ArrayList<>();

	@Override
	public int getItemCount() {
		headerPositions.clear();
		int position = 0;
		int sectionCount = this.getSectionCount();
		for (int sectionIndex = 0; sectionIndex < sectionCount; sectionIndex++) {
			headerPositions.add(new Integer(position));
			int itemCountInSection = getItemCountInSection(sectionIndex);
			// Example: counts 3 and 2 put headers at 0 and 4 and give 1 + 3 + 1 + 2 = 7 rows.
			position = position + 1 + itemCountInSection;
		}
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		if (isHeader(position)) {
			// Type 1 marks headers and 0 items; onCreateViewHolder and the span lookup rely on
			// these values.
			return 1;
		}
		return 0;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
			gridLayoutManager.getSpanSizeLookup();
			gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// Headers fill a whole grid row; items take one span each.
					return (getItemViewType(position) == 1) ? gridLayoutManager.getSpanCount() : 1;
				}
			});
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (isHeader(position)) {
			int headerIndex = getHeaderIndex(position);
			onBindHeaderViewHolder((H) holder, headerIndex);
		} else {
			int sectionIndex = getSectionIndex(position);
			// The item gets its adapter position, not its place in the section; subclasses
			// subtract the header rows themselves.
			onBindItemViewHolder((I) holder, position, sectionIndex);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 1) {
			return onCreateHeaderViewHolder(parent, viewType);
		}
		return onCreateItemViewHolder(parent, viewType);
	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		int position = holder.getLayoutPosition();
		// In a staggered grid a header is stretched across all columns once it is attached.
		if (isHeader(position)) {
			ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
			if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
				((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
			}
		}
	}

	// "Interface"
	public abstract int getSectionCount();

	public abstract int getItemCountInSection(int section);

	public abstract H onCreateHeaderViewHolder(ViewGroup parent, int viewType);

	public abstract I onCreateItemViewHolder(ViewGroup parent, int viewType);

	public abstract void onBindHeaderViewHolder(H viewHolder, int sectionIndex);

	public abstract void onBindItemViewHolder(I viewHolder,
												 int itemIndex, int sectionIndex);

	public final int getHeaderIndex(int position) {
		// Returns -1 when the position is not a header.
		return this.headerPositions.indexOf(new Integer(position));
	}

	public int getHeaderPosition(int headerIndex) {
		if (headerIndex < this.headerPositions.size()) {
			return this.headerPositions.get(headerIndex).intValue();
		}
		// An index past the end falls back to the last header; the list must not be empty here.
		return this.headerPositions.get(headerPositions.size() - 1).intValue();
	}

	public int getSectionIndex(int position) {
		for (int sectionIndex = 0; sectionIndex < this.headerPositions.size(); sectionIndex++) {
			// The first header after the position ends the search: with headers at 0 and 4,
			// position 2 meets 4 at index 1 and gets section 0, while position 5 passes every
			// header and gets the last section.
			if (this.headerPositions.get(sectionIndex).intValue() > position) {
				return sectionIndex - 1;
			}
		}
		return headerPositions.size() - 1;
	}

	public boolean isHeader(int position) {
		return headerPositions.contains(new Integer(position));
	}
}
