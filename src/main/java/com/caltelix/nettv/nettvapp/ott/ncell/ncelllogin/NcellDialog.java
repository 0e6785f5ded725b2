/*
 * Builds and shows full-screen translucent dialogs for a phone login flow: a phone-number entry
 * dialog, three OTP entry dialogs (plain login, a variant that switches between phone and email
 * delivery, and a package subscription variant) and a reset-code dialog. Each dialog checks its
 * input locally, then passes the data, its progress bar and its dialog to a listener registered
 * earlier through a setter, and leaves dismissing or updating the dialog to that listener. Code
 * dialogs chain six input fields through LoginActivity.MTextWatcher and join their texts, in
 * order, into one code string. The three OTP methods store their dialog in a shared field that the
 * click handlers read when clicked, so handlers act on the dialog created most recently.
 */
package com.caltelix.nettv.nettvapp.ott.ncell.ncelllogin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellOTP;
import com.caltelix.nettv.nettvapp.ott.entity.ncell.NcellPhoneNumber;
import com.caltelix.nettv.nettvapp.ott.login.LoginActivity;
import com.caltelix.nettv.nettvapp.ott.utils.PrefixEditText;

import java.util.ArrayList;

import timber.log.Timber;

public class NcellDialog {
    /**
     * dialogVerifyNumber is reassigned by each OTP method, and its handlers read the field rather
     * than a local, so a later call redirects the earlier dialog's cancel and resend actions to
     * the new dialog.
     */
    private Dialog dialogEnterPhoneNumber, dialogVerifyNumber;
    /**
     * The listener fields stay null until their setters run, and the click handlers call them
     * without a check, so each one must be set before its button can be pressed.
     */
    private NcellPhoneNumberConfirmListener phoneNumberConfirmListener;
    private NcellPhoneNumberResendConfirmListener ncellPhoneNumberResendConfirmListner;
    private NcellOtpConfirmListener otpConfirmListener;
    private NcellOtpPackageConfirmListener otpConfirmPackageListener;
    public EditText etOne;
    private EditText etTwo, etThree, etFour, etFifth, etSixth;
    private ResetPasswordListener resetPasswordListener;
    private MaxTVCofirmListener maxTVCofirmListener;
    /**
     * Holds "email" or "phone" after showOtpDialogMax runs and persists across calls on the same
     * instance; the next call reads it to choose its mode, and the verify button sends it as both
     * the from and send arguments.
     */
    String froms = "";
    /**
     * Latched to true when the previous call left froms as "email" and never cleared in this
     * class, so every later showOtpDialogMax on this instance stays in email mode.
     */
    boolean emailOTP = false;

