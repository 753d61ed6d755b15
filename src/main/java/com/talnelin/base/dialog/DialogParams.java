/*
 * Public-field holder of input dialog settings; minLines and maxLines default to 1 and 10, the
 * rest to null or 0.
 */
package com.talnelin.base.dialog;

public class DialogParams {
    public String hint;
    public int inputType;
    public String title;
    public String defaultValue;
    public int minLines = 1;
    public int maxLines = 10;
    public String text;
    public int maxLength;
    // 输入框前的标签
    public String label;
    // 输入值保存在配置中的 key
    public String spKey;
}
