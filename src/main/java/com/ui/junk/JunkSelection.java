/*
 * Keeps one shared record of junk categories split into an app list and a system list, plus a
 * selected flag for each group. getInstance creates the record on first use and returns that same
 * object afterward.
 */
package com.ui.junk;

import com.cleaner.util.AppJunkCategorySets;

import java.util.ArrayList;
import java.util.List;

public class JunkSelection {
	public List<AppJunkCategorySets> appCategories;
	public List<AppJunkCategorySets> systemCategories;
	public boolean appSelected;
	public boolean systemSelected;
	public static JunkSelection instance;

	public JunkSelection() {
		appCategories = new ArrayList<>();
		systemCategories = new ArrayList<>();
	}

	public static JunkSelection getInstance() {
		if (instance == null) {
			instance = new JunkSelection();
		}
		return instance;
	}

	public void setAppSelected(boolean appSelected) {
		this.appSelected = appSelected;
	}

	public void setSystemSelected(boolean systemSelected) {
		this.systemSelected = systemSelected;
	}

	public List getSystemCategories() {
		return systemCategories;
	}

	public boolean isAppSelected() {
		return appSelected;
	}

	public boolean isSystemSelected() {
		return systemSelected;
	}

	/**
	 * Empties both lists but leaves the two selected flags as they are.
	 */
	public void clear() {
		appCategories.clear();
		systemCategories.clear();
	}

	/**
	 * Returns the live list, so changes made through it show up here.
	 */
	public List getAppCategories() {
		return appCategories;
	}

	public void addSystemCategory(AppJunkCategorySets systemSets) {
		systemCategories.add(systemSets);
	}

	public void addAppCategory(AppJunkCategorySets appSets) {
		appCategories.add(appSets);
	}
}
