/*
 * Drives a filter panel that is inflated into a caller-supplied container. The panel has seven
 * single-choice grid sections (quick day, express company, notify state, station state, express
 * station, waybill classify, deliver type) and a custom start/end date range picked on a date
 * wheel. Each adapter reports a tap to a listener here, which stores the chosen code in a field;
 * the confirm button packs those fields into a FilterParam for FilterListener.onConfirm.
 * restoreFilter works the other way and pushes a saved FilterParam back into the chips, the date
 * texts and the fields. Instances come from FilterViewBuilder, whose section flags only take
 * effect in build(). Picking a quick day clears the custom range, and completing a range deselects
 * the quick days.
 */
package com.talnelin.common.views.widget.filter;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;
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

import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.R;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.common.entity.response.ExpressStationBean;
import com.talnelin.common.views.widget.MyRecyclerView;
import com.talnelin.common.views.widget.filter.adapter.DeliverTpeyAdapter;
import com.talnelin.common.views.widget.filter.adapter.ExpressCompanyAdapter;
import com.talnelin.common.views.widget.filter.adapter.ExpressStationAdapter;
import com.talnelin.common.views.widget.filter.adapter.NotifyStateAdapter;
import com.talnelin.common.views.widget.filter.adapter.TimeAdapter;
import com.talnelin.common.views.widget.filter.adapter.WaybillClassifyAdapter;
import com.talnelin.common.views.widget.filter.entiy.DeliverType;
import com.talnelin.common.views.widget.filter.entiy.FilterItemType;
import com.talnelin.common.views.widget.filter.entiy.FilterParam;
import com.talnelin.common.views.widget.filter.entiy.NotifyState;
import com.talnelin.common.views.widget.filter.entiy.TimeType;
import com.talnelin.common.views.widget.filter.entiy.WaybillClassify;

import java.util.ArrayList;
import java.util.List;

public class FilterView {

    /**
     * Set by FilterViewBuilder only after the constructor has run. initViews and setupAdapters use
     * the container's context instead, so the Activity is first needed by resetDateRange,
     * applyDateText, restoreFilter and showDatePicker.
     */
    private Activity activity;
    private View contentView;
    private ViewGroup container;
    private LinearLayout timeFilterLayout;
    private TextView startTimeView;
    private TextView customDateDivider;
    private TextView endTimeView;
    private LinearLayout expressCompanyLayout;
    private LinearLayout notifyStateLayout;
    private LinearLayout stationStateLayout;
    private LinearLayout expressStationLayout;
    private LinearLayout waybillClassifyLayout;
    private LinearLayout deliverTypeLayout;
    private MyRecyclerView timeList;
    private MyRecyclerView expressCompanyList;
    private MyRecyclerView notifyStateList;
    private MyRecyclerView stationStateList;
    private MyRecyclerView expressStationList;
    private MyRecyclerView waybillClassifyList;
    private MyRecyclerView deliverTypeList;
    private TextView stationTitleView;
    private Button confirmButton;
    private Button cancelButton;
    private String title;
    private NotifyStateAdapter stationStateAdapter;
    private DeliverTpeyAdapter deliverTypeAdapter;
    private WaybillClassifyAdapter waybillClassifyAdapter;
    private NotifyStateAdapter notifyStateAdapter;
    private ExpressCompanyAdapter expressCompanyAdapter;
    private ExpressStationAdapter expressStationAdapter;
    private TimeAdapter timeAdapter;
    /**
     * These list objects are created once and handed to the adapters in setupAdapters. Later
     * selection changes are made on the same objects and pushed again with setItems.
     */
    private List<TimeType> timeTypes = new ArrayList<>();
    private List<ExpressNameBean> expressCompanies = new ArrayList<>();
    private List<ExpressStationBean> expressStations = new ArrayList<>();
    private List<NotifyState> notifyStates = new ArrayList<>();
    private List<NotifyState> stationStates = new ArrayList<>();
    private List<WaybillClassify> waybillClassifies = new ArrayList<>();
    private List<DeliverType> deliverTypes = new ArrayList<>();
    private FilterListener listener;
    private boolean timeFilterHidden;
    private boolean expressCompanyHidden;
    private boolean notifyStateHidden;
    /**
     * Station state starts hidden and expressStationShown starts false, so both sections stay off
     * unless the builder turns them on. The other sections are visible by default.
     */
    private boolean stationStateHidden = true;
    private boolean expressStationShown;
    private boolean waybillClassifyHidden;
    private boolean deliverTypeHidden;


    /**
     * Holds the quick-day value in DateUtils' offset format and starts as today. Confirm sends it
     * as a one-day range when no complete custom range is set.
     */
    private String selectedDay = DateUtils.getDateByOffset(0);
    /**
     * An empty string means no company or station is chosen. restoreFilter may also copy a null in
     * from the FilterParam.
     */
    private String selectedExpressCode;
    private String selectedStationCode;

