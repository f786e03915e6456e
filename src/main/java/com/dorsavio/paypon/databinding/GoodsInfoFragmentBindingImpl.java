/*
 * Connects the views of the goods-info screen to a GoodsInfoViewModel. Eight observable string
 * fields each supply the text of one TextView, and two click commands go to two layouts. Changes
 * are recorded as bits in mDirtyFlags by invalidateAll, setViewModel and the onFieldChange
 * handlers, and requestRebind later leads to executeBindings. executeBindings takes and clears the
 * whole flag set under the lock, then re-reads only the values whose masks match, moves the field
 * listeners to the current fields, and pushes the values into the views. The constructor ends with
 * invalidateAll, so the first pass fills every view.
 */
package com.dorsavio.paypon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavio.paypon.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class GoodsInfoFragmentBindingImpl extends GoodsInfoFragmentBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression, placed at slots 11 to 14 of the bindings
     * array after the slots 0 to 10 of the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // Bits 0x1..0x80: observable fields 0..7, 0x100: view model, 0x200: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * TextView at slot 10, showing viewModel.ok; the base class does not expose it, so this class
     * keeps its own reference.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Layout at slot 9, which receives viewModel.okOnClickCommand as its click command.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar_view, 11);
        sViewsWithIds.put(R.id.rlt_goods_title, 12);
        sViewsWithIds.put(R.id.img_usage_logo, 13);
        sViewsWithIds.put(R.id.rlt_scan_code_success_price, 14);
    }

    /**
     * mapBindings walks the root and returns a 15-slot array of the views found; the private
     * constructor then reads them by slot.
     */
    public GoodsInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GoodsInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the local field count, one slot for each observable field registered as 0 to 7
        // in executeBindings; the casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view is stored, then has the tag that located it cleared.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rltBasic.setTag(null);
        this.rltTitle.setTag(null);
        this.txtScanCodeSuccessJanCode.setTag(null);
        this.txtScanCodeSuccessJanCodeVal.setTag(null);
        this.txtScanCodeSuccessJg.setTag(null);
        this.txtScanCodeSuccessStoreName.setTag(null);
        this.txtScanCodeSuccessStoreNameVal.setTag(null);
        this.txtScanCodeSuccessTurn.setTag(null);
        this.txtScanTitle.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads all eight fields and both
        // commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, since 0x200 alone falls inside every mask in
                // executeBindings; for example 0x200 & 0x301 is non-zero.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change has been recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this class uses for the view model, the same id that setViewModel reports
        // through notifyPropertyChanged; any other id is refused and false tells the caller so.
        if (3 == variableId) {
            setViewModel((com.dorsavio.paypon.model.GoodsInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorsavio.paypon.model.GoodsInfoViewModel ViewModel) {
        // The field is written before the flag is set, so a rebind that picks up 0x100 always sees
        // the new model, null included.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 lies in every read mask, so all eight fields and both commands are read again
            // from the new model.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that the view model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, from 0 to 7; slot n sets dirty bit
        // 1 << n, and an unknown slot returns false so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsNameVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelJanCodeVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelOk((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelJanCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPriceVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the id for a change of the whole value, as sent when an
     * ObservableField is set. It then sets bit 0x1 and returns true so a rebind follows. The seven
     * handlers below work the same way, with bits 0x2 to 0x80.
     */
    private boolean onChangeViewModelGoodsNameVal(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsNameVal
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsName(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsName
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJanCodeVal(androidx.databinding.ObservableField<java.lang.String> ViewModelJanCodeVal
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelPrice
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOk(androidx.databinding.ObservableField<java.lang.String> ViewModelOk
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJanCode(androidx.databinding.ObservableField<java.lang.String> ViewModelJanCode
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceVal(androidx.databinding.ObservableField<java.lang.String> ViewModelPriceVal
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGoodsNameValGet = null;
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        com.dorsavio.paypon.model.GoodsInfoViewModel viewModel = mViewModel;
        BindingCommand viewModelOkOnClickCommand = null;
        java.lang.String viewModelOkGet = null;
        java.lang.String viewModelGoodsNameGet = null;
        java.lang.String viewModelJanCodeValGet = null;
        java.lang.String viewModelPriceGet = null;
        java.lang.String viewModelPriceValGet = null;
        java.lang.String viewModelJanCodeGet = null;
        java.lang.String viewModelTitleGet = null;
        BindingCommand viewModelBackOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsNameVal = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelJanCodeVal = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOk = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelJanCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPriceVal = null;

        // 0x3ff covers all ten bits; when none is set nothing is read, and every view update below
        // is skipped too, because each of their masks lies inside 0x3ff.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is the field's own bit 0x1 plus the view-model bit 0x100 and the
            // invalidate-all bit 0x200; if only priceVal changed (0x80), this block and its view
            // update are skipped.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel.goodsNameVal != null ? viewModel.goodsNameVal.get() : null
                    viewModelGoodsNameVal = (viewModel != null) ? viewModel.goodsNameVal : null;
                    // Moves slot 0's listener onto the current field, or drops it when the model
                    // is null, so a later set on that field reaches onFieldChange with
                    // localFieldId 0.
                    updateRegistration(0, viewModelGoodsNameVal);


                    // With a null model or field the text value stays null.
                    if (viewModelGoodsNameVal != null) {
                        // read viewModel.goodsNameVal.get()
                        viewModelGoodsNameValGet = viewModelGoodsNameVal.get();
                    }
            }
            // The commands depend only on the view model, so only the model and invalidate-all
            // bits (0x300) re-read them; they are not registered for changes.
            if ((dirtyFlags & 0x300L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.backOnClickCommand
                        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                        // read viewModel.okOnClickCommand
                        viewModelOkOnClickCommand = viewModel.okOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel.goodsName != null ? viewModel.goodsName.get() : null
                    viewModelGoodsName = (viewModel != null) ? viewModel.goodsName : null;
                    updateRegistration(1, viewModelGoodsName);


                    if (viewModelGoodsName != null) {
                        // read viewModel.goodsName.get()
                        viewModelGoodsNameGet = viewModelGoodsName.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    // read viewModel.janCodeVal != null ? viewModel.janCodeVal.get() : null
                    viewModelJanCodeVal = (viewModel != null) ? viewModel.janCodeVal : null;
                    updateRegistration(2, viewModelJanCodeVal);


                    if (viewModelJanCodeVal != null) {
                        // read viewModel.janCodeVal.get()
                        viewModelJanCodeValGet = viewModelJanCodeVal.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    // read viewModel.price != null ? viewModel.price.get() : null
                    viewModelPrice = (viewModel != null) ? viewModel.price : null;
                    updateRegistration(3, viewModelPrice);


                    if (viewModelPrice != null) {
                        // read viewModel.price.get()
                        viewModelPriceGet = viewModelPrice.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    // read viewModel.ok != null ? viewModel.ok.get() : null
                    viewModelOk = (viewModel != null) ? viewModel.ok : null;
                    updateRegistration(4, viewModelOk);


                    if (viewModelOk != null) {
                        // read viewModel.ok.get()
                        viewModelOkGet = viewModelOk.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    // read viewModel.title != null ? viewModel.title.get() : null
                    viewModelTitle = (viewModel != null) ? viewModel.title : null;
                    updateRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel.janCode != null ? viewModel.janCode.get() : null
                    viewModelJanCode = (viewModel != null) ? viewModel.janCode : null;
                    updateRegistration(6, viewModelJanCode);


                    if (viewModelJanCode != null) {
                        // read viewModel.janCode.get()
                        viewModelJanCodeGet = viewModelJanCode.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    // read viewModel.priceVal != null ? viewModel.priceVal.get() : null
                    viewModelPriceVal = (viewModel != null) ? viewModel.priceVal : null;
                    updateRegistration(7, viewModelPriceVal);


                    if (viewModelPriceVal != null) {
                        // read viewModel.priceVal.get()
                        viewModelPriceValGet = viewModelPriceVal.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x310L) != 0) {

            // Each update mask equals the mask of the read block that fills its value, so a view
            // is never set from a local left null by a skipped read. String.valueOf turns a null
            // value into the text "null"; with no view model, this view shows "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, java.lang.String.valueOf(viewModelOkGet));
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // With a null view model both commands are null; the two layouts are rebound only when
            // bit 0x100 or 0x200 is set.
            ViewAdapter.onClickCommand(this.mboundView9, (BindingCommand) viewModelOkOnClickCommand, false);
            ViewAdapter.onClickCommand(this.rltTitle, (BindingCommand) viewModelBackOnClickCommand, false);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScanCodeSuccessJanCode, java.lang.String.valueOf(viewModelJanCodeGet));
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScanCodeSuccessJanCodeVal, java.lang.String.valueOf(viewModelJanCodeValGet));
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScanCodeSuccessJg, java.lang.String.valueOf(viewModelPriceValGet));
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScanCodeSuccessStoreName, java.lang.String.valueOf(viewModelGoodsNameGet));
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScanCodeSuccessStoreNameVal, java.lang.String.valueOf(viewModelGoodsNameValGet));
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScanCodeSuccessTurn, java.lang.String.valueOf(viewModelPriceGet));
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScanTitle, java.lang.String.valueOf(viewModelTitleGet));
        }
    }
}
