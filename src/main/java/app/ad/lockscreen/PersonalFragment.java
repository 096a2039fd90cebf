package app.ad.lockscreen;

import androidx.fragment.app.Fragment;

/**
 * 我的标签页的类型（HomeActivity.personalFragment）；个人页是 PersonalActivity，点“我的”标签打开
 */
public class PersonalFragment extends Fragment {
}
