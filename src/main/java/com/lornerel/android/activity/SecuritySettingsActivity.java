/*
 * Changes the signed-in member's password: the member id from "mypref" with the old and the new
 * password is posted to Constant.ChangeMemberPassword. On success a toast shows and the screen
 * closes; otherwise the server's message is shown.
 */
package com.lornerel.android.activity;

import android.app.ProgressDialog;
import android.content.Context;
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

public class SecuritySettingsActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView ivBtnBack;
    EditText etOldPassword, etNewPassword;
    TextView tvBtnChangePassword;
    ProgressDialog progDailog;
    RequestQueue requestQueue;
    /**
     * MemberID is read once in onCreate; the two passwords are captured on each tap, and getParams
     * sends these strings rather than reading the views.
     */
    String MemberID, OldPassword, NewPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_settings);
        // With no UserId stored the id is empty, and that empty id is still posted.
        MemberID = getApplicationContext().getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("UserId", "");
        requestQueue = Volley.newRequestQueue(this);

        ivBtnBack = findViewById(R.id.iv_btn_back);
        etOldPassword = findViewById(R.id.et_old_password);
        etNewPassword = findViewById(R.id.et_new_password);
        tvBtnChangePassword = findViewById(R.id.tv_btn_change_password);

        ivBtnBack.setOnClickListener(this);
        tvBtnChangePassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == ivBtnBack) {
            finish();
        } else if (v == tvBtnChangePassword) {
            // Both are trimmed, so surrounding spaces never reach the server and an entry of only
            // spaces is refused by the check below.
            OldPassword = etOldPassword.getText().toString().trim();
            NewPassword = etNewPassword.getText().toString().trim();
            if (TextUtils.isEmpty(OldPassword) || TextUtils.isEmpty(NewPassword)) {
                Toast.makeText(getApplicationContext(), "Please fill the all Field", Toast.LENGTH_SHORT).show();
            } else {
                // Runs only when both trimmed passwords are non-empty, so the request always
                // carries two values.
                ChangePassword();
            }
        }
    }

    private void ChangePassword() {
        // The dialog cannot be cancelled; only the response or error listener hides it.
        showpDialog();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.ChangeMemberPassword,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hidepDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The keys here are lowercase, unlike the capitalised Status and
                            // Message read at sign-up. optString returns an empty string for an
                            // absent key, so a reply without message shows an empty toast.
                            String message = jsonObject.optString("message");
                            // The message shows whatever the status, so on success it appears just
                            // before the screen finishes.
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            // A missing or different status keeps the screen open with the fields
                            // as typed.
                            if ("succeed".equals(jsonObject.optString("status"))) {
                                finish();
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON only prints a trace; the dialog is already
                            // hidden and no toast appears.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors only hide the dialog, with no message, and leave both fields
                        // filled.
                        hidepDialog();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Built from the strings captured at the tap, so editing the fields after tapping
                // does not change what is sent.
                Map<String, String> params = new HashMap<String, String>();
                params.put("UserId", MemberID);
                params.put("OldPassword", OldPassword);
                params.put("NewPassword", NewPassword);
                return params;
            }
        };
        // Sending is asynchronous; ChangePassword returns at once and the listeners finish the
        // flow.
        requestQueue.add(stringRequest);
    }

    private void showpDialog() {
        // A new, non-cancellable dialog on every call, replacing the field's reference.
        progDailog = ProgressDialog.show(this, null, "Please wait.. ", true);
        progDailog.setCancelable(false);
    }

    private void hidepDialog() {
        // Skips dismiss when the dialog is no longer showing.
        if (progDailog.isShowing())
            progDailog.dismiss();
    }
}
