/*
 * Holds the logout layout's root, its button, cancel text and close icon.
 */
package com.velnedor.zzsj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velnedor.zzsj.R;

/** The views of layout/popup_logout.xml, as Android's view binding generates them. */
public final class PopupLogoutBinding {
  public final LinearLayout clLogout;
  public final Button btnLogout;
  public final TextView tvCancel;
  public final ImageView ivClose;

  private PopupLogoutBinding(LinearLayout clLogout, Button btnLogout, TextView tvCancel, ImageView ivClose) {
    this.clLogout = clLogout;
    this.btnLogout = btnLogout;
    this.tvCancel = tvCancel;
    this.ivClose = ivClose;
  }

  /**
   * The root must be a LinearLayout or the cast throws. Ids that are not found leave their fields
   * null, and this signature is the one BaseFragment calls by reflection.
   */
  public static PopupLogoutBinding bind(View rootView) {
    return new PopupLogoutBinding(
        ((LinearLayout) rootView),
        rootView.findViewById(R.id.btn_logout),
        rootView.findViewById(R.id.tv_cancel),
        rootView.findViewById(R.id.iv_close));
  }
}
