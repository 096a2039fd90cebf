package com.mobi.sdk.middle.open;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the maker's middle SDK (lock screen and ad dialogs), which can't be had here. Its
 * exit dialog carries no ad: a plain confirm dialog.
 */
public class HopeSDKClub {

    public static class Lock {

        private static boolean lockSwitch = true;

        public static void setLockSwitch(boolean on) {
            lockSwitch = on;
        }

        public static boolean isLockSwitch() {
            return lockSwitch;
        }
    }

    public static class Dialog {

        public interface ExitDialogListener {
            void onConfirm();

            void onCancel();
        }

        public static void preloadDialogAd(Activity activity, String placeId) {
        }

        public static void showExitDialog(Activity activity, String placeId, ExitDialogListener listener) {
            new AlertDialog.Builder(activity)
                    .setMessage("确定退出吗？")
                    .setPositiveButton("退出", (dialog, which) -> listener.onConfirm())
                    .setNegativeButton("取消", (dialog, which) -> listener.onCancel())
                    .show();
        }
    }
}
