/*
 * Connects the activity_main layout to a MainViewModel in the shape data binding generates. The
 * static table gives eight view ids the slots 1 to 8 of the array that mapBindings fills, and slot
 * 0 holds the root. The constructor casts each slot to its view type and hands it to
 * ActivityMainBinding. Dirty flags exist only to schedule one pass of executeBindings, which has
 * nothing to write.
 */
package com.dorsavio.paypon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsavio.paypon.R;

/**
 * Binding for activity_main in the data binding compiler's form. The layout binds no expression,
 * so the view model is only stored.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an index into the bindings array, and the private constructor casts index
        // n to the matching view type. A change here must be made in both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.basic_layout, 1);
        sViewsWithIds.put(R.id.bottom_space, 2);
        sViewsWithIds.put(R.id.fake_status_bar_view, 3);
        sViewsWithIds.put(R.id.giv_pic, 4);
        sViewsWithIds.put(R.id.rlt_bg_gif, 5);
        sViewsWithIds.put(R.id.rlt_state_view, 6);
        sViewsWithIds.put(R.id.tv_copy_right, 7);
        sViewsWithIds.put(R.id.txt_gif_msg, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root at index 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are watched, so onFieldChange is never reached with a field to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Space) bindings[2]
            , (android.view.View) bindings[3]
            , (pl.droidsonroids.gif.GifImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2), the 'null' flag in the mapping below, is set, which makes the
                // next executeBindings run once.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings has not run
            // since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3, viewModel, belongs to this layout, and any other id returns false. A value
        // that is not a MainViewModel fails the cast.
        if (3 == variableId) {
            setViewModel((com.dorsavio.paypon.model.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorsavio.paypon.model.MainViewModel ViewModel) {
        // Unlike the record binding, no flag is set and no rebind is requested, since no
        // expression reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a change arriving during a pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
