/*
 * Binds a CommonTitleModel and a ClickHelper presenter to a title-bar layout of 14 views, turning
 * model values into background colors, visibilities, texts, a drawable and click listeners.
 * Setters and property callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, recomputes the values for each set group and writes just
 * the affected views. Bit 0x1 marks a new model, 0x4 to 0x40 mark single observable model
 * properties, 0x2 a new presenter and 0x80 a full invalidation. Presenter methods reach the views
 * through four small listener classes cached on the binding.
 */
package com.talnelin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talnelin.common.BR;
import com.talnelin.common.R;
import com.talnelin.common.entity.CommonTitleModel;

public class ComonTitleLayoutBindingImpl extends ComonTitleLayoutBinding   {

    /**
     * Both lookup tables are null, so mapBindings resolves no included layouts and no id-only
     * views; every slot of the bindings array comes from the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views the base class does not expose are kept here, each cast from its fixed slot in the
     * bindings array (0, 1, 5, 6, 8, 11, 12 and 13).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private OnClickListenerImpl4 mCancelClickOtherAndroi;
    /**
     * Listener fields start null, are created on the first pass with a non-null presenter, and are
     * then reused; a later presenter only replaces the target held inside each instance.
     */
    private OnClickListenerImpl1 mBackClickOtherAndroidVi;
    private OnClickListenerImpl2 mCityClickOtherAndroidVi;
    private OnClickListenerImpl3 mInputClickOtherAndroidV;

