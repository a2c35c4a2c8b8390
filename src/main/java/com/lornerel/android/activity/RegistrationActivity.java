/*
 * Signs a new member up: the first and last name, email, mobile number and password are posted to
 * Constant.SIGN_UP. On success the screen closes back to login, where the new member can sign in;
 * otherwise the server's message is shown.
 */
package com.lornerel.android.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lornerel.android.R;
import com.lornerel.android.constant.Constant;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView ivBtnBack;
    EditText etFirstName, etLastName, etEmailAddress, etMobileNo, etPassword;
    TextView tvBtnRegister;
    /**
     * Made anew on every sign-up by showpDialog; hidepDialog reads it, so it may only be called
     * after a request has shown a dialog.
     */
    ProgressDialog progDailog;
    /**
     * A single Volley queue for the screen; Volley delivers the listeners' callbacks on the main
     * thread, so they can touch views and show toasts directly.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        requestQueue = Volley.newRequestQueue(this);

        ivBtnBack = findViewById(R.id.iv_btn_back);
        etFirstName = findViewById(R.id.et_first_name);
        etLastName = findViewById(R.id.et_last_name);
        etEmailAddress = findViewById(R.id.et_email_address);
        etMobileNo = findViewById(R.id.et_mobile_no);
        etPassword = findViewById(R.id.et_password);
        tvBtnRegister = findViewById(R.id.tv_btn_register);

        ivBtnBack.setOnClickListener(this);
        tvBtnRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference, so only the two views registered in onCreate do
        // anything.
        if (v == ivBtnBack) {
            finish();
        } else if (v == tvBtnRegister) {
            Validation();
        }
    }

    private void Validation() {
        // Only the password is trimmed before its check, so a password of spaces is refused while
        // a name of one space, for example " ", passes and is sent as typed.
        if (TextUtils.isEmpty(etFirstName.getText()) || TextUtils.isEmpty(etLastName.getText())
                || TextUtils.isEmpty(etEmailAddress.getText()) || TextUtils.isEmpty(etMobileNo.getText())
                || TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            Toast.makeText(this, "Please fill the all Field", Toast.LENGTH_SHORT).show();
        } else {
            SignUp();
        }
    }

    private void SignUp() {
        // The dialog cannot be cancelled, so the user waits until one of the two listeners below
        // hides it.
        showpDialog();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.SIGN_UP,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hidepDialog();
                        try {
                            JSONObject jObj = new JSONObject(response);
                            // optString gives an empty string when Status is absent, so a reply
                            // without it counts as a failure and shows its Message, or an empty
                            // toast.
                            if ("succeed".equals(jObj.optString("Status"))) {
                                Toast.makeText(getApplicationContext(), "Registered successfully, please login", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(RegistrationActivity.this, jObj.optString("Message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON only prints a trace; the dialog is already
                            // hidden and the screen stays open with no message.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors only hide the dialog, so no message appears and
                        // the form keeps its values for another try.
                        hidepDialog();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("FirstName", etFirstName.getText().toString());
                params.put("LastName", etLastName.getText().toString());
                params.put("EmailAddress", etEmailAddress.getText().toString());
                params.put("Mobile", etMobileNo.getText().toString());
                params.put("Password", etPassword.getText().toString().trim());
                return params;
            }
        };
        // Sending is asynchronous; SignUp returns at once and the listeners finish the work.
        requestQueue.add(stringRequest);
    }

    private void showpDialog() {
        // The indeterminate dialog is shown at once and the field is replaced on every call.
        progDailog = ProgressDialog.show(this, null, "Please wait.. ", true);
        progDailog.setCancelable(false);
    }

    private void hidepDialog() {
        // Skips dismiss when the dialog is already gone.
        if (progDailog.isShowing())
            progDailog.dismiss();
    }
}
