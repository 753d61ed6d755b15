/*
 * Drives a RecyclerView whose rows can be any of 23 kinds of custom view, each chosen by the class
 * of its model in one mixed list. getItemViewType maps a model class to a number, and
 * onCreateViewHolder builds the matching view from settings fixed at construction: title,
 * subtitle, visible, enabled, showArrow, append and the cabinet callback. onBindViewHolder passes
 * the model to the holder's bind. setData either adopts the caller's list or, when append is true,
 * copies it in through replaceItems. removeItem and refreshItem find items by equals and send
 * per-position notifications.
 */
package com.talnelin.common.views.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.base.recyclerview.BaseViewHolder;
import com.talnelin.common.listener.FloatBoolCallback;
import com.talnelin.common.views.editview.EditTextView;
import com.talnelin.common.views.editview.EditTextViewModel;
import com.talnelin.common.views.listItem.AddressAggregationItemView;
import com.talnelin.common.views.listItem.AddressAggregationItemViewModel;
import com.talnelin.common.views.listItem.AddressItemView;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;
import com.talnelin.common.views.listItem.CommonItemView;
import com.talnelin.common.views.listItem.CommonItemViewModel;
import com.talnelin.common.views.listItem.DeliveryRecordItemView;
import com.talnelin.common.views.listItem.DeliveryRecordItemViewModel;
import com.talnelin.common.views.listItem.DeliveryRecordSubItemView;
import com.talnelin.common.views.listItem.DeliveryRecordSubItemViewModel;
import com.talnelin.common.views.listItem.DragHomeFunctionItemView;
import com.talnelin.common.views.listItem.DragHomeFunctionItemViewModel;
import com.talnelin.common.views.listItem.ExpressCabinetItemView;
import com.talnelin.common.views.listItem.ExpressCabinetItemViewViewModel;
import com.talnelin.common.views.listItem.ExpressLockerItemView;
import com.talnelin.common.views.listItem.ExpressLockerItemViewViewModel;
import com.talnelin.common.views.listItem.ExpressTypeCountItemView;
import com.talnelin.common.views.listItem.ExpressTypeCountItemViewModel;
import com.talnelin.common.views.listItem.FastDeliveryItemView;
import com.talnelin.common.views.listItem.FastDeliveryItemViewModel;
import com.talnelin.common.views.listItem.HomePageItemViewModelRp;
import com.talnelin.common.views.listItem.HomePageItemViewRp;
import com.talnelin.common.views.listItem.HomeStatisticalItemView;
import com.talnelin.common.views.listItem.HomeStatisticalItemViewModel;
import com.talnelin.common.views.listItem.ItemViewWithLeftDel;
import com.talnelin.common.views.listItem.ItemViewWithLeftDelViewModel;
import com.talnelin.common.views.listItem.LeftContentRightArrowItemView;
import com.talnelin.common.views.listItem.LeftContentRightArrowItemViewModel;
import com.talnelin.common.views.listItem.NoCarOrderManagerItemView;
import com.talnelin.common.views.listItem.NoCarOrderManagerItemViewModel;
import com.talnelin.common.views.listItem.NoCarSelectCarItemView;
import com.talnelin.common.views.listItem.NoCarSelectCarItemViewModel;
import com.talnelin.common.views.listItem.NoCarTrackItemView;
import com.talnelin.common.views.listItem.NoCarTrackItemViewModel;
import com.talnelin.common.views.listItem.ReyViewWithTopPicBtomConViewModel;
import com.talnelin.common.views.listItem.ReyViewWithTopPicBtomContView;
import com.talnelin.common.views.listItem.SpearManagerItemView;
import com.talnelin.common.views.listItem.SpearManagerItemViewViewModel;
import com.talnelin.common.views.listItem.StationDirectRecordItemView;
import com.talnelin.common.views.listItem.StationDirectRecordItemViewModel;
import com.talnelin.common.views.picturetitleview.PictureTitleView;
import com.talnelin.common.views.picturetitleview.PictureTitleViewViewModel;
import com.talnelin.common.views.titleview.TitleView;
import com.talnelin.common.views.titleview.TitleViewViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field below is read only in onCreateViewHolder and none has a setter, so the settings
 * chosen by the constructor apply to every row this adapter creates.
 */
