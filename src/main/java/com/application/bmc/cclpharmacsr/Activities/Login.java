/*
 * Collects the user name, employee id and mobile number, and refuses to go on while any of them is
 * blank. It then saves them with two flags and hands over to Splash.
 */
package com.application.bmc.cclpharmacsr.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.application.bmc.cclpharmacsr.R;

/**
 * Asks for the user name, the employee id and the mobile number that the rest of the app reads
 * from the prefs, stores them and hands on to Splash, which downloads the data.
 */
public class Login extends AppCompatActivity {

    EditText username, empid, mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        setTitle("Login");
        username = (EditText) findViewById(R.id.username);
        empid = (EditText) findViewById(R.id.empid);
        mobile = (EditText) findViewById(R.id.mobile);
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = username.getText().toString().trim();
                String id = empid.getText().toString().trim();
                String number = mobile.getText().toString().trim();
                // Checked after trim, so a field of only spaces counts as empty.
                if (name.isEmpty() || id.isEmpty() || number.isEmpty()) {
                    Toast.makeText(Login.this, "Enter User Name, Employee Id and Mobile Number", Toast.LENGTH_LONG).show();
                    return;
                }
                SharedPreferences.Editor editor = getSharedPreferences(ExtraClass.MyPREFERENCES, MODE_PRIVATE).edit();
                editor.putString("username", name);
                editor.putString("empid", id);
                editor.putString("MobileNumber", number);
                // Both flags are set true on every successful login.
                editor.putBoolean("isLoginChecked", true);
                editor.putBoolean("isft", true);
                // commit writes synchronously, so the values are stored before Splash starts and
                // reads them.
                editor.commit();
                startActivity(new Intent(Login.this, Splash.class));
                // Finishing removes Login from the back stack, so Back from Splash does not return
                // here.
                finish();
            }
        });
    }
}
