/*
 * Activity for the settings route. It puts a SettingsFragment straight into the content view.
 */
package app.ad.lockscreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hopenebula.obf.RoutePath;

/**
 * 设置页面：承载 SettingsFragment
 */
@RoutePath(path = "/clean/personal/setting")
public class ToolsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment. Adding only when
        // there is no saved state avoids two stacked copies.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SettingsFragment()).commit();
        }
    }
}