public class RecyclerViewAdapter<T extends BaseCustomViewModel> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Defaults: visible, enabled and showArrow start true and append starts false. Only the
     * six-argument constructor sets append or showArrow.
     */
    private boolean visible = true;
    private boolean enabled = true;
    private String title;
    private String subtitle;
    private boolean showArrow = true;
    private boolean append = false;
    /**
     * Starts as an empty ArrayList that replaceItems fills in place. setData with append false
     * replaces it with the caller's own list, which may be null.
     */
    private List<T> items = new ArrayList<>();
    /**
     * Stays null unless the FloatBoolCallback constructor is used, and is handed only to
     * ExpressCabinetItemView (type 8).
     */
    private FloatBoolCallback cabinetCallback;

    public RecyclerViewAdapter(String title) {
        this.title = title;
    }

    public RecyclerViewAdapter(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public RecyclerViewAdapter(String title, String subtitle, boolean enabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
    }

    public RecyclerViewAdapter(String title, String subtitle, boolean enabled, boolean visible) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.visible = visible;
    }

    public RecyclerViewAdapter() {
    }

    public RecyclerViewAdapter(FloatBoolCallback cabinetCallback) {
        this.cabinetCallback = cabinetCallback;
    }

    public RecyclerViewAdapter(String title, boolean enabled) {
        this.title = title;
        this.enabled = enabled;
    }

    public RecyclerViewAdapter(boolean visible) {
        this.visible = visible;
    }

    /**
     * The only constructor that can turn on append, which switches setData to copy-and-replace,
     * and the only one that can turn off the arrow on address rows.
     */
    public RecyclerViewAdapter(String title, String subtitle, boolean enabled, boolean visible, boolean append, boolean showArrow) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.visible = visible;
        this.append = append;
        this.showArrow = showArrow;
    }

    /**
     * Returns the live list rather than a copy; after setData with append false this is the same
     * object the caller passed in.
     */
    public List<T> getItems() {
        return items;
    }

    public void removeItem(T data) {
        if (items != null) {
            // indexOf and remove(Object) both match by equals and take the first match, so
            // position is the index of the element actually removed; with duplicates only the
            // first one goes. Because data is typed T, remove resolves to remove(Object), not
            // remove(int).
            int position = items.indexOf(data);
            // An item not in the list gives -1, and then nothing changes and no notification is
            // sent.
            if (position != -1) {
                items.remove(data);
                notifyItemRemoved(position);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * Clears and refills the adapter's own list in place, reporting the removal of every old row
     * and then the insertion of every new one. For example, with 3 old items and 5 new, rows 0–2
     * are removed and rows 0–4 inserted. A null argument leaves the list and the view unchanged.
     */
    public void replaceItems(List<T> items) {
        if (items != null) {
            // The parameter shadows the field. Copying first matters when the caller passes this
            // adapter's own list, for example the result of getItems(): clear() below would
            // otherwise empty the source, and addAll would then add nothing.
            items = new ArrayList<>(items);
            // The size is read before clear(), because notifyItemRangeRemoved needs the number of
            // rows that existed.
            int oldDataSize = this.items.size();
            // If setData last ran with append false, this.items is the list the caller handed
            // over, so this clear also empties that caller-held list.
            this.items.clear();
            notifyItemRangeRemoved(0, oldDataSize);

            this.items.addAll(items);
            // The count comes from the copy, which has the same size as the argument.
            notifyItemRangeInserted(0, items.size());
        }
    }

    /**
     * Rebinds only the first item equal to data. The list itself is not touched; the row is
     * redrawn from the model already stored at that position.
     */
    public void refreshItem(T data) {
        if (items != null) {
            int position = items.indexOf(data);
            if (position != -1) {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * With append false, the caller's list becomes the adapter's list and every row is rebound.
     * With append true, its contents are copied into the existing list through replaceItems, which
     * ignores null.
     */
    public void setData(List<T> items) {
        if (!append) {
            this.items = items;
            notifyDataSetChanged();
        } else {
            replaceItems(items);
        }

    }

    @Override
    public int getItemCount() {
        // A null list, possible after setData(null) with append false, counts as 0 rows, so
        // nothing is bound.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run top to bottom and the first instanceof match wins, so if one listed model
        // class extends another, the earlier test decides its type. The numbers are not in test
        // order (14 is tested between 6 and 7). Each must equal the onCreateViewHolder branch that
        // builds the view expecting that model.
        if (items.get(position) instanceof PictureTitleViewViewModel) {
            return 1;
        } else if (items.get(position) instanceof AddressItemViewViewModel) {
            return 2;
        } else if (items.get(position) instanceof TitleViewViewModel) {
            return 3;
        } else if (items.get(position) instanceof EditTextViewModel) {
            return 4;
        } else if (items.get(position) instanceof ItemViewWithLeftDelViewModel) {
            return 5;
        } else if (items.get(position) instanceof SpearManagerItemViewViewModel) {
            return 6;
        } else if (items.get(position) instanceof FastDeliveryItemViewModel) {
            return 14;
        } else if (items.get(position) instanceof ExpressLockerItemViewViewModel) {
            return 7;
        } else if (items.get(position) instanceof ExpressCabinetItemViewViewModel) {
            return 8;
        } else if (items.get(position) instanceof CommonItemViewModel) {
            return 9;
        } else if (items.get(position) instanceof LeftContentRightArrowItemViewModel) {
            return 10;
        } else if (items.get(position) instanceof StationDirectRecordItemViewModel) {
            return 11;
        } else if (items.get(position) instanceof DeliveryRecordItemViewModel) {
            return 12;
        } else if (items.get(position) instanceof DeliveryRecordSubItemViewModel) {
            return 13;
        }else if (items.get(position) instanceof ReyViewWithTopPicBtomConViewModel) {
            return 15;
        }else if (items.get(position) instanceof HomePageItemViewModelRp) {
            return 16;
        }else if (items.get(position) instanceof HomeStatisticalItemViewModel) {
            return 17;
        }else if (items.get(position) instanceof NoCarOrderManagerItemViewModel) {
            return 18;
        }else if (items.get(position) instanceof NoCarSelectCarItemViewModel) {
            return 19;
        }else if (items.get(position) instanceof NoCarTrackItemViewModel) {
            return 20;
        }else if (items.get(position) instanceof ExpressTypeCountItemViewModel) {
            return 21;
        }else if (items.get(position) instanceof DragHomeFunctionItemViewModel) {
            return 22;
        }else if (items.get(position) instanceof AddressAggregationItemViewModel) {
            return 23;
        }
        return -1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch creates a fresh view and gives it RecyclerView.LayoutParams, so the row
        // spans the list's width and its height fits its content.
        if (viewType == 1) {
            // Only types 1 and 2 turn a null or empty subtitle into "". The other branches pass
            // subtitle as it is, which is null unless a constructor set it.
            PictureTitleView view = new PictureTitleView(parent.getContext(), visible, title, TextUtils.isEmpty(subtitle) ? "" : subtitle);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 2) {
            // The address row is the only view that receives every setting, including enabled,
            // showArrow and append.
            AddressItemView view = new AddressItemView(parent.getContext(), visible, title, TextUtils.isEmpty(subtitle) ? "" : subtitle, enabled, showArrow, append);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 3) {
            // TitleView receives only the visible flag, not title or subtitle.
            TitleView view = new TitleView(parent.getContext(), visible);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 4) {
            EditTextView view = new EditTextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 5) {
            ItemViewWithLeftDel view = new ItemViewWithLeftDel(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 6) {
            SpearManagerItemView view = new SpearManagerItemView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 14) {
            // Receives subtitle only; a null subtitle reaches the view unchanged.
            FastDeliveryItemView view = new FastDeliveryItemView(parent.getContext(), subtitle);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 7) {
            // Takes subtitle before title, the reverse of PictureTitleView's argument order. Types
            // 12, 15, 16, 17 and 21 use the same subtitle-then-title order.
            ExpressLockerItemView view = new ExpressLockerItemView(parent.getContext(), subtitle, title);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 8) {
            // With any constructor other than the FloatBoolCallback one, the callback passed here
            // is null.
            ExpressCabinetItemView view = new ExpressCabinetItemView(parent.getContext(), cabinetCallback);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 9) {
            CommonItemView view = new CommonItemView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 10) {
            // Receives subtitle only, as the fast delivery (14) and address aggregation (23) rows
            // do.
            LeftContentRightArrowItemView view = new LeftContentRightArrowItemView(parent.getContext(), subtitle);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 11) {
            StationDirectRecordItemView view = new StationDirectRecordItemView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 12) {
            DeliveryRecordItemView view = new DeliveryRecordItemView(parent.getContext(),subtitle,title);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 13) {
            DeliveryRecordSubItemView view = new DeliveryRecordSubItemView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 15) {
            ReyViewWithTopPicBtomContView view = new ReyViewWithTopPicBtomContView(parent.getContext(),subtitle,title);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 16) {
            HomePageItemViewRp view = new HomePageItemViewRp(parent.getContext(),subtitle,title);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 17) {
            HomeStatisticalItemView view = new HomeStatisticalItemView(parent.getContext(),subtitle,title);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 18) {
            // Types 18 to 20 get a literal true as their second argument rather than any adapter
            // field, followed by subtitle and title.
            NoCarOrderManagerItemView view = new NoCarOrderManagerItemView(parent.getContext(),true,subtitle,title);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 19) {
            NoCarSelectCarItemView view = new NoCarSelectCarItemView(parent.getContext(),true,subtitle,title);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 20) {
            NoCarTrackItemView view = new NoCarTrackItemView(parent.getContext(),true,subtitle,title);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 21) {
            ExpressTypeCountItemView view = new ExpressTypeCountItemView(parent.getContext(),subtitle,title);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 22) {
            // Built from the context alone, like types 4, 5, 6, 9, 11 and 13, so none of the
            // constructor settings reach it.
            DragHomeFunctionItemView view = new DragHomeFunctionItemView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else if (viewType == 23) {
            // Like types 10 and 14, it takes subtitle but not title, and without the ""
            // substitution used for types 1 and 2.
            AddressAggregationItemView view = new AddressAggregationItemView(parent.getContext(),subtitle);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        }
        return null;
    }
}
