/*
 * Bindable state for the upload-failure list page: title and count, delivery person names, signer,
 * delete and upload button visibility, quick date filters and paging counters. Display values have
 * bindable getters and setters that notify only when the value really changes. Most flags and
 * counters are plain public fields that the page reads and writes directly without any
 * notification. quickOptionTime is worked out once, when the object is created, from DateUtils
 * with an offset of 0.
 */
package com.talnelin.common.entity.pageentity;

import androidx.databinding.Bindable;

import com.talnelin.base.utils.DateUtils;
import com.talnelin.common.BR;

/**
 * description:通用虚拟数据，揽件上传错误信息页面字段实体类
 */

public class FragmentExpressUploadErrorEntity extends BasePageEntity {

    /***
     * 删除按钮是否显示
     * */
    private boolean isShowDelBtn;
    /***
     * 快件所属区域
     * */
    private String deleverAera;
    /***
     * 是否滚动
     * */
    public boolean isScrollFlag;
    /***
     * 是否显示全部上传按钮
     * true：显示
     * false：不显示
     * 默认显示
     * */
    public boolean isShowAllUploadBtn = true;
    /***
     * 当前tab的名称，
     * */
    public String mTabName;

    /**
     * No initializer, so it starts null; its setter compares values ignoring letter case.
     */
    private String allThirdNumberForUser;

    /***
     * 今天
     * */
    public String todayTitle = "今天";
    /***
     * 昨天
     * */
    public String yesterdayTitle = "昨天";
    /***
     * 前天
     * */
    public String beforeYesterdayTitle = "前天";
    /***
     * 快捷赛选时间值
     * */
    public String quickOptionTime = DateUtils.getDateByOffset(0);
    /***
     * 点击快速筛选按钮--今天
     * */
    public boolean isClickQuickView = true;
    /***
     * 是否隐藏底部按钮布局
     * 隐藏true，显示false
     * 默认隐藏
     */
    public boolean hideBottomBtnLayout = true;
    /***
     * 是否显示底部按钮
     * */
    public boolean showOrHideUploadBtn;
    /***
     * 是否点击了用户选择时间
     * */
    public boolean isUserSelectErrorTime;
    /***
     * 全部上传失败的快递类型
     * */
    public boolean isErrorExpress = false;
    /***
     * 待派件全部上传失败的快递类型
     * */
    public boolean isWaitDeliveryErrorExpress = false;
    /***
     * 是否指派派件大厅入口进入 true:是指派派件模块进入
     * */
    public boolean isAppointDeliveryModule = false;
    /***
     * 是否驿站直送入口进入 true:是
     * */
    public boolean isExpressStation = false;
    /***
     * 配送员编号name
     * */
    private String deliveryName = "";
    /***
     * 页面显示的配送员名字
     * */
    private String deliveryPageShowName = "";

    /***
     * 是否显示该配送员名称
     * */
    public boolean showDeliveriedNameFlag = false;
    /***
     * 是否加载完成和没有更多了
     * */
    public boolean isFinishLoadMoreWithNoMoreData = false;
    /****
     * 上传详情页第几页数据
     * */
    public int pageNo = 1;
    /***
     * 签收人
     * */
    public String signName = "";
    /***
     * 是否显示车签到d标记数据
     * */
    public boolean isShowCarSignFlag = false;
    /***
     * 是否点击上传全部按钮
     * */
    public boolean isClickUploadAll=false;
    /****
     * 标题的序号
     * */
    private String pageNum = "0";
    /***
     * 标题汉字
     * */
    private String pageTitle = "失败";
    /***
     * 配送员code
     * */
    public String deliveryEmpCode;
    /***
     * 是否滚动到底部不在下拉了
     * */
    public int lastDataNum = 0;
    /***
     * 上传失败列表总数
     * */
    public int pageNumTotal = 0;

    /**
     * Empty: every default, such as the pageNum and pageTitle titles and the hidden bottom layout,
     * comes from the field initializers.
     */
    public FragmentExpressUploadErrorEntity(){
    }

    @Bindable
    public String getAllThirdNumberForUser() {
        return allThirdNumberForUser;
    }

    @Bindable
    public String getDeleverAera() {
        return deleverAera;
    }

    /**
     * Starts as "", never null, so the page can show it before any name is set.
     */
    @Bindable
    public String getDeliveryName() {
        return deliveryName;
    }

    @Bindable
    public String getDeliveryPageShowName() {
        return deliveryPageShowName;
    }

    @Bindable
    public String getPageNum() {
        return pageNum;
    }

    @Bindable
    public String getPageTitle() {
        return pageTitle;
    }

