/*
 * Holds the title bar and the list of a list page.
 */
package com.velnedor.zzsj.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.velnedor.zzsj.R;

/** The views of layout/fragment_market_recycler.xml, as Android's view binding generates them. */
public final class FragmentMarketRecyclerBinding {
  public final TitleBarBinding titleBar;
  public final RecyclerView recyclerContent;

  private FragmentMarketRecyclerBinding(TitleBarBinding titleBar, RecyclerView recyclerContent) {
    this.titleBar = titleBar;
    this.recyclerContent = recyclerContent;
  }

  /**
   * The list is looked up under the root by recycler_content, and it is null when that id is
   * absent.
   */
  public static FragmentMarketRecyclerBinding bind(View rootView) {
    return new FragmentMarketRecyclerBinding(
        TitleBarBinding.bind(rootView.findViewById(R.id.title_bar)),
        rootView.findViewById(R.id.recycler_content));
  }
}
