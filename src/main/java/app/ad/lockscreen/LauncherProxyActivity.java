/*
 * Starts the splash screen, then finishes at once so this activity does not stay on the back
 * stack.
 */
package app.ad.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class LauncherProxyActivity extends Activity {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = new Intent(this, SplashActivity.class);
    startActivity(intent);
    finish();
  }
}
