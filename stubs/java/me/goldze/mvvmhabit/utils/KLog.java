// Stand-in for MVVMHabit's KLog: only the log switch the app turns on.
package me.goldze.mvvmhabit.utils;

public class KLog {
    private static boolean IS_SHOW_LOG;

    public static void init(boolean isShowLog) {
        IS_SHOW_LOG = isShowLog;
    }
}
