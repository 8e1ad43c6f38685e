/*
 * Holds the login layout's title bar binding.
 */
package com.velnedor.zzsj.databinding;

import android.view.View;
import com.velnedor.zzsj.R;

/** The views of layout/fragment_login.xml, as Android's view binding generates them. */
public final class FragmentLoginBinding {
  public final TitleBarBinding titleBar;

  private FragmentLoginBinding(TitleBarBinding titleBar) {
    this.titleBar = titleBar;
  }

  /**
   * title_bar must exist and be a LinearLayout, because TitleBarBinding.bind casts it and searches
   * inside it.
   */
  public static FragmentLoginBinding bind(View rootView) {
    return new FragmentLoginBinding(
        TitleBarBinding.bind(rootView.findViewById(R.id.title_bar)));
  }
}
