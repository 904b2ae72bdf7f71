/*
 * Sorts AppInfo entries alphabetically by label, ignoring case, so "camera" comes before "Clock".
 * Because the Comparator is raw, any argument that is not an AppInfo fails the cast with
 * ClassCastException.
 */
package com.welrovan.fragment;

import java.util.Comparator;

import com.welrovan.model.AppInfo;

class CaseInsensitiveAppComparator implements Comparator {

    final IndianAllAppsActivity activity;

    CaseInsensitiveAppComparator(IndianAllAppsActivity indianAllAppsActivity) {
        this.activity = indianAllAppsActivity;
    }

    public int compareTitles(AppInfo objA, AppInfo objB) {
        return objA.label.compareToIgnoreCase(objB.label);
    }


    @Override
    public int compare(Object o1, Object o2) {
        return compareTitles((AppInfo) o1, (AppInfo) o2);
    }
}
