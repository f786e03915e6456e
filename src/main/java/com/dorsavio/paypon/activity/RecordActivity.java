/*
 * Shows a paged list of records, with the view model owning the adapter, the views and the paging
 * state. initData gives the view model its context and views, sets up a fixed-size vertical list,
 * turns off pull-to-refresh and turns on load-more. It then sets the localized title and loads the
 * first page. Each load-more pull asks for the next block of ten records until the start index
 * reaches the view model's total.
 */
package com.dorsavio.paypon.activity;

import android.os.Bundle;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.adapter.RecordListAdapter;
import com.dorsavio.paypon.databinding.ActivityRecordBinding;
import com.dorsavio.paypon.model.RecordViewModel;
import com.dorsavio.paypon.utils.Constant;
import com.dorsavio.paypon.utils.FullyLinearLayoutManager;
import com.dorsavio.paypon.utils.SystemBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;

public class RecordActivity extends BaseActivity<ActivityRecordBinding, RecordViewModel> {

    @Override
    public void initParam() {
        super.initParam();
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        EdgeToEdge.enable(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_record;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    //关闭页面观察者
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Any emitted value, true or false, closes the page.
        viewModel.backObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isBack) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        SystemBarUtil.topInset(binding.fakeStatusBarView);
        SystemBarUtil.bottomInset(binding.bottomSpace, 0);

        //上下文
        viewModel.mContext = RecordActivity.this;
        //根布局
        viewModel.rltBasicLayout = findViewById(R.id.rlt_basic_layout);
        //循环控件
        viewModel.mRecyclerView = findViewById(R.id.recy_notice_list);
        //刷新控件
        viewModel.mSmartRefresh = findViewById(R.id.smart_refresh);
        // The views are stored in the view model first because all setup below goes through those
        // fields.
        viewModel.mRecyclerView.setHasFixedSize(true);
        viewModel.mRecyclerView.setNestedScrollingEnabled(false);

        //实例化适配器
        viewModel.mRecordListAdapter = new RecordListAdapter(RecordActivity.this, new ArrayList<>());
        final FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(RecordActivity.this);

        linearLayoutManager.setSmoothScrollbarEnabled(false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewModel.mRecyclerView.setLayoutManager(linearLayoutManager);
        viewModel.mRecyclerView.setAdapter(viewModel.mRecordListAdapter);
        // Called only after the adapter is set on the view model and attached to the list.
        viewModel.adapterOnClickListener();

        //关闭下拉刷新功能，打开上拉加载功能
        viewModel.mSmartRefresh.setEnableRefresh(false);
        viewModel.mSmartRefresh.setEnableLoadMore(true);
        //上拉加载监听
        viewModel.mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //累加加载次数
                int loadNum = viewModel.loadNum.get();
                // loadNum counts the pages requested so far; it is written back only when a new
                // page is actually requested.
                loadNum += 1;

                // The start index is the page number times the page size of ten. Example: from
                // loadNum 0 with noticeTotal 25, a pull gives 10 and loads records 10 to 19, the
                // next gives 20, still below 25, and the third gives 30, so loading stops.
                int intStartIndex = (loadNum * 10);

                //判断是否继续加载
                if (intStartIndex < viewModel.noticeTotal.get()) {
                    // Paging state is written back before the request, so getRecordList is passed
                    // the stored start and limit.
                    viewModel.loadNum.set(loadNum);
                    viewModel.startIndex.set(intStartIndex);
                    viewModel.limitCount.set(10);
                    viewModel.getRecordList(viewModel.startIndex.get(), viewModel.limitCount.get());
                } else {
                    //table下方提示文本
                    viewModel.mSmartRefresh.finishLoadMore(false);
                }
            }
        });
        // The title comes from the same localized string lookup in Constant that MainActivity uses
        // for its exit prompt.
        String international = Constant.getInternationalVal(1, 30);
        // The first load uses the start index and limit the view model holds at this point.
        viewModel.title.set(international);
        //通知
        viewModel.getRecordList(viewModel.startIndex.get(), viewModel.limitCount.get());
    }
}
