package app.ad.lockscreen;

import com.hopenebula.obf.ContentFragment;

/**
 * 我的标签页
 */
public class PersonalFragment extends ContentFragment {
}
