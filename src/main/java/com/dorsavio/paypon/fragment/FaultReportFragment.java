/*
 * Builds the fault report form. It has a two-column grid of fault descriptions and a three-column
 * grid of pictures, and both adapters live on the view model. Taking a photo opens the Matisse
 * picker for up to three images per pick. The picked paths are appended to the picture grid, and
 * compressed copies are collected separately in mFaultPictureList. Submitting hands off to the
 * view model's uploadBreakdownImage.
 */
package com.dorsavio.paypon.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.adapter.FaultDescribeAdapter;
import com.dorsavio.paypon.adapter.FaultPictureAdapter;
import com.dorsavio.paypon.databinding.FaultReportFragmentBinding;
import com.dorsavio.paypon.model.FaultReportViewModel;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.GifSizeFilter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ImageUtils;

public class FaultReportFragment extends BaseFragment<FaultReportFragmentBinding, FaultReportViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fault_report_fragment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.mContext = getActivity();
        // The view model gets the context and this fragment before any adapter or list work that
        // depends on them.
        viewModel.initHandler(this);
        //故障描述
        viewModel.mRvFaultDescribe = getActivity().findViewById(R.id.rv_fault_describe);
        viewModel.mRvFaultDescribe.setHasFixedSize(true);
        viewModel.mRvFaultDescribe.setNestedScrollingEnabled(false);
        viewModel.faultDescribeAdapter = new FaultDescribeAdapter(getContext(), new ArrayList<>());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSmoothScrollbarEnabled(false);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        viewModel.mRvFaultDescribe.setLayoutManager(layoutManager);
        viewModel.mRvFaultDescribe.setAdapter(viewModel.faultDescribeAdapter);
        //相册
        viewModel.mRvFaultPicture = getActivity().findViewById(R.id.rv_fault_picture);
        viewModel.mRvFaultPicture.setHasFixedSize(true);
        viewModel.mRvFaultPicture.setNestedScrollingEnabled(false);

        // The picture list starts with a "CAMERA" string ahead of any image paths. The adapter
        // receives this same list instance, and later picks are appended after that entry.
        viewModel.mCameraList.add("CAMERA");
        viewModel.faultPictureAdapter = new FaultPictureAdapter(getContext(), viewModel.mCameraList);
        GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 3);
        layoutManager1.setSmoothScrollbarEnabled(false);
        layoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        viewModel.mRvFaultPicture.setLayoutManager(layoutManager1);
        viewModel.mRvFaultPicture.setAdapter(viewModel.faultPictureAdapter);

        // Click listeners are attached only after both adapters exist, then the localized strings
        // and the fault list are loaded.
        viewModel.onAdapterOnClickListener();

        viewModel.getInternationalList(12);
        viewModel.getFaultList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.backObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Constant.onSwitchFragment(getActivity(), new HomeFragment(), R.id.ft_fragment);
            }
        });

        viewModel.takePhotoObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                onSelectPicture();
            }
        });

        viewModel.submitObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewModel.uploadBreakdownImage();
            }
        });
    }

    /**
     * Request code 13 here must match the check in onActivityResult. Photos taken with the camera
     * are stored privately through the file provider authority given in the capture strategy.
     */
    private void onSelectPicture() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)//true显示数字 false显示对号
                .showSingleMediaType(true)
                .capture(true) // 允许拍照
                .captureStrategy(new CaptureStrategy(false, "com.dorsavio.paypon.fileprovider"))//参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同
                .maxSelectable(3)//设置最多选多少张
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .gridExpectedSize(300)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(13);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13 && resultCode == Constant.RESULT_OK) {
            List<String> list = Matisse.obtainPathResult(data);
            for (String path : list) {
                // Compression runs asynchronously, so each compressed path is added to
                // mFaultPictureList when its own compression finishes, possibly after the grid has
                // already been refreshed below.
                ImageUtils.compressWithRx(path, new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        viewModel.mFaultPictureList.add(file.getAbsolutePath());
                    }
                });
            }
            // The grid shows the original picked paths right away. Each pick adds to the entries
            // already there rather than replacing them.
            viewModel.mCameraList.addAll(list);
            viewModel.faultPictureAdapter.updateData(viewModel.mCameraList);
        }

    }
}
