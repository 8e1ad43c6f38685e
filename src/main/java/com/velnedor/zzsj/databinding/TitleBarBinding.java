/*
 * Holds a title bar's row and its title text.
 */
package com.velnedor.zzsj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velnedor.zzsj.R;

/** The views of layout/title_bar.xml, as Android's view binding generates them. */
public final class TitleBarBinding {
  public final LinearLayout llTitle;
  public final TextView tvTitle;

  private TitleBarBinding(LinearLayout llTitle, TextView tvTitle) {
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The view passed in must itself be the LinearLayout bar, and tv_title is searched inside it
   * only.
   */
  public static TitleBarBinding bind(View rootView) {
    return new TitleBarBinding(
        ((LinearLayout) rootView),
        rootView.findViewById(R.id.tv_title));
  }
}
