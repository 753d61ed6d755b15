/*
 * Builds a bottom-anchored, full-width item picker: build() inflates the layout and creates the
 * Dialog, the setters style the title and behaviour, the add methods queue Item entries, and
 * show() turns the queue into clickable rows. build() must run first, since the title setters,
 * setCancelable, setCanceledOnTouchOutside and show all dereference the views or dialog it
 * creates. Every row click reports its text and index through one shared callback field, then
 * dismisses. Rows are rebuilt from items on each show(), so entries added between shows appear
 * next time.
 */
package com.talnelin.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.R;
import com.talnelin.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 底部item选择弹窗
 */
public class BottomItemDialog<T> {
    private Context context;
    private TextView titleView;
    private LinearLayout scrollParent;
    private View divider;
    private LinearLayout contentLayout;
    private ScrollView scrollView;
    private TextView cancelView;
    /**
     * Shared by all rows: each row's listener reads this field at click time, so the last non-null
     * callback given to an add method serves every row, earlier ones too.
     */
    private ItemSelectCallback callback;
    private Dialog dialog;
    /**
     * Cached by the constructor; build() reads its width and addItemViews its height.
     */
    private Display display;
    private boolean autoHeight = true;

    private boolean hasTitle = false;
    /**
     * Created by the first add call and kept across shows; indexes here are the positions reported
     * on click.
     */
    private List<Item> items;