    /**
     * The placeholder texts double as sentinels: while either field still equals its placeholder,
     * no custom range counts. Dates picked on the wheel use "-" separators, restoreFilter loads
     * "/" ones, and confirm turns them back into "-".
     */
    private String startDate = "开始日期";
    private String endDate = "截止日期";
    /**
     * -1 means no notify or station state and 0 means no waybill class; confirm sends these as
     * null. deliverTypeCode 0 is passed on unchanged.
     */
    private Integer notifyStateCode = -1;
    private Integer stationStateCode = -1;
    private Integer waybillClassifyCode = 0;
    private Integer deliverTypeCode = 0;

    /**
     * Tracks only what show and hide set. It is not updated if other code changes the container's
     * visibility.
     */
    private boolean visible;
    /**
     * Whether a click on the container outside the panel closes it.
     */
    private boolean cancelable = true;

    /**
     * Builds the whole view tree and every adapter at once. activity is still null here, which is
     * why that setup only uses the container's context.
     */
    public FilterView(ViewGroup container) {
        this.container = container;
        initViews();
    }

    /**
     * Turns quick-day chip taps into selectedDay.
     */
    private TimeAdapter.OnTimeSelectedListener timeListener = new TimeAdapter.OnTimeSelectedListener() {
        @Override
        public void onItemSelected(TimeType bean) {
            // A selected chip named "昨天" sets offset -1 and "前天" sets -2; a selected chip with any
            // other name, except "今天", leaves selectedDay as it was. Deselecting a chip, or
            // selecting "今天", falls back to offset 0. In every case the custom range is then
            // cleared, so only one time filter stays active.
            if (bean.isSelect() && !TextUtils.equals("今天", bean.getName())) {
                if (TextUtils.equals("昨天", bean.getName())) {
                    selectedDay = DateUtils.getDateByOffset(-1);
                } else if (TextUtils.equals("前天", bean.getName())) {
                    selectedDay = DateUtils.getDateByOffset(-2);
                }
            } else {
                selectedDay = DateUtils.getDateByOffset(0);
            }
            resetDateRange();
        }
    };

    /**
     * Shows a picked date with "/" separators in the theme colour. The caller must assign
     * startDate or endDate first, because the completeness check below reads those fields, not the
     * value argument.
     */
    private void applyDateText(View view, String value) {
        TextView targetView = (TextView) view;
        targetView.setText(value.replaceAll("-", "/"));
        targetView.setTextColor(activity.getResources().getColor(R.color.main_theme_color));
        // Only when both ends hold real dates is the divider highlighted and every quick-day chip
        // deselected, which makes the range the active time filter. selectedDay is left unchanged;
        // confirm simply prefers the complete range.
        if (!startDate.equals("开始日期") && !endDate.equals("截止日期")) {
            if (customDateDivider != null) {
                customDateDivider.setBackgroundColor(activity.getResources().getColor(R.color.main_theme_color));
            }
            if (timeAdapter != null && timeTypes.size() > 0) {
                for (TimeType item : timeTypes) {
                    item.setSelect(false);
                }
                timeAdapter.setItems(timeTypes);
            }
        }
    }

    private ExpressCompanyAdapter.OnExpressCompanySelectedListener expressCompanyListener = new ExpressCompanyAdapter.OnExpressCompanySelectedListener() {
        @Override
        public void onItemSelected(ExpressNameBean bean) {
            // The adapter reports deselection with isSelect false, which maps to the empty "no
            // company" code.
            if (bean.isSelect) {
                selectedExpressCode = bean.expressCode;
            } else {
                selectedExpressCode = "";
            }
        }
    };

    private ExpressStationAdapter.OnExpressStationSelectedListener expressStationListener = new ExpressStationAdapter.OnExpressStationSelectedListener() {
        @Override
        public void onItemSelected(ExpressStationBean bean) {
            // Same scheme as the company listener: the station code when selected, otherwise
            // empty.
            if (bean.isSelect) {
                selectedStationCode = bean.stationCode;
            } else {
                selectedStationCode = "";
            }
        }
    };

    private NotifyStateAdapter.OnNotifyStateSelectedListener notifyStateListener = new NotifyStateAdapter.OnNotifyStateSelectedListener() {
        @Override
        public void onItemSelected(NotifyState bean) {
            // A deselected chip maps to -1, which confirm later sends as null.
            if (bean.isSelect()) {
                notifyStateCode = bean.getCode();
            } else {
                notifyStateCode = -1;
            }
        }
    };

    private NotifyStateAdapter.OnNotifyStateSelectedListener stationStateListener = new NotifyStateAdapter.OnNotifyStateSelectedListener() {
        @Override
        public void onItemSelected(NotifyState bean) {
            // Mirrors the notify listener, but with its own field, because the two sections share
            // one adapter class.
            if (bean.isSelect()) {
                stationStateCode = bean.getCode();
            } else {
                stationStateCode = -1;
            }
        }
    };

    private WaybillClassifyAdapter.OnWaybillClassifySelectedListener waybillClassifyListener = new WaybillClassifyAdapter.OnWaybillClassifySelectedListener() {
        @Override
        public void onItemSelected(WaybillClassify bean) {
            // 0 stands for no waybill class.
            if (bean.isSelect()) {
                waybillClassifyCode = bean.getCode();
            } else {
                waybillClassifyCode = 0;
            }
        }
    };