    /**
     * The 14 asks mapBindings for slots 0 to 13, matching the highest index the private
     * constructor reads.
     */
    public ComonTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 reserves one observable slot, which titleModel uses at index 0; slots 9, 2, 4, 7, 3,
     * 10 and 0 are handed to the base class in that order.
     */
    private ComonTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Each view's tag is cleared once it has been resolved, so the layout's binding markers do
        // not stay on the views.
        this.nextActionIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.nextBackIcon.setTag(null);
        this.nextTitleText.setTag(null);
        this.nextTitleTxt.setTag(null);
        this.nextSubTitle.setTag(null);
        this.nextActionText.setTag(null);
        // The root is tagged with this binding, then invalidateAll schedules the first pass that
        // fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x80 alone; every mask tested in executeBindings includes
     * 0x80, so the next pass re-reads the whole model and presenter and rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, which holds from construction until executeBindings takes
     * and clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id to the two typed setters; any other id changes nothing and returns
     * false, telling the caller this layout has no such variable. A value of the wrong type for a
     * known id fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleModel == variableId) {
            setTitleModel((CommonTitleModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.talnelin.common.ClickHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves observation from the previous model to this one, so its
     * property changes reach onFieldChange with localFieldId 0. Bit 0x1 makes the next pass
     * re-read every model value; a null model leaves every value at its default.
     */
    @Override
    public void setTitleModel(@Nullable CommonTitleModel TitleModel) {
        updateRegistration(0, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    /**
     * Unlike titleModel, the presenter is not registered for observation, so only another
     * setPresenter call (bit 0x2) or invalidateAll rebuilds the click listeners.
     */
    @Override
    public void setPresenter(@Nullable com.talnelin.common.ClickHelper Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Only slot 0, the title model, is observed; a change reported for any other slot returns
     * false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleModel((CommonTitleModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed property to its own bit so that only its views are touched: a titleName
     * change sets 0x4, and the next pass enters only the 0x85 blocks and resets nextSubTitle's
     * text. BR._all sets 0x1 and re-reads everything. Returning true signals that a rebind is
     * needed; an unknown property returns false.
     */
    private boolean onChangeTitleModel(CommonTitleModel TitleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.titleName) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.btnClick) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.rightBtnName) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showCitySelectFlag) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.cityName) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        // The pending bits are copied and cleared under the lock, so a setter that runs during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleModelCityName = null;
        boolean titleModelIsNeedBlackBtnFlag = false;
        java.lang.String titleModelRightBtnName = null;
        java.lang.String titleModelPicRightContent = null;
        java.lang.String titleModelTitleName = null;
        int titleModelTitleTextColor = 0;
        CommonTitleModel titleModel = mTitleModel;
        boolean titleModelIsShowFilterFlag = false;
        boolean titleModelIsShowCitySelectFlag = false;
        int titleModelBackGroundColor = 0;
        boolean titleModelIsBtnClick = false;
        boolean titleModelShowRightBtn = false;
        com.talnelin.common.ClickHelper presenter = mPresenter;
        boolean titleModelShowBackBtn = false;
        boolean titleModelShowInputBtn = false;
        int titleModelDrawable = 0;
        int titleModelTextColor = 0;
        android.graphics.drawable.Drawable androidBackgroundInt0 = null;
        int rootBackgroundColor = 0;
        int androidVisibilityMboundView8AndroidVisibilityGone10 = 0;
        int androidVisibilityMboundView5AndroidVisibilityGone10 = 0;
        int androidViewVisibilityInt0AndroidViewVisibilityGone1 = 0;
        int androidVisibilityMboundView11AndroidVisibilityGone100 = 0;
        int androidVisibilityMboundView11AndroidVisibilityGone110 = 0;
        int mbooleanTitleTextColorSdColorWhiteMboundView3AndroidVisibilityGone = 0;
        OnClickListenerImpl4 presenterCancelClick = null;
        OnClickListenerImpl1 presenterBackClick = null;
        OnClickListenerImpl3 presenterRightBtnClick = null;
        OnClickListenerImpl2 presenterConfirmClick = null;

        // 0xfd covers every model bit plus 0x80 but not 0x2, so a presenter-only change skips all
        // model reads.
        if ((dirtyFlags & 0xfdL) != 0) {


                // 0x81 means a new model or a full invalidation. The plain fields read here have
                // no property bit of their own, so changing one on the same model object shows
                // only after setTitleModel or invalidateAll.
                if ((dirtyFlags & 0x81L) != 0) {
                        // With a null model every value keeps its default: false flags, zero
                        // colors and drawable, null texts.
                        if (titleModel != null) {
                            // read titleModel.isNeedBlackBtnFlag
                            titleModelIsNeedBlackBtnFlag = titleModel.isNeedBlackBtnFlag;
                            // read titleModel.titleTextColor
                            titleModelTitleTextColor = titleModel.titleTextColor;
                            // read titleModel.isShowFilterFlag
                            titleModelIsShowFilterFlag = titleModel.isShowFilterFlag;
                            // read titleModel.backGroundColor
                            titleModelBackGroundColor = titleModel.backGroundColor;
                            // read titleModel.picRightContent
                            titleModelPicRightContent = titleModel.picRightContent;
                            // read titleModel.showRightBtn
                            titleModelShowRightBtn = titleModel.showRightBtn;
                            // read titleModel.showBackBtn
                            titleModelShowBackBtn = titleModel.showBackBtn;
                            // read titleModel.showInputBtn
                            titleModelShowInputBtn = titleModel.showInputBtn;
                            // read titleModel.getDrawable()
                            titleModelDrawable = titleModel.getDrawable();
                        }
                    // These branches OR outcome bits into the local copy only; nothing in this
                    // method writes them back to mDirtyFlags.
                    if((dirtyFlags & 0x81L) != 0) {
                        if(titleModelIsNeedBlackBtnFlag) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0x81L) != 0) {
                        if(titleModelIsShowFilterFlag) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0x81L) != 0) {
                        if(titleModelShowRightBtn) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0x81L) != 0) {
                        if(titleModelShowBackBtn) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0x81L) != 0) {
                        if(titleModelShowInputBtn) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }

                        // read titleModel.titleTextColor != 0
                        boolean titleModelTitleTextColorInt0 = (titleModelTitleTextColor) != (0);
                        // read backGroundColor != 0
                        boolean titleModelBackGroundColorInt0 = (titleModelBackGroundColor) != (0);
                    // A zero color counts as unset: a titleTextColor of 0 gives nextSubTitle the
                    // sdColorWhite resource color, and a backGroundColor of 0 gives the root the
                    // main_theme_color resource.
                    if((dirtyFlags & 0x81L) != 0) {
                        if(titleModelTitleTextColorInt0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0x81L) != 0) {
                        if(titleModelBackGroundColorInt0) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read isNeedBlackBtnFlag ? @drawable/black_nav_back : @drawable/nav_back
                    androidBackgroundInt0 = androidx.databinding.ViewDataBinding.getDrawableFromResource(nextBackIcon, ((titleModelIsNeedBlackBtnFlag) ? (R.drawable.black_nav_back) : (R.drawable.nav_back)));
                    // read isShowFilterFlag ? View.VISIBLE : View.GONE
                    androidViewVisibilityInt0AndroidViewVisibilityGone1 = ((titleModelIsShowFilterFlag) ? (0) : (8));
                    // read showRightBtn ? View.VISIBLE : View.GONE
                    androidVisibilityMboundView11AndroidVisibilityGone100 = ((titleModelShowRightBtn) ? (0) : (8));
                    // read showBackBtn ? View.VISIBLE : View.GONE
                    androidVisibilityMboundView8AndroidVisibilityGone10 = ((titleModelShowBackBtn) ? (0) : (8));
                    // read showInputBtn ? View.VISIBLE : View.GONE
                    androidVisibilityMboundView5AndroidVisibilityGone10 = ((titleModelShowInputBtn) ? (0) : (8));

                    // read titleModelTitleTextColorInt0 ? titleTextColor : @color/sdColorWhite
                    mbooleanTitleTextColorSdColorWhiteMboundView3AndroidVisibilityGone = ((titleModelTitleTextColorInt0) ? (titleModelTitleTextColor) : (getColorFromResource(nextSubTitle, R.color.sdColorWhite)));

                    // read backGroundColor != 0 ? backGroundColor : @color/main_theme_color
                    rootBackgroundColor = ((titleModelBackGroundColorInt0) ? (titleModelBackGroundColor) : (getColorFromResource(mboundView0, R.color.main_theme_color)));
            }

                // 0xc1 adds the cityName bit 0x40, so a city change re-reads only the city text.
                if ((dirtyFlags & 0xc1L) != 0) {


                        if (titleModel != null) {
                            // read titleModel.cityName
                            titleModelCityName = titleModel.getCityName();
                        }
                }

                // 0x85 adds the titleName bit 0x4.
                if ((dirtyFlags & 0x85L) != 0) {


                        if (titleModel != null) {
                            // read titleModel.titleName
                            titleModelTitleName = titleModel.getTitleName();
                        }
                }

                // 0x89 adds the btnClick bit 0x8; the same flag sets nextTitleText's color, white
                // when clickable and btnNotClickOrEtHintColor otherwise, and its enabled state.
                if ((dirtyFlags & 0x89L) != 0) {


                        if (titleModel != null) {
                            // read titleModel.isBtnClick
                            titleModelIsBtnClick = titleModel.isBtnClick();
                        }
                    if((dirtyFlags & 0x89L) != 0) {
                        if(titleModelIsBtnClick) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read isBtnClick ? @color/white : @color/btnNotClickOrEtHintColor
                        titleModelTextColor = ((titleModelIsBtnClick) ? (getColorFromResource(nextTitleText, R.color.white)) : (getColorFromResource(nextTitleText, R.color.btnNotClickOrEtHintColor)));
                }

                // 0xa1 adds the showCitySelectFlag bit 0x20, which yields VISIBLE (0) or GONE (8)
                // for mboundView11.
                if ((dirtyFlags & 0xa1L) != 0) {


                        if (titleModel != null) {
                            // read titleModel.isShowCitySelectFlag()
                            titleModelIsShowCitySelectFlag = titleModel.isShowCitySelectFlag();
                        }
                    if((dirtyFlags & 0xa1L) != 0) {
                        if(titleModelIsShowCitySelectFlag) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read titleModel.isShowCitySelectFlag() ? View.VISIBLE : View.GONE
                        androidVisibilityMboundView11AndroidVisibilityGone110 = ((titleModelIsShowCitySelectFlag) ? (0) : (8));
                }

                // 0x91 adds the rightBtnName bit 0x10.
                if ((dirtyFlags & 0x91L) != 0) {


                        if (titleModel != null) {
                            // read titleModel.rightBtnName
                            titleModelRightBtnName = titleModel.getRightBtnName();
                        }
                }
        }
            // 0x82 means a new presenter or a full invalidation. Each cached listener receives the
            // current presenter through setValue; with a null presenter all four locals stay null,
            // so the click listeners on the views below are removed.
            if ((dirtyFlags & 0x82L) != 0) {

                    if (presenter != null) {
                        // read presenter::onCancelClick
                        presenterCancelClick = (((mCancelClickOtherAndroi == null) ? (mCancelClickOtherAndroi = new OnClickListenerImpl4()) : mCancelClickOtherAndroi).setValue(presenter));
                        // read presenter::onBackClick
                        presenterBackClick = (((mBackClickOtherAndroidVi == null) ? (mBackClickOtherAndroidVi = new OnClickListenerImpl1()) : mBackClickOtherAndroidVi).setValue(presenter));
                        // read presenter::onRightBtnClick
                        presenterRightBtnClick = (((mInputClickOtherAndroidV == null) ? (mInputClickOtherAndroidV = new OnClickListenerImpl3()) : mInputClickOtherAndroidV).setValue(presenter));
                        // read presenter::onConfirmClick
                        presenterConfirmClick = (((mCityClickOtherAndroidVi == null) ? (mCityClickOtherAndroidVi = new OnClickListenerImpl2()) : mCityClickOtherAndroidVi).setValue(presenter));
                    }
            }
            // batch finished

        if ((dirtyFlags & 0x82L) != 0) {

                    // android:onClick
                    nextActionIcon.setOnClickListener(presenterCancelClick);
                    // android:onClick
                    mboundView1.setOnClickListener(presenterBackClick);
                    // android:onClick
                    mboundView11.setOnClickListener(presenterConfirmClick);
                    // android:onClick
                    mboundView12.setOnClickListener(presenterConfirmClick);
                    // android:onClick
                    mboundView13.setOnClickListener(presenterConfirmClick);
                    // android:onClick
                    mboundView8.setOnClickListener(presenterCancelClick);
                    // android:onClick
                    nextBackIcon.setOnClickListener(presenterBackClick);
                    // android:onClick
                    nextTitleText.setOnClickListener(presenterRightBtnClick);
                    // android:onClick
                    nextTitleTxt.setOnClickListener(presenterRightBtnClick);
                    // android:onClick
                    nextActionText.setOnClickListener(presenterCancelClick);
        }
        // With a null model this group gives the main_theme_color background, the nav_back
        // drawable, GONE for the four visibility-bound views, drawable 0, null picture text and
        // the white subtitle color.
        if ((dirtyFlags & 0x81L) != 0) {

                    ViewBindingAdapter.setBackground(mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
                    // mboundView1 follows showBackBtn, mboundView5 follows showInputBtn,
                    // mboundView8 follows isShowFilterFlag and nextTitleText follows showRightBtn.
                    mboundView1.setVisibility(androidVisibilityMboundView8AndroidVisibilityGone10);
                    mboundView5.setVisibility(androidVisibilityMboundView5AndroidVisibilityGone10);
                    // Receives the model's getDrawable() value, or 0 when the model is null.
                    com.talnelin.common.views.picturetitleview.PictureTitleViewViewModel.setImageViewResource(mboundView6, titleModelDrawable);
                    mboundView8.setVisibility(androidViewVisibilityInt0AndroidViewVisibilityGone1);
                    // isNeedBlackBtnFlag picks black_nav_back over nav_back for the back icon's
                    // background.
                    ViewBindingAdapter.setBackground(nextBackIcon, androidBackgroundInt0);
                    nextTitleText.setVisibility(androidVisibilityMboundView11AndroidVisibilityGone100);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(nextTitleTxt, titleModelPicRightContent);
                    nextSubTitle.setTextColor(mbooleanTitleTextColorSdColorWhiteMboundView3AndroidVisibilityGone);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

                    mboundView11.setVisibility(androidVisibilityMboundView11AndroidVisibilityGone110);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                    // The city text on mboundView13 is refreshed only for a new model, a cityName
                    // change or a full invalidation.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView13, titleModelCityName);
        }
        if ((dirtyFlags & 0x89L) != 0) {

                    nextTitleText.setTextColor(titleModelTextColor);
                    // A false isBtnClick disables nextTitleText, so its right-button listener no
                    // longer receives clicks.
                    nextTitleText.setEnabled(titleModelIsBtnClick);
        }
        if ((dirtyFlags & 0x91L) != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(nextTitleText, titleModelRightBtnName);
        }
        if ((dirtyFlags & 0x85L) != 0) {

                    // nextSubTitle shows titleName, while its color comes from the 0x81 group
                    // above.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(nextSubTitle, titleModelTitleName);
        }
    }

    /**
     * Forwards clicks to the presenter's onConfirmClick and is attached to mboundView11, 12 and
     * 13. setValue returns null for a null presenter, so a caller that attaches its result
     * attaches nothing.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.talnelin.common.ClickHelper value;
        public OnClickListenerImpl2 setValue(com.talnelin.common.ClickHelper value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onRightBtnClick; attached to nextTitleText and nextTitleTxt.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.talnelin.common.ClickHelper value;
        public OnClickListenerImpl3 setValue(com.talnelin.common.ClickHelper value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRightBtnClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onBackClick; attached to mboundView1 and nextBackIcon.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talnelin.common.ClickHelper value;
        public OnClickListenerImpl1 setValue(com.talnelin.common.ClickHelper value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onCancelClick; attached to nextActionIcon, mboundView8 and
     * nextActionText.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.talnelin.common.ClickHelper value;
        public OnClickListenerImpl4 setValue(com.talnelin.common.ClickHelper value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0);
        }
    }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
}
