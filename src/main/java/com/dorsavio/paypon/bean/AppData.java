/*
 * Holds a single process-wide isSendDrive flag, created lazily on first access.
 */
package com.dorsavio.paypon.bean;

/**
 * Description: Singleton
 */
public class AppData {
    /**
     * volatile makes the double-checked lock in getInstance hand other threads a fully constructed
     * object.
     */
    private static volatile AppData Instance;
    private boolean isSendDrive;

    public static AppData getInstance() {
        if (Instance == null) {
            synchronized (AppData.class) {
                // Checking again inside the lock stops two threads that both passed the outer
                // check from each creating an instance.
                if (Instance == null) {
                    Instance = new AppData();
                }
            }
        }
        return Instance;
    }

    public boolean isSendDrive() {
        return isSendDrive;
    }

    public void setSendDrive(boolean sendDrive) {
        isSendDrive = sendDrive;
    }

    /**
     * Resets the flag to false; the singleton instance itself is kept.
     */
    public void clearData() {
        isSendDrive = false;
    }
}
