/*
 * Holds one tag's text view, title text, int value and custom-edit flag.
 */
package com.talnelin.common.views.listItem;

import android.widget.TextView;

public class TagItem {
  public TextView mView;//tab的view
  public String tagText;// tabtitle的名字
  public int idx;//tab的值
  public boolean tagCustomEdit;
}
