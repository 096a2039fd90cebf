package com.mobi.sdk.join;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the maker's join SDK splash screen. It shows layoutId() and asks onHandlePrivacy
 * while the application's oldUserAgreePrivacy() is false; on agreement, or at once when it was
 * agreed before, it runs the application's privacy hooks and opens the splash-ad slot splashId() in
 * adContainerId(). No ad service is here, so the slot stays empty for the splash time and then
 * showMainActivity() is called, as after a real ad.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {

    public static final long SPLASH_TIME_MS = 2000;

    public interface OnAgreePrivacy {
        void onAgree();

        void onRefuse();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        OnAgreePrivacy onAgreePrivacy = new OnAgreePrivacy() {
            @Override
            public void onAgree() {
                BaseApplication.getInstance().agreePrivacy();
                showSplashAd();
            }

            @Override
            public void onRefuse() {
            }
        };
        if (BaseApplication.getInstance().oldUserAgreePrivacy()) {
            onAgreePrivacy.onAgree();
        } else {
            onHandlePrivacy(onAgreePrivacy);
        }
    }

    private void showSplashAd() {
        String slotId = splashId();
        ViewGroup container = findViewById(adContainerId());
        container.setTag(slotId);
        new Handler(Looper.getMainLooper()).postDelayed(this::showMainActivity, SPLASH_TIME_MS);
    }

    public abstract int layoutId();

    public abstract void onHandlePrivacy(OnAgreePrivacy agreePrivacy);

    public abstract void showMainActivity();

    public abstract String splashId();

    public abstract int adContainerId();
}
