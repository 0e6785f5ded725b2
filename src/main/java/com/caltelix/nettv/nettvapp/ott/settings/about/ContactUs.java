/*
 * Shows the contact form, validates its input on submit, hands valid values to the presenter, and
 * shows the outcome as a snackbar. On success it waits two seconds and then opens the main screen
 * with position 8 in the intent extras. The presenter is created before the views are bound, and
 * results come back on the main thread through the two view callbacks.
 */
package com.caltelix.nettv.nettvapp.ott.settings.about;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.caltelix.nettv.nettvapp.MainActivity;
import com.caltelix.nettv.nettvapp.R;
import com.caltelix.nettv.nettvapp.ott.entity.SignUp;

public class ContactUs extends AppCompatActivity implements ContactAPIInteface.ContactView {

    String  emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    /**
     * Requires exactly ten digits with no spaces or signs, because String.matches checks the whole
     * string. For example, 9812345678 passes and +9779812345678 fails.
     */
    String phonePattern="[0-9]{10}";
    String name,email,phone,message,subject;
    EditText nameEditText,subjectEditText,emailEditText,phoneEditText,messageEditText;
    Button submitButton;

    ContactAPIInteface.ContactPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us_new);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimary));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.colorPrimary));
        }
        presenter = new ContactPresImpl(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        nameEditText=(EditText)findViewById(R.id.editText_name);
        subjectEditText = (EditText) findViewById(R.id.editText_subject);
        emailEditText=(EditText)findViewById(R.id.editText_email);
        phoneEditText=(EditText)findViewById(R.id.editText_phone);
        messageEditText=(EditText)findViewById(R.id.editText_message);
        submitButton=(Button)findViewById(R.id.submit_text);

       submitButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               name=nameEditText.getText().toString().trim();
               subject=subjectEditText.getText().toString().trim();
               email=emailEditText.getText().toString().trim();
               // Phone is not trimmed, so a trailing space makes an otherwise valid ten-digit
               // number fail the pattern.
               phone=phoneEditText.getText().toString();
               message=messageEditText.getText().toString().trim();

               // The format checks skip empty fields. An empty email or phone therefore falls
               // through to the completeness check below and gets the fill-up message rather than
               // the invalid one.
               if (!email.matches(emailPattern)&&!email.isEmpty()) {
                   Snackbar.make(findViewById(android.R.id.content), "Invalid Email Address",
                           Snackbar.LENGTH_SHORT).show();
               } else if (!phone.matches(phonePattern)&&!phone.isEmpty()) {
                   Snackbar.make(findViewById(android.R.id.content), "Invalid Phone",
                           Snackbar.LENGTH_SHORT).show();
               } else {
                   // Subject is not checked and may be sent empty. Name, email, phone and message
                   // must all be non-empty.
                   if (phone.isEmpty()||name.isEmpty()||email.isEmpty()||phone.isEmpty()||message.isEmpty()){
                       Snackbar.make(findViewById(android.R.id.content), "Please fill up the form.",
                               Snackbar.LENGTH_SHORT).show();
                   } else {
                       presenter.getContactData(name,email,subject,phone,message);
                   }
               }
           }
       });
    }

    @Override
    public void onFinishGettingContactData(SignUp signUp) {
        Snackbar.make(findViewById(android.R.id.content), signUp.getMessage(),
          Snackbar.LENGTH_SHORT).show();
        // The Handler is created on the main thread here, so the delayed start runs there after
        // 2000 ms, letting the snackbar show first. This activity is not finished when the main
        // screen opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ContactUs.this, MainActivity.class);
                intent.putExtra("position",8);
                startActivity(intent);
            }
        },2000);
    }

    @Override
    public void onErrorGettingContactData(String message) {
        Snackbar.make(findViewById(android.R.id.content), message,
                Snackbar.LENGTH_SHORT).show();
    }
}
