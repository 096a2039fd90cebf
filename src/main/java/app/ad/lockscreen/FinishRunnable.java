/*
 * Finishes the given ExitActivity when run; ExitActivity posts it with a 1500 ms delay.
 */
package app.ad.lockscreen;

public class FinishRunnable implements Runnable {
    public final ExitActivity activity;

    public FinishRunnable(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
