package app.ad.lockscreen;

import android.app.Activity;

/**
 * 不计入前台 Activity 数的页面
 */
public class WhitelistActivityC extends Activity {
}
