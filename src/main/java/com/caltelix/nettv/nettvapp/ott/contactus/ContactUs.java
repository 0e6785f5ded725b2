/*
 * Shows the contact form, checks its input and submits it through ContactPresImpl, then reports
 * the server's reply in a Snackbar and clears the form on success. Alongside the form it fills a
 * help-desk line from the stored VersionCheck phone numbers and keeps a notification badge in step
 * with the application-wide count, updated through EventBus posts of the MainApplication object.
 * Its Realm instance and EventBus registration are opened in onCreate and released in onDestroy.
 * On resume it restarts from the splash screen when the app stayed in the background longer than
 * the application's configured limit.
 */
package com.caltelix.nettv.nettvapp.ott.contactus;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltelix.nettv.nettvapp.MainApplication;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.User;
import com.caltelix.nettv.nettvapp.ott.entity.UserSuccess;
import com.caltelix.nettv.nettvapp.ott.entity.VersionCheck;
import com.caltelix.nettv.nettvapp.ott.notification.NotificationActivity;
import com.caltelix.nettv.nettvapp.ott.realmoperations.RealmRead;
import com.caltelix.nettv.nettvapp.ott.splash.SplashScreenActivity;
import com.caltelix.nettv.nettvapp.ott.utils.LinkConfig;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ContactUs extends AppCompatActivity implements ContactAPIInteface.ContactView{
    EditText name;
    EditText email;
    EditText subject;
    EditText message;
    EditText phone;
    Button text_submit;
    ImageView backImage;
    /**
     * Copies of the form fields, trimmed except for phone, overwritten on every submit tap.
     */
    String uemail;
    String uname;
    String usubject;
    String uphone;
    String umessage;
    User user;
    Realm realm;
    ContactAPIInteface.ContactPresenter contactPresenter;

    private MainApplication mainApplication;

    @BindView(R.id.frame_notificaion)
    FrameLayout frameNotification;
    @BindView(R.id.number_notification)
    TextView notificationNumber;

    TextView helpDeskNumber;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    /**
     * Whole-string match of exactly ten digits, so "0123456789" passes and "12345" or
     * "012-345-6789" fails.
     */
    String phonePattern ="[0-9]{10}";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us_new);
        // Binding has to happen before frameNotification and notificationNumber are used below.
        ButterKnife.bind(this);
        mainApplication = (MainApplication) getApplicationContext();

        realm = Realm.getDefaultInstance();
        user = RealmRead.findUser(realm);
        // Status and navigation bar colors can only be set from API 21 (Lollipop) onward.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        // First stored VersionCheck row; its support phone list drives the help-desk text further
        // down.
        VersionCheck versionCheck=realm.where(VersionCheck.class).findFirst();
        contactPresenter = new ContactPresImpl(this);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Guests get no notification entry point at all.
        if (user.getUserType().equalsIgnoreCase(LinkConfig.LOGIN_GUEST)){
            frameNotification.setVisibility(View.GONE);
        }
        if(mainApplication.notificationCount == 0){
            notificationNumber.setVisibility(View.GONE);
        }else{
            notificationNumber.setText(""+mainApplication.notificationCount);
            notificationNumber.setVisibility(View.VISIBLE);
        }

        // Paired with unregister in onDestroy; registration lets onMessageEvent receive the
        // MainApplication posted from any screen.
        EventBus.getDefault().register(this);
        frameNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContactUs.this,NotificationActivity.class);
                // Opening notifications resets the shared count to zero and posts it so other
                // registered screens can react; onMessageEvent ignores a zero count, so this post
                // does not re-show the badge.
                notificationNumber.setVisibility(View.GONE);
                mainApplication.notificationCount = 0;
                EventBus.getDefault().post(mainApplication);
                startActivity(intent);
            }
        });


        backImage = (ImageView) findViewById(R.id.setting_back);
        name = (EditText) findViewById(R.id.editText_name);
        subject=(EditText)findViewById(R.id.editText_subject);
        helpDeskNumber= (TextView)findViewById(R.id.helpdesk_number);
        email = (EditText) findViewById(R.id.editText_email);
        phone = (EditText) findViewById(R.id.editText_phone);
        message = (EditText) findViewById(R.id.editText_message);
        text_submit = (Button)findViewById(R.id.submit_text);

        String phone_text = "";
        if(versionCheck.getSupportPhoneNumber().size() > 0) {
            Timber.d("supportphone" + versionCheck.getSupportPhoneNumber().get(0));
        }
        if(versionCheck.getSupportPhoneNumber().size() <= 0){
            helpDeskNumber.setText("0000000001 | 0000000002 | 0000000003");
        }
        else{
            // Joins the numbers with " | " between them and none after the last, so [A, B, C]
            // becomes "A | B | C".
            for(int i=0; i<versionCheck.getSupportPhoneNumber().size();i++) {
                if(i < versionCheck.getSupportPhoneNumber().size()-1) {
                    phone_text = phone_text + versionCheck.getSupportPhoneNumber().get(i) + " | "; }
                else if(i == versionCheck.getSupportPhoneNumber().size() - 1){
                    phone_text = phone_text + versionCheck.getSupportPhoneNumber().get(i);
                }else{
                    phone_text = phone_text + versionCheck.getSupportPhoneNumber().get(i) + " | ";
                }

            }
            helpDeskNumber.setText(phone_text);
        }

        text_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uname=name.getText().toString().trim();
                usubject=subject.getText().toString().trim();
                uemail=email.getText().toString().trim();
                uphone=phone.getText().toString();
                umessage=message.getText().toString().trim();

                // Format checks run only on a non-empty email or phone, so an empty field skips to
                // the required-field check below; subject is the one field allowed to stay blank.
                if (!(uemail.matches(emailPattern))&& !(uemail.isEmpty())){
                    Snackbar.make(findViewById(android.R.id.content), "Invalid Email Address", Snackbar.LENGTH_SHORT).show();

                }
                else if (!(uphone.matches(phonePattern)) && !(uphone.isEmpty())){
                    Snackbar.make(findViewById(android.R.id.content), "Invalid Phone", Snackbar.LENGTH_SHORT).show();
                }
                else
               if(uphone.isEmpty() || uname.isEmpty() || uemail.isEmpty() ||
                        uphone.isEmpty() || umessage.isEmpty() ) {
                    Snackbar.make(findViewById(android.R.id.content), "Please fill up the form.", Snackbar.LENGTH_SHORT).show();
                }
                else {
                    // Only reached when every check passes; the reply returns through
                    // onFinishGettingContactData or onErrorGettingContactData on the main thread.
                    contactPresenter.getContactData(uname,uemail,usubject,uphone,umessage);
                }

            }
        });
        backImage.setClickable(true);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy(){
        EventBus.getDefault().unregister(this);
        // Closes the Realm opened in onCreate; the user and versionCheck objects read from it must
        // not be used after this.
        realm.close();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication mainApplication){
        // Only shows the badge for a non-zero count; a zero count leaves the current visibility as
        // it is.
        if(mainApplication.notificationCount != 0){
            notificationNumber.setVisibility(View.VISIBLE);
            notificationNumber.setText(""+mainApplication.notificationCount);
        }
    }

    @Override
    public void onFinishGettingContactData(UserSuccess userSuccess) {
        // Clearing all five fields only on success lets the user retry a failed submission without
        // retyping.
        clearEditText(name);
        clearEditText(subject);
        clearEditText(email);
        clearEditText(message);
        clearEditText(phone);
        Snackbar.make(findViewById(android.R.id.content), userSuccess.getMessage(), Snackbar.LENGTH_SHORT).show();

    }

    @Override
    public void onErrorGettingContactData(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Records when the screen left the foreground; onResume measures elapsed time against this
        // stamp.
        mainApplication.setBackgroundTimeOutForUpdate(System.currentTimeMillis());
        Timber.d("onPause: "+mainApplication.getBackgroundTimeOutForUpdate());
    }

    @Override
    protected void onResume() {
        super.onResume();

        long milli = System.currentTimeMillis() - mainApplication.getBackgroundTimeOutForUpdate();

        // Elapsed milliseconds since the last onPause stamp; exceeding timeInBackgroungForRestart
        // clears the task, relaunches the splash screen and finishes this activity. Example: stamp
        // 1000 and now 5000 give 4000 ms, compared against the limit.
        if((milli) > mainApplication.timeInBackgroungForRestart){
            Timber.d("onResume:inbackground more than 10 secs");
            Intent intent = new Intent(this, SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else{
            Timber.d("onResume: not in background");
        }
    }

    public void clearEditText(EditText editText) {
        editText.setText("");
    }
}
