/*
 * Runs the about screen. BaseActivity is given the activity_about layout and the variable id under
 * which it binds the AboutViewModel. When the data is set up, the fake status bar and bottom space
 * are padded for edge-to-edge drawing, the view model is given this activity as its context, and
 * the installed version name is filled in. Two LiveData events from the view model drive the
 * screen: one closes it, and the other asks the view model to check for a newer version.
 */
package com.dorsavio.paypon.activity;

import android.os.Bundle;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.Observer;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.databinding.ActivityAboutBinding;
import com.dorsavio.paypon.model.AboutViewModel;
import com.dorsavio.paypon.utils.AppUpdateUtils;
import com.dorsavio.paypon.utils.SystemBarUtil;

import me.goldze.mvvmhabit.base.BaseActivity;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, AboutViewModel> {

    @Override
    public void initParam() {
        super.initParam();
        // A window feature only takes effect if it is requested before the content view is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        EdgeToEdge.enable(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public int initVariableId() {
        // 3 is the id that the generated bindings' setVariable accepts for viewModel. Any other
        // value would leave the view model unbound.
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        SystemBarUtil.topInset(binding.fakeStatusBarView);
        SystemBarUtil.bottomInset(binding.bottomSpace, 0);
        viewModel.mContext = AboutActivity.this;
        //当前版本
        viewModel.mVersionVal.set(AppUpdateUtils.getVersionName(AboutActivity.this));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //关闭页面
        viewModel.backObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isBack) {
                // Any emitted value closes the screen, because the Boolean is not read.
                finish();
            }
        });
        //检查新版本
        viewModel.versionObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isVersion) {
                // Each event starts a fresh version check, whatever its Boolean value.
                viewModel.getVersion();
            }
        });
    }
}
