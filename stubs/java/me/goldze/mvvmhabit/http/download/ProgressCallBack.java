// Stand-in for MVVMHabit's ProgressCallBack: where DownLoadManager saves a download and whom it tells, on the main thread.
package me.goldze.mvvmhabit.http.download;

public abstract class ProgressCallBack<T> {
    public final String destFileDir;
    public final String destFileName;

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(Throwable e);

    public abstract void onSuccess(T t);

    public abstract void progress(long progress, long total);
}
