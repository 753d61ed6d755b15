/*
 * Abstract binding for one waybill row in a swipe list. It keeps final references to the
 * thirty-one views of the row layout and two bindable variables, the row's view model and its
 * view. A subclass passes the views through the constructor in the listed order and implements
 * setViewModel and setView.
 */
package com.talnelin.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.talnelin.base.customview.CustomFontTextView;
import com.talnelin.common.views.listItem.AddressItemView;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;

/**
 * Binding for a swipeable waybill row: check box, express logo and waybill number, receiver, phone, address, station, waybill marks (intercept, VIP, fresh, prepay, COD...), messages, and the delete button under the swipe.
 */
public abstract class AddresssItemViewBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked NonNull: it is set once by the constructor, and every
   * subclass must hand over a real view.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout changeAddrIconLayout;

  @NonNull
  public final RelativeLayout chbLayout;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * codInfoText, freshText and vipText are separate TextViews, so each waybill mark can be shown
   * or hidden on its own.
   */
  @NonNull
  public final TextView codInfoText;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final TextView errorMsgText;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout editPhoneLayout;

  @NonNull
  public final RelativeLayout expressImgLayout;

  @NonNull
  public final TextView freshText;

  @NonNull
  public final TextView chbText;

  /**
   * Typed as the project's CustomFontTextView rather than TextView, so callers can reach its own
   * methods without a cast.
   */
  @NonNull
  public final CustomFontTextView scanCodeText;

  @NonNull
  public final TextView expressNameText;

  @NonNull
  public final ImageView expressImg;

  @NonNull
  public final TextView partThreeCodeText;

  @NonNull
  public final LinearLayout orderMessageContainer;

  @NonNull
  public final TextView msgStatusText;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nextStationText;

  @NonNull
  public final RelativeLayout noCarTrackLayout;

  @NonNull
  public final TextView orderErrorTypeText;

  @NonNull
  public final TextView orderMessageInlineText;

  @NonNull
  public final TextView orderMessageText;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView callPhoneText;

  @NonNull
  public final TextView pickCodeStatusText;

  @NonNull
  public final LinearLayout courierLayout;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final LinearLayout waybillNoLayout;

  /**
   * Bindable variables behind setViewModel and setView; the setters are abstract, so storing these
   * fields and rebinding are left to the subclass.
   */
  @Bindable
  protected AddressItemViewViewModel mViewModel;

  @Bindable
  protected AddressItemView mView;

  /**
   * Takes every view in the same order as the field list; _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  protected AddresssItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressLayout,
      LinearLayout changeAddrIconLayout,
      RelativeLayout chbLayout,
      LinearLayout statusLayout,
      TextView codInfoText,
      Button deleteBtn,
      TextView errorMsgText,
      LinearLayout errorLayout,
      LinearLayout editPhoneLayout,
      RelativeLayout expressImgLayout,
      TextView freshText,
      TextView chbText,
      CustomFontTextView scanCodeText,
      TextView expressNameText,
      ImageView expressImg,
      TextView partThreeCodeText,
      LinearLayout orderMessageContainer,
      TextView msgStatusText,
      LinearLayout nameLayout,
      TextView nextStationText,
      RelativeLayout noCarTrackLayout,
      TextView orderErrorTypeText,
      TextView orderMessageInlineText,
      TextView orderMessageText,
      LinearLayout itemLayout,
      LinearLayout phoneLayout,
      TextView callPhoneText,
      TextView pickCodeStatusText,
      LinearLayout courierLayout,
      TextView vipText,
      LinearLayout waybillNoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.changeAddrIconLayout = changeAddrIconLayout;
    this.chbLayout = chbLayout;
    this.statusLayout = statusLayout;
    this.codInfoText = codInfoText;
    this.deleteBtn = deleteBtn;
    this.errorMsgText = errorMsgText;
    this.errorLayout = errorLayout;
    this.editPhoneLayout = editPhoneLayout;
    this.expressImgLayout = expressImgLayout;
    this.freshText = freshText;
    this.chbText = chbText;
    this.scanCodeText = scanCodeText;
    this.expressNameText = expressNameText;
    this.expressImg = expressImg;
    this.partThreeCodeText = partThreeCodeText;
    this.orderMessageContainer = orderMessageContainer;
    this.msgStatusText = msgStatusText;
    this.nameLayout = nameLayout;
    this.nextStationText = nextStationText;
    this.noCarTrackLayout = noCarTrackLayout;
    this.orderErrorTypeText = orderErrorTypeText;
    this.orderMessageInlineText = orderMessageInlineText;
    this.orderMessageText = orderMessageText;
    this.itemLayout = itemLayout;
    this.phoneLayout = phoneLayout;
    this.callPhoneText = callPhoneText;
    this.pickCodeStatusText = pickCodeStatusText;
    this.courierLayout = courierLayout;
    this.vipText = vipText;
    this.waybillNoLayout = waybillNoLayout;
  }

  /**
   * Both setters accept null, so a subclass must tolerate a row with no view model or no view
   * bound.
   */
  public abstract void setViewModel(@Nullable AddressItemViewViewModel viewModel);

  public abstract void setView(@Nullable AddressItemView view);
}