    @Bindable
    public String getSignName() {
        return signName;
    }

    /**
     * Data binding derives the property name scrollFlag from this getter, matching the id the
     * setter notifies.
     */
    @Bindable
    public boolean isScrollFlag() {
        return isScrollFlag;
    }

    /**
     * The field starts true, so the bottom button layout is hidden until the setter passes false.
     */
    @Bindable
    public boolean isHideBottomBtnLayout() {
        return hideBottomBtnLayout;
    }

    /**
     * Property name showDelBtn comes from isShowDelBtn(); the field starts false, so the delete
     * button starts hidden.
     */
    @Bindable
    public boolean isShowDelBtn() {
        return isShowDelBtn;
    }

    @Bindable
    public boolean isShowOrHideUploadBtn() {
        return showOrHideUploadBtn;
    }

    /**
     * Compared ignoring case, so going from "abc" to "ABC" keeps the old text and sends no
     * notification. The argument's method is called, so null throws NullPointerException.
     */
    public void setAllThirdNumberForUser(String allThirdNumberForUser) {
        if(!allThirdNumberForUser.equalsIgnoreCase(this.allThirdNumberForUser)){
            this.allThirdNumberForUser = allThirdNumberForUser;

            notifyPropertyChanged(BR.allThirdNumberForUser);
        }
    }

    /**
     * Same case-insensitive rule as the setter above: a value that differs only in letter case is
     * ignored.
     */
    public void setDeleverAera(String deleverAera) {
        if(!deleverAera.equalsIgnoreCase(this.deleverAera)){
            this.deleverAera = deleverAera;

            notifyPropertyChanged(BR.deleverAera);
        }
    }

    /**
     * Case-sensitive, unlike the two setters above; the field starts as "", so setting "" sends
     * nothing.
     */
    public void setDeliveryName(String deliveryName) {
        if (!deliveryName.equals(this.deliveryName)) {
            this.deliveryName = deliveryName;

            notifyPropertyChanged(BR.deliveryName);
        }
    }

    public void setDeliveryPageShowName(String deliveryPageShowName) {
        if (!deliveryPageShowName.equals(this.deliveryPageShowName)) {
            this.deliveryPageShowName = deliveryPageShowName;

            notifyPropertyChanged(BR.deliveryPageShowName);
        }
    }

    /**
     * Because the field starts true, passing true first does nothing; only false changes the state
     * and notifies.
     */
    public void setHideBottomBtnLayout(boolean hideBottomBtnLayout) {
        if (this.hideBottomBtnLayout != hideBottomBtnLayout) {
            this.hideBottomBtnLayout = hideBottomBtnLayout;

            notifyPropertyChanged(BR.hideBottomBtnLayout);
        }
    }

    /**
     * pageNum starts as "0", so setting "0" sends no notification, while "3" stores the value and
     * refreshes the title number.
     */
    public void setPageNum(String pageNum) {
        if (!pageNum.equals(this.pageNum)) {
            this.pageNum = pageNum;

            notifyPropertyChanged(BR.pageNum);
        }
    }


    /**
     * Starts with the default title text, so setting the same text is ignored; null throws
     * NullPointerException.
     */
    public void setPageTitle(String pageTitle) {
        if (!pageTitle.equals(this.pageTitle)) {
            this.pageTitle = pageTitle;

            notifyPropertyChanged(BR.pageTitle);
        }
    }

    /**
     * Notifies the id scrollFlag, which data binding derived from isScrollFlag().
     */
    public void setScrollFlag(boolean scrollFlag) {
        if (this.isScrollFlag != scrollFlag) {
            isScrollFlag = scrollFlag;

            notifyPropertyChanged(BR.scrollFlag);
        }

    }

    /**
     * Notifies the id showDelBtn, which is derived from the isShowDelBtn() getter.
     */
    public void setShowDelBtn(boolean showDelBtn) {
        if (showDelBtn != isShowDelBtn) {
            this.isShowDelBtn = showDelBtn;

            notifyPropertyChanged(BR.showDelBtn);
        }
    }

    public void setShowOrHideUploadBtn(boolean showOrHideUploadBtn) {
        if (this.showOrHideUploadBtn != showOrHideUploadBtn) {
            this.showOrHideUploadBtn = showOrHideUploadBtn;

            notifyPropertyChanged(BR.showOrHideUploadBtn);
        }
    }

    /**
     * signName starts as "", so clearing it to "" again sends nothing; the argument's equals means
     * null throws.
     */
    public void setSignName(String signName) {
        if (!signName.equals(this.signName)) {
            this.signName = signName;

            notifyPropertyChanged(BR.signName);
        }
    }


}
