/*
 * Shows one aggregated-address list item bound to AddressAggregationItemViewModel. On each bind,
 * the row of express icons is rebuilt: 34dp icons, each with a 4dp right margin, are added while
 * they fit picContainer's current width. The last one that fits is replaced by a "more" image. The
 * model and the view are then handed to the binding. gotoDetail posts the bound model on a
 * LiveDataBus channel keyed by the module name, so each module listens on its own key.
 */
package com.talnelin.common.views.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.common.R;
import com.talnelin.common.databinding.AddressAddretationItemViewBinding;
import com.talnelin.common.views.databinding.PicViewModel;

import java.util.List;

public class AddressAggregationItemView extends BaseCustomView<AddressAddretationItemViewBinding, AddressAggregationItemViewModel> {

    /**
     * Used to read dimensions and to create the icon views.
     */
    private Context mContext;
    /**
     * Prefix of the bus key. Only the two-argument constructor sets it; with the others it stays
     * null and the key starts with "null".
     */
    private String mModuleName;

    public AddressAggregationItemView(Context context) {
        super(context);
        this.mContext = context;
    }

    public AddressAggregationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

    }

    public AddressAggregationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public AddressAggregationItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
    }

    /**
     * @param mModuleName  不同模块
     */
    public AddressAggregationItemView(Context context, String mModuleName) {
        super(context);
        this.mContext = context;
        this.mModuleName = mModuleName;
    }


    @Override
    protected int setViewLayoutId() {
        return R.layout.address_addretation_item_view;
    }

    @Override
    protected void onRootClick(View view) {

    }

    @Override
    protected void setDataToView(AddressAggregationItemViewModel viewModel) {
        // Clearing first keeps a rebind from appending to the icons of the previous model.
        getDataBinding().picContainer.removeAllViews();
        if (null != viewModel.expressPicList && viewModel.expressPicList.size() > 0) {
            int width = (int) mContext.getResources().getDimension(R.dimen.dp_34);
            int margin = (int) mContext.getResources().getDimension(R.dimen.dp_4);
            // Each icon fully shown uses up one slot, its width plus its right margin.
            int slotWidth = width + margin;
            int usedWidth = 0;
            // This is the measured width, which is 0 before layout. Then slotWidth + usedWidth <
            // containerWidth never holds, so every icon is added and none becomes "more".
            int containerWidth = getDataBinding().picContainer.getWidth();
            boolean end = false;
            for (int i = 0, length = viewModel.expressPicList.size(); i < length; i++) {
                // Once "more" is placed, no further icons are added.
                if (end) {
                    break;
                }
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
                layoutParams.setMargins(0, 0, margin, 0);
                imageView.setLayoutParams(layoutParams);
                // Each icon first gets its own drawable. The check below may swap it for the
                // "more" image.
                imageView.setImageResource(viewModel.expressPicList.get(i).drawable);
                // An icon that is not the last one becomes "more" when it still fits but one more
                // would not, even without its trailing margin. With width 200 and slot 38: after
                // four icons, 190 < 200 and 224 >= 200, so the fifth becomes "more".
                if (i < length - 1 && slotWidth + usedWidth < containerWidth && slotWidth * 2 + usedWidth - margin >= containerWidth) {
                    //到达边缘,展示省略号
                    imageView.setImageResource(R.drawable.img_more);
                    end = true;
                }
                getDataBinding().picContainer.addView(imageView);
                if (!end) {
                    // Only icons shown as themselves advance the used width.
                    usedWidth = usedWidth + slotWidth;
                }
            }
        }

        getDataBinding().setViewModel(viewModel);
        getDataBinding().setItemView(this);
    }

    /**
     * Posts the bound model so the module's detail screen can open it.
     */
    public void gotoDetail(View view) {
        LiveDataBus.get().with(mModuleName + "address_aggregation_detail_infor", AddressAggregationItemViewModel.class).postValue(getViewModel());
    }
}
