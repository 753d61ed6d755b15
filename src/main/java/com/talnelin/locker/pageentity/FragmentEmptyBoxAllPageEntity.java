/*
 * Tracks paging for a list that loads more on pull-up: the page to load, starting at 1, and
 * whether the last page was reached; neither field notifies bound views.
 */
package com.talnelin.locker.pageentity;

import androidx.databinding.BaseObservable;

public class FragmentEmptyBoxAllPageEntity extends BaseObservable {

    public int pageNum = 1;    //页面加载的页码

    public boolean isLastPageFlag;  //是否是上拉的最后一页
}
