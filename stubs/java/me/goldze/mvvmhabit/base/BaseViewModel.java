// Stand-in for MVVMHabit's BaseViewModel: an AndroidViewModel whose subscriptions are disposed and onDestroy run when it is cleared.
package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends AndroidViewModel {
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * Runs once, when the screen that owns this model is destroyed for good.
     */
    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
        onDestroy();
    }

    /**
     * The model of the class named as the owner's second type argument (BaseViewModel when there is none).
     */
    @SuppressWarnings("unchecked")
    static BaseViewModel create(ViewModelStoreOwner owner, Application application) {
        Type type = owner.getClass().getGenericSuperclass();
        Class<? extends BaseViewModel> modelClass = type instanceof ParameterizedType
                ? (Class<? extends BaseViewModel>) ((ParameterizedType) type).getActualTypeArguments()[1]
                : BaseViewModel.class;
        return new ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(modelClass);
    }
}