    private DeliverTpeyAdapter.OnDeliverTypeSelectedListener deliverTypeListener = new DeliverTpeyAdapter.OnDeliverTypeSelectedListener() {
        @Override
        public void onItemSelected(DeliverType bean) {
            // Stores whatever item the adapter reports, selected or not; unlike the other sections
            // there is no "none" branch here.
            deliverTypeCode = bean.getCode();
        }
    };

    /**
     * Returns every section to its default: range placeholders, the first quick-day chip (today),
     * nothing else selected, and each list pushed back to its adapter. The cancel button calls it,
     * and restoreFilter runs it first.
     */
    private void reset() {
        resetDateRange();

        // Position 0 of the time_type_name array is treated as today, and selectedDay is reset to
        // offset 0 to match.
        for (TimeType entity : timeTypes) {
            if (timeTypes.indexOf(entity) == 0) {
                entity.setSelect(true);
                selectedDay = DateUtils.getDateByOffset(0);
            } else {
                entity.setSelect(false);
            }
        }
        timeAdapter.setItems(timeTypes);
        // The code fields are reset inside the loops, so with an empty list the old code survives.
        // For example, with no express companies a previously chosen selectedExpressCode is kept.
        for (ExpressNameBean express : expressCompanies) {
            express.setSelect(false);
            selectedExpressCode = "";
        }
        expressCompanyAdapter.setItems(expressCompanies);
        for (WaybillClassify entity : waybillClassifies) {
            waybillClassifyCode = 0;
            entity.setSelect(false);
        }
        waybillClassifyAdapter.setItems(waybillClassifies);

        for (NotifyState entity : notifyStates) {
            entity.setSelect(false);
            notifyStateCode = -1;
        }
        notifyStateAdapter.setItems(notifyStates);
        for (ExpressStationBean entity : expressStations) {
            entity.isSelect = false;
            selectedStationCode = "";
        }
        expressStationAdapter.setItems(expressStations);
        for (DeliverType entity : deliverTypes) {
            entity.setSelect(false);
            deliverTypeCode = 0;
        }
        deliverTypeAdapter.setItems(deliverTypes);
        for (NotifyState entity : stationStates) {
            entity.setSelect(false);
            stationStateCode = -1;
        }
        stationStateAdapter.setItems(stationStates);
        // Puts back the title given to the builder; without one, the layout's text is left as it
        // is.
        if (!TextUtils.isEmpty(title)) {
            stationTitleView.setText(title);
        }
    }


    /**
     * Builds the fixed sections from resource arrays, pairing each name and code array by index.
     * Each code array must therefore be at least as long as its name array, or the loop throws
     * ArrayIndexOutOfBoundsException. Express companies and stations come from the builder, so
     * their lists are still empty when their adapters are created here.
     */
    private void setupAdapters() {
        String[] timeTypeName = container.getResources().getStringArray(R.array.time_type_name);
        String[] notifyStateName = container.getResources().getStringArray(R.array.notify_state_name);
        int[] notifyStateCode = container.getResources().getIntArray(R.array.notify_state_code);
        String[] waybillClassifyName = container.getResources().getStringArray(R.array.waybill_classify_name);
        int[] waybillClassifyCode = container.getResources().getIntArray(R.array.waybill_classify_code);
        String[] deliverTypeName = container.getResources().getStringArray(R.array.delivery_type_name);
        int[] deliverTypeCode = container.getResources().getIntArray(R.array.delivery_type_code);
        String[] statusName = container.getResources().getStringArray(R.array.staion_status_type_name);
        int[] statusCode = container.getResources().getIntArray(R.array.staion_status_type_code);
        for (int i = 0; i < timeTypeName.length; i++) {
            // Time chips carry no code; the name fills both constructor arguments.
            TimeType entity = new TimeType(timeTypeName[i], timeTypeName[i]);
            entity.setSelect(false);
            timeTypes.add(entity);
        }
        for (int i = 0; i < notifyStateName.length; i++) {
            NotifyState entity = new NotifyState(notifyStateCode[i], notifyStateName[i]);
            entity.setSelect(false);
            notifyStates.add(entity);
        }
        for (int i = 0; i < waybillClassifyName.length; i++) {
            WaybillClassify entity = new WaybillClassify(waybillClassifyCode[i], waybillClassifyName[i]);
            entity.setSelect(false);
            waybillClassifies.add(entity);
        }
        for (int i = 0; i < deliverTypeName.length; i++) {
            DeliverType entity = new DeliverType(deliverTypeCode[i], deliverTypeName[i]);
            entity.setSelect(false);
            deliverTypes.add(entity);
        }
        for (int i = 0; i < statusName.length; i++) {
            // Each FilterItemType is held as a NotifyState so station states can reuse
            // NotifyStateAdapter, with their own list and listener.
            NotifyState entity = new FilterItemType(statusCode[i], statusName[i]);
            entity.setSelect(false);
            stationStates.add(entity);
        }
        timeAdapter = new TimeAdapter(timeTypes, timeListener);
        expressCompanyAdapter = new ExpressCompanyAdapter(expressCompanies, expressCompanyListener);
        notifyStateAdapter = new NotifyStateAdapter(notifyStates, notifyStateListener);
        stationStateAdapter = new NotifyStateAdapter(stationStates, stationStateListener);
        expressStationAdapter = new ExpressStationAdapter(expressStations, expressStationListener);
        waybillClassifyAdapter = new WaybillClassifyAdapter(waybillClassifies, waybillClassifyListener);
        deliverTypeAdapter = new DeliverTpeyAdapter(deliverTypes, deliverTypeListener);
        // Attaching the adapters needs the lists found and given layout managers first, which
        // initViews does before calling this.
        timeList.setAdapter(timeAdapter);
        expressCompanyList.setAdapter(expressCompanyAdapter);
        notifyStateList.setAdapter(notifyStateAdapter);
        expressStationList.setAdapter(expressStationAdapter);
        waybillClassifyList.setAdapter(waybillClassifyAdapter);
        deliverTypeList.setAdapter(deliverTypeAdapter);
        stationStateList.setAdapter(stationStateAdapter);
    }

