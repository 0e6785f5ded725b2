/*
 * Builds the full-screen dialogs of a phone-number login: one collects a phone number, and two
 * variants collect a six-digit code typed into six separate boxes. The dialogs make no network
 * calls themselves. Each confirm button checks the input, shows a progress bar and hands a filled
 * request object, together with the dialog, view and progress bar, to a listener set by the
 * caller, which then dismisses or resets the dialog. The listeners must be set through the setters
 * before the matching button is tapped, because each handler calls its listener without a null
 * check. Both code dialogs share dialogVerifyNumber, so opening one replaces the reference to the
 * other.
 */
package com.caltelix.nettv.nettvapp.ott.smartcell;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellOTP;
import com.caltelix.nettv.nettvapp.ott.entity.smartcell.SmartCellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.login.LoginActivity;
import com.caltelix.nettv.nettvapp.ott.utils.PrefixEditText;

import java.util.ArrayList;

import timber.log.Timber;

public class SmartCellDialog {

    /**
     * Phone-entry dialog created by showPhoneNumberDialog; its click handlers read this field to
     * dismiss it or pass it to the listener.
     */
    private Dialog dialogEnterPhoneNumber;

    /**
     * Code-entry dialog, reassigned on every call to showOtpDialog or showOtpDialogPackage; the
     * click handlers read the field when tapped, so they act on whichever dialog was built last.
     */
    private Dialog dialogVerifyNumber;

    private EditText etFifth, etSixth, etFour, etThree, etTwo;

    public EditText etOne;

    /**
     * Receives the phone-number request from the phone dialog's send button and from the resend
     * link of the plain code dialog.
     */
    private PhoneNumberConfirmListener phoneNumberConfirmListener;

    /**
     * Receives the resend request from the package code dialog, with the package values given to
     * showOtpDialogPackage.
     */
    private PhoneNumberResendConfirmListener phoneNumberResendConfirmListener;

    /**
     * Receives the filled code request from the verify button of showOtpDialog; the request for
     * showOtpDialogPackage goes to the listener on the next line.
     */
    private OtpConfirmListener otpConfirmListener;
    private OtpConfirmListenerPackage otpConfirmPackageListener;

