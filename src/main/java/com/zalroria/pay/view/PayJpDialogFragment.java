/*
 * Shows a full-screen dialog that collects card details plus an email or phone number for 3-D
 * Secure. It validates the input, saves it through Common and passes selected values to a confirm
 * callback. newInstance returns one shared instance held in a static field until onDismiss clears
 * it, and show does nothing while that instance is attached. onViewCreated calls init, which wires
 * the country picker, the email/phone toggle, the save checkbox and both buttons, then fills the
 * inputs from Common through setPayJpValue. Prefilled values are masked with '*', and on confirm
 * any field still containing '*' keeps its stored value.
 */
package com.zalroria.pay.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalroria.pay.R;
import com.zalroria.pay.constant.Common;
import com.zalroria.pay.databinding.PayJpWindowBinding;
import com.zalroria.pay.picker.CountryOrRegion;
import com.zalroria.pay.picker.PickCallback;
import com.zalroria.pay.picker.PickFragment;

import java.lang.reflect.Field;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayJpDialogFragment extends DialogFragment {
    /**
     * newInstance returns this shared instance. onDismiss resets it to null, so the next
     * newInstance builds a new fragment.
     */
    private static PayJpDialogFragment alertDialogFragment;
    private PayJpWindowBinding binding;
    /**
     * These three fields start from the values Common holds when the instance is constructed. The
     * picker and the email/phone toggle change them, and confirm saves them back.
     */
    private int phoneCode = Common.getCountryPhoneCode();
    private int countryFlag = Common.getCountryFlag();
    private boolean isEmail = Common.getSelectEmail();
    /**
     * Defaults to false, so unless setDismissOnTouchOutside(true) runs before onCreateDialog,
     * neither a touch nor cancel can close the dialog.
     */
    private boolean mDismissOnTouchOutside;
    private @Nullable
    Runnable mOnDismissListener;

    private final ObservableField<String> mMessage = new ObservableField<>("");
    private final ObservableField<String> mCancelText = new ObservableField<>("キャンセル");
    private final ObservableField<String> mConfirmText = new ObservableField<>("確認");

    private @Nullable
    OnConfirmBtnClickListener mOnConfirmBtnClickListener;
    private @Nullable
    OnCancelBtnClickListener mOnCancelBtnClickListener;

    public PayJpDialogFragment() {
    }

    public static PayJpDialogFragment newInstance() {
        if (null == alertDialogFragment) {
            alertDialogFragment = new PayJpDialogFragment();
        }
        return alertDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyAlertDialogFragmentStyle);
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(mDismissOnTouchOutside);
        dialog.setCancelable(mDismissOnTouchOutside);
        // Returning true for the back key consumes it, so back never closes the dialog even when
        // it is cancelable; other keys pass through.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.pay_jp_window, container, false);
        binding.setDialog(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    public void dismiss() {
        // Allowing state loss means a dismiss called after the host has saved its state does not
        // throw.
        dismissAllowingStateLoss();
    }

    public void show(FragmentManager manager) {
        // Checks the static shared instance rather than this, so a second show is a no-op while
        // that instance is attached.
        if (alertDialogFragment.isAdded()) {
            return;
        }
        // Sets a field named mDismissed to false and, in the next block, mShownByMe to true, both
        // looked up among the fields declared by the runtime class. If a field is absent or
        // inaccessible, the exception is swallowed and showing continues.
        try {
            //拿出mDismissed字段
            Field dismissed = this.getClass().getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        try {
            //拿出mShownByMe字段
            Field shown = this.getClass().getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        // Removing and then adding in one transaction keeps a single entry tagged with the simple
        // class name. Committing with state loss lets the dialog show even after the host has
        // saved its state.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(this);
        transaction.add(this, this.getClass().getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = Optional.ofNullable(getDialog()).map(Dialog::getWindow).orElse(null);
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Unlike the progress dialog, this window fills the screen in both directions.
            int dialogWidth = WindowManager.LayoutParams.MATCH_PARENT;
            int dialogHeight = WindowManager.LayoutParams.MATCH_PARENT;
            window.setLayout(dialogWidth, dialogHeight);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the shared instance, so a later newInstance creates a new fragment whose fields
        // are reloaded from Common.
        alertDialogFragment = null;
        if (mOnDismissListener != null) {
            mOnDismissListener.run();
        }
    }

    /**
     * Only onCreateDialog reads this flag, so call this before the dialog is created.
     */
    public PayJpDialogFragment setDismissOnTouchOutside(boolean dismiss) {
        mDismissOnTouchOutside = dismiss;
        return this;
    }

    public void init() {
        binding.ivFlag.setImageResource(countryFlag);
        binding.layoutSelectCode.setOnClickListener(view -> {
            PickFragment pickFragment = PickFragment.newInstance(new PickCallback() {
                @Override
                public void onPick(CountryOrRegion countryOrRegion) {
                    // A flag of 0 keeps the current image on screen, but countryFlag still becomes
                    // 0 and is saved on confirm.
                    if (countryOrRegion.flag != 0) {
                        binding.ivFlag.setImageResource(countryOrRegion.flag);
                    }
                    phoneCode = countryOrRegion.code;
                    countryFlag = countryOrRegion.flag;
                    binding.tvCode.setText(String.format("(+%d)", countryOrRegion.code));
                }
            });
            pickFragment.show(requireActivity().getSupportFragmentManager(), "countryOrRegion");
        });
        // The starting mode comes from the stored selection. The select drawable marks the active
        // choice, and only that choice's input row is visible.
        if (isEmail) {
            binding.edtEmail.setVisibility(View.VISIBLE);
            binding.lltPhone.setVisibility(View.GONE);
            binding.tvEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(requireActivity().getDrawable(R.drawable.card_addition_select), null, null, null);
            binding.tvPhone.setCompoundDrawablesRelativeWithIntrinsicBounds(requireActivity().getDrawable(R.drawable.card_addition_unselect), null, null, null);
        } else {
            binding.edtEmail.setVisibility(View.GONE);
            binding.lltPhone.setVisibility(View.VISIBLE);
            binding.tvPhone.setCompoundDrawablesRelativeWithIntrinsicBounds(requireActivity().getDrawable(R.drawable.card_addition_select), null, null, null);
            binding.tvEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(requireActivity().getDrawable(R.drawable.card_addition_unselect), null, null, null);
        }
        // Switching to email clears the hidden phone input and resets the code to 81 and the image
        // to flag_jp.
        binding.tvEmail.setOnClickListener(view -> {
            isEmail = true;
            binding.tvEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(requireActivity().getDrawable(R.drawable.card_addition_select), null, null, null);
            binding.tvPhone.setCompoundDrawablesRelativeWithIntrinsicBounds(requireActivity().getDrawable(R.drawable.card_addition_unselect), null, null, null);
            binding.edtEmail.setVisibility(View.VISIBLE);
            binding.lltPhone.setVisibility(View.GONE);
            binding.edtPhone.setText("");
            phoneCode = 81;
            countryFlag = R.drawable.flag_jp;
            binding.ivFlag.setImageResource(countryFlag);
            binding.tvCode.setText(String.format("(+%d)", phoneCode));
        });
        // Same as the email handler, but in reverse: it clears the email input and applies the
        // same reset to 81 and flag_jp.
        binding.tvPhone.setOnClickListener(view -> {
            isEmail = false;
            binding.tvPhone.setCompoundDrawablesRelativeWithIntrinsicBounds(requireActivity().getDrawable(R.drawable.card_addition_select), null, null, null);
            binding.tvEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(requireActivity().getDrawable(R.drawable.card_addition_unselect), null, null, null);
            binding.lltPhone.setVisibility(View.VISIBLE);
            binding.edtEmail.setVisibility(View.GONE);
            binding.edtEmail.setText("");
            phoneCode = 81;
            countryFlag = R.drawable.flag_jp;
            binding.ivFlag.setImageResource(countryFlag);
            binding.tvCode.setText(String.format("(+%d)", phoneCode));
        });
        binding.tvAddition.setText("追加情報（３Dセキュア認証用）");
        binding.tvEmail.setText("メールアドレス");
        binding.tvPhone.setText("電話番号");
        binding.edtEmail.setHint("入力欄");
        binding.edtPhone.setHint("電話番号");
        binding.tvTip.setText("＃クレジットカードと紐づいた情報をご入力ください。");

        binding.txtPjpTitle.setText("クレジットカード");
        binding.txtBackAccount.setText("カード番号");
        binding.edtCard.setHint("カード番号");
        binding.txtEffectiveTime.setText("有効期限");
        binding.txtCheckCode.setText("セキュリティコード");
        binding.edtMonth.setHint("月");
        binding.edtYear.setHint("年");
        binding.edtCvc.setHint("CVC");
        binding.txtName.setText("カード名義（ローマ字入力）");
        binding.edtName.setHint("カード名義");
        binding.tvSave.setText("カード情報を保存する。");
        binding.tvSure.setText("確認");
        binding.tvCancel.setText("キャンセル");
        setPayJpValue();
        // Tapping the row toggles the checkbox and writes the choice to Common immediately;
        // confirm writes the checkbox state again.
        binding.rltCard.setOnClickListener(view -> {
            if (binding.cbCard.isChecked()) {
                binding.cbCard.setChecked(false);
                Common.setIsCardInfo(false);
            } else {
                binding.cbCard.setChecked(true);
                Common.setIsCardInfo(true);
            }
        });
        // Dismisses first, then passes an empty message to the cancel listener if one is set.
        binding.rltCancel.setOnClickListener(view -> {
            dismiss();
            if (null != mOnCancelBtnClickListener) {
                mOnCancelBtnClickListener.onCancel("");
            }
        });
        binding.rltPay.setOnClickListener(view -> {
            try {
                Common.hideInput(requireActivity());
                String cardNumStr = binding.edtCard.getText().toString();
                String month = binding.edtMonth.getText().toString();
                String year = binding.edtYear.getText().toString();
                String cvc = binding.edtCvc.getText().toString();
                String name = binding.edtName.getText().toString();
                String emailStr = binding.edtEmail.getText().toString();
                String phone = binding.edtPhone.getText().toString();
                String errorMsg = "";
                // Checks run in order and only the first failure's message is kept. For example,
                // an empty card number is reported even when every other field is also empty.
                if (TextUtils.isEmpty(cardNumStr)) {
                    errorMsg = "カード番号を入力してください。";
                } else if (TextUtils.isEmpty(month) || TextUtils.isEmpty(year)) {
                    errorMsg = "有効期限を入力してください。";
                } else if (year.length() != 2 || Integer.parseInt(month) > 12) {
                    errorMsg = "正しい有効期限を入力してください。";
                } else if (TextUtils.isEmpty(cvc)) {
                    errorMsg = "セキュリティコードを入力してください。";
                } else if (TextUtils.isEmpty(name)) {
                    errorMsg = "カード名義を入力してください。";
                } else if (isEmail) {
                    if (TextUtils.isEmpty(emailStr)) {
                        errorMsg = "追加情報を入力してください。";
                    } else if (!emailStr.contains("@") && !emailStr.contains("＠")) {
                        errorMsg = "入力されたメールアドレスは\n有効なアドレスではありません。";
                    }
                    if (checkEmail(emailStr)) {
                        errorMsg = "入力されたメールアドレスは\n有効なアドレスではありません。";
                    }
                } else if (TextUtils.isEmpty(phone)) {
                    errorMsg = "追加情報を入力してください。";
                }
                // An error opens a separate error dialog and leaves this dialog open for
                // correction.
                if (!TextUtils.isEmpty(errorMsg)) {
                    PayJpErrorDialogFragment.newInstance().setMessage(errorMsg)
                            .show(requireActivity().getSupportFragmentManager());
                } else {
                    // A '*' means the field still shows the masked text written by setPayJpValue,
                    // so the stored original is kept instead of the mask.
                    if (!cardNumStr.contains("*")) {
                        Common.setPayJpCard(cardNumStr);
                    }
                    if (!phone.contains("*")) {
                        Common.setPayJpPhone(phone);
                    }
                    if (!emailStr.contains("*")) {
                        // A full-width at sign is converted to '@' before saving.
                        if (emailStr.contains("＠")) {
                            emailStr = emailStr.replace('＠', '@');
                        }
                        Common.setPayJpEmail(emailStr);
                    }
                    if (!name.contains("*")) {
                        Common.setPayJpName(name);
                    }
                    Common.setSelectEmail(isEmail);
                    // Only the chosen contact is kept; the other one is overwritten with an empty
                    // string, even if it was saved earlier.
                    if (isEmail) {
                        phone = "";
                        Common.setPayJpPhone(phone);
                    } else {
                        emailStr = "";
                        Common.setPayJpEmail(emailStr);
                    }
                    Common.setCountryFlag(countryFlag);
                    // The CVC is saved as typed, without the '*' check, because setPayJpValue
                    // shows it unmasked.
                    String cardCvc = cvc;
                    Common.setPayJpCvc(cardCvc);
                    Common.setCountryPhoneCode(phoneCode);
                    // the two-digit year is stored, the four-digit one is handed on
                    String fullYear = year;
                    // Example: "25" is stored as "25" and passed on as "2025". Validation has
                    // already ensured the year has two characters.
                    if (year.length() == 2) {
                        fullYear = "20" + year;
                    }
                    Common.setPayJpYear(year);
                    // Example: "3" becomes "03" for both storage and the callback, while "10" is
                    // unchanged.
                    if (month.length() == 1) {
                        month = "0" + month;
                    }
                    Common.setPayJpMonth(month);
                    Common.setIsCardInfo(binding.cbCard.isChecked());
                    dismiss();
                    if (null == mOnConfirmBtnClickListener) {
                        return;
                    }
                    // The name and email are read back from Common rather than from the inputs, so
                    // a masked entry yields the stored original. The card number and phone are not
                    // passed.
                    mOnConfirmBtnClickListener.onConfirm(cardCvc, month, fullYear, Common.getPayJpName(), Common.getPayJpEmail());
                }
            } catch (Exception e) {
                // Any exception from validation or saving, such as a non-numeric month, closes the
                // dialog and sends a generic error message to the cancel listener.
                dismiss();
                if (null == mOnCancelBtnClickListener) {
                    return;
                }
                mOnCancelBtnClickListener.onCancel("問題が発生しました。");
            }
        });
    }

    /**
     * Compiles the pattern on every call and returns whether the entire string matches it.
     */
    private Boolean checkEmail(String email) {
        Pattern p = Pattern.compile("^(([a-zA-Z0-9_-]+)|([a-zA-Z0-9_-]+(\\\\.[a-zA-Z0-9_-]+)))@"
                + "[a-zA-Z0-9_-]+(\\\\.[a-zA-Z0-9_-]+)+$");
        Matcher m = p.matcher(email);
        boolean isMatched = m.matches();
        return isMatched;
    }

    private void setPayJpValue() {
        // When card saving is on, the stored values are shown with masks. The card number is
        // masked except for its last four characters, the email before its '@', and the phone
        // except for its last two characters. When saving is off, the card inputs are cleared.
        if (Common.getIsCardInfo()) {
            String cardNum = Common.getPayJpCard();
            String newNumStr = "";
            // Example: a 16-character number shows 12 '*' followed by its last four characters. A
            // number of four or fewer characters leaves the card field empty.
            if (cardNum.length() > 4) {
                String endNumStr = cardNum.substring(cardNum.length() - 4);
                StringBuilder start = new StringBuilder();
                for (int i = 0; i < cardNum.length() - 4; i++) {
                    start.append("*");
                }
                newNumStr = start + endNumStr;
            }
            binding.edtCard.setText(newNumStr);
            binding.edtYear.setText(Common.getPayJpYear());
            binding.edtMonth.setText(Common.getPayJpMonth());
            binding.edtCvc.setText(Common.getPayJpCvc());
            binding.edtName.setText(Common.getPayJpName());
            binding.cbCard.setChecked(true);
            String emailStr = Common.getPayJpEmail();
            StringBuilder start = new StringBuilder();
            if (null != emailStr && !emailStr.isEmpty()) {
                // Example: a local part of three characters becomes three '*' followed by '@' and
                // the domain. If there is no '@', or the '@' is at index 0, the stored text is
                // shown unmasked.
                int index = emailStr.indexOf("@");
                if (index > 0) {
                    String endNumStr = emailStr.substring(index);
                    for (int i = 0; i < index; i++) {
                        start.append("*");
                    }
                    start.append(endNumStr);
                } else {
                    start.append(emailStr);
                }
            }
            binding.edtEmail.setText(start.toString());
            String phoneNum = Common.getPayJpPhone();
            start = new StringBuilder();
            // Example: a 7-digit number shows five '*' and its last two digits. A value of two or
            // fewer characters leaves the phone input unchanged.
            if (phoneNum.length() > 2) {
                String endNumStr = phoneNum.substring(phoneNum.length() - 2);
                for (int i = 0; i < phoneNum.length() - 2; i++) {
                    start.append("*");
                }
                newNumStr = start + endNumStr;
                binding.edtPhone.setText(newNumStr);
            }
            // The code text follows the stored code, while init has already set the flag image
            // from countryFlag.
            binding.tvCode.setText(String.format("(+%d)", Common.getCountryPhoneCode()));
        } else {
            binding.edtCard.setText("");
            binding.edtYear.setText("");
            binding.edtMonth.setText("");
            binding.edtCvc.setText("");
            binding.edtName.setText("");
            binding.cbCard.setChecked(false);
        }
    }

    /**
     * The layout binds to these texts through the getters. The setters return this so calls can be
     * chained.
     */
    public ObservableField<String> getMessage() {
        return mMessage;
    }

    public PayJpDialogFragment setMessage(String message) {
        mMessage.set(message);
        return this;
    }

    public ObservableField<String> getCancelText() {
        return mCancelText;
    }

    public PayJpDialogFragment setCancelText(String cancelText) {
        mCancelText.set(cancelText);
        return this;
    }

    public ObservableField<String> getConfirmText() {
        return mConfirmText;
    }

    public PayJpDialogFragment setConfirmText(String confirmText) {
        mConfirmText.set(confirmText);
        return this;
    }

    public PayJpDialogFragment setOnDismissListener(Runnable listener) {
        mOnDismissListener = listener;
        return this;
    }

    public PayJpDialogFragment setOnConfirmBtnClickListener(OnConfirmBtnClickListener listener) {
        mOnConfirmBtnClickListener = listener;
        return this;
    }

    public PayJpDialogFragment setOnCancelBtnClickListener(OnCancelBtnClickListener listener) {
        mOnCancelBtnClickListener = listener;
        return this;
    }

    /**
     * Receives the CVC, the zero-padded month, the four-digit year, and the name and email as
     * stored in Common after saving.
     */
    public interface OnConfirmBtnClickListener {
        void onConfirm(String cvc, String month, String year, String name, String email);
    }

    /**
     * Receives an empty string when the user cancels, and a non-empty message when confirm ended
     * in an exception.
     */
    public interface OnCancelBtnClickListener {
        void onCancel(String errorMsg);
    }
}
