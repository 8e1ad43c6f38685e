/*
 * Holds the web page's title bar and its WebView.
 */
package com.velnedor.zzsj.databinding;

import android.view.View;
import android.webkit.WebView;
import com.velnedor.zzsj.R;

/** The views of layout/fragment_web.xml, as Android's view binding generates them. */
public final class FragmentWebBinding {
  public final TitleBarBinding titleBar;
  public final WebView webView;

  private FragmentWebBinding(TitleBarBinding titleBar, WebView webView) {
    this.titleBar = titleBar;
    this.webView = webView;
  }

  /**
   * Keeps the static bind(View) that BaseFragment calls by reflection. title_bar must exist for
   * the nested bind.
   */
  public static FragmentWebBinding bind(View rootView) {
    return new FragmentWebBinding(
        TitleBarBinding.bind(rootView.findViewById(R.id.title_bar)),
        rootView.findViewById(R.id.web_view));
  }
}