    /**
     * Shows the phone entry dialog and wires its send button: an empty field or a text shorter
     * than 10 characters sets an inline error and hides the progress bar, otherwise the progress
     * bar is shown and the number goes to phoneNumberConfirmListener while the dialog stays open.
     */
    public void showPhoneNumberDialog(Context context){
        dialogEnterPhoneNumber = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
        // inflate the layout
        View mDialogView = dialogEnterPhoneNumber.getLayoutInflater().inflate(R.layout.ncell_one_tab_login, null);
        dialogEnterPhoneNumber.setContentView(mDialogView);
        dialogEnterPhoneNumber.show();

        final Button button = (Button) dialogEnterPhoneNumber.findViewById(R.id.login_dbtn_send_code);
        ImageView crossImage = (ImageView) dialogEnterPhoneNumber.findViewById(R.id.cross_ncell);
        ProgressBar progressBarNcell = (ProgressBar) dialogEnterPhoneNumber.findViewById(R.id.progress_ncell_number);
        PrefixEditText phone_number = (PrefixEditText) dialogEnterPhoneNumber.findViewById(R.id.phone_nos_ncell);



        crossImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogEnterPhoneNumber.dismiss();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String getPhoneNumber = phone_number.getText().toString();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before validation, so it is closed whether or not the input
                // passes.
                imm.hideSoftInputFromWindow(phone_number.getWindowToken(), 0);

                if(validateEditText(phone_number)){
                    progressBarNcell.setVisibility(View.GONE);
                    phone_number.setError("Please enter your phone number.");
                }
                else if(getPhoneNumber.length() < 10){
                    progressBarNcell.setVisibility(View.GONE);
                    phone_number.setError("Phone number must be of 10 digit.");
                }
                else {
                    Timber.d("show Dialog now");

                    progressBarNcell.setVisibility(View.VISIBLE);

                    NcellPhoneNumber ncellPhoneNumber = new NcellPhoneNumber();
                    ncellPhoneNumber.setPhone(phone_number.getText().toString());

                    // The dialog is not dismissed here; the listener gets it with the progress bar
                    // so it can close it or hide the spinner after the request completes.
                    phoneNumberConfirmListener.onPhoneNumberConfirm(ncellPhoneNumber, progressBarNcell, dialogEnterPhoneNumber);
                }
            }
        });

    }

    /**
     * Shows the six-field OTP dialog for the login flow; the verify button sends the joined code
     * together with the device model, OS version and Firebase token to otpConfirmListener, and
     * resend sends the number back through phoneNumberConfirmListener.
     */
    public void showOtpDialog(final Context context, final String phone_number, final ProgressBar progressBar){
        dialogVerifyNumber = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);

        View mDialogView = dialogVerifyNumber.getLayoutInflater().inflate(R.layout.ncell_login_verify, null);
        dialogVerifyNumber.setContentView(mDialogView);

        TextView phoneNoStatic = (TextView) dialogVerifyNumber.findViewById(R.id.phone_no_static);
        EditText etOne = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_one);
        EditText etTwo = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_two);
        EditText etThree = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_three);
        EditText etFour = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_fourth);
        EditText etFifth = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_fifth);
        EditText etSixth = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_sixth);
        TextView resendOtp = (TextView) dialogVerifyNumber.findViewById(R.id.resend_otp);
        TextView sendOtp = dialogVerifyNumber.findViewById(R.id.send_Otp);
        TextView notPhone = dialogVerifyNumber.findViewById(R.id.not_phone);

        final Button button = (Button) dialogVerifyNumber.findViewById(R.id.login_dbtn_verify_code);
        ImageView verifyCancel = (ImageView) dialogVerifyNumber.findViewById(R.id.verify_cancel);
        ProgressBar progressBarVerify = (ProgressBar) dialogVerifyNumber.findViewById(R.id.progress_ncell_verify);


        verifyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogVerifyNumber.dismiss();
            }
        });

        // Any exception while anchoring the Snackbar to the dialog's content view is printed and
        // swallowed, so the dialog still opens without the message.
        try {
            Snackbar sb = Snackbar.make(dialogVerifyNumber.findViewById(android.R.id.content), "Code Send Successfully.", Snackbar.LENGTH_SHORT);
            sb.show();
        } catch (Exception ex){
            ex.printStackTrace();
        }

        ArrayList<EditText> editTextArrayList = new ArrayList<EditText>();
        editTextArrayList.add(etOne);
        editTextArrayList.add(etTwo);
        editTextArrayList.add(etThree);
        editTextArrayList.add(etFour);
        editTextArrayList.add(etFifth);
        editTextArrayList.add(etSixth);

        // Must run before the dialog is used so that each field has its watcher before the user
        // types.
        editTextFocousNextEditText(editTextArrayList);

        // Shows the number with the +977 prefix exactly as it was received; this dialog does not
        // mask it.
        phoneNoStatic.setText("+977 " + phone_number);

        dialogVerifyNumber.show();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBarVerify.setVisibility(View.VISIBLE);

                // Any empty field stops verification here: the error appears on the sixth field
                // whichever field is blank, and the spinner shown just above is hidden again.
                if(validateEditText(etOne) || validateEditText(etTwo) || validateEditText(etThree) || validateEditText(etFour) || validateEditText(etFifth) || validateEditText(etSixth)){
                    etSixth.setError("Please enter your OTP");
                    progressBarVerify.setVisibility(View.GONE);
                    return;
                }


                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSixth.getWindowToken(), 0);

                progressBarVerify.setVisibility(View.VISIBLE);

                if(validateEditText(etOne) || validateEditText(etTwo) || validateEditText(etThree) || validateEditText(etFour) || validateEditText(etFifth) || validateEditText(etSixth)){
                    etSixth.setError("Please enter your OTP");
                    progressBarVerify.setVisibility(View.GONE);

                } else {
                    NcellOTP ncellOTP = new NcellOTP();
                    // The code is the six texts joined in field order, so "1","2","3","4","5","6"
                    // become "123456"; a field holding more than one character makes the code
                    // longer.
                    String pin = etOne.getText().toString() + etTwo.getText().toString() + etThree.getText().toString() + etFour.getText().toString() + etFifth.getText().toString() + etSixth.getText().toString();
                    String deviceModel = "" + android.os.Build.MODEL;
                    String osVersion = "" + Build.VERSION.RELEASE;
                    String os = "android";

                    ncellOTP.setPhone(phone_number);
                    ncellOTP.setCode(pin);
                    ncellOTP.setDeviceModel(deviceModel);
                    ncellOTP.setDeviceVersion(osVersion);
                    ncellOTP.setOs(os);

                    String FirebaseToken = FirebaseInstanceId.getInstance().getToken();
                    ncellOTP.setFirebaseToken(FirebaseToken);

                    // The listener receives this dialog's own spinner and the dialog, and the
                    // dialog stays open until the listener closes it.
                    otpConfirmListener.onOtpConfirm(ncellOTP, progressBarVerify, dialogVerifyNumber);

                }
            }
        });

        // Resend blocks touches and dismisses this dialog right away, then reuses the phone-number
        // listener with the caller's progressBar rather than this dialog's spinner, passing the
        // already dismissed dialog.
        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBarVerify.setVisibility(View.VISIBLE);

                dialogVerifyNumber.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                dialogVerifyNumber.dismiss();

                NcellPhoneNumber ncellPhoneNumber = new NcellPhoneNumber();
                ncellPhoneNumber.setPhone(phone_number);

                phoneNumberConfirmListener.onPhoneNumberConfirm(ncellPhoneNumber, progressBar, dialogVerifyNumber);
            }
        });

    }

    /**
     * Shows the OTP dialog for a flow that can deliver the code by phone or by email; the mode
     * comes from the previous call's froms, the from argument and whether a phone number exists,
     * and every action goes to maxTVCofirmListener with a pin value and a tag string.
     */
    public void showOtpDialogMax(final Context context, final String opertaorName, final String operatorPhone, final String phone_number, final ProgressBar progressBar, final String from, final String email){
        dialogVerifyNumber = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);

        View mDialogView = dialogVerifyNumber.getLayoutInflater().inflate(R.layout.ncell_login_verify, null);
        dialogVerifyNumber.setContentView(mDialogView);

        TextView phoneNoStatic = (TextView) dialogVerifyNumber.findViewById(R.id.phone_no_static);
        EditText etOne = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_one);
        EditText etTwo = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_two);
        EditText etThree = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_three);
        EditText etFour= (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_fourth);
        EditText etFifth = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_fifth);
        EditText etSixth = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_sixth);
        TextView resendOtp = (TextView) dialogVerifyNumber.findViewById(R.id.resend_otp);
        TextView sendOtp = dialogVerifyNumber.findViewById(R.id.send_Otp);
        TextView notPhone = dialogVerifyNumber.findViewById(R.id.not_phone);


        final Button button = (Button) dialogVerifyNumber.findViewById(R.id.login_dbtn_verify_code);
        ImageView verifyCancel = (ImageView) dialogVerifyNumber.findViewById(R.id.verify_cancel);
        ProgressBar progressBarVerify = (ProgressBar) dialogVerifyNumber.findViewById(R.id.progress_ncell_verify);


        verifyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogVerifyNumber.dismiss();
            }
        });

        try {
            Snackbar sb = Snackbar.make(dialogVerifyNumber.findViewById(android.R.id.content), "Code Send Successfully.", Snackbar.LENGTH_SHORT);
            sb.show();
        } catch (Exception ex){
            ex.printStackTrace();
        }

        ArrayList<EditText> editTextArrayList = new ArrayList<EditText>();
        editTextArrayList.add(etOne);
        editTextArrayList.add(etTwo);
        editTextArrayList.add(etThree);
        editTextArrayList.add(etFour);
        editTextArrayList.add(etFifth);
        editTextArrayList.add(etSixth);

        editTextFocousNextEditText(editTextArrayList);
        // Counts every call on the shared application counter, whichever delivery mode ends up
        // chosen.
        MainApplication.emailOTpCount++;

        dialogVerifyNumber.show();

        // Phone or email condition

        if(froms.equalsIgnoreCase("email")){
            // froms here still holds the value left by the previous call on this instance, so an
            // earlier switch to email keeps email mode from now on.
            emailOTP = true;
        }

        // Email mode is chosen when the latch is set, when from is "resendPhone", or when there is
        // no phone number; it records "email" in froms and relabels the two links for an email
        // delivery.
        if(emailOTP || from.equalsIgnoreCase("resendPhone") || phone_number == null || phone_number.equalsIgnoreCase("")) {
            froms = "email";
            sendOtp.setText("Send OTP by Phone");
            notPhone.setText("Not my Email");

            sendOtp.setPaintFlags(sendOtp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            notPhone.setPaintFlags(notPhone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            if(email != null && !email.equalsIgnoreCase("")){
                String[] emailString = email.split("@");
                // Up to the first two characters of the part before '@' stay visible. For
                // example, the local part "abcd" becomes "ab******". If there is no '@', the label
                // keeps its layout text.
                String onlyEmail = emailString[0].substring(0, Math.min(2, emailString[0].length())) + "******";

                if(emailString.length > 1){
                    String fullEmail = onlyEmail + "@" + emailString[1];
                    phoneNoStatic.setText(fullEmail);
                }
            }

        }
        else {
            // Only reached with a non-null, non-empty phone number, because those cases take the
            // email branch above.
            froms = "phone";
            // Masks the middle of the number: "9812345678" becomes "98******78"; the number needs
            // at least eight characters or substring throws.
            String new_phone = phone_number.substring(0,2) + "******" + phone_number.substring(8);
            phoneNoStatic.setText("+977 " + new_phone);
        }

        // Both links are made visible in either mode; only their text differs between the
        // branches.
        sendOtp.setVisibility(View.VISIBLE);
        notPhone.setVisibility(View.VISIBLE);





        sendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When from is "resendPhone" this link asks for a phone delivery: with no number
                // it shows the operator contact alert, otherwise it sets froms to "phone" and
                // calls the listener with pin 0 and the tag "resendEmail".
                if(from.equalsIgnoreCase("resendPhone")){
                    if(phone_number == null){
                        showNotPhonOrEmail(context, opertaorName, operatorPhone);
                    }
                    else if(phone_number.equalsIgnoreCase("")){
                        showNotPhonOrEmail(context, opertaorName, operatorPhone);
                    }
                    else {
                        progressBarVerify.setVisibility(View.VISIBLE);
                        froms = "phone";
                        maxTVCofirmListener.onMaxTVConfirmListner(progressBarVerify, email, phone_number, opertaorName, operatorPhone, 0, mDialogView, "resendEmail", froms, dialogVerifyNumber);

                    }
                } else {
                    // In the other case it asks for an email delivery: with no email it shows the
                    // contact alert, otherwise it sets froms to "email" and calls the listener
                    // with pin 0 and the tag "resendPhone".
                    if(email == null){
                        showNotPhonOrEmail(context, opertaorName, operatorPhone);
                    }
                    else if(email.equalsIgnoreCase("")){
                        showNotPhonOrEmail(context, opertaorName, operatorPhone);
                    }
                    else {
                        progressBarVerify.setVisibility(View.VISIBLE);
                        froms = "email";
                        maxTVCofirmListener.onMaxTVConfirmListner(progressBarVerify, email, phone_number, opertaorName, operatorPhone, 0, mDialogView, "resendPhone", froms, dialogVerifyNumber);

                    }
                }


            }

        });


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBarVerify.setVisibility(View.VISIBLE);

                // Any empty field stops verification with an error on the sixth field and hides
                // the spinner again.
                if(validateEditText(etOne) || validateEditText(etTwo) || validateEditText(etThree) || validateEditText(etFour) || validateEditText(etFifth) || validateEditText(etSixth)){
                    etSixth.setError("Please enter your OTP");
                    progressBarVerify.setVisibility(View.GONE);
                    return;
                }


                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSixth.getWindowToken(), 0);

                progressBarVerify.setVisibility(View.VISIBLE);

                if(validateEditText(etOne) || validateEditText(etTwo) || validateEditText(etThree) || validateEditText(etFour) || validateEditText(etFifth) || validateEditText(etSixth)){
                    etSixth.setError("Please enter your OTP");
                    progressBarVerify.setVisibility(View.GONE);

                } else {

                    NcellPhoneNumber ncellPhoneNumber = new NcellPhoneNumber();
                    ncellPhoneNumber.setPhone(phone_number);

                    String pin = etOne.getText().toString() + etTwo.getText().toString() + etThree.getText().toString() + etFour.getText().toString() + etFifth.getText().toString() + etSixth.getText().toString();

                    // parseInt turns the joined code into a number, so "012345" reaches the
                    // listener as 12345, and non-digit text throws NumberFormatException; froms is
                    // passed as both the from and send arguments.
                    maxTVCofirmListener.onMaxTVConfirmListner(progressBarVerify, email, phone_number, opertaorName, operatorPhone, Integer.parseInt(pin), mDialogView, froms, froms, dialogVerifyNumber);

                }
            }
        });

        // Whatever the mode, this link only shows the operator contact details and does not close
        // the OTP dialog.
        notPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotPhonOrEmail(context, opertaorName, operatorPhone);
            }
        });

        // Resend blocks touches at once but dismisses the dialog only after 5000 ms, while the
        // listener call below runs immediately with pin 0.
        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBarVerify.setVisibility(View.VISIBLE);

                dialogVerifyNumber.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                // The Handler is created in the click callback on the UI thread, so the delayed
                // dismissal runs on that thread's looper; the runnable reads the field, so it
                // closes whichever dialog the field holds when the delay ends.
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                dialogVerifyNumber.dismiss();
                            }
                        },
                        5000);

                NcellPhoneNumber ncellPhoneNumber = new NcellPhoneNumber();
                ncellPhoneNumber.setPhone(phone_number);


                // The tag follows the from argument ("resendPhone" or "resendEmail"), while froms
                // passes on the mode this dialog last set.
                if(from.equalsIgnoreCase("resendPhone")){
                    maxTVCofirmListener.onMaxTVConfirmListner(progressBarVerify, email, phone_number, opertaorName, operatorPhone, 0, mDialogView, "resendPhone", froms, dialogVerifyNumber);
                } else {
                    maxTVCofirmListener.onMaxTVConfirmListner(progressBarVerify, email, phone_number, opertaorName, operatorPhone, 0, mDialogView, "resendEmail", froms, dialogVerifyNumber);
                }

            }
        });

    }

    /**
     * Shows a cancelable alert that tells the user to contact their LCO and lists the given name
     * and phone, each on its own line after a leading line separator; a null name or phone appears
     * as the text null.
     */
    private void showNotPhonOrEmail(Context context, String name, String phone){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle("Please Contact your LCO to update your email/phone");

        String msg = System.getProperty("line.separator") + "Name: " + name + System.getProperty("line.separator") + "Phone Number: " + phone;

        // Setting Dialog Message
        alertDialog.setMessage(msg);

        alertDialog.setPositiveButton("OK",
                (dialog, which) -> {
                    dialog.dismiss();
                });

        // Showing Alert Message
        AlertDialog alert = alertDialog.create();
        alert.setCancelable(true);
        alert.show();
    }

    /**
     * Shows the OTP dialog for a package subscription; the package arguments are kept so that
     * resend can call the resend listener with them and verify can pass timeSpan, duration, phone
     * number and is_subscribe to the package listener.
     */
    public void showOtpDialogPackage(Context context, final int channelPackageId, final String timeSpan, final String duration, final String is_subscribe, final String phone_number, final ProgressBar progressBar){
        dialogVerifyNumber = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);

        View mDialogView = dialogVerifyNumber.getLayoutInflater().inflate(R.layout.ncell_login_verify, null);
        dialogVerifyNumber.setContentView(mDialogView);

        TextView phoneNoStatic = (TextView) dialogVerifyNumber.findViewById(R.id.phone_no_static);
        EditText etOne = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_one);
        EditText etTwo = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_two);
        EditText etThree = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_three);
        EditText etFour = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_fourth);
        EditText etFifth = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_fifth);
        EditText etSixth = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_sixth);
        TextView resendOtp = (TextView) dialogVerifyNumber.findViewById(R.id.resend_otp);
        final Button button = (Button) dialogVerifyNumber.findViewById(R.id.login_dbtn_verify_code);
        ImageView verifyCancel = (ImageView) dialogVerifyNumber.findViewById(R.id.verify_cancel);
        ProgressBar progressBarVerify = (ProgressBar) dialogVerifyNumber.findViewById(R.id.progress_ncell_verify);


        verifyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogVerifyNumber.dismiss();
            }
        });

        try {
            // Anchored on the inflated layout itself rather than on the window's content view as
            // the other OTP dialogs do; failures are printed and swallowed.
            Snackbar sb = Snackbar.make(mDialogView, "Code Send Successfully.", Snackbar.LENGTH_SHORT);
            sb.show();
        } catch (Exception ex){
            ex.printStackTrace();
        }

        ArrayList<EditText> editTextArrayList = new ArrayList<EditText>();
        editTextArrayList.add(etOne);
        editTextArrayList.add(etTwo);
        editTextArrayList.add(etThree);
        editTextArrayList.add(etFour);
        editTextArrayList.add(etFifth);
        editTextArrayList.add(etSixth);

        editTextFocousNextEditText(editTextArrayList);

        // Shows the number with the +977 prefix as received, unmasked.
        phoneNoStatic.setText("+977 " + phone_number);

        dialogVerifyNumber.show();



        // Resend dismisses the dialog at once and hands the number and all package arguments to
        // the resend listener; the NcellPhoneNumber built here is not passed on.
        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBarVerify.setVisibility(View.VISIBLE);

                dialogVerifyNumber.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                dialogVerifyNumber.dismiss();

                NcellPhoneNumber ncellPhoneNumber = new NcellPhoneNumber();
                ncellPhoneNumber.setPhone(phone_number);

                ncellPhoneNumberResendConfirmListner.onNcellPhoneNumberResendConfirm(phone_number, channelPackageId, timeSpan, duration, is_subscribe);
            }
        });


        button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressBarVerify.setVisibility(View.VISIBLE);

                        // An empty field returns before any touch blocking, so the dialog stays
                        // interactive on this path.
                        if (validateEditText(etOne) || validateEditText(etTwo) || validateEditText(etThree) || validateEditText(etFour) || validateEditText(etFifth) || validateEditText(etSixth)) {
                            etSixth.setError("Please enter your OTP");
                            progressBarVerify.setVisibility(View.GONE);
                            return;
                        }


                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etSixth.getWindowToken(), 0);

                        progressBarVerify.setVisibility(View.VISIBLE);

                        // Touches are blocked before the second check; they are cleared only on
                        // that check's failure path, so on success the window stays untouchable
                        // until the listener changes or closes it.
                        dialogVerifyNumber.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        if (validateEditText(etOne) || validateEditText(etTwo) || validateEditText(etThree) || validateEditText(etFour) || validateEditText(etFifth) || validateEditText(etSixth)) {
                            etSixth.setError("Please enter your OTP");
                            progressBarVerify.setVisibility(View.GONE);
                            dialogVerifyNumber.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                        } else {

                            NcellOTP ncellOTP = new NcellOTP();
                            dialogVerifyNumber.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                            String pin = etOne.getText().toString() + etTwo.getText().toString() + etThree.getText().toString() + etFour.getText().toString() + etFifth.getText().toString() + etSixth.getText().toString();

                            ncellOTP.setPhone(phone_number);
                            ncellOTP.setCode(pin);

                            String FirebaseToken = FirebaseInstanceId.getInstance().getToken();
                            ncellOTP.setFirebaseToken(FirebaseToken);

                            // The package arguments map in order onto the listener's s, x, m and
                            // z: timeSpan, duration, phone number, is_subscribe.
                            otpConfirmPackageListener.otpConfirmPackageListener(dialogVerifyNumber, ncellOTP, timeSpan, duration, phone_number, is_subscribe, mDialogView, progressBarVerify);

                        }
                    }
                });

    }

    /**
     * Shows the reset-code dialog using a local dialog rather than the shared field, so its
     * handlers always act on this dialog; both buttons send the joined code to
     * resetPasswordListener, with the mode string "resend" for resend and "" for submit.
     */
    public void showResetPasswordDialog(Context context){
        Dialog dialogVerifyNumber = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);

        View mDialogView = dialogVerifyNumber.getLayoutInflater().inflate(R.layout.password_reset_code, null);
        dialogVerifyNumber.setContentView(mDialogView);

        EditText etOne = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_one);
        EditText etTwo = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_two);
        EditText etThree = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_three);
        EditText etFour = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_fourth);
        EditText etFifth = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_fifth);
        EditText etSixth = (EditText) dialogVerifyNumber.findViewById(R.id.edit_text_sixth);
        TextView resendOtp = (TextView) dialogVerifyNumber.findViewById(R.id.resend_otp);
        final Button button = (Button) dialogVerifyNumber.findViewById(R.id.login_dbtn_verify_code);
        ImageView verifyCancel = (ImageView) dialogVerifyNumber.findViewById(R.id.verify_cancel);
        ProgressBar progressCodeSend = (ProgressBar) dialogVerifyNumber.findViewById(R.id.progress_password_reset);

        // The spinner starts hidden and is shown only when a request is sent.
        progressCodeSend.setVisibility(View.GONE);


        verifyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogVerifyNumber.dismiss();
            }
        });

        try {
            Snackbar sb = Snackbar.make(mDialogView, "Code Send Successfully.", Snackbar.LENGTH_SHORT);
            sb.show();
        } catch (Exception ex){
            ex.printStackTrace();
        }

        ArrayList<EditText> editTextArrayList = new ArrayList<EditText>();
        editTextArrayList.add(etOne);
        editTextArrayList.add(etTwo);
        editTextArrayList.add(etThree);
        editTextArrayList.add(etFour);
        editTextArrayList.add(etFifth);
        editTextArrayList.add(etSixth);

        editTextFocousNextEditText(editTextArrayList);

        dialogVerifyNumber.show();



        resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressCodeSend.setVisibility(View.VISIBLE);
                // Resend does no validation, so the code sent with "resend" may be partial or
                // empty.
                String pin = etOne.getText().toString() + etTwo.getText().toString() + etThree.getText().toString() + etFour.getText().toString() + etFifth.getText().toString() + etSixth.getText().toString();

                resetPasswordListener.onRestPasswordConfrim(pin, mDialogView, dialogVerifyNumber, "resend", progressCodeSend);
            }
        });


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the OTP dialogs, failed validation here never touches the spinner,
                // because it is only shown on the success path below.
                if(validateEditText(etOne) || validateEditText(etTwo) || validateEditText(etThree) || validateEditText(etFour) || validateEditText(etFifth) || validateEditText(etSixth)){
                    etSixth.setError("Please enter your OTP");
                    return;
                }

                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSixth.getWindowToken(), 0);

                if(validateEditText(etOne) || validateEditText(etTwo) || validateEditText(etThree) || validateEditText(etFour) || validateEditText(etFifth) || validateEditText(etSixth)){
                    etSixth.setError("Please enter valid code");


                } else {
                    progressCodeSend.setVisibility(View.VISIBLE);

                    String pin = etOne.getText().toString() + etTwo.getText().toString() + etThree.getText().toString() + etFour.getText().toString() + etFifth.getText().toString() + etSixth.getText().toString();
                    resetPasswordListener.onRestPasswordConfrim(pin, mDialogView, dialogVerifyNumber, "", progressCodeSend);

                }
            }
        });

    }

    /**
     * Each setter replaces any listener set before it; one NcellDialog holds at most one listener
     * of each kind.
     */
    public void setOnPhoneNumberConfirmListner(NcellPhoneNumberConfirmListener nl){
        phoneNumberConfirmListener = nl;
    }

    public void setOnNcellPhoneNumberResendConfirmListner(NcellPhoneNumberResendConfirmListener nl){
        ncellPhoneNumberResendConfirmListner = nl;
    }

    public void setOnRestPasswordConfirmListner(ResetPasswordListener nl){
        resetPasswordListener = nl;
    }

    public void setOnOtpConfirmListner(NcellOtpConfirmListener nl){
        otpConfirmListener = nl;
    }
    public void setOnOtpPackageConfirmListner(NcellOtpPackageConfirmListener nl){
        otpConfirmPackageListener = nl;
    }

    /**
     * Receives the entered number, the spinner to hide and the dialog to close.
     */
    public interface NcellPhoneNumberConfirmListener {
        void onPhoneNumberConfirm(NcellPhoneNumber phone_number, ProgressBar progressBar, Dialog dialog);
    }

    /**
     * resendOrSubmit is "resend" for a resend request and "" for a code submission.
     */
    public interface ResetPasswordListener {
        void onRestPasswordConfrim(String code, View dialogView, Dialog dialog, String resendOrSubmit, ProgressBar progressBar);
    }

    public interface NcellPhoneNumberResendConfirmListener {
        void onNcellPhoneNumberResendConfirm(String getPhoneNumber, int channelPackageId, String timeSpan, String duration, String is_subscribe);
    }

    public interface NcellOtpConfirmListener {
        void onOtpConfirm(NcellOTP ncellOTP, ProgressBar progressBar, Dialog dialog);
    }

    public interface MaxTVCofirmListener {
        /**
         * pin is 0 for resend and switch requests and the parsed code on verify; from carries a
         * tag such as "resendEmail", "resendPhone" or the current mode, and send carries froms.
         */
        void onMaxTVConfirmListner(ProgressBar progress, String email, String phone, String operatorName, String operatorPhone, int pin, View VW, String from, String send, Dialog diall);
    }

    public interface NcellOtpPackageConfirmListener {
        /**
         * Called with the dialog, the OTP holding phone, code and Firebase token, then timeSpan,
         * duration, phone number, is_subscribe, the inflated view and the spinner, in that order.
         */
        void otpConfirmPackageListener(Dialog dialog, NcellOTP nl, String s, String x, String m, String z, View s2, ProgressBar pb);
    }

    /**
     * Returns true when the field is empty, so every caller treats true as a failed check; text of
     * only spaces counts as filled.
     */
    private boolean validateEditText(EditText editText){
        if(editText.getText().toString().isEmpty()){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gives each field a watcher that knows its position in the list, from 0 to 5, together with
     * the whole list.
     */
    private void editTextFocousNextEditText(final ArrayList<EditText> editTextArrayList){
        for(EditText editT: editTextArrayList){
            editT.addTextChangedListener(new LoginActivity.MTextWatcher(editTextArrayList.indexOf(editT), editTextArrayList));
        }
    }

    /**
     * Must be set before showOtpDialogMax can handle any click, because all of its actions call
     * this listener.
     */
    public void setMaxCOnfirmListner(MaxTVCofirmListener nl){
        maxTVCofirmListener = nl;
    }
}
