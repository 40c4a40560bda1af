/*
 * Drives a two-section grid of junk entries, each section a header row with an expand arrow and a
 * select-all checkbox, followed by square item cells. The constructor reads the entry list,
 * selectionMode and the saved section choices from ConfigManager. selectionMode then decides in
 * every callback which section is live and how a section's rows map onto the one shared list. A
 * header tap flips sectionExpanded and rebuilds the list, and a header checkbox pushes its state
 * to every entry of its section. An item tap updates one entry and keeps the header checkbox and
 * ConfigManager in step, and the listener, if set, is told after header and item checkbox changes.
 */
package com.ui.junk;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltarel.clean.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ui.cleaner.ScreenUtil;
import com.ui.format.SizeFormatter;
import com.ui.image.ImageLoader;
import com.ui.util.DensityUtil;

import java.util.List;

/**
 * Two fixed sections: 0 is app junk, 1 is system junk. sectionExpanded means the section's items
 * are shown. sectionChecked holds the section's select-all checkbox. Both are keyed by section.
 */
public class JunkCategoryAdapter extends SectionedAdapter<JunkCategoryAdapter.HeaderViewHolder, JunkCategoryAdapter.ItemViewHolder> {
	public Context context;
	public SparseBooleanArray sectionExpanded;
	public SparseBooleanArray sectionChecked;
	public LayoutInflater inflater;
	/**
	 * App-junk entries come first, at indexes 0 to selectionMode, then system-junk entries; in
	 * modes -1 and -2 the whole list belongs to one section.
	 */
	public List<JunkItem> items;
	public int selectionMode;
	/**
	 * Side length in pixels of each square item cell, set once in the constructor.
	 */
	public int itemWidth;
	/**
	 * Optional; while it is null, checkbox changes are not reported.
	 */
	public OnItemCheckListener listener;

	public JunkCategoryAdapter(Context context) {
		this.context = context;
		items = ConfigManager.getInstance().getJunkItems();
		selectionMode = ConfigManager.getInstance().getSelectionMode();
		inflater = LayoutInflater.from(context);
		sectionExpanded = new SparseBooleanArray();
		// Both maps start empty, so SparseBooleanArray.get returns false for any section not set
		// below; in mode -3 nothing is set at all.
		sectionChecked = new SparseBooleanArray();
		// selectionMode：-1 仅系统垃圾，-2 仅应用垃圾，-3 均不显示，其余为应用垃圾最后一项的下标
		switch (selectionMode) {
			// Only live sections get their saved select-all state, and one section starts
			// expanded: section 1 in mode -1, section 0 in the other live modes.
			case -1:
				sectionChecked.put(0, false);
				sectionChecked.put(1, ConfigManager.getInstance().isSystemSelected());
				sectionExpanded.put(1, true);
				break;
			case -2:
				sectionChecked.put(0, ConfigManager.getInstance().isAppSelected());
				sectionChecked.put(1, false);
				sectionExpanded.put(0, true);
				break;
			case -3:
				break;
			default:
				sectionChecked.put(0, ConfigManager.getInstance().isAppSelected());
				sectionChecked.put(1, ConfigManager.getInstance().isSystemSelected());
				sectionExpanded.put(0, true);
				break;
		}
		// Three cells per row after removing 56 dp of margins and gaps (2*7 + 2*21); e.g. a
		// 1080-pixel screen where dp2px(56) gives 168 yields (1080 - 168) / 3 = 304.
		itemWidth = (ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(2 * 7 + 2 * 21)) / 3;
	}

	/**
	 * Both sections are always counted, so both headers show even when a section has no entries.
	 */
	@Override
	public int getSectionCount() {
		return 2;
	}

	/**
	 * A collapsed section reports 0 rows and an expanded one reports its slice of the list; in the
	 * default case with selectionMode 4 and 10 entries, section 0 has 5 and section 1 has 10 - 5 =
	 * 5. In mode -1 section 0, and in mode -2 section 1, report 0 even when expanded.
	 */
	@Override
	public int getItemCountInSection(int section) {
		int itemCount = 0;
		if (!sectionExpanded.get(section)) {
			itemCount = 0;
		} else {
			switch (selectionMode) {
				case -1:
					if (section == 1) {
						itemCount = items.size();
					}
					break;
				case -2:
					if (section == 0) {
						itemCount = items.size();
					}
					break;
				case -3:
					break;
				default:
					if (section == 0) {
						itemCount = selectionMode + 1;
					} else {
						itemCount = items.size() - (selectionMode + 1);
					}
					break;
			}
		}

		return itemCount;
	}

