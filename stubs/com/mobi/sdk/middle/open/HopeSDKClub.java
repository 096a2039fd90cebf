package com.mobi.sdk.middle.open;

/**
 * Stand-in for the maker's middle SDK (lock screen and ad dialogs), which can't be had here.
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
}
