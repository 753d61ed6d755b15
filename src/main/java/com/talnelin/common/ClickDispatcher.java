/*
 * Holds at most one listener per click kind and forwards a view click to the matching one; a click
 * whose listener is null is ignored. The fields are package-private and start null, and the save,
 * extra and item listeners are set through setters.
 */
package com.talnelin.common;

import android.view.View;

/**
 * Forwards view clicks to whichever listeners have been set.
 */
public class ClickDispatcher {

    ShowListener helper;
    SaveListener saveListener;
    ExtraListener extraListener;
    ItemListener itemListener;
    DeleteListener deleteListener;

    /**
     * helper has no setter here, so this forwards only after code in the same package assigns the
     * field directly.
     */
    public void onHelperClick(View v) {
        if (helper != null) {
            helper.onClick(v);
        }
    }
    public void setSaveListener(SaveListener saveListener){
        this.saveListener=saveListener;
    }

    public void setExtraListener(ExtraListener extraListener){
        this.extraListener=extraListener;
    }

    public void setItemListener(ItemListener itemListener){
        this.itemListener=itemListener;
    }

    public void onExtraClick(View v) {
        if(extraListener != null){
            extraListener.onClick(v);
        }
    }

    public void onItemClick(View v) {
        if(itemListener != null){
            itemListener.onClick(v);
        }
    }

    /**
     * As with helper, deleteListener can only be set by assigning the field directly.
     */
    public void onDeleteClick(View v) {
        if(deleteListener != null){
            deleteListener.onClick(v);
        }
    }

    public void onSaveClick(View v) {
        if(saveListener != null){
            saveListener.onClick(v);
        }
    }

    public interface ShowListener {
        void onClick(View v);
    }

    public interface SaveListener {
        void onClick(View v);
    }
    public interface ExtraListener {
        void onClick(View v);
    }
    public interface ItemListener {
        void onClick(View v);
    }
    public interface DeleteListener {
        void onClick(View v);
    }
}
