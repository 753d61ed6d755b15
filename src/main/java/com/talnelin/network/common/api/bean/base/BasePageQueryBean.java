package com.talnelin.network.common.api.bean.base;

/**
 *  分页查询请求的基类
 */
public class BasePageQueryBean {

    /**
     * 每页显示记录的条数
     */
    public int limit = 20;

    /**
     * 分页标志,设置为true代表分页,否则不分页
     */
    public boolean pageFlag = true;

    /**
     * 要显示的页码
     */
    public int pageNo = 1;

    /**
     * 是否是最后一页
     */
    public boolean isLastPage ;
}
