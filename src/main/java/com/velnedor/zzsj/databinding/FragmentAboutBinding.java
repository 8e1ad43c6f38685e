package com.velnedor.zzsj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.velnedor.zzsj.R;

/** The views of layout/fragment_about.xml, as Android's view binding generates them. */
public final class FragmentAboutBinding {
  public final ConstraintLayout clAbout;
  public final ImageView ivClose;
  public final TextView tvVersion;
  public final TextView tvTip;

  private FragmentAboutBinding(ConstraintLayout clAbout, ImageView ivClose, TextView tvVersion, TextView tvTip) {
    this.clAbout = clAbout;
    this.ivClose = ivClose;
    this.tvVersion = tvVersion;
    this.tvTip = tvTip;
  }

  public static FragmentAboutBinding bind(View rootView) {
    return new FragmentAboutBinding(
        ((ConstraintLayout) rootView),
        rootView.findViewById(R.id.iv_close),
        rootView.findViewById(R.id.tv_version),
        rootView.findViewById(R.id.tv_tip));
  }
}
