package app.ad.lockscreen;

import com.hopenebula.obf.ContentFragment;

/**
 * 工具箱标签页
 */
public class ToolFragment extends ContentFragment {
}
