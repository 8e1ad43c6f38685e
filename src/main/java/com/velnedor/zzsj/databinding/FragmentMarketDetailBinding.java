/*
 * Holds the item page's title bar, image column and two text views.
 */
package com.velnedor.zzsj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velnedor.zzsj.R;

/** The views of layout/fragment_market_detail.xml, as Android's view binding generates them. */
public final class FragmentMarketDetailBinding {
  public final TitleBarBinding titleBar;
  public final LinearLayout llImages;
  public final TextView tvName;
  public final TextView tvContent;

  private FragmentMarketDetailBinding(TitleBarBinding titleBar, LinearLayout llImages, TextView tvName, TextView tvContent) {
    this.titleBar = titleBar;
    this.llImages = llImages;
    this.tvName = tvName;
    this.tvContent = tvContent;
  }

  /**
   * llImages starts with no images; MarketDetailFragment adds them at runtime. title_bar must be
   * present, while the other ids leave null fields when they are absent.
   */
  public static FragmentMarketDetailBinding bind(View rootView) {
    return new FragmentMarketDetailBinding(
        TitleBarBinding.bind(rootView.findViewById(R.id.title_bar)),
        rootView.findViewById(R.id.ll_images),
        rootView.findViewById(R.id.tv_name),
        rootView.findViewById(R.id.tv_content));
  }
}
