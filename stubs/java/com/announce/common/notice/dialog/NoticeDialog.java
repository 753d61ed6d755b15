// Stand-in for the announcement dialog library (com.announce.common.notice), not the real library.
// Shows an announcement: its text, a "查看详情" button when it has a detail URL (when login is required and no
// login token is given, the no-login note is shown instead of opening the URL), and "知道了" to close.
package com.announce.common.notice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.announce.common.notice.entity.PopAnnounceData;

public class NoticeDialog extends DialogFragment {
    public static final String TAG = "NoticeDialog";
    private FragmentManager fragmentManager;
    private String backgroundColor = "#FFFFFF";
    private String themeColor = "#5242FF";
    private String buttonTextColor = "#FFFFFF";
    private PopAnnounceData data;
    private TextView contentView;
    private Button detailButton;

    public NoticeDialog() {
    }

    /** Shows the announcement, or replaces the one now shown. */
    public void show(PopAnnounceData popAnnounceData) {
        data = popAnnounceData;
        if (isAdded()) {
            bind();
        } else if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            show(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context ctx = requireContext();
        int pad = (int) (16 * ctx.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.parseColor(backgroundColor));
        TextView title = new TextView(ctx);
        title.setText("公告");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor(themeColor));
        root.addView(title);
        contentView = new TextView(ctx);
        contentView.setPadding(0, pad, 0, pad);
        root.addView(contentView);
        detailButton = button(ctx, "查看详情");
        detailButton.setOnClickListener(v -> openDetail());
        root.addView(detailButton);
        Button close = button(ctx, "知道了");
        close.setOnClickListener(v -> dismissAllowingStateLoss());
        root.addView(close);
        Dialog dialog = new Dialog(ctx);
        dialog.setContentView(root);
        bind();
        return dialog;
    }

    private Button button(Context ctx, String text) {
        Button b = new Button(ctx);
        b.setText(text);
        b.setTextColor(Color.parseColor(buttonTextColor));
        b.setBackgroundColor(Color.parseColor(themeColor));
        return b;
    }

    private void bind() {
        if (contentView == null) return;
        String text = data == null || data.getAnnounce() == null ? null : data.getAnnounce().getAnnounceName();
        contentView.setText(text == null ? "" : text);
        detailButton.setVisibility(data != null && !TextUtils.isEmpty(data.getDetailUrl()) ? Button.VISIBLE : Button.GONE);
    }

    private void openDetail() {
        if (data == null || TextUtils.isEmpty(data.getDetailUrl())) return;
        if (data.isValidateLogin() && TextUtils.isEmpty(data.getLoginToken())) {
            Toast.makeText(requireContext(), data.getNoLoginNote(), Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getDetailUrl())));
        dismissAllowingStateLoss();
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private final Context context;
        private String backgroundColor = "#FFFFFF";
        private String themeColor = "#5242FF";
        private String buttonTextColor = "#FFFFFF";

        public Builder(FragmentManager fragmentManager, Context context) {
            this.fragmentManager = fragmentManager;
            this.context = context;
        }

        /** Colour of the button text, "#RRGGBB". */
        public Builder setButtonTextColor(String color) {
            buttonTextColor = color;
            return this;
        }

        /** Colour of the title and the buttons, "#RRGGBB". */
        public Builder setThemeColor(String color) {
            themeColor = color;
            return this;
        }

        /** Colour of the dialog background, "#RRGGBB". */
        public Builder setBackgroundColor(String color) {
            backgroundColor = color;
            return this;
        }

        public NoticeDialog build() {
            NoticeDialog dialog = new NoticeDialog();
            dialog.fragmentManager = fragmentManager;
            dialog.backgroundColor = backgroundColor;
            dialog.themeColor = themeColor;
            dialog.buttonTextColor = buttonTextColor;
            return dialog;
        }
    }
}
