/*
 * Lets a user request a password reset by email. onCreate binds the views, sets the logo rotation,
 * hides the keyboard and wires the send and back buttons. Send checks that the email box is not
 * empty, shows a blocking progress dialog and POSTs the address. The response hides the dialog and
 * then either opens a confirmation dialog, whose OK button opens LoginActivity, or toasts the
 * server's message. showpDialog sets the progress dialog field before any call to hidepDialog,
 * which needs it to be non-null.
 */
package com.lornerel.android.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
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

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.et_email_address)
    EditText etEmailAddress;

   @BindView(R.id.tv_btn_send)
   TextView  tvBtnSend;

    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    ProgressDialog progDailog;
    Dialog dialog;

    RequestQueue requestQueue;
    /**
     * Address for the reset POST, read once when the class is loaded.
     */
    private static final String ForgotPasswordURL  = Constant.FORGOT_PASSWORD;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgot_password);


        ButterKnife.bind(this);

        final Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        ivLogo.setAnimation(animRotate);
        requestQueue = Volley.newRequestQueue(this);

        hideKeyBoard();

        tvBtnSend.setOnClickListener(this);
        ivBtnBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view == tvBtnSend) {
            Validation();

        }else if (view == ivBtnBack){
            finish();
        }
    }

    private void Validation() {

        // Only emptiness is checked, so whitespace or a malformed address still goes to the
        // server.
        if (TextUtils.isEmpty(etEmailAddress.getText().toString())) {
            Toast.makeText(this, "Please enter register Email ID", Toast.LENGTH_SHORT).show();
        } else {
            ForgotPassword();

        }
    }

    private void ForgotPassword() {

        // Shown before the request is queued and not cancelable, so the user cannot resend while
        // it is pending. Both listeners hide it.
        showpDialog();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ForgotPasswordURL,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        hidepDialog();

                        try {
                            JSONObject jsonObject = new JSONObject(response);


                            // getString throws if Status or Message is missing, and the catch only
                            // logs. Such a response closes the progress dialog and shows nothing.
                            // The match is case-sensitive: only the exact word succeed opens the
                            // confirmation.
                            if (jsonObject.getString("Status").equals("succeed") ) {

                                PasswordSentMessage();
                            }else{
                                String emailMsg  = jsonObject.getString("Message");
                                Toast.makeText(getApplication(), emailMsg, Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Errors only hide the progress dialog; no message is shown.
                        hidepDialog();

                    }
                }) {

            @Override
            protected Map<String,String> getParams() {
                Map<String,String> params = new HashMap<String, String>();
                params.put("EmailAddress", etEmailAddress.getText().toString());

                return params;
            }
        };


        // The first attempt waits 30 s. The single retry waits 30 s plus 30 s times the backoff
        // multiplier (60 s with the default of 1), so the dialog can stay up about 90 s before the
        // error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);

    }


    private void showpDialog () {
        // Indeterminate and untitled. The returned dialog is kept so hidepDialog can dismiss it.
        progDailog = ProgressDialog.show(this, null, "Loading...", true);
        progDailog.setCancelable(false);
    }

    private void hidepDialog() {
        // The check keeps an already dismissed dialog from being dismissed again.
        if (progDailog.isShowing())
            progDailog.dismiss();
    }

    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * The soft-input mode keeps the keyboard hidden when the window gains focus, so it does not
     * open over the email field on its own.
     */
    private void hideKeyBoard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void PasswordSentMessage() {
        // A new dialog is built on each success. It is not cancelable, so OK is its only way out.
        dialog = new Dialog(ForgotPasswordActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_forgot_password);

        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // Dismissed here because the dialog has no other close path.
                dialog.dismiss();

            }
        });

        dialog.show();

    }


}