    private void initViews() {
        // Empties the container so this panel's content is the only child.
        container.removeAllViews();
        //获取布局View
        contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_common_filter, null);
        // Inflating with a null parent drops the XML root's layout params, so match-parent width
        // and wrap-content height are set here before adding.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(layoutParams);
        container.addView(contentView);
        //时间筛选-布局
        timeFilterLayout = container.findViewById(R.id.ll_time_filter);
        //时间筛选-开始时间
        startTimeView = container.findViewById(R.id.tv_start_time);
        // The findViewById lookups search the container, which now holds only contentView.
        customDateDivider = container.findViewById(R.id.custom_date_divider);
        //时间筛选-结束时间
        endTimeView = container.findViewById(R.id.tv_end_time);
        //快递公司-布局
        expressCompanyLayout = container.findViewById(R.id.ll_express_company);
        //通知状态-布局
        notifyStateLayout = container.findViewById(R.id.ll_notify_state);
        //驿站状态
        stationStateLayout = container.findViewById(R.id.ll_station_state);
        //快递点-布局
        expressStationLayout = container.findViewById(R.id.ll_express_station);
        //运单分类-布局
        waybillClassifyLayout = container.findViewById(R.id.ll_waybill_classify);
        //投递方式-布局
        deliverTypeLayout = container.findViewById(R.id.ll_delivery_type);
        //时间筛选-列表
        timeList = container.findViewById(R.id.rcy_time_list);
        //快递公司-列表
        expressCompanyList = container.findViewById(R.id.rcy_express_company_list);
        //通知状态-列表
        notifyStateList = container.findViewById(R.id.rcy_notify_state_list);
        //驿站状态
        stationStateList = container.findViewById(R.id.rcy_station_state_list);
        //快递点-列表
        expressStationList = container.findViewById(R.id.rcy_express_station_list);
        //运单分类-列表
        waybillClassifyList = container.findViewById(R.id.rcy_waybill_classify);
        //投递方式-列表
        deliverTypeList = container.findViewById(R.id.rcy_deliver_type);
        //快递点标题
        stationTitleView = container.findViewById(R.id.express_station_title);
        //确认按钮
        confirmButton = container.findViewById(R.id.bt_confirm);
        //取消按钮
        cancelButton = container.findViewById(R.id.bt_cancel);

        //设置分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(container.getContext(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration dividerItemDecorationHor = new DividerItemDecoration(container.getContext(), DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(container.getContext().getResources().getDrawable(R.drawable.divider_line));
        dividerItemDecorationHor.setDrawable(container.getContext().getResources().getDrawable(R.drawable.divider_line));

        //设置布局样式
        GridLayoutManager timeLayoutManager = new GridLayoutManager(container.getContext(), 3);
        // Each section is a three-column grid, so for example seven chips take three rows (3 + 3 +
        // 1).
        GridLayoutManager expressCompanyManager = new GridLayoutManager(container.getContext(), 3);
        GridLayoutManager notifyStateManager = new GridLayoutManager(container.getContext(), 3);
        GridLayoutManager waybillClassifyManager = new GridLayoutManager(container.getContext(), 3);
        GridLayoutManager DeliverTypeManager = new GridLayoutManager(container.getContext(), 3);
        GridLayoutManager stationManager = new GridLayoutManager(container.getContext(), 3);
        GridLayoutManager stationStateManager = new GridLayoutManager(container.getContext(), 3);

        // One vertical divider decoration instance is shared by all seven lists.
        timeList.setLayoutManager(timeLayoutManager);
        timeList.addItemDecoration(dividerItemDecoration);
        expressCompanyList.setLayoutManager(expressCompanyManager);
        expressCompanyList.addItemDecoration(dividerItemDecoration);
        notifyStateList.setLayoutManager(notifyStateManager);
        notifyStateList.addItemDecoration(dividerItemDecoration);
        waybillClassifyList.setLayoutManager(waybillClassifyManager);
        waybillClassifyList.addItemDecoration(dividerItemDecoration);
        deliverTypeList.setLayoutManager(DeliverTypeManager);
        deliverTypeList.addItemDecoration(dividerItemDecoration);
        expressStationList.setLayoutManager(stationManager);
        expressStationList.addItemDecoration(dividerItemDecoration);
        stationStateList.setLayoutManager(stationStateManager);
        stationStateList.addItemDecoration(dividerItemDecoration);

