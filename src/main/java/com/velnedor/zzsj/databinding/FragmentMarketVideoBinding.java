/*
 * Holds the video page's title bar and its player view.
 */
package com.velnedor.zzsj.databinding;

import android.view.View;
import android.widget.VideoView;
import com.velnedor.zzsj.R;

/** The views of layout/fragment_market_video.xml, as Android's view binding generates them. */
public final class FragmentMarketVideoBinding {
  public final TitleBarBinding titleBar;
  public final VideoView videoView;

  private FragmentMarketVideoBinding(TitleBarBinding titleBar, VideoView videoView) {
    this.titleBar = titleBar;
    this.videoView = videoView;
  }

  /**
   * Keeps the static bind(View) that BaseFragment calls by reflection. title_bar must exist for
   * the nested bind.
   */
  public static FragmentMarketVideoBinding bind(View rootView) {
    return new FragmentMarketVideoBinding(
        TitleBarBinding.bind(rootView.findViewById(R.id.title_bar)),
        rootView.findViewById(R.id.video_view));
  }
}
