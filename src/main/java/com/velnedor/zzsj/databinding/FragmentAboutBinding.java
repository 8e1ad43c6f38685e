/*
 * Holds the about layout's root and three child views, each found once by id in bind.
 */
package com.velnedor.zzsj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velnedor.zzsj.R;

/** The views of layout/fragment_about.xml, as Android's view binding generates them. */
public final class FragmentAboutBinding {
  public final LinearLayout clAbout;
  public final ImageView ivClose;
  public final TextView tvVersion;
  public final TextView tvTip;

  private FragmentAboutBinding(LinearLayout clAbout, ImageView ivClose, TextView tvVersion, TextView tvTip) {
    this.clAbout = clAbout;
    this.ivClose = ivClose;
    this.tvVersion = tvVersion;
    this.tvTip = tvTip;
  }

  /**
   * BaseFragment finds this public static bind(View) by reflection, so its signature must stay as
   * it is. The root must be a LinearLayout or the cast throws, and any id not found leaves its
   * field null.
   */
  public static FragmentAboutBinding bind(View rootView) {
    return new FragmentAboutBinding(
        ((LinearLayout) rootView),
        rootView.findViewById(R.id.iv_close),
        rootView.findViewById(R.id.tv_version),
        rootView.findViewById(R.id.tv_tip));
  }
}