        // Must run after the lists above are found and laid out, because it attaches adapters to
        // them.
        setupAdapters();

        // Confirm hides the panel first and builds a FilterParam only if a listener is set. With
        // no listener, the selections just stay in the fields.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
                if (listener != null) {
                    FilterParam param = new FilterParam();
                    param.setSelectDay(selectedDay);
                    // The save times keep the "/" form shown in the text views, so restoreFilter
                    // can display them directly. Placeholders pass through unchanged.
                    String saveStartTime = startDate.replaceAll("-", "/");
                    String saveEndTime = endDate.replaceAll("-", "/");
                    param.setSaveStartTime(saveStartTime);
                    param.setSaveEndTime(saveEndTime);
                    // Converts back to "-" in the fields themselves, so a range restored as
                    // "y/m/d" goes out as start "y-m-d 00:00:00" and end "y-m-d 23:59:59" for its
                    // end date.
                    startDate = startDate.replaceAll("/", "-");

                    endDate = endDate.replaceAll("/", "-");
                    // Without a complete range, both bounds fall on selectedDay, so the filter
                    // covers that single day from 00:00:00 to 23:59:59.
                    if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate) && !startDate.equals("开始日期") && !endDate.equals("截止日期")) {
                        param.setStartTime(startDate + " 00:00:00");
                        param.setEndTime(endDate + " 23:59:59");
                    } else {
                        param.setStartTime(selectedDay + " 00:00:00");
                        param.setEndTime(selectedDay + " 23:59:59");
                    }
                    param.setSelectExpressCompany(selectedExpressCode);
                    // null tells the receiver there is no filter. The -1 and 0 sentinels, and a
                    // null left by restoreFilter, all become null here.
                    Integer notifyState = (notifyStateCode != null && notifyStateCode != -1) ? notifyStateCode : null;
                    param.setSelectNotifyState(notifyState);
                    Integer stationState = (stationStateCode != null && stationStateCode != -1) ? stationStateCode : null;
                    param.setSelectStationState(stationState);
                    Integer waybillClassify = (waybillClassifyCode != null && waybillClassifyCode != 0) ? waybillClassifyCode : null;
                    param.setSelectWaybillClassify(waybillClassify);
                    // The deliver type goes out exactly as stored, including 0 or a null copied by
                    // restoreFilter.
                    param.setSelectDeliverType(deliverTypeCode);
                    param.setSelectExpressStation(selectedStationCode);
                    listener.onConfirm(param);
                }
            }
        });

        // Cancel only clears the selections; it neither hides the panel nor calls onCancel.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });

        // Any click the container itself receives closes the panel and reports onCancel, unless
        // cancelable was turned off through the builder.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!cancelable) {
                    return;
                }
                hide();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        //点击开始时间响应事件及逻辑处理
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true marks this as the start end, so the pick is written to startDate.
                showDatePicker(startTimeView, true);
            }
        });

        //点击结束时间响应事件及逻辑处理
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false routes the pick to endDate and checks it against the start.
                showDatePicker(endTimeView, false);
            }
        });
    }

    /**
     * Puts both ends back to their placeholders in black. It uses activity, so it must not run
     * before the builder has set it; timeListener, reset and restoreFilter all reach it.
     */
    private void resetDateRange() {
        startDate = "开始日期";
        endDate = "截止日期";
        startTimeView.setText("开始日期");
        endTimeView.setText("截止日期");
        startTimeView.setTextColor(activity.getResources().getColor(R.color.black));
        customDateDivider.setBackgroundColor(activity.getResources().getColor(R.color.black));
        endTimeView.setTextColor(activity.getResources().getColor(R.color.black));
    }

    /**
     * Applies the builder flags and is called only from build(), so flags changed later don't
     * affect the layout. Express station is driven by a "shown" flag; every other section uses a
     * "hidden" flag.
     */
    private void updateVisibility() {
        if (timeFilterHidden) {
            timeFilterLayout.setVisibility(View.GONE);
        } else {
            timeFilterLayout.setVisibility(View.VISIBLE);
        }
        if (waybillClassifyHidden) {
            waybillClassifyLayout.setVisibility(View.GONE);
        } else {
            waybillClassifyLayout.setVisibility(View.VISIBLE);
        }

        if (notifyStateHidden) {
            notifyStateLayout.setVisibility(View.GONE);
        } else {
            notifyStateLayout.setVisibility(View.VISIBLE);
        }
        //驿站
        if (expressStationShown) {
            expressStationLayout.setVisibility(View.VISIBLE);
        } else {
            expressStationLayout.setVisibility(View.GONE);
        }
        //快递公司名称
        if (expressCompanyHidden) {
            expressCompanyLayout.setVisibility(View.GONE);
        } else {
            expressCompanyLayout.setVisibility(View.VISIBLE);
        }
        //投递方式
        if (deliverTypeHidden) {
            deliverTypeLayout.setVisibility(View.GONE);
        } else {
            deliverTypeLayout.setVisibility(View.VISIBLE);
        }
        //驿站状态
        if (stationStateHidden) {
            stationStateLayout.setVisibility(View.GONE);
        } else {
            stationStateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the panel at once with no animation; only show plays the enter animation.
     */
    public void hide() {
        visible = false;
        container.setVisibility(View.GONE);
    }

    /**
     * Opens a date wheel for one end of the range and, on a valid pick, writes the result to
     * startDate or endDate and shows it through applyDateText.
     */
    public void showDatePicker(final View view, final boolean isStart) {
        String currentText = ((TextView) view).getText().toString().trim();
        int[] selected;
        // Text containing "日期" is taken as a placeholder, and the wheel starts three days back
        // (offset -3). Otherwise the shown text is parsed in the slash form that applyDateText and
        // restoreFilter write.
        if (currentText.contains("日期")) {
            selected = DateUtils.parseDate(DateUtils.getDateByOffset(-3));
        } else {
            selected = DateUtils.parseDate(currentText, "yyyy/MM/dd");
        }
        // If parsing yields null, the wheel falls back to three days back as well.
        if (selected == null) {
            selected = DateUtils.parseDate(DateUtils.getDateByOffset(-3));
        }
        final DatePicker picker = new DatePicker(activity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(activity, 10.0F));
        // The latest selectable day is three days before today.
        int[] rangeEnd = DateUtils.parseDate(DateUtils.getDateByOffset(-3));
        picker.setRangeEnd(rangeEnd[0], rangeEnd[1], rangeEnd[2]);
        // The range starts on January 1, ten years before the pre-selected year. For a selection
        // in year Y, years Y-10 through the range end can be chosen.
        picker.setRangeStart(selected[0] - 10, 1, 1);
        picker.setSelectedItem(selected[0], selected[1], selected[2]);
        picker.setResetWhileWheel(false);
        picker.setLineSpaceMultiplier(3f);
        picker.setTextSize(14);
        picker.setSubmitTextSize(16);
        picker.setCancelTextSize(16);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.float_cancle_font_color));
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.main_theme_color));
        picker.setTopLineColor(activity.getResources().getColor(R.color.main_theme_color));
        picker.setLabelTextColor(activity.getResources().getColor(R.color.main_theme_color));
        picker.setTextColor(activity.getResources().getColor(R.color.main_theme_color));
        picker.setDividerColor(activity.getResources().getColor(R.color.main_theme_color));
        picker.setDividerRatio(0.0F);
        picker.setTitleText(isStart ? "开始日期" : "截止日期");
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (isStart) {
                    // The wheel parts are joined with "-", the form DateUtils.isFirstBigger
                    // compares. When no end exists yet, the start is accepted and the user is
                    // prompted for an end. Otherwise the pick is rejected, with nothing changed,
                    // when isFirstBigger(endDate, selectedDate) returns false.
                    String selectedDate = year + "-" + month + "-" + day;
                    if ("截止日期".equals(endDate)) {
                        startDate = selectedDate;
                        ToastUtils.showToast(activity, "请选择截止日期!");
                    } else if (!DateUtils.isFirstBigger(endDate, selectedDate)) {
                        ToastUtils.showToast(activity, "开始时间不能大于截止时间!");
                        return;
                    }
                    // Reached both for a first start with no end yet and for a start that passed
                    // the check.
                    startDate = selectedDate;
                    applyDateText(view, startDate);
                } else {
                    // Mirrors the start branch with the roles swapped: the end must satisfy
                    // isFirstBigger(selectedDate, startDate) once a start exists.
                    String selectedDate = year + "-" + month + "-" + day;
                    if ("开始日期".equals(startDate)) {
                        endDate = selectedDate;
                        ToastUtils.showToast(activity, "请选择开始日期!");
                    } else if (!DateUtils.isFirstBigger(selectedDate, startDate)) {
                        ToastUtils.showToast(activity, "截止时间不能小于开始时间!");
                        return;
                    }
                    endDate = selectedDate;
                    applyDateText(view, endDate);
                }
            }
        });
        // Updates the title to the date on the wheels as they turn. Each callback builds it from
        // the turned wheel's item and the picker's current values for the other two wheels.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onDayWheeled(int selectedIndex, String item) {
                String selectedDate = picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + item;
                picker.setTitleText(selectedDate);
            }

            @Override
            public void onMonthWheeled(int selectedIndex, String item) {
                String selectedDate = picker.getSelectedYear() + "-" + item + "-" + picker.getSelectedDay();
                picker.setTitleText(selectedDate);
            }

            @Override
            public void onYearWheeled(int selectedIndex, String item) {
                String selectedDate = item + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay();
                picker.setTitleText(selectedDate);
            }
        });
        picker.show();
    }

    /**
     * Rebuilds the panel from a saved FilterParam; a null param leaves it in the reset state.
     */
    public void restoreFilter(FilterParam filterParam) {
        reset();
        if (filterParam != null) {
            // A saved complete range wins. Its "/" text is shown, the chips are cleared and
            // selectedDay is emptied, so confirm sends the range.
            if (!TextUtils.isEmpty(filterParam.getSaveStartTime()) && !TextUtils.isEmpty(filterParam.getSaveEndTime())
                && !filterParam.getSaveStartTime().equals("开始日期") && !filterParam.getSaveEndTime().equals("截止日期")) {
                startTimeView.setText(filterParam.getSaveStartTime());
                startTimeView.setTextColor(activity.getResources().getColor(R.color.main_theme_color));
                customDateDivider.setBackgroundColor(activity.getResources().getColor(R.color.main_theme_color));
                endTimeView.setText(filterParam.getSaveEndTime());
                endTimeView.setTextColor(activity.getResources().getColor(R.color.main_theme_color));
                for (TimeType item : timeTypes) {
                    item.setSelect(false);
                    // Emptied inside the loop, so with no time chips selectedDay keeps today's
                    // value from reset.
                    selectedDay = "";
                }
                // The range fields take the "/" form here; confirm converts them to "-" when it
                // next runs.
                startDate = filterParam.getSaveStartTime();
                endDate = filterParam.getSaveEndTime();
            } else {
                // Matches the saved day against today, yesterday and the day before, counted from
                // the moment of the call. A day saved earlier may match no chip, leaving the today
                // chip from reset selected. This needs at least three chips and a non-null
                // getSelectDay, or it throws. Each pass of the loop repeats the same check.
                for (int i = 0; i < timeTypes.size(); i++) {
                    if (filterParam.getSelectDay().equals(DateUtils.getDateByOffset(0))) {
                        timeTypes.get(0).setSelect(true);
                        timeTypes.get(1).setSelect(false);
                        timeTypes.get(2).setSelect(false);
                    } else if (filterParam.getSelectDay().equals(DateUtils.getDateByOffset(-1))) {
                        timeTypes.get(0).setSelect(false);
                        timeTypes.get(1).setSelect(true);
                        timeTypes.get(2).setSelect(false);
                    } else if (filterParam.getSelectDay().equals(DateUtils.getDateByOffset(-2))) {
                        timeTypes.get(0).setSelect(false);
                        timeTypes.get(1).setSelect(false);
                        timeTypes.get(2).setSelect(true);
                    }
                }
                // Copies the saved day even when no chip matched it.
                selectedDay = filterParam.getSelectDay();
            }


            //时间分类
            timeAdapter.setItems(timeTypes);
            //快递公司
            for (ExpressNameBean item : expressCompanies) {
                // Selects only the company whose code equals the saved one; an empty or null saved
                // code deselects all.
                if (!TextUtils.isEmpty(filterParam.getSelectExpressCompany()) && filterParam.getSelectExpressCompany().equals(item.expressCode)) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }
            selectedExpressCode = filterParam.getSelectExpressCompany();
            expressCompanyAdapter.setItems(expressCompanies);
            //运单分类
            for (WaybillClassify item : waybillClassifies) {
                // A null saved value skips every item, leaving the all-deselected state from
                // reset.
                if (filterParam.getSelectWaybillClassify() == null) {
                    continue;
                }
                if (filterParam.getSelectWaybillClassify() == item.getCode()) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }
            waybillClassifyAdapter.setItems(waybillClassifies);
            // May store null; confirm's null checks treat that as no filter.
            waybillClassifyCode = filterParam.getSelectWaybillClassify();
            //通知状态
            for (NotifyState item : notifyStates) {
                if (filterParam.getSelectNotifyState() == null) {
                    continue;
                }
                if (filterParam.getSelectNotifyState() == item.getCode()) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }
            // Like the waybill code, this may become null, which confirm sends as null.
            notifyStateCode = filterParam.getSelectNotifyState();
            notifyStateAdapter.setItems(notifyStates);
            //快递点
            for (ExpressStationBean item : expressStations) {
                // An empty saved station code leaves every station deselected, as reset left them.
                if (TextUtils.isEmpty(filterParam.getSelectExpressStation())) {
                    continue;
                }
                if (filterParam.getSelectExpressStation().equals(item.stationCode)) {
                    item.isSelect = true;
                } else {
                    item.isSelect = false;
                }
            }
            selectedStationCode = filterParam.getSelectExpressStation();
            expressStationAdapter.setItems(expressStations);
            //投递方式
            for (DeliverType item : deliverTypes) {
                // Every item is compared and there is no null skip, unlike the sections above.
                if (filterParam.getSelectDeliverType() == item.getCode()) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }
            deliverTypeCode = filterParam.getSelectDeliverType();
            deliverTypeAdapter.setItems(deliverTypes);
            //驿站状态
            for (NotifyState item : stationStates) {
                if (filterParam.getSelectStationState() == null) {
                    continue;
                }
                if (filterParam.getSelectStationState() == item.getCode()) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }
            // May hold null, which confirm treats the same as -1.
            stationStateCode = filterParam.getSelectStationState();
            stationStateAdapter.setItems(stationStates);
        }
    }

    /**
     * Reflects only the last show or hide call.
     */
    public boolean isVisible() {
        return visible;
    }

    public boolean isShowing() {
        return isVisible();
    }

    public void dismiss() {
        hide();
    }

    /**
     * Shows a saved filter in the panel (same as restoreFilter).
     */
    public void setFilterParam(FilterParam filterParam) {
        restoreFilter(filterParam);
    }

    /**
     * Shows the container and attaches the enter animation to the content view; setAnimation plays
     * it when the view is next drawn.
     */
    public void show() {
        visible = true;
        container.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(container.getContext(), R.anim.layout_item_anim_set_into);
        contentView.setAnimation(animation);
    }

    /**
     * Gathers options onto one FilterView whose view tree already exists. List setters replace
     * backing list contents, visibility flags wait for build(), and the button and focus setters
     * act at once.
     */
    public static class FilterViewBuilder {
        private FilterView panel;

        /**
         * The panel is built before activity is assigned, which works because construction only
         * uses the container's context.
         */
        public FilterViewBuilder(Activity context, ViewGroup groupContent) {
            panel = new FilterView(groupContent);
            panel.activity = context;
        }

        public FilterViewBuilder setListener(FilterListener listener) {
            panel.listener = listener;
            return this;
        }

        public FilterViewBuilder setTitle(String title) {
            panel.title = title;
            return this;
        }

        /**
         * Null or empty input is ignored and the current list is kept. Otherwise the contents are
         * replaced inside the same list object the adapter was created with.
         */
        public FilterViewBuilder setExpressCompanies(List<ExpressNameBean> data) {
            if (data != null && data.size() > 0) {
                panel.expressCompanies.clear();
                panel.expressCompanies.addAll(data);
            }
            return this;
        }

        public FilterViewBuilder setExpressCompanyHidden(boolean expressCompanyHidden) {
            panel.expressCompanyHidden = expressCompanyHidden;
            return this;
        }

        /**
         * Applies section visibility only; build does not call show.
         */
        public FilterView build() {
            panel.updateVisibility();
            return panel;
        }

        /**
         * Same rules as setExpressCompanies: empty or null input keeps the current stations.
         */
        public FilterViewBuilder setExpressStations(List<ExpressStationBean> data) {
            if (data != null && data.size() > 0) {
                panel.expressStations.clear();
                panel.expressStations.addAll(data);
            }
            return this;
        }

        public FilterViewBuilder setDeliverTypeHidden(boolean deliverTypeHidden) {
            panel.deliverTypeHidden = deliverTypeHidden;
            return this;
        }

        public FilterViewBuilder setNotifyStateHidden(boolean notifyStateHidden) {
            panel.notifyStateHidden = notifyStateHidden;
            return this;
        }

        public FilterViewBuilder setStationStateHidden(boolean stationStateHidden) {
            panel.stationStateHidden = stationStateHidden;
            return this;
        }

        public FilterViewBuilder setTimeFilterHidden(boolean timeFilterHidden) {
            panel.timeFilterHidden = timeFilterHidden;
            return this;
        }

        public FilterViewBuilder setWaybillClassifyHidden(boolean waybillClassifyHidden) {
            panel.waybillClassifyHidden = waybillClassifyHidden;
            return this;
        }

        /**
         * This section uses a "shown" flag, so true makes it visible.
         */
        public FilterViewBuilder setExpressStationShown(boolean shown) {
            panel.expressStationShown = shown;
            return this;
        }

        public FilterViewBuilder setFilterListener(FilterListener listener) {
            return setListener(listener);
        }

        /**
         * Station brands are listed in the express station section.
         */
        public FilterViewBuilder setStationBrands(List<ExpressStationBean> data) {
            return setExpressStations(data);
        }

        public FilterViewBuilder setExpressStationTitle(String title) {
            return setTitle(title);
        }

        public FilterViewBuilder setStationBrandTitle(String title) {
            return setTitle(title);
        }

        public FilterViewBuilder setShowExpressStation(boolean show) {
            return setExpressStationShown(show);
        }

        public FilterViewBuilder setShowStationBrand(boolean show) {
            return setExpressStationShown(show);
        }

        /**
         * The station state (parcel state) section.
         */
        public FilterViewBuilder setShowStationFilter(boolean show) {
            // Converts "show" into the hidden flag, so true makes the section visible.
            return setStationStateHidden(!show);
        }

        public FilterViewBuilder setShowStatus(boolean show) {
            return setStationStateHidden(!show);
        }

        public FilterViewBuilder setShowWaybillNo(boolean show) {
            return setWaybillClassifyHidden(!show);
        }

        /**
         * The reset button (bt_cancel clears the selections).
         */
        public FilterViewBuilder setShowReset(boolean show) {
            // Changes the button immediately instead of waiting for build.
            panel.cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        public FilterViewBuilder setShowConfirm(boolean show) {
            panel.confirmButton.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * false keeps the panel open when the area outside it is clicked.
         */
        public FilterViewBuilder setCancelable(boolean cancelable) {
            // Read by the container click listener on every click, so it also works after build.
            panel.cancelable = cancelable;
            return this;
        }

        /**
         * Whether touching the area outside the panel closes it (as setCancelable).
         */
        public FilterViewBuilder setOutsideTouchable(boolean touchable) {
            return setCancelable(touchable);
        }

        /**
         * Affects only the inflated content view.
         */
        public FilterViewBuilder setFocusable(boolean focusable) {
            panel.contentView.setFocusable(focusable);
            return this;
        }
    }

    /**
     * onConfirm receives the packed selection after the panel has hidden. onCancel comes only from
     * a container click while the panel is cancelable.
     */
    public interface FilterListener {
        void onConfirm(FilterParam param);

        void onCancel();
    }
}
