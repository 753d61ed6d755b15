package com.uuzuche.lib_zxing.view.viewmodel;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.talnelin.base.customview.BaseCustomViewModel;
import com.uuzuche.lib_zxing.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One row of the camera's scanned list: the waybill, when it was scanned and the carrier icon.
 * drawable_2 is set once validation names the carrier; until then the icon follows expressName.
 */
public class CameraViewModel extends BaseCustomViewModel {
    public String waybill;
    public String scanCode;
    public String dateTime;
    public String expressName;
    // The carrier was picked by the user rather than guessed from the code
    public boolean isSelectExpress;
    // Drawn over the preview: white text instead of dark
    public boolean isTransparent;
    public int drawable_2;

    public CameraViewModel(String waybill, String expressName, boolean isSelectExpress, boolean isTransparent) {
        this.waybill = waybill;
        this.scanCode = waybill;
        this.expressName = expressName;
        this.isSelectExpress = isSelectExpress;
        this.isTransparent = isTransparent;
        this.dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public int getDrawable() {
        if (drawable_2 != 0) {
            return drawable_2;
        }
        String name = expressName == null ? "" : expressName;
        if (name.contains("圆通")) {
            return R.drawable.img_yto;
        } else if (name.contains("中通")) {
            return R.drawable.img_zto;
        } else if (name.contains("韵达")) {
            return R.drawable.img_yd;
        } else if (name.contains("申通")) {
            return R.drawable.img_sto;
        } else if (name.contains("百世")) {
            return R.drawable.img_best;
        }
        return R.drawable.img_other;
    }

    @BindingAdapter("imageViewResource")
    public static void setImageViewResource(ImageView imageView, int resource) {
        if (resource != 0) {
            imageView.setImageResource(resource);
        }
    }
}
