package app.ad.lockscreen;

import android.content.Context;

/**
 * 清理数据统计
 */
public class StatisticsManager {

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public Context context;

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