	@Override
	public JunkCategoryAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
		return new HeaderViewHolder(inflater.inflate(R.layout.item_rv_junk_header, parent, false));
	}

	@Override
	public JunkCategoryAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		return new ItemViewHolder(inflater.inflate(R.layout.item_rv_junk, parent, false));
	}

	/**
	 * Binds title, arrow and checkbox, then enables the header only where the mode makes its
	 * section live.
	 */
	@Override
	public void onBindHeaderViewHolder(JunkCategoryAdapter.HeaderViewHolder viewHolder, final int sectionIndex) {
		if (sectionIndex == 0) {
			viewHolder.headerTitle.setText(context.getString(R.string.app_layout_app_garbage));
		} else if (sectionIndex == 1) {
			viewHolder.headerTitle.setText(context.getString(R.string.junk_clean_system));
		}
		boolean checked = sectionExpanded.get(sectionIndex);
		// The arrow follows sectionExpanded: one image when open, the other when closed.
		viewHolder.headerIcon.setImageResource(checked ? R.mipmap.iv_arrow_23x13 : R.mipmap.iv_arrow_13x23);
		// Cleared first so that in mode -3, which returns before new listeners are attached, the
		// header has no handlers left over from an earlier bind.
		viewHolder.headerContainer.setOnClickListener(null);
		// The section index travels in the view tags because the listeners read it from the view
		// they are handed, not from this call's arguments.
		viewHolder.headerContainer.setTag(sectionIndex);
		// Removing the listener before setChecked keeps a recycled checkbox from firing a listener
		// bound for another section.
		viewHolder.headerCheckBox.setOnCheckedChangeListener(null);
		viewHolder.headerCheckBox.setChecked(sectionChecked.get(sectionIndex));
		viewHolder.headerCheckBox.setTag(sectionIndex);
		switch (selectionMode) {
			case -1:
				viewHolder.headerCheckBox.setClickable(sectionIndex == 1);
				viewHolder.headerContainer.setClickable(sectionIndex == 1);
				viewHolder.headerContainer.setEnabled(sectionIndex == 1);
				break;
			case -2:
				viewHolder.headerCheckBox.setClickable(sectionIndex == 0);
				viewHolder.headerContainer.setClickable(sectionIndex == 0);
				viewHolder.headerContainer.setEnabled(sectionIndex == 0);
				break;
			case -3:
				// Mode -3 has no live section, so no listeners are attached.
				return;
			default:
				viewHolder.headerCheckBox.setClickable(true);
				viewHolder.headerContainer.setClickable(true);
				viewHolder.headerContainer.setEnabled(true);
				break;
		}

		viewHolder.headerContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Expansion changes getItemCountInSection, and notifyDataSetChanged makes the base
				// class recount and rebuild header positions.
				int headerIndex = (Integer) v.getTag();
				boolean currentChecked = sectionExpanded.get(headerIndex);
				sectionExpanded.put(headerIndex, !currentChecked);
				notifyDataSetChanged();
			}
		});

		viewHolder.headerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@Instrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				VdsAgent.onCheckedChanged(this, buttonView, isChecked);
				// Read from the tag so a recycled checkbox reports the section it was last bound
				// to.
				int sectionIndex = (Integer) buttonView.getTag();
				// The section choice is saved to ConfigManager before the entries change.
				if (sectionIndex == 0) {
					ConfigManager.getInstance().setAppSelected(isChecked);
				} else if (sectionIndex == 1) {
					ConfigManager.getInstance().setSystemSelected(isChecked);
				}
				switch (selectionMode) {
					case -1:
						if (sectionIndex == 1) {
							// In mode -1 selectionMode + 1 is 0, so every entry is set.
							for (int j = selectionMode + 1, c = items.size(); j < c; j++) {
								items.get(j).setSelected(isChecked);
							}
						}
						break;
					case -2:
						if (sectionIndex == 0) {
							for (int i = 0, c = items.size(); i < c; i++) {
								items.get(i).setSelected(isChecked);
							}
						}
						break;
					case -3:
						return;
					default:
						if (sectionIndex == 0) {
							// App junk spans 0 to selectionMode inclusive; with selectionMode 4
							// this sets entries 0 to 4, and the other branch sets 5 onward.
							for (int i = 0; i <= selectionMode; i++) {
								items.get(i).setSelected(isChecked);
							}
						} else if (sectionIndex == 1) {
							for (int j = selectionMode + 1, count = items.size(); j < count; j++) {
								items.get(j).setSelected(isChecked);
							}
						}
						break;
				}
				// Recorded after the entries so the rebind that follows shows header and items in
				// the same new state.
				sectionChecked.put(sectionIndex, isChecked);
				notifyDataSetChanged();
				if (listener != null) {
					listener.onItemChecked(buttonView, 0);
				}
			}
		});
	}

	/**
	 * itemIndex is the adapter position with header rows included, so each case subtracts the
	 * headers above the item to get the list index.
	 */
	@Override
	public void onBindItemViewHolder(JunkCategoryAdapter.ItemViewHolder viewHolder, int itemIndex, int sectionIndex) {
		int index = 0;
		switch (selectionMode) {
			case -1:
				if (sectionIndex == 0) {
					return;
				} else if (sectionIndex == 1) {
					index = itemIndex - (sectionIndex + 1);
				}
				break;
			case -2:
				if (sectionIndex == 0) {
					index = itemIndex - (sectionIndex + 1);
				} else if (sectionIndex == 1) {
					return;
				}
				break;
			case -3:
				return;
			default:
				if (sectionIndex == 0) {
					index = itemIndex - (sectionIndex + 1);
				} else if (sectionIndex == 1) {
					// Example with selectionMode 4: with section 0 open, header 1 sits at 6 and
					// the first system row at 7, so 7 - 2 = 5; with section 0 closed, header 1
					// sits at 1 and the first system row at 2, so 2 - 2 + 5 = 5.
					if (!sectionExpanded.get(0)) {
						index = itemIndex - (sectionIndex + 1) + (selectionMode + 1);
					} else {
						index = itemIndex - (sectionIndex + 1);
					}
				}
				break;
		}
		// Out-of-range indexes bind nothing, leaving the cell as it was.
		if (index < 0 || index >= items.size()) {
			return;
		}
		JunkItem item = items.get(index);
		ImageLoader.load(item.getIcon(), viewHolder.icon);
		viewHolder.titleView.setText(SizeFormatter.formatSize(item.getSize()));
		viewHolder.checkBox.setChecked(item.isSelected());
		viewHolder.checkBox.setOnCheckedChangeListener(null);
		// The list index rides in the tag for the click handler.
		viewHolder.checkBox.setTag(index);
		viewHolder.checkBox.setOnClickListener(null);
		// A click listener, not a checked-change listener, so the setChecked done while binding
		// never runs this update code; only a tap does.
		viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (v instanceof CheckBox) {
					boolean checked = ((CheckBox)v).isChecked();
					int position = (Integer)v.getTag();
					// The tapped entry is updated first; the header is brought in line afterward.
					items.get(position).setSelected(checked);
					if (listener != null) {
						listener.onItemChecked(v, 0);
					}
					// Maps the entry back to its section: every entry is in section 1 in mode -1
					// and in section 0 in mode -2; otherwise indexes 0 to selectionMode are
					// section 0.
					int section = selectionMode == -1 ? 1 : selectionMode == -2 ? 0 : (position <= selectionMode ? 0 : 1);
					boolean previousChecked = sectionChecked.get(section);
					// Unchecking one entry of a fully checked section clears the header and the
					// saved section choice; only the header row is redrawn.
					if (previousChecked && !checked) {
						sectionChecked.put(section, false);
						// getHeaderPosition uses the positions from the last getItemCount, so it
						// finds the header as currently laid out.
						notifyItemChanged(getHeaderPosition(section));
						if (section == 0) {
							ConfigManager.getInstance().setAppSelected(false);
						} else if (section == 1) {
							ConfigManager.getInstance().setSystemSelected(false);
						}
					} else if (!previousChecked && checked){
						boolean allChecked = true;
						switch (selectionMode) {
							case -1:
								if (section == 1) {
									for (int i = selectionMode + 1, count=items.size(); i < count; i++) {
										allChecked = (allChecked && items.get(i).isSelected());
										if (!allChecked) {
											break;
										}
									}
									if (allChecked) {
										sectionChecked.put(section, true);
										notifyItemChanged(getHeaderPosition(section));
										if (section == 0) {
											ConfigManager.getInstance().setAppSelected(true);
										} else if (section == 1) {
											ConfigManager.getInstance().setSystemSelected(true);
										}
									}
								}
								break;
							case -2:
								if (section == 0) {
									for (int i = 0, count=items.size(); i < count; i++) {
										allChecked = (allChecked && items.get(i).isSelected());
										if (!allChecked) {
											break;
										}
									}
									if (allChecked) {
										sectionChecked.put(section, true);
										notifyItemChanged(getHeaderPosition(section));
										if (section == 0) {
											ConfigManager.getInstance().setAppSelected(true);
										} else if (section == 1) {
											ConfigManager.getInstance().setSystemSelected(true);
										}
									}
								}
								break;
							// Mode -3 binds no items, so nothing changes.
							case -3:
								break;
							default:
								if (section == 0) {
									for (int j = 0; j <= selectionMode; j++) {
										allChecked = (allChecked && items.get(j).isSelected());
										if (!allChecked) {
											break;
										}
									}
									if (allChecked) {
										sectionChecked.put(section, true);
										notifyItemChanged(getHeaderPosition(section));
										if (section == 0) {
											ConfigManager.getInstance().setAppSelected(true);
										} else if (section == 1) {
											ConfigManager.getInstance().setSystemSelected(true);
										}
									}
								} else if (section == 1) {
									for (int j = selectionMode + 1, count = items.size(); j < count; j++) {
										allChecked = (allChecked && items.get(j).isSelected());
										if (!allChecked) {
											break;
										}
									}
									if (allChecked) {
										sectionChecked.put(section, true);
										notifyItemChanged(getHeaderPosition(section));
										if (section == 0) {
											ConfigManager.getInstance().setAppSelected(true);
										} else if (section == 1) {
											ConfigManager.getInstance().setSystemSelected(true);
										}
									}
								}
								break;
						}
					}
				}
			}
		});
	}

	public void setListener(OnItemCheckListener listener) {
		this.listener = listener;
	}

	/**
	 * Both calls in this adapter pass 0 as allSelect.
	 */
	public interface OnItemCheckListener {
		void onItemChecked(View view, double allSelect);
	}

	/**
	 * Holds the header's title, arrow, select-all checkbox and the container that takes expand
	 * taps.
	 */
	public class HeaderViewHolder extends RecyclerView.ViewHolder {
		public TextView headerTitle;
		public ImageView headerIcon;
		public CheckBox headerCheckBox;
		public RelativeLayout headerContainer;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			headerContainer = itemView.findViewById(R.id.rl_junk_container);
			headerIcon = itemView.findViewById(R.id.iv_arrow_23x13);
			headerTitle = itemView.findViewById(R.id.tv_junk_title);
			headerCheckBox = itemView.findViewById(R.id.cb_junk);
		}
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {
		public ImageView icon;
		public TextView titleView;
		public CheckBox checkBox;

		public ItemViewHolder(View itemView) {
			super(itemView);
			// Overwrites the inflated layout params so every cell is itemWidth square; inflating
			// against the parent supplies those params.
			itemView.getLayoutParams().width = itemWidth;
			itemView.getLayoutParams().height = itemWidth;
			icon = itemView.findViewById(R.id.iv_icon);
			checkBox = itemView.findViewById(R.id.cb_junk);
			titleView = itemView.findViewById(R.id.tv_title);
		}
	}
}