    public BottomItemDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
    }

    /**
     * Inflates the layout and creates the Dialog. The cancel listener is attached before dialog is
     * assigned, which works because it reads the field only when clicked.
     */
    public BottomItemDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_item_layout, null);
        scrollView = view.findViewById(R.id.bottom_item_dialog_scroll_view);
        contentLayout = view.findViewById(R.id.bottom_item_dialog_content_ll);
        scrollParent = view.findViewById(R.id.bottom_item_scroll_parent);
        titleView = view.findViewById(R.id.tv_bottom_item_dialog_title);
        divider = view.findViewById(R.id.bottom_item_dialog_view_line);
        view.findViewById(R.id.bottom_item_dialog_view_bottom_line);
        cancelView = view.findViewById(R.id.tv_bottom_item_dialog_cancel);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.ActionGeneralDialog);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        Point outSize = new Point(0, 0); // 重置默认的宽度
        // Fills outSize with the screen size in pixels; x becomes the window width.
        display.getSize(outSize);
        if (dialogWindow != null) {


            dialogWindow.setGravity(Gravity.START|Gravity.BOTTOM);
            dialogWindow.setLayout(outSize.x, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    /**
     * Converts dp to pixels, rounded: 0 selects defaultHeight, so 190 dp at density 2.0 gives
     * (int)(380 + 0.5) = 380 px. It acts only when items already holds four or more entries, so
     * call it after the add methods; otherwise itemHeight stays 0 and addItemViews falls back to
     * half the display height.
     */
    public BottomItemDialog setItemHeight(int itemHeightDp) {
        if (items != null && items.size() >= 4) {
            float density = context.getResources().getDisplayMetrics().density;
            itemHeight = (int) ((itemHeightDp == 0 ? defaultHeight : itemHeightDp) * density + 0.5f);
        }
        return this;
    }

    private int defaultHeight = 190;
    /**
     * Scroll view height in pixels; 0 means unset.
     */
    private int itemHeight;

    public BottomItemDialog setTitle(String text, int textColor, float textSizeSp) {
        hasTitle = true;
        titleView.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        titleView.setText(text);
        titleView.setTextColor(textColor);
        titleView.setTextSize(textSizeSp);
        return this;
    }

    /**
     * Like setTitle, plus the bold default typeface when isBold is true; false leaves the current
     * typeface as is rather than resetting it.
     */
    public BottomItemDialog setTitleStyled(String text, int textColor, float textSizeSp,boolean isBold) {
        hasTitle = true;
        titleView.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        titleView.setText(text);
        titleView.setTextColor(textColor);
        if (isBold){
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        titleView.setTextSize(textSizeSp);
        return this;
    }

    /**
     * One queued row, created only through a dialog instance as an inner class. textSize 0 means
     * rows use 16 sp.
     */
    public class Item {
        String text;
        int textColor;
        boolean bold;
        int textSize = 0;
        ItemClickCallback listener;

        public Item(String text, int textColor, int textSize, ItemClickCallback listener) {
            this.text = text;
            this.textColor = textColor;
            this.textSize = textSize;
            this.listener = listener;
        }

        public Item(String text, int textColor, ItemClickCallback listener,boolean isBold) {
            this.text = text;
            this.textColor = textColor;
            this.bold = isBold;
            this.listener = listener;
        }
    }

    /**
     * Appends one black row per element with toString() as its text and sp as its size, 0 meaning
     * 16. A null callback keeps the earlier one; a null or empty list adds nothing but still
     * creates items.
     */
    public BottomItemDialog addItems(ArrayList<T> items, ItemSelectCallback callback, int sp) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        if (callback != null) {
            this.callback = callback;
        }
        if (items != null && items.size() > 0) {
            for (T item : items) {
                this.items.add(new Item(item.toString(), ContextCompat.getColor(context, R.color.black), sp, new ItemClickCallback() {
                    @Override
                    public void onItemClick(String text, int position) {
                        BottomItemDialog.this.callback.onSelect(text, position);
                    }
                }));
            }
        }
        return this;
    }

    /**
     * Same queueing as addItems, with default-size rows and the optional bold asset font.
     */
    public BottomItemDialog addStringItems(ArrayList<String> items, ItemSelectCallback callback,boolean isBold) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        if (callback != null) {
            this.callback = callback;
        }
        if (items != null && items.size() > 0) {
            for (String item : items) {
                this.items.add(new Item(item, ContextCompat.getColor(context, R.color.black), new ItemClickCallback() {
                    @Override
                    public void onItemClick(String text, int position) {
                        BottomItemDialog.this.callback.onSelect(text, position);
                    }
                }, isBold));
            }
        }
        return this;
    }

    private void addItemViews() {
        if (items != null && items.size() > 0) {
            int size = items.size();
            if (size >= 4 && autoHeight) {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                // With itemHeight 0 on a 1920 px tall display the scroll area gets 960 px, capping
                // it so longer lists scroll.
                param.height = itemHeight == 0 ? display.getHeight() / 2 : itemHeight;
                scrollView.setLayoutParams(param);
            }
            for (int i = 0; i <= size - 1; i++) {
                Item item = items.get(i);
                String text = item.text;
                int textColor = item.textColor;
                final ItemClickCallback listener = item.listener;
                final TextView textView = new TextView(context);
                textView.setText(text);
                if (item.bold) {
                    // Loads the font from assets by file name for each bold row; the file must be
                    // packaged with the app.
                    textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), "GoogleSans-Medium.ttf"));
                }
                textView.setTextSize(item.textSize == 0 ? 16 : item.textSize);
                textView.setGravity(Gravity.CENTER);
                // Final copy so the anonymous listener captures this row's index.
                final int finalI = i;
                textView.setBackgroundResource(hasTitle ? R.drawable.custom_bg_press_gray : R.drawable.custom_bg_press_gray);
                textView.setTextColor(textColor);
                float density = context.getResources().getDisplayMetrics().density;
                // 45 dp per row, rounded: at density 3.0, (int)(135 + 0.5) = 135 px.
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) (45 * density + 0.5f));
                textView.setLayoutParams(layoutParams);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(textView.getText().toString(), finalI);
                        dialog.dismiss();
                    }
                });
                contentLayout.addView(textView);
                // Divider after every row but the last: three rows get two lines.
                if (i >= 0 && i < size - 1) {
                    View line = new View(context);
                    line.setBackgroundColor(ContextCompat.getColor(context, R.color.sdColorGrayLine));
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    line.setLayoutParams(layoutParams1);
                    contentLayout.addView(line);
                }
            }
        }
    }

    public BottomItemDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Applies visibility to title and divider together and always sets a 10 dp top margin on the
     * scroll area, whatever the visibility. Before build() titleView is null and nothing happens.
     */
    public BottomItemDialog setTitleVisibility(int visibility) {
        if (titleView != null) {
            titleView.setVisibility(visibility);
            divider.setVisibility(visibility);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollParent.getLayoutParams();
            layoutParams.setMargins(0, ScreenUtils.dp2px(BaseApplication.getAppContext(),10f),0,0);
            scrollParent.setLayoutParams(layoutParams);
        }
        return this;
    }

    public BottomItemDialog setCanceledOnTouchOutside(boolean touch) {
        dialog.setCanceledOnTouchOutside(touch);
        return this;
    }

    public void show() {
        // Clears earlier rows so a repeated show() does not duplicate them.
        contentLayout.removeAllViews();
        addItemViews();
        dialog.show();
    }


    public interface ItemSelectCallback {
        void onSelect(String text, int pos);
    }

    /**
     * Per-row listener; the add methods install one forwarding to ItemSelectCallback.
     */
    public interface ItemClickCallback {
        void onItemClick(String text, int pos);
    }
}
