/*
 * Backs a fault-report screen whose fragment fills the adapter and recycler-view fields, then
 * calls initHandler and onAdapterOnClickListener. getInternationalList loads the screen's
 * localized texts and getFaultList fills the fault-type list. Clicking a fault type stores its id
 * in mFaultId, which submitOnClickCommand requires before it raises submitObservable.
 * uploadBreakdownImage then sends the description, that id and the picture file names. New picture
 * paths arrive as handler messages and are appended to mCameraList, which the picture adapter
 * displays; mFaultPictureList holds the paths whose file names are sent.
 */
package com.dorsavio.paypon.model;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.adapter.FaultDescribeAdapter;
import com.dorsavio.paypon.adapter.FaultPictureAdapter;
import com.dorsavio.paypon.entity.FaultDescribeEntity;
import com.dorsavio.paypon.entity.International;
import com.dorsavio.paypon.entity.InternationalEntity;
import com.dorsavio.paypon.fragment.FaultReportFragment;
import com.dorsavio.paypon.interfaces.ResultCallBack;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.FastjsonUtils;
import com.dorsavio.paypon.utils.RequestDataCom;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class FaultReportViewModel extends BaseViewModel {

    public Activity mContext;
    /**
     * Null until initHandler runs; it is bound to the looper of the thread that called
     * initHandler.
     */
    public MyHandler myHandler;
    /**
     * Displayed by faultPictureAdapter; the click listener treats index 0 as the take-photo entry
     * and every later index as a picture.
     */
    public List<String> mCameraList = new ArrayList<>();
    /**
     * Removal uses position - 1, so an entry here sits one index below its match in mCameraList.
     */
    public List<String> mFaultPictureList = new ArrayList<>();
    public RecyclerView mRvFaultDescribe;
    /**
     * Null until getFaultList succeeds; onResetFaultList iterates it, so a fault-type click before
     * then fails.
     */
    public List<FaultDescribeEntity.BreakdownTypeListBean> faultList;
    public FaultDescribeAdapter faultDescribeAdapter;
    /**
     * Holds the describe string of the last clicked fault type; it is sent as the breakdown type
     * id.
     */
    public String mFaultId;
    public ObservableField<String> mTxtTitle = new ObservableField<>("");
    public ObservableField<String> mTxtDescribe = new ObservableField<>("");
    public ObservableField<String> mTxtSubmit = new ObservableField<>("");
    public RecyclerView mRvFaultPicture;
    public FaultPictureAdapter faultPictureAdapter;
    public SingleLiveEvent<Boolean> backObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> submitObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> takePhotoObservable = new SingleLiveEvent<>();

    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (backObservable != null) {
                backObservable.call();
            }
        }
    });

    public BindingCommand submitOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // TextUtils.isEmpty covers both null and "", so submitting is refused until a fault
            // type has been clicked.
            if (TextUtils.isEmpty(mFaultId)) {
                ToastUtils.showLong("障害の種類を選択してください");
            } else {
                if (submitObservable != null) {
                    submitObservable.call();
                }
            }

        }
    });

    /**
     * Both texts start empty; getInternationalList fills them once the labels arrive.
     */
    public FaultReportViewModel(@NonNull Application application) {
        super(application);
        mTxtTitle.set("");
        mTxtSubmit.set("");
    }

    /**
     * Must run on a thread that has a Looper, such as the main thread; otherwise myLooper()
     * returns null and the handler cannot be built.
     */
    public void initHandler(FaultReportFragment faultReportFragment) {
        myHandler = new MyHandler(Looper.myLooper(), faultReportFragment);
    }

    public void onAdapterOnClickListener() {
        // Needs faultDescribeAdapter and faultPictureAdapter to be assigned before this is called.
        faultDescribeAdapter.setOnClickListener(new FaultDescribeAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position, String describe) {

                mFaultId = describe;

                // Clearing every flag first keeps the selection single: after clicking position 0
                // and then position 2, only item 2 is marked.
                List<FaultDescribeEntity.BreakdownTypeListBean> breakdownTypeListBeanList = onResetFaultList();
                breakdownTypeListBeanList.get(position).setSelected(true);

                faultDescribeAdapter.updateData(breakdownTypeListBeanList);
            }
        });

        faultPictureAdapter.setOnClickListener(new FaultPictureAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // The first item is the "take photo" entry; the others are pictures
                if (position == 0) {
                    takePhotoObservable.call();
                } else {
                    // Clicking position 1 removes mCameraList[1] and mFaultPictureList[0] before
                    // the adapter is refreshed.
                    mCameraList.remove(position);
                    mFaultPictureList.remove(position - 1);
                    faultPictureAdapter.updateData(mCameraList);
                }
            }
        });
    }

    /**
     * Shows the loading layout, fetches labels for screen id, caches them with insertOrReplace,
     * then reads keys 1 and 3 back from the cache for the title and submit texts.
     */
    public void getInternationalList(int id) {
        Constant.setLayoutVisible("");
        RequestDataCom.getInternationalList(id, new ResultCallBack() {
            @Override
            public void resultCallBack(boolean isSuccess, String result) {
                // Hidden whether or not the request succeeded; a failed request shows nothing
                // further, and only a parse or cache error raises a toast.
                Constant.setLayoutGone();

                if (isSuccess) {
                    try {
                        InternationalEntity internationalEntity = FastjsonUtils.fromJson(result, InternationalEntity.class);
                        List<International> internationalList = internationalEntity.getResponse_data();
                        Constant.mDbController.insertOrReplaceInternationalList(internationalList);

                        String title = Constant.getInternationalVal(id, 1);
                        String describe = Constant.getInternationalVal(id, 2);
                        String submit = Constant.getInternationalVal(id, 3);

                        mTxtTitle.set(title);
                        mTxtDescribe.set("");
                        mTxtSubmit.set(submit);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showLong("データの取得に失敗しました");
                    }
                }
            }
        });
    }

    /**
     * On success it replaces faultList and refreshes the adapter. On failure it shows the server's
     * result text. Parse errors are only logged.
     */
    public void getFaultList() {
        RequestDataCom.getFaultList(new ResultCallBack() {
            @Override
            public void resultCallBack(boolean isSuccess, String result) {

                try {
                    if (isSuccess) {
                        FaultDescribeEntity faultDescribeEntity = FastjsonUtils.fromJson(result, FaultDescribeEntity.class);
                        faultList = faultDescribeEntity.getResponse_data();

                        faultDescribeAdapter.updateData(faultList);
                    } else {
                        ToastUtils.showLong(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the current description and the selected fault id; the picture names are added inside
     * onReportFault through getPicName.
     */
    public void uploadBreakdownImage() {
        onReportFault(mTxtDescribe.get(), mFaultId);
    }

    public void onReportFault(String faultMsg, String breakdownTypeId) {
        // getPicName is evaluated here, so the pictures present at this moment are the ones
        // reported.
        RequestDataCom.onReportFault(faultMsg, breakdownTypeId, getPicName(), new ResultCallBack() {
            @Override
            public void resultCallBack(boolean isSuccess, String result) {
                if (isSuccess) {
                    onReportSuccess("操作完了");
                } else {
                    ToastUtils.showLong(result);
                }
            }
        });
    }

    /**
     * Shows the result text, as the failure branch does; reached only after a successful report.
     */
    public void onReportSuccess(String result) {
        ToastUtils.showLong(result);
    }

    // Joins the file names of the fault pictures with commas
    private String getPicName() {
        // For paths "/a/b/1.jpg" and "/c/2.jpg" this yields "1.jpg,2.jpg"; an empty list yields
        // "".
        StringBuffer sbPicture = new StringBuffer();
        if (mFaultPictureList != null && mFaultPictureList.size() > 0) {
            for (int i=0;i<mFaultPictureList.size();i++){
                // Only the part after the last "/" is kept; a path with no "/" is used whole.
                String[] filePath = mFaultPictureList.get(i).split("/");
                int length = filePath.length;
                String picture = filePath[length - 1];

                if (i==mFaultPictureList.size()-1){
                    sbPicture.append(picture);
                }else {
                    sbPicture.append(picture).append(",");
                }
            }
        }

        return sbPicture.toString();
    }

    /**
     * Clears the flags on the same bean objects the adapter already holds and returns a new list
     * of those beans, so the caller can mark one and pass the list to updateData.
     */
    private List<FaultDescribeEntity.BreakdownTypeListBean> onResetFaultList() {

        List<FaultDescribeEntity.BreakdownTypeListBean> breakdownTypeListBeanList = new ArrayList<>();
        for (FaultDescribeEntity.BreakdownTypeListBean breakdownTypeListBean : faultList) {
            breakdownTypeListBean.setSelected(false);
            breakdownTypeListBeanList.add(breakdownTypeListBean);
        }

        return breakdownTypeListBeanList;
    }

    /**
     * Keeps the fragment only through a WeakReference, so a queued message does not keep it alive;
     * messages handled after it is collected are dropped.
     */
    class MyHandler extends Handler {
        WeakReference<FaultReportFragment> reference;

        public MyHandler(Looper looper, FaultReportFragment faultReportFragment) {
            super(looper);
            reference = new WeakReference(faultReportFragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            FaultReportFragment faultReportFragment = reference.get();
            if (faultReportFragment != null) {
                onHandleMessage(faultReportFragment, msg);
            }
        }
    }

    private void onHandleMessage(FaultReportFragment faultReportFragment, Message msg) {
        // Values come from the message's Bundle rather than msg.what or msg.arg1; a missing int
        // key reads as 0 and a missing "msg" as null.
        int what = msg.getData().getInt("what");
        int arg = msg.getData().getInt("arg");
        String showMsg = msg.getData().getString("msg");

        // what == 11 carries the path of a newly taken picture
        if (what != 11) {
            ToastUtils.showLong("");
        } else {
            mCameraList.add(showMsg);
            faultPictureAdapter.updateData(mCameraList);
        }
    }


}
