/*
 * Holds the home page's title bar, banner, empty-state image and vertical list.
 */
package com.velnedor.zzsj.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.velnedor.zzsj.R;
import com.youth.banner.Banner;

/** The views of layout/fragment_market_home.xml, as Android's view binding generates them. */
public final class FragmentMarketHomeBinding {
  public final TitleBarBinding titleBar;
  public final Banner banner;
  public final ImageView ivEmpty;
  public final RecyclerView recyclerVertical;

  private FragmentMarketHomeBinding(TitleBarBinding titleBar, Banner banner, ImageView ivEmpty, RecyclerView recyclerVertical) {
    this.titleBar = titleBar;
    this.banner = banner;
    this.ivEmpty = ivEmpty;
    this.recyclerVertical = recyclerVertical;
  }

  /**
   * Found through reflection by BaseFragment, so it keeps the one-View signature. A missing
   * title_bar makes TitleBarBinding.bind throw.
   */
  public static FragmentMarketHomeBinding bind(View rootView) {
    return new FragmentMarketHomeBinding(
        TitleBarBinding.bind(rootView.findViewById(R.id.title_bar)),
        rootView.findViewById(R.id.banner),
        rootView.findViewById(R.id.iv_empty),
        rootView.findViewById(R.id.recycler_vertical));
  }
}
