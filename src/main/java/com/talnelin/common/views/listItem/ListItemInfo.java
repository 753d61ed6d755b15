/*
 * Plain holder for a list row's label, enabled flag and count.
 */
package com.talnelin.common.views.listItem;

public class ListItemInfo {
    public String label;
    public boolean enabled;
    public int count;
}
