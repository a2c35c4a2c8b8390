/*
 * Signs a user in with a mobile number and password, saves the returned identity in the "mypref"
 * preferences, and opens the dashboard. onCreate binds the views, goes full screen, starts the
 * logo animation, and shows either the login form or the no-internet panel based on
 * DetectConnection; Retry repeats that check. Login posts the form through Volley while a
 * non-cancelable SimpleArcDialog is shown, and both the success and error callbacks close it. The
 * saved "UserId" is what other screens read from "mypref" as the member id.
 */
package com.lornerel.android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lornerel.android.connect.DetectConnection;
import com.lornerel.android.constant.Constant;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.tv_btn_login)
    TextView tvBtnLogin;
    @BindView(R.id.tv_mobile_no)EditText etMobileNo;
    @BindView(R.id.et_password)EditText etPassword;
    @BindView(R.id.tv_forgot_password)TextView tvForgotPassword;
    @BindView(R.id.tv_register)TextView tvRegister;
    @BindView(R.id.iv_password_show)ImageView ivPasswordShow;
    @BindView(R.id.iv_password_hide)ImageView ivPasswordHide;
    ProgressDialog progDailog;
    RequestQueue requestQueue;
    String MemberID;

    @BindView(R.id.iv_logo) ImageView ivLogo;
    @BindView(R.id.ll_no_internet)LinearLayout llNoInternet;
    @BindView(R.id.ll_login)LinearLayout llLogin;
    @BindView(R.id.tv_btn_retry)TextView tvBtnRetry;
    SimpleArcDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);
        requestQueue= Volley.newRequestQueue(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        tvBtnLogin.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        ivPasswordHide.setOnClickListener(this);
        ivPasswordShow.setOnClickListener(this);
        tvBtnRetry.setOnClickListener(this);


        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        ivLogo.setAnimation(rotation);

        hideKeyBoard();

        // Connectivity is checked only here and on Retry, so the panel does not change on its own
        // when the network state changes.
        if(!DetectConnection.checkInternetConnection(getApplicationContext())){
            llNoInternet.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
        }else{
            llNoInternet.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
        }

        // The dialog is built at the end of onCreate; Login is reached only from a click, which
        // cannot happen before onCreate returns, so mDialog is always set when it is shown.
        mDialog=new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
    }


    @Override
    public void onClick(View v) {
         if(v==tvBtnLogin){Validation();}
         else if(v==tvForgotPassword){
             Intent intent = new Intent(getApplicationContext(),ForgotPasswordActivity.class);
             // The login screen is not finished here, so it stays beneath the forgot-password
             // screen.
             intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
             startActivity(intent);
         }
         else if(v==tvRegister){
             Intent intent = new Intent(getApplicationContext(),RegistrationActivity.class);
             intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
             startActivity(intent);
         }
         else if(v==ivPasswordHide){
             // Each icon changes the password field's input type and swaps itself for the other
             // icon, so exactly one of the two is visible at a time.
             etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
             ivPasswordHide.setVisibility(View.GONE);
             ivPasswordShow.setVisibility(View.VISIBLE);
         }
        else if(v==ivPasswordShow){
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivPasswordShow.setVisibility(View.GONE);
            ivPasswordHide.setVisibility(View.VISIBLE);
        }
        else if(v==tvBtnRetry){
            if(!DetectConnection.checkInternetConnection(getApplicationContext())){
                llNoInternet.setVisibility(View.VISIBLE);
                llLogin.setVisibility(View.GONE);
            }else{
                llNoInternet.setVisibility(View.GONE);
                llLogin.setVisibility(View.VISIBLE);
            }
        }

    }

    private void Validation() {
        String MobileNo = etMobileNo.getText().toString();
        // Only the password is trimmed; getParams reads both fields again the same way when the
        // request is built.
        String Password = etPassword.getText().toString().trim();
        // The non-short-circuit | evaluates both checks, but the result is the same as ||: an
        // empty number or an empty password blocks the login.
        if(TextUtils.isEmpty(MobileNo) |TextUtils.isEmpty(Password)){
            Toast.makeText(this,"Please fill the all Field",Toast.LENGTH_SHORT).show();
        }else{
            Login();
        }

    }

    private void Login() {
        showpDialog();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.SIGN_IN,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hidepDialog();
                        try {
                            // optString returns "" for a missing key, and "succeed".equals never
                            // throws, so a reply without a status takes the failure branch.
                            JSONObject jObj = new JSONObject(response);
                            String Status = jObj.optString("Status");
                            if( "succeed".equals(Status)){
                                String UserId = jObj.optString("UserId");
                                // getString throws if EmailAddress or Username is missing; then no
                                // preferences are written, the user stays on this screen and the
                                // catch shows a message.
                                String EmailAddress = jObj.getString("EmailAddress");
                                String UserMobile = jObj.getString("Username");

                                SharedPreferences pref = getSharedPreferences("mypref", MODE_PRIVATE);
                                SharedPreferences.Editor edit = pref.edit();
                                edit.putString("UserId",UserId);
                                edit.putString("UserMobile",UserMobile);
                                edit.putString("EmailAddress",EmailAddress);
                                // apply updates the in-memory preferences at once and writes to
                                // disk later, so the dashboard started next already sees the new
                                // values.
                                edit.apply();


                                Intent intent = new Intent(getApplicationContext(),DashboardActivity.class);
                                // finish() below also removes this screen, so back from the
                                // dashboard does not return to login.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();

                            }else{
                                // A missing Message yields an empty toast.
                                String msg = jObj.optString("Message");
                                Toast.makeText(LoginActivity.this,msg,Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(LoginActivity.this, "Something went to wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors only close the dialog and show no message, so the user can tap
                        // login again.
                        hidepDialog();
                    }
                }){
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<String, String>();
                params.put("Mobile",etMobileNo.getText().toString());
                params.put("Password",etPassword.getText().toString().trim());
                return params;
            }
        };
        // The initial timeout is 30 * 1000 = 30,000 ms. With one retry and a backoff
        // multiplier of 1.0, the retry uses the same timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30 * 1000,
                1 ,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }


    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state; the window mode set next keeps the
        // keyboard hidden when this window gains focus.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void showpDialog() {
        // Non-cancelable, so the back key cannot dismiss the dialog while the request is pending;
        // only hidepDialog closes it.
        mDialog.setCancelable(false);
        mDialog.show();

    }

    private void hidepDialog() {
            mDialog.cancel();

    }
}
