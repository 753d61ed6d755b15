/*
 * Shows a mixed list of view models, building a different custom row view for each model class.
 * setData stores the list and refreshes it. getItemViewType maps each item's class to one of six
 * int constants, and onCreateViewHolder turns that constant into a new row view wrapped in a
 * BaseViewHolder. onBindViewHolder then hands the item at that position to the holder's bind. The
 * tab name, module name and two flags are fixed at construction and passed into row views as they
 * are created, so they apply to every row of the types that receive them.
 */
package com.talnelin.common.views.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.base.recyclerview.BaseViewHolder;
import com.talnelin.common.views.editview.EditTextView;
import com.talnelin.common.views.editview.EditTextViewModel;
import com.talnelin.common.views.listItem.AddressItemView;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.ItemViewWithLeftDel;
import com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel;
import com.talnelin.common.views.listItem.SpearManagerItemView;
import com.talnelin.common.views.listItem.SpearManagerItemViewViewModel;
import com.talnelin.common.views.picturetitleview.PictureTitleView;
import com.talnelin.common.views.picturetitleview.PictureTitleViewViewModel;
import com.talnelin.common.views.titleview.TitleView;
import com.talnelin.common.views.titleview.TitleViewViewModel;

import java.util.ArrayList;

public class ScansListRecyclerViewAdapter<T extends BaseCustomViewModel> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The list is kept by reference, not copied, and stays null until setData is called;
     * getItemCount treats null as an empty list.
     */
    private ArrayList<T> mItems;
    /**
     * Passed to picture, address and common title rows; it is true unless a constructor sets it.
     */
    private boolean isSendEventBusFlag = true;
    /**
     * Passed only to picture and address title rows; it is null unless a constructor sets it.
     */
    private String mTabName;
    /**
     * 是否展示checkbox
     */
    private boolean isShowCheckBob = true;
    /**
     * 当前模块名称
     */
    private String currentModuleName;

    public ScansListRecyclerViewAdapter() {
    }

    public ScansListRecyclerViewAdapter(String tabName) {
        mTabName = tabName;
    }

    public ScansListRecyclerViewAdapter(String tabName, String currentModuleName) {
        mTabName = tabName;
        this.currentModuleName = currentModuleName;
    }

    public ScansListRecyclerViewAdapter(String tabName, String currentModuleName, boolean isShowCheckBob) {
        mTabName = tabName;
        this.currentModuleName = currentModuleName;
        this.isShowCheckBob = isShowCheckBob;
    }

    public ScansListRecyclerViewAdapter(String tabName, String currentModuleName, boolean isShowCheckBob, boolean isSendEventBusFlag) {
        mTabName = tabName;
        this.currentModuleName = currentModuleName;
        this.isShowCheckBob = isShowCheckBob;
        this.isSendEventBusFlag = isSendEventBusFlag;
    }

    public ScansListRecyclerViewAdapter(String tabName, boolean isShowCheckBob) {
        mTabName = tabName;
        this.isShowCheckBob = isShowCheckBob;
    }

    public ScansListRecyclerViewAdapter(boolean isSendEventBusFlag) {
        this.isSendEventBusFlag = isSendEventBusFlag;
    }

    public ArrayList<T> getmItems() {
        return mItems;
    }

    /**
     * Replaces the whole list and redraws every row; later changes the caller makes to this same
     * list show only after another notify.
     */
    public void setData(ArrayList<T> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * 绘制图片title
     */
    private final int VIEW_TYPE_PICTURE_TITLE = 1;

    /**
     * 绘制地址的title
     */
    private final int VIEW_TYPE_ADDRESS_TITLE = 2;

    /**
     * 绘制普通的title
     */
    private final int VIEW_TYPE_COMMON_TITLE = 3;

    /**
     * 绘制编辑框
     */
    private final int VIEW_TYPE_EDITTEXT_TITLE = 4;
    /**
     * 绘制带左侧删除的条目
     */
    private final int VIEW_TYPE_LEFT_DELETE_TITLE = 5;

    /**
     * 跟单下面的条目显示
     */
    private final int VIEW_TYPE_LEFT_SPEAR_TITLE = 6;

    /**
     * Each branch builds its row in code, so no layout params come from inflation; each row is set
     * to span the list's width and wrap its content's height. A null or empty module name reaches
     * picture and address rows as "". For example, type 2 gives an AddressItemView that also
     * receives the checkbox flag.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_PICTURE_TITLE) {
            PictureTitleView pictureTitleView = new PictureTitleView(viewGroup.getContext(),
                    isSendEventBusFlag,
                    mTabName,
                    TextUtils.isEmpty(currentModuleName) ? "" : currentModuleName);
            pictureTitleView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(pictureTitleView);
        } else if (viewType == VIEW_TYPE_ADDRESS_TITLE) {
            AddressItemView addressItemView = new AddressItemView(viewGroup.getContext(),
                    isSendEventBusFlag, mTabName,
                    TextUtils.isEmpty(currentModuleName) ? "" : currentModuleName,
                    isShowCheckBob
            );
            addressItemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(addressItemView);
        } else if (viewType == VIEW_TYPE_COMMON_TITLE) {
            // Common title rows receive only the event flag, not the tab or module names.
            TitleView titleView = new TitleView(viewGroup.getContext(), isSendEventBusFlag);
            titleView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(titleView);
        } else if (viewType == VIEW_TYPE_EDITTEXT_TITLE) {//编辑框View
            // Editor, left-delete and follow-up rows are built from the context alone, so no
            // constructor option affects them.
            EditTextView editTextView = new EditTextView(viewGroup.getContext());
            editTextView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(editTextView);
        } else if (viewType == VIEW_TYPE_LEFT_DELETE_TITLE) {
            ItemViewWithLeftDel itemViewWithLeftDel = new ItemViewWithLeftDel(viewGroup.getContext());
            itemViewWithLeftDel.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(itemViewWithLeftDel);
        } else if (viewType == VIEW_TYPE_LEFT_SPEAR_TITLE) {
            SpearManagerItemView spearManagerItemView = new SpearManagerItemView(viewGroup.getContext());
            spearManagerItemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(spearManagerItemView);
        }
        // Reached for any type other than the six constants, such as the -1 from getItemViewType.
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The model goes to the holder as is; getItemViewType already chose the matching view type
        // for this position.
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no positions and the other methods
        // never read it.
        if (mItems == null || mItems.size() <= 0)
            return 0;
        return mItems.size();
    }

    /**
     * Checks run in order and the first match wins, so a model that is an instance of two listed
     * classes gets the earlier type. For example, items [TitleViewViewModel, EditTextViewModel]
     * give types 3 and 4, so rows 0 and 1 become a TitleView and an EditTextView.
     */
    @Override
    public int getItemViewType(int position) {
        if (mItems.get(position) instanceof PictureTitleViewViewModel) {
            return VIEW_TYPE_PICTURE_TITLE;
        } else if (mItems.get(position) instanceof AddressItemViewViewModel) {
            return VIEW_TYPE_ADDRESS_TITLE;
        } else if (mItems.get(position) instanceof TitleViewViewModel) {
            return VIEW_TYPE_COMMON_TITLE;
        } else if (mItems.get(position) instanceof EditTextViewModel) {
            return VIEW_TYPE_EDITTEXT_TITLE;
        } else if (mItems.get(position) instanceof ItemViewWithLeftDelViewModel) {
            return VIEW_TYPE_LEFT_DELETE_TITLE;
        } else if (mItems.get(position) instanceof SpearManagerItemViewViewModel) {
            return VIEW_TYPE_LEFT_SPEAR_TITLE;
        }
        // Any other model class gets -1, which matches no branch in onCreateViewHolder.
        return -1;
    }
}
