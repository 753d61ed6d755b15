/*
 * Builds and drives a drop-down filter panel over a list of waybills. The constructor inflates a
 * layout into the given parent and wires five three-column grid lists to adapters: day shortcut,
 * express company, notify state, waybill classify and delivery type. The nested Builder then
 * supplies the Activity, the company data, which sections are hidden, and the confirm/cancel
 * callback. Each adapter's click handler writes the current pick into a matching mSelect field,
 * and a date picker keeps mStartTime and mEndTime in step with their labels. Confirm packs these
 * fields into a FilterParam, cancel resets them, and setLastSelectParam restores an earlier
 * FilterParam; the picker, reset and restore all read resources through the Activity, so it must
 * be set first.
 */
package com.talnelin.scan.view.widget.filter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.scan.R;
import com.talnelin.common.views.widget.MyRecyclerView;
import com.talnelin.scan.view.widget.filter.adapter.DeliverTpeyAdapter;
import com.talnelin.scan.view.widget.filter.adapter.ExpressCompanyAdapter;
import com.talnelin.scan.view.widget.filter.adapter.NotifyStateAdapter;
import com.talnelin.scan.view.widget.filter.adapter.TimeAdapter;
import com.talnelin.scan.view.widget.filter.adapter.WaybillClassifyAdapter;
import com.talnelin.common.views.widget.filter.entiy.DeliverType;
import com.talnelin.common.views.widget.filter.entiy.FilterParam;
import com.talnelin.common.views.widget.filter.entiy.NotifyState;
import com.talnelin.common.views.widget.filter.entiy.TimeType;
import com.talnelin.common.views.widget.filter.entiy.WaybillClassify;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterWidget {


    /**
     * Changed only by show and hide; it mirrors whether parentView was last made visible or gone.
     */
    private boolean isShow;

    private Button btConfirm;

    private Button btCancel;
    /**
     * Filled from the time_type_name array in initData. setLastSelectParam treats index 0 as
     * today, 1 as yesterday and 2 as the day before.
     */
    private List<TimeType> timeTypeList = new ArrayList<>();


    /**
     * Starts empty and is filled only by Builder.setCompanyDatas, which refills this same object
     * in place with clear and addAll rather than replacing it.
     */
    private List<ExpressNameBean> expressNameBeanList = new ArrayList<>();

    private ExpressCompanyAdapter expressCompanyAdapter;
    private List<NotifyState> notifyStateList = new ArrayList<>();

    private List<WaybillClassify> waybillClassifyList = new ArrayList<>();

    private List<DeliverType> deliverTypesList = new ArrayList<>();

    /**
     * Day chosen through the shortcut list, as returned by DateUtils.getDateByOffset. Confirm uses
     * it as a whole-day range when no custom start and end are both set.
     */
    private String mSelectDay = DateUtils.getDateByOffset(0);

    /**
     * Holds either the placeholder label text or a picked date joined with dashes, or with slashes
     * after a restore. The placeholder works as the "not chosen" marker checked by confirm, the
     * picker and customTimeSelectOperate.
     */
    private String mStartTime = "开始日期";

    /**
     * Same convention as mStartTime: the placeholder label text means no end date has been chosen.
     */
    private String mEndTime = "截止日期";

    /**
     * Assigned only by the Builder, after the constructor has run. Every method that reads colours
     * or shows the picker or toasts depends on it.
     */
    private Activity context;

    private OnClickViewCallBack onClickViewCallBack;

    private TimeAdapter timeAdapter;

    private MyRecyclerView rcyTimeListView;

    private MyRecyclerView rcyCompanyListView;

    private MyRecyclerView rcyNotifyListView;

    private MyRecyclerView rcyWaybillListView;

    private MyRecyclerView rcyDeliverTypeListView;


    /**
     * A value of -1 means no notify state is chosen; confirm turns -1 or null into null.
     */
    private Integer mSelectNotifyState = -1;
    //运单分类状态
    private Integer mSelectWaybillClassify = 0;

    /**
     * Reset to 0, but unlike the notify and waybill fields it is passed to FilterParam unchanged,
     * including 0.
     */
    private Integer mSelectDeliverType = 0;

    //快递公司
    private String mSelectExpressCompany;

    private LinearLayout llTimeFilter;
    private TextView tvStartTime;
    private TextView tvDataDivider;
    private TextView tvEndTime;
    private DeliverTpeyAdapter deliverTpeyAdapter;

    private LinearLayout llExpressCompany;
    private LinearLayout llNotifyState;
    private LinearLayout llWaybillClassify;
    private LinearLayout llDeliveryType;


    private NotifyStateAdapter notifyStateAdapter;

    private WaybillClassifyAdapter waybillClassifyAdapter;

    /**
     * Set by the Builder and read only in switchViewVisible, so they take effect when
     * Builder.onCreate runs.
     */
    private boolean needGoneTime, needGoneCompany, needGoneNotifyState, needGoneWaybillClassify, needGoneDeliverType;
    /**
     * When an entry becomes selected, its name is mapped to a day offset of 0, -1 or -2; a name
     * matching none of the three leaves mSelectDay unchanged. Deselecting falls back to today. For
     * example, selecting the second shortcut sets mSelectDay to getDateByOffset(-1).
     */
    private TimeAdapter.HandlerClick timeHandlerClick = new TimeAdapter.HandlerClick() {
        @Override
        public void handlerClickEvent(TimeType data) {
            if (data.isSelect()) {
                if ("今天".equals(data.getName())) {
                    mSelectDay = DateUtils.getDateByOffset(0);
                } else if ("昨天".equals(data.getName())) {
                    mSelectDay = DateUtils.getDateByOffset(-1);
                } else if ("前天".equals(data.getName())) {
                    mSelectDay = DateUtils.getDateByOffset(-2);
                }
            } else {
                mSelectDay = DateUtils.getDateByOffset(0);
            }
            // Clears any custom range so that confirm falls back to mSelectDay; the shortcut and
            // the custom range are mutually exclusive.
            resetTimeTextViewState();
        }
    };

    /**
     * Deselecting stores an empty string, not null. Confirm forwards whichever value is stored.
     */
    private ExpressCompanyAdapter.HandlerClick companyHandlerClick = new ExpressCompanyAdapter.HandlerClick() {
        @Override
        public void handlerClickEvent(ExpressNameBean data) {
            if (data.isSelect) {
                mSelectExpressCompany = data.expressCode;
            } else {
                mSelectExpressCompany = "";
            }
        }
    };

    /**
     * Deselecting restores the -1 "none" marker.
     */
    private NotifyStateAdapter.HandlerClick notifyHandlerClick = new NotifyStateAdapter.HandlerClick() {
        @Override
        public void handlerClickEvent(NotifyState data) {
            if (data.isSelect()) {
                mSelectNotifyState = data.getCode();
            } else {
                mSelectNotifyState = -1;
            }
        }
    };

    /**
     * Deselecting restores 0, which confirm sends as null.
     */
    private WaybillClassifyAdapter.HandlerClick waybillHandlerClick = new WaybillClassifyAdapter.HandlerClick() {
        @Override
        public void handlerClickEvent(WaybillClassify data) {
            if (data.isSelect()) {
                mSelectWaybillClassify = data.getCode();
            } else {
                mSelectWaybillClassify = 0;
            }
        }
    };

    /**
     * Records the code on every click, whether the item was selected or deselected.
     */
    private DeliverTpeyAdapter.HandlerClick deliverHandlerClick = new DeliverTpeyAdapter.HandlerClick() {
        @Override
        public void handlerClickEvent(DeliverType data) {
            mSelectDeliverType = data.getCode();
        }
    };


    /**
     * Container that is emptied and then filled with the panel. show and hide toggle its
     * visibility, and its own click listener dismisses the panel.
     */
    private ViewGroup parentView;
    private View childView;


    /**
     * Builds every view and list immediately; the Activity is not yet available at this point.
     */
    public FilterWidget(ViewGroup parent) {
        parentView = parent;
        initWidget();
    }

    private void initWidget() {
        // Removes existing children so that the inflated panel is the container's only child.
        parentView.removeAllViews();
        // Inflating with a null root gives the view no layout params, so MATCH_PARENT width and
        // WRAP_CONTENT height are set explicitly before adding it.
        childView = LayoutInflater.from(parentView.getContext())
                .inflate(R.layout.view_common_filter, null);
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        childView.setLayoutParams(lp);
        parentView.addView(childView);
        // These lookups search through parentView and find the views inside the child that was
        // just added.
        llTimeFilter = (LinearLayout) parentView.findViewById(R.id.ll_time_filter);
        tvStartTime = parentView.findViewById(R.id.tv_start_time);
        tvDataDivider = parentView.findViewById(R.id.custom_date_divider);
        tvEndTime = parentView.findViewById(R.id.tv_end_time);
        llExpressCompany = parentView.findViewById(R.id.ll_express_company);
        llNotifyState = parentView.findViewById(R.id.ll_notify_state);
        llWaybillClassify = parentView.findViewById(R.id.ll_waybill_classify);
        llDeliveryType = parentView.findViewById(R.id.ll_delivery_type);

        rcyTimeListView = (MyRecyclerView) parentView.findViewById(R.id.rcy_time_list);
        rcyCompanyListView = parentView.findViewById(R.id.rcy_express_company_list);
        rcyNotifyListView = parentView.findViewById(R.id.rcy_notify_state_list);
        rcyWaybillListView = parentView.findViewById(R.id.rcy_waybill_classify);
        rcyDeliverTypeListView = parentView.findViewById(R.id.rcy_deliver_type);
        btConfirm = (Button) parentView.findViewById(R.id.bt_confirm);
        btCancel = (Button) parentView.findViewById(R.id.bt_cancel);

        DividerItemDecoration dividerItem = new DividerItemDecoration(parentView.getContext(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(parentView.getContext(), DividerItemDecoration.HORIZONTAL);
        dividerItem.setDrawable(parentView.getContext().getResources().getDrawable(R.drawable.divider_line));
        dividerItemDecoration.setDrawable(parentView.getContext().getResources().getDrawable(R.drawable.divider_line));
        // Each of the five lists gets its own three-column grid manager; a single manager instance
        // cannot serve two RecyclerViews.
        GridLayoutManager timeLayoutManager = new GridLayoutManager(parentView.getContext(), 3);
        GridLayoutManager companyLayoutManager = new GridLayoutManager(parentView.getContext(), 3);
        GridLayoutManager notifyLayoutManager = new GridLayoutManager(parentView.getContext(), 3);
        GridLayoutManager waybillLayoutManager = new GridLayoutManager(parentView.getContext(), 3);
        GridLayoutManager deliverLayoutManager = new GridLayoutManager(parentView.getContext(), 3);
        rcyTimeListView.setLayoutManager(timeLayoutManager);
        // The same vertical divider instance is attached to all five lists.
        rcyTimeListView.addItemDecoration(dividerItem);

        rcyCompanyListView.setLayoutManager(companyLayoutManager);
        rcyCompanyListView.addItemDecoration(dividerItem);

        rcyNotifyListView.setLayoutManager(notifyLayoutManager);
        rcyNotifyListView.addItemDecoration(dividerItem);

        rcyWaybillListView.setLayoutManager(waybillLayoutManager);
        rcyWaybillListView.addItemDecoration(dividerItem);

        rcyDeliverTypeListView.setLayoutManager(deliverLayoutManager);
        rcyDeliverTypeListView.addItemDecoration(dividerItem);
        // Must run after the RecyclerViews have been found, because it sets their adapters.
        initData();

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden first; a FilterParam is built only when a callback has been
                // set.
                FilterWidget.this.hide();
                if (onClickViewCallBack != null) {
                    FilterParam filterParam = new FilterParam();
                    filterParam.setSelectDay(mSelectDay);
                    // The saved copies use slashes so setLastSelectParam can redisplay them; the
                    // placeholder has no dashes and passes through unchanged. For example, Y-M-D
                    // becomes Y/M/D.
                    String saveStartTime = mStartTime.replaceAll("-", "/");
                    String saveEndTime = mEndTime.replaceAll("-", "/");
                    filterParam.setSaveStartTime(saveStartTime);
                    filterParam.setSaveEndTime(saveEndTime);
                    // Converts back to dashes because after a restore these fields hold the slash
                    // form, and the query times below always use dashes.
                    mStartTime = mStartTime.replaceAll("/", "-");
                    mEndTime = mEndTime.replaceAll("/", "-");
                    // If either bound is missing or still a placeholder, the query covers the
                    // single day mSelectDay from 00:00:00 to 23:59:59. Otherwise it runs from the
                    // start date at 00:00:00 to the end date at 23:59:59.
                    if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime) || mStartTime.equals("开始日期") || mEndTime.equals("截止日期")) {
                        filterParam.setStartTime(mSelectDay + " 00:00:00");
                        filterParam.setEndTime(mSelectDay + " 23:59:59");
                    } else {
                        filterParam.setStartTime(mStartTime + " 00:00:00");
                        filterParam.setEndTime(mEndTime + " 23:59:59");

                    }
                    filterParam.setSelectExpressCompany(mSelectExpressCompany);
                    // The "none" markers (-1 for notify state, 0 for waybill classify) are sent as
                    // null.
                    filterParam.setSelectNotifyState(mSelectNotifyState == null || mSelectNotifyState == -1 ? null : mSelectNotifyState);
                    filterParam.setSelectWaybillClassify(mSelectWaybillClassify == null || mSelectWaybillClassify == 0 ? null : mSelectWaybillClassify);
                    filterParam.setSelectDeliverType(mSelectDeliverType);
                    onClickViewCallBack.onConfirm(filterParam);
                }
            }
        });
        // Cancel only resets selections and labels; it neither hides the panel nor calls onCancel.
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allFilterViewStateReset();
            }
        });

        // Tapping the container hides the panel and reports onCancel without resetting anything,
        // so the current picks remain the next time the panel is shown.
        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterWidget.this.hide();
                if (onClickViewCallBack != null) {
                    onClickViewCallBack.onCancel();
                }
            }
        });

        // The label itself is passed to the picker, which reads its current date from it and
        // writes the picked date back to it.
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterWidget.this.showYearMonthDayPicker(tvStartTime, true);
            }
        });

        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterWidget.this.showYearMonthDayPicker(tvEndTime, false);
            }
        });

    }

    /**
     * 设置上次刷新的数据
     */
    public void setLastSelectParam(FilterParam filterParam) {
        // Resets first so that any part not restored below is left at its default. Requires the
        // Activity to be set, and the saved start and end times must be non-null because equals is
        // called on them before the emptiness checks.
        allFilterViewStateReset();
        if (null != filterParam) {
            if (!filterParam.getSaveStartTime().equals("开始日期") && !filterParam.getSaveEndTime().equals("截止日期") && !TextUtils.isEmpty(filterParam.getSaveStartTime()) && !TextUtils.isEmpty(filterParam.getSaveEndTime())) {
                tvStartTime.setText(filterParam.getSaveStartTime());
                tvStartTime.setTextColor(context.getResources().getColor(R.color.color_4228FF));
                tvDataDivider.setBackgroundColor(context.getResources().getColor(R.color.color_4228FF));
                tvEndTime.setText(filterParam.getSaveEndTime());
                tvEndTime.setTextColor(context.getResources().getColor(R.color.color_4228FF));

                // A restored custom range deselects every shortcut. mSelectDay is emptied, and
                // confirm then takes the range branch because both bounds are real dates.
                for (TimeType timeType : timeTypeList) {
                    timeType.setSelect(false);
                    mSelectDay = "";
                }
                // Stored in slash form; confirm converts them back to dashes.
                mStartTime = filterParam.getSaveStartTime();
                mEndTime = filterParam.getSaveEndTime();
            } else {
                // Needs at least three shortcut entries. If the saved day is none of the three,
                // the today selection left by the reset remains, while mSelectDay still takes the
                // saved value.
                for (int i = 0; i < timeTypeList.size(); i++) {
                    if (filterParam.getSelectDay().equals(DateUtils.getDateByOffset(0))) {
                        timeTypeList.get(0).setSelect(true);
                        timeTypeList.get(1).setSelect(false);
                        timeTypeList.get(2).setSelect(false);
                    } else if (filterParam.getSelectDay().equals(DateUtils.getDateByOffset(-1))) {
                        timeTypeList.get(1).setSelect(true);
                        timeTypeList.get(0).setSelect(false);
                        timeTypeList.get(2).setSelect(false);
                    } else if (filterParam.getSelectDay().equals(DateUtils.getDateByOffset(-2))) {
                        timeTypeList.get(0).setSelect(false);
                        timeTypeList.get(1).setSelect(false);
                        timeTypeList.get(2).setSelect(true);
                    }
                }
                mSelectDay = filterParam.getSelectDay();

            }
            timeAdapter.setmDatas(timeTypeList);

            // Matches companies by expressCode; the saved company must be non-null because equals
            // is called on it.
            for (ExpressNameBean bean : expressNameBeanList) {
                if (filterParam.getSelectExpressCompany().equals(bean.expressCode)) {
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
            }
            mSelectExpressCompany = filterParam.getSelectExpressCompany();

            expressCompanyAdapter.setmDatas(expressNameBeanList);

            // With no saved classify the loop skips every item, so all stay deselected from the
            // reset and mSelectWaybillClassify becomes null, which confirm again sends as null.
            for (WaybillClassify classify : waybillClassifyList) {
                if (filterParam.getSelectWaybillClassify() == null) {
                    continue;
                }
                if (filterParam.getSelectWaybillClassify() == classify.getCode()) {
                    classify.setSelect(true);
                } else {
                    classify.setSelect(false);
                }
            }
            waybillClassifyAdapter.setmDatas(waybillClassifyList);

            mSelectWaybillClassify = filterParam.getSelectWaybillClassify();


            // Follows the same pattern as waybill classify: a null saved state leaves every item
            // deselected and stores null.
            for (NotifyState state : notifyStateList) {
                if (filterParam.getSelectNotifyState() == null) {
                    continue;
                }
                if (filterParam.getSelectNotifyState() == state.getCode()) {
                    state.setSelect(true);
                } else {
                    state.setSelect(false);
                }
            }
            mSelectNotifyState = filterParam.getSelectNotifyState();
            notifyStateAdapter.setmDatas(notifyStateList);

            // The delivery type is always matched against the saved code, since confirm never
            // sends it as null.
            for (DeliverType type : deliverTypesList) {
                if (filterParam.getSelectDeliverType() == type.getCode()) {
                    type.setSelect(true);
                } else {
                    type.setSelect(false);
                }
            }
            mSelectDeliverType = filterParam.getSelectDeliverType();
            deliverTpeyAdapter.setmDatas(deliverTypesList);
        }


    }

    /**
     * Shows or removes each of the five sections according to its needGone flag. GONE also frees
     * the section's layout space.
     */
    private void switchViewVisible() {
        if (needGoneTime) {
            llTimeFilter.setVisibility(View.GONE);
        } else {
            llTimeFilter.setVisibility(View.VISIBLE);
        }

        if (needGoneWaybillClassify) {
            llWaybillClassify.setVisibility(View.GONE);
        } else {
            llWaybillClassify.setVisibility(View.VISIBLE);
        }

        if (needGoneNotifyState) {
            llNotifyState.setVisibility(View.GONE);
        } else {
            llNotifyState.setVisibility(View.VISIBLE);
        }

        if (needGoneCompany) {
            llExpressCompany.setVisibility(View.GONE);
        } else {
            llExpressCompany.setVisibility(View.VISIBLE);
        }

        if (needGoneDeliverType) {
            llDeliveryType.setVisibility(View.GONE);
        } else {
            llDeliveryType.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds four option lists from resource arrays; the company list is not built here. Name and
     * code arrays are paired by index, so each code array needs at least as many entries as its
     * name array. Time entries use the name for both constructor arguments.
     */
    private void initData() {
        String[] timeTypes = parentView.getResources().getStringArray(R.array.time_type_name);
        String[] notifyState = parentView.getResources().getStringArray(R.array.notify_state_name);
        int[] notifyStateCode = parentView.getResources().getIntArray(R.array.notify_state_code);
        String[] waybillClassify = parentView.getResources().getStringArray(R.array.waybill_classify_name);
        int[] waybillClassifyCode = parentView.getResources().getIntArray(R.array.waybill_classify_code);
        String[] deliverType = parentView.getResources().getStringArray(R.array.delivery_type_name);
        int[] deliverTypeCode = parentView.getResources().getIntArray(R.array.delivery_type_code);

        for (int i = 0; i < timeTypes.length; i++) {
            TimeType timeType = new TimeType(timeTypes[i], timeTypes[i]);
            timeType.setSelect(false);
            timeTypeList.add(timeType);
        }
        for (int i = 0; i < notifyState.length; i++) {
            NotifyState state = new NotifyState(notifyStateCode[i], notifyState[i]);
            state.setSelect(false);
            notifyStateList.add(state);
        }
        for (int i = 0; i < waybillClassify.length; i++) {
            WaybillClassify classify = new WaybillClassify(waybillClassifyCode[i], waybillClassify[i]);
            classify.setSelect(false);
            waybillClassifyList.add(classify);
        }

        for (int i = 0; i < deliverType.length; i++) {
            DeliverType type = new DeliverType(deliverTypeCode[i], deliverType[i]);
            type.setSelect(false);
            deliverTypesList.add(type);
        }

        // Each adapter receives the live list together with the handler that writes into the
        // matching mSelect field.
        timeAdapter = new TimeAdapter(timeTypeList, timeHandlerClick);
        expressCompanyAdapter = new ExpressCompanyAdapter(expressNameBeanList, companyHandlerClick);
        notifyStateAdapter = new NotifyStateAdapter(notifyStateList, notifyHandlerClick);
        waybillClassifyAdapter = new WaybillClassifyAdapter(waybillClassifyList, waybillHandlerClick);
        deliverTpeyAdapter = new DeliverTpeyAdapter(deliverTypesList, deliverHandlerClick);
        rcyTimeListView.setAdapter(timeAdapter);
        rcyCompanyListView.setAdapter(expressCompanyAdapter);
        rcyNotifyListView.setAdapter(notifyStateAdapter);
        rcyWaybillListView.setAdapter(waybillClassifyAdapter);
        rcyDeliverTypeListView.setAdapter(deliverTpeyAdapter);

    }


    public boolean isShow() {
        return isShow;
    }

    /**
     * Makes the container visible and attaches the enter animation to the inflated child.
     */
    public void show() {
        isShow = true;
        parentView.setVisibility(View.VISIBLE);
        Animation topAnim = AnimationUtils.loadAnimation(parentView.getContext(), R.anim.layout_item_anim_set_into);
        childView.setAnimation(topAnim);

    }

    /**
     * Hides the panel without any animation.
     */
    public void hide() {
        isShow = false;
        parentView.setVisibility(View.GONE);
    }

    /**
     * 显示日期选择器
     */
    public void showYearMonthDayPicker(View textView, boolean isBegin) {
        // If the label still shows a placeholder, or its text cannot be parsed as yyyy/MM/dd, the
        // picker starts at the date three days before today.
        final String inputText = ((TextView) textView).getText().toString().trim();
        int[] values;
        if (inputText.contains("日期")) {
            values = DateUtils.parseDate(DateUtils.getDateByOffset(-3));
        } else {
            values = DateUtils.parseDate(inputText, "yyyy/MM/dd");
        }
        if (values == null) values = DateUtils.parseDate(DateUtils.getDateByOffset(-3));
        final DatePicker picker = new DatePicker(context);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(context, 10));
        // The latest date that can be picked is three days before today. The earliest is January 1
        // of the year ten years before the initial year; for an initial year Y the range starts at
        // Y-10, month 1, day 1.
        int[] ymd = DateUtils.parseDate(DateUtils.getDateByOffset(-3));
        picker.setRangeEnd(ymd[0], ymd[1], ymd[2]);
        picker.setRangeStart(values[0] - 10, 1, 1);
        picker.setSelectedItem(values[0], values[1], values[2]);
        picker.setResetWhileWheel(false);
        picker.setLineSpaceMultiplier(3);
        picker.setTextSize(14);
        picker.setSubmitTextSize(16);
        picker.setCancelTextSize(16);
        picker.setCancelTextColor(context.getResources().getColor(R.color.float_cancle_font_color));
        picker.setSubmitTextColor(context.getResources().getColor(R.color.blue));
        picker.setTopLineColor(context.getResources().getColor(R.color.blue));
        picker.setLabelTextColor(context.getResources().getColor(R.color.blue));
        picker.setTextColor(context.getResources().getColor(R.color.blue));
        picker.setDividerColor(context.getResources().getColor(R.color.blue));
        picker.setDividerRatio(0f);
        picker.setTitleText(isBegin ? "开始日期" : "截止日期");
        // When picking a start date with no end chosen, the start is stored and the user is
        // prompted to choose the end. When an end exists and DateUtils.isFirstBigger(mEndTime,
        // picked) is false, a toast is shown and the start reverts to the placeholder. Otherwise
        // the start is stored.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (isBegin) {
                    String inputStartText = year + "-" + month + "-" + day;
                    if ("截止日期".equals(mEndTime)) {
                        mStartTime = inputStartText;
                        ToastUtils.showToast(context, "请选择截止日期!");
                    } else if (!DateUtils.isFirstBigger(mEndTime, inputStartText)) {
                        ToastUtils.showToast(context, "开始时间不能大于截止时间!");
                        mStartTime = "开始日期";
                    } else {
                        mStartTime = inputStartText;
                    }
                    // The label is updated in every case, so a rejected pick shows the placeholder
                    // again.
                    FilterWidget.this.customTimeSelectOperate(textView, mStartTime);

                } else {
                    // Mirrors the start case: a missing start prompts for it, and an end that
                    // fails isFirstBigger(picked, mStartTime) reverts to the placeholder.
                    String endText = year + "-" + month + "-" + day;
                    if ("开始日期".equals(mStartTime)) {
                        mEndTime = endText;
                        ToastUtils.showToast(context, "请选择开始日期!");
                    } else if (!DateUtils.isFirstBigger(endText, mStartTime)) {
                        ToastUtils.showToast(context, "截止时间不能小于开始时间!");
                        mEndTime = "截止日期";
                    } else {
                        mEndTime = endText;
                    }
                    FilterWidget.this.customTimeSelectOperate(textView, mEndTime);
                }

            }
        });
        // While the wheels turn, the title shows the date currently under them.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                String dateText = year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay();
                picker.setTitleText(dateText);
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                String dateText = picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay();
                picker.setTitleText(dateText);
            }

            @Override
            public void onDayWheeled(int index, String day) {
                String dateText = picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day;
                picker.setTitleText(dateText);
            }
        });
        picker.show();
    }

    /**
     * Writes the date to the label in slash form and highlights it. Only once both bounds are real
     * dates does it highlight the divider and deselect all shortcuts, so the custom range takes
     * precedence on confirm.
     */
    private void customTimeSelectOperate(View view, String time) {
        TextView textView = (TextView) view;
        textView.setText(time.replaceAll("-", "/"));
        textView.setTextColor(context.getResources().getColor(R.color.color_4228FF));
        if (!mStartTime.equals("开始日期") && !mEndTime.equals("截止日期")) {
            if (tvDataDivider != null)
                tvDataDivider.setBackgroundColor(context.getResources().getColor(R.color.color_4228FF));
            if (null != timeAdapter && timeTypeList.size() > 0) {
                Iterator<TimeType> iterator = timeTypeList.iterator();
                while (iterator.hasNext()) {
                    iterator.next().setSelect(false);
                }
                timeAdapter.setmDatas(timeTypeList);
            }
        }
    }

    /**
     * Returns both bounds to their placeholders and recolours the labels and divider black, which
     * makes confirm use mSelectDay.
     */
    private void resetTimeTextViewState() {
        mStartTime = "开始日期";
        mEndTime = "截止日期";
        tvStartTime.setText("开始日期");
        tvEndTime.setText("截止日期");
        tvStartTime.setTextColor(context.getResources().getColor(R.color.black));
        tvDataDivider.setBackgroundColor(context.getResources().getColor(R.color.black));
        tvEndTime.setTextColor(context.getResources().getColor(R.color.black));
    }

    /**
     * Selects the first shortcut and sets mSelectDay to today, and clears every other selection to
     * its "none" value. Each "none" value is assigned inside its loop, so if a list is empty the
     * matching field keeps its previous value.
     */
    private void allFilterViewStateReset() {
        resetTimeTextViewState();
        for (TimeType timeType : timeTypeList) {
            if (timeTypeList.indexOf(timeType) == 0) {
                timeType.setSelect(true);
                mSelectDay = DateUtils.getDateByOffset(0);
            } else {
                timeType.setSelect(false);

            }
        }
        timeAdapter.setmDatas(timeTypeList);

        for (ExpressNameBean bean : expressNameBeanList) {
            bean.setSelect(false);
            mSelectExpressCompany = "";
        }

        expressCompanyAdapter.setmDatas(expressNameBeanList);

        for (WaybillClassify classify : waybillClassifyList) {
            mSelectWaybillClassify = 0;
            classify.setSelect(false);
        }

        waybillClassifyAdapter.setmDatas(waybillClassifyList);

        for (NotifyState state : notifyStateList) {
            state.setSelect(false);
            mSelectNotifyState = -1;
        }

        notifyStateAdapter.setmDatas(notifyStateList);

        for (DeliverType type : deliverTypesList) {
            type.setSelect(false);
            mSelectDeliverType = 0;
        }

        deliverTpeyAdapter.setmDatas(deliverTypesList);
    }

    /**
     * 按钮单击回调
     */
    public interface OnClickViewCallBack {
        /**
         * Called after the panel has been hidden, with the FilterParam built from the current
         * picks.
         */
        void onConfirm(FilterParam result);

        /**
         * Called only when the container itself is tapped.
         */
        void onCancel();
    }


    /**
     * Call order matters: the constructor inflates the views, context is assigned next, the
     * setters adjust data and flags, and onCreate applies the visibility flags.
     */
    public static class Builder {

        private FilterWidget filterWidget;

        public Builder(Activity context, ViewGroup parent) {
            filterWidget = new FilterWidget(parent);
            // Assigned only after the FilterWidget constructor has returned, so nothing run during
            // construction can use the Activity.
            filterWidget.context = context;

        }

        public Builder setCompanyDatas(List<ExpressNameBean> companyDatas) {
            // A null or empty list leaves the current companies and selection untouched. Otherwise
            // the first company becomes selected and its code becomes the initial pick.
            if (null != companyDatas && companyDatas.size() > 0) {
                filterWidget.expressNameBeanList.clear();
                filterWidget.expressNameBeanList.addAll(companyDatas);
                filterWidget.expressNameBeanList.get(0).setSelect(true);
                filterWidget.mSelectExpressCompany = filterWidget.expressNameBeanList.get(0).expressCode;
            }
            return this;
        }

        public Builder setGoneTime(boolean isGone) {
            filterWidget.needGoneTime = isGone;
            return this;
        }

        public Builder setGoneCompany(boolean isGone) {
            filterWidget.needGoneCompany = isGone;
            return this;
        }

        public Builder setGoneNotify(boolean isGone) {
            filterWidget.needGoneNotifyState = isGone;
            return this;
        }

        public Builder setGoneWaybillClassify(boolean isGone) {
            filterWidget.needGoneWaybillClassify = isGone;
            return this;
        }

        public Builder setGoneDeliverType(boolean isGone) {
            filterWidget.needGoneDeliverType = isGone;
            return this;
        }

        /**
         * Returns the same widget instance; visibility setters called after this point are not
         * applied until switchViewVisible runs again.
         */
        public FilterWidget onCreate() {
            filterWidget.switchViewVisible();
            return filterWidget;
        }

        public Builder setOnClickViewCallBack(OnClickViewCallBack onClickViewCallBack) {
            filterWidget.onClickViewCallBack = onClickViewCallBack;
            return this;
        }

    }

}
