/*
 * Plain data holder for one push message: id, text and detail URL.
 */
package cn.jiguang.sdk.entity;

public class PushMessageEntity {
    public String id;
    public String content;
    public String detailUrl;
}
