package com.sollemex.data;

import com.sollemex.view.center.models.SvCenterModels;

// Looks up one entry of the page center list by position
public abstract class PageCenterHelper {

    /**
     * No null or range checks here; callers must pass a valid index.
     */
    public static SvCenterModels.CenterData.PageData getPageCenterItem(SvCenterModels center, int i) {

        return center.data.pageCenter.get(i);
    }



}