    /**
     * Shows the phone dialog first and then looks up its views and attaches listeners. The context
     * is kept by the handlers to start LoginActivity and to reach the input method service.
     */
    public void showPhoneNumberDialog(final Context context) {
        // A translucent platform theme with no title bar, so the dialog has no title and a
        // see-through window background.
        dialogEnterPhoneNumber = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        View mDialogView = dialogEnterPhoneNumber.getLayoutInflater().inflate(R.layout.smartcell_one_tab_login, null);
        dialogEnterPhoneNumber.setContentView(mDialogView);
        dialogEnterPhoneNumber.show();
        Button button = (Button) dialogEnterPhoneNumber.findViewById(R.id.login_dbtn_send_code);
        ImageView crossNcell = (ImageView) dialogEnterPhoneNumber.findViewById(R.id.cross_ncell);
        final ProgressBar progressBarNcell = (ProgressBar) dialogEnterPhoneNumber.findViewById(R.id.progress_ncell_number);

        final PrefixEditText phoneNumberInput = (PrefixEditText) dialogEnterPhoneNumber.findViewById(R.id.phone_nos_ncell);
        crossNcell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon leaves this flow. NEW_TASK lets a context that is not an Activity
                // start the screen, and CLEAR_TOP removes any activities above an existing
                // LoginActivity in the task.
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dialogEnterPhoneNumber.dismiss();
                context.startActivity(intent);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                String phoneNumber = phoneNumberInput.getText().toString();
                // Hides the keyboard on every tap, whether or not the input passes.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(phoneNumberInput.getWindowToken(), 0);
                // validateEditText is true for an empty field, so this branch is the error path.
                // After that only the length is checked: a 9-character entry fails the next test,
                // and an entry of 10 or more characters passes whatever it contains.
                if (validateEditText(phoneNumberInput)) {
                    progressBarNcell.setVisibility(View.GONE);
                    phoneNumberInput.setError("Please enter your phone number.");
                } else if (phoneNumber.length() < 10) {
                    progressBarNcell.setVisibility(View.GONE);
                    phoneNumberInput.setError("Phone number must be of 10 digit.");
                } else {
                    Timber.d("show Dialog now");
                    // The progress bar stays visible. Hiding it and dismissing the dialog are left
                    // to the listener, which receives both.
                    progressBarNcell.setVisibility(View.VISIBLE);
                    SmartCellPhoneNumber ncellPhoneNumber = new SmartCellPhoneNumber();
                    ncellPhoneNumber.setPhone(phoneNumberInput.getText().toString());
                    // Throws NullPointerException if setOnPhoneNumberConfirmListner was never
                    // called.
                    phoneNumberConfirmListener.onPhoneNumberConfirm(mDialogView, ncellPhoneNumber, progressBarNcell, dialogEnterPhoneNumber);
                }
            }
        });

    }

    /**
     * Builds and shows the six-box code dialog for a number that has already been submitted.
     * progressBar is not shown by this dialog; it is only forwarded to the listener on resend.
     */
    public void showOtpDialog(Context context, final String phoneNumber, final ProgressBar progressBar) {


        dialogVerifyNumber = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        View mDialogView = dialogVerifyNumber.getLayoutInflater().inflate(R.layout.ncell_login_verify, null);
        dialogVerifyNumber.setContentView(mDialogView);
        TextView phoneNoStatic = (TextView) dialogVerifyNumber.findViewById(R.id.phone_no_static);
        // These locals shadow the fields of the same names. The handlers capture the locals, so
        // each dialog reads its own boxes.
        final EditText etOne, etTwo, etThree, etFour, etFifth, etSixth;
        etOne = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_one);
        etTwo = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_two);
        etThree = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_three);
        etFour = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_fourth);
        etFifth = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_fifth);
        etSixth = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_sixth);
        TextView resendOtp = (TextView) dialogVerifyNumber.findViewById(R.id.resend_otp);
        Button button = (Button) dialogVerifyNumber.findViewById(R.id.login_dbtn_verify_code);

        ImageView verifyCancel = (ImageView) dialogVerifyNumber.findViewById(R.id.verify_cancel);
        final ProgressBar progressBarVerify = (ProgressBar) dialogVerifyNumber.findViewById(R.id.progress_ncell_verify);
        verifyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogVerifyNumber.dismiss();

            }
        });
        // If Snackbar.make throws, the exception is printed and the dialog still opens.
        try {
            Snackbar.make(mDialogView, "Code Send Successfully.", Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The order in this list is the order of the digits. Each box's watcher is given its index
        // in this list and the whole list.
        ArrayList<EditText> editTexts = new ArrayList<EditText>();
        editTexts.add(etOne);
        editTexts.add(etTwo);
        editTexts.add(etThree);
        editTexts.add(etFour);
        editTexts.add(etFifth);
        editTexts.add(etSixth);
        editTextFocousNextEditText(editTexts);

        // Shows the submitted number, unchanged, after a fixed prefix.
        phoneNoStatic.setText("+977 " + phoneNumber);
        dialogVerifyNumber.show();

        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resend blocks touches, dismisses this dialog and sends the same number again
                // through the phone-number listener. It passes the caller's progressBar, not this
                // dialog's, together with the dialog it has just dismissed.
                progressBarVerify.setVisibility(View.VISIBLE);
                dialogVerifyNumber.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                dialogVerifyNumber.dismiss();

                SmartCellPhoneNumber ncellPhoneNumber = new SmartCellPhoneNumber();
                ncellPhoneNumber.setPhone(phoneNumber);

                phoneNumberConfirmListener.onPhoneNumberConfirm(mDialogView, ncellPhoneNumber, progressBar, dialogVerifyNumber);

            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBarVerify.setVisibility(View.VISIBLE);
                // Any empty box fails, and the || stops at the first empty box. The error is
                // always shown on the sixth box, whichever box was empty.
                if (validateEditText(etOne) || validateEditText(etTwo) || validateEditText(etThree) || validateEditText(etFour) || validateEditText(etFifth) || validateEditText(etSixth)) {
                    etSixth.setError("Please enter your OTP");
                    progressBarVerify.setVisibility(View.GONE);

                } else {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSixth.getWindowToken(), 0);
                    progressBarVerify.setVisibility(View.VISIBLE);
                    // FLAG_NOT_TOUCHABLE makes the dialog window ignore touches while the request
                    // is built.
                    dialogVerifyNumber.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // Checks the same six boxes again. If any is empty, it hides the progress bar
                    // and lets touches through again before returning.
                    if (validateEditText(etOne) || validateEditText(etTwo) || validateEditText(etThree) || validateEditText(etFour) || validateEditText(etFifth) || validateEditText(etSixth)) {
                        etSixth.setError("Please enter your OTP");
                        progressBarVerify.setVisibility(View.GONE);
                        dialogVerifyNumber.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                        return;
                    } else {

                        SmartCellOTP ncellOTP = new SmartCellOTP();
                        // Touches are allowed again before the listener is called, so the dialog
                        // accepts input while the listener handles the request.
                        dialogVerifyNumber.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                        // Joins the boxes in order; for example boxes holding 1, 2, 3, 4, 5 and 6
                        // give "123456".
                        String requestOTP = etOne.getText().toString() + etTwo.getText().toString() + etThree.getText().toString() + etFour.getText().toString() + etFifth.getText().toString() + etSixth.getText().toString();

                        String model = Build.MODEL;
                        String version = Build.VERSION.RELEASE;
                        // Appending "" turns a null model or version into the text "null".
                        ncellOTP.setDeviceModel(model + "");
                        ncellOTP.setDeviceVersion(version + "");
                        ncellOTP.setOs("android");
                        ncellOTP.setPhone_number(phoneNumber);
                        ncellOTP.setCode(requestOTP);
                        // The token is stored exactly as returned, and it can be null until
                        // Firebase has issued one.
                        ncellOTP.setFirebaseToken(FirebaseInstanceId.getInstance().getToken());
                        otpConfirmListener.onOtpConfirm(mDialogView, ncellOTP, progressBarVerify, dialogVerifyNumber);
                    }

                }
            }
        });

    }


    /**
     * The same code dialog as showOtpDialog, used to confirm a channel package. The package id,
     * time span, duration and subscribe flag are passed unchanged to the resend and verify
     * listeners.
     */
    public void showOtpDialogPackage(Context context, final int channelPackageId, final String timeSpan, final String duration, final String isSubscribe, final String phoneNumber, final ProgressBar progressBar) {


        dialogVerifyNumber = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        View mDialogView = dialogVerifyNumber.getLayoutInflater().inflate(R.layout.ncell_login_verify, null);
        dialogVerifyNumber.setContentView(mDialogView);
        TextView phoneNoStatic = (TextView) dialogVerifyNumber.findViewById(R.id.phone_no_static);
        final EditText etOne, etTwo, etThree, etFour, etFifth, etSixth;
        etOne = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_one);
        etTwo = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_two);
        etThree = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_three);
        etFour = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_fourth);
        etFifth = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_fifth);
        etSixth = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_sixth);
        TextView resendOtp = (TextView) dialogVerifyNumber.findViewById(R.id.resend_otp);
        Button button = (Button) dialogVerifyNumber.findViewById(R.id.login_dbtn_verify_code);

        ImageView verifyCancel = (ImageView) dialogVerifyNumber.findViewById(R.id.verify_cancel);
        final ProgressBar progressBarVerify = (ProgressBar) dialogVerifyNumber.findViewById(R.id.progress_ncell_verify);
        verifyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogVerifyNumber.dismiss();

            }
        });

        try {
            Snackbar.make(mDialogView, "Code Send Successfully.", Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<EditText> editTexts = new ArrayList<EditText>();
        editTexts.add(etOne);
        editTexts.add(etTwo);
        editTexts.add(etThree);
        editTexts.add(etFour);
        editTexts.add(etFifth);
        editTexts.add(etSixth);
        editTextFocousNextEditText(editTexts);


        phoneNoStatic.setText("+977 " + phoneNumber);
        dialogVerifyNumber.show();

        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBarVerify.setVisibility(View.VISIBLE);
                dialogVerifyNumber.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                dialogVerifyNumber.dismiss();

                SmartCellPhoneNumber ncellPhoneNumber = new SmartCellPhoneNumber();
                ncellPhoneNumber.setPhone(phoneNumber);

                // Resend goes to the package resend listener with the plain number and the package
                // values, not to phoneNumberConfirmListener.
                phoneNumberResendConfirmListener.onPhoneNumberResendConfirmListener(phoneNumber, channelPackageId, timeSpan, duration, isSubscribe);

            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBarVerify.setVisibility(View.VISIBLE);
                if (validateEditText(etOne) || validateEditText(etTwo) || validateEditText(etThree) || validateEditText(etFour) || validateEditText(etFifth) || validateEditText(etSixth)) {
                    etSixth.setError("Please enter your OTP");
                    progressBarVerify.setVisibility(View.GONE);

                } else {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSixth.getWindowToken(), 0);
                    progressBarVerify.setVisibility(View.VISIBLE);
                    dialogVerifyNumber.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    if (validateEditText(etOne) || validateEditText(etTwo) || validateEditText(etThree) || validateEditText(etFour) || validateEditText(etFifth) || validateEditText(etSixth)) {
                        etSixth.setError("Please enter your OTP");
                        progressBarVerify.setVisibility(View.GONE);
                        dialogVerifyNumber.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    } else {

                        SmartCellOTP ncellOTP = new SmartCellOTP();
                        // Unlike showOtpDialog, touches stay blocked here. The listener receives
                        // the dialog and is left to clear the flag or dismiss it.
                        dialogVerifyNumber.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        String requestOTP = etOne.getText().toString() + etTwo.getText().toString() + etThree.getText().toString() + etFour.getText().toString() + etFifth.getText().toString() + etSixth.getText().toString();
                        ncellOTP.setPhone_number(phoneNumber);
                        ncellOTP.setCode(requestOTP);
                        ncellOTP.setFirebaseToken(FirebaseInstanceId.getInstance().getToken());
                        // This request carries only the number, the code and the token. Device
                        // model, version and OS are not set here.
                        otpConfirmPackageListener.onOtpConfirmPackage(dialogVerifyNumber, ncellOTP, timeSpan, duration, phoneNumber, isSubscribe, mDialogView, progressBarVerify);

                    }

                }
            }
        });

    }


    /**
     * Callbacks that carry each request out of the dialog. The dialog, view and progress bar are
     * passed along with the request.
     */
    public interface PhoneNumberConfirmListener {
        void onPhoneNumberConfirm(View view, SmartCellPhoneNumber phoneNumber, ProgressBar progressBar, Dialog dialog);
    }

    public interface PhoneNumberResendConfirmListener {
        void onPhoneNumberResendConfirmListener(String msisdn, int channelPackageId, String timeSpan, String duration, String isSubscribe);
    }

    public interface OtpConfirmListener {
        void onOtpConfirm(View view, SmartCellOTP ncellOTP, ProgressBar progressBar, Dialog dialog);
    }


    public interface OtpConfirmListenerPackage {
        void onOtpConfirmPackage(Dialog dialog, SmartCellOTP ncellOTP, String timeSpan, String duration, String phoneNumber, String isSubscribe, View view, ProgressBar progressBar);
    }


    public void setOnPhoneNumberConfirmListner(PhoneNumberConfirmListener phoneNumberConfirmListner) {
        this.phoneNumberConfirmListener = phoneNumberConfirmListner;
    }


    public void setOnPhoneNumberResendConfirmListener(PhoneNumberResendConfirmListener phoneNumberResendConfirmListener) {
        this.phoneNumberResendConfirmListener = phoneNumberResendConfirmListener;
    }

    public void setOnOtpConfirmListner(OtpConfirmListener otpConfirmListener) {
        this.otpConfirmListener = otpConfirmListener;
    }

    public void setOnOtpConfirmPackageListner(OtpConfirmListenerPackage otpConfirmPackageListener) {
        this.otpConfirmPackageListener = otpConfirmPackageListener;
    }

    /**
     * Returns true when the field is empty, so callers treat true as failure; a space counts as
     * content.
     */
    private boolean validateEditText(EditText editText) {
        return editText.getText().toString().isEmpty();
    }


    /**
     * Attaches one LoginActivity.MTextWatcher to each box, with that box's position and the full
     * list. indexOf returns the first equal element, which is the box's own position because the
     * list holds six different views.
     */
    private void editTextFocousNextEditText(ArrayList<EditText> editTexts) {
        for (final EditText editText : editTexts) {
            editText.addTextChangedListener(new LoginActivity.MTextWatcher(editTexts.indexOf(editText), editTexts));
        }
    }


}
