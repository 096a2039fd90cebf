package app.ad.lockscreen;

import androidx.fragment.app.Fragment;

/**
 * 工具箱标签页
 */
public class ToolFragment extends Fragment {
}
