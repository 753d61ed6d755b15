/*
 * Plain holder for a title view: text fields and two display flags, filled by overloaded
 * constructors that each set a different subset and leave the rest null or at their defaults.
 */
package com.talnelin.common.views.titleview;

import com.talnelin.base.customview.BaseCustomViewModel;

public class TitleViewViewModel extends BaseCustomViewModel {

    public String title;
    public String content;
    public String otherCode;
    public String code;
    public String rightTitle;
    /**
     * Only the constructor taking a boolean changes this default.
     */
    public boolean isShowTitle = true;

    public TitleViewViewModel(){

    }
    public TitleViewViewModel(String content){
        this.content = content;
    }
    public TitleViewViewModel(String title,String content,String code){
        this.title = title;
        this.content = content;
        this.code = code;
    }
    public TitleViewViewModel(boolean isShowTitle, String title, String content, String code) {
        this.isShowTitle = isShowTitle;
        this.title = title;
        this.content = content;
        this.code = code;
    }
    public TitleViewViewModel(String title,String content,String code,String otherCode){
        this.title = title;
        this.content = content;
        this.code = code;
        this.otherCode = otherCode;
    }
    /**
     * Puts a fixed label before waybillNo in title; the one-argument form sets content only.
     */
    public TitleViewViewModel(String waybillNo,String content){
        this.title = "运单号：" + waybillNo;
        this.content = content;
    }

    public boolean isShowRightTile = false;



}
