/*
 * Video tab built by newInstance, which gives ContentFragment's withText the empty-state text.
 */
package app.ad.lockscreen;

import com.hopenebula.obf.ContentFragment;
import com.yijin.tools.clean.R;

/**
 * 视频标签页
 */
public class VideoFragment extends ContentFragment {

    public static VideoFragment newInstance() {
        return withText(new VideoFragment(), R.string.content_video_empty);
    }
}
