/*
 * Shows a fixed test layout and nothing else; it has no logic, state or navigation of its own.
 */
package app.ad.lockscreen;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.yijin.tools.clean.R;

public class TestLayoutActivity extends Activity {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_test);
  }
}
