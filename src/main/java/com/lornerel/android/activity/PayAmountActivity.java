/*
 * Lets the signed-in user send wallet money to another member by mobile number. onCreate reads the
 * stored user id and calls GetMemberWalletData, which fills the header views and UserBalanceAmt
 * from the server. Tapping pay runs SendAmountValidation, which checks the mobile number and the
 * amount against UserBalanceAmt before getSendMoney asks the server for the receiver. Each
 * receiver record returned opens PayAmountWalletToWalletActivity with the details as extras. The
 * scan icon fills the mobile field from a QR scan, and both requests share one progress dialog
 * field through showpDialog and hidepDialog.
 */
package com.lornerel.android.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayAmountActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared by both requests: showpDialog replaces it and hidepDialog dismisses it, so
     * hidepDialog needs showpDialog to have run first.
     */
    ProgressDialog progDailog;
    RequestQueue requestQueue;

    String MobileNo,sendAmt;
    /**
     * Kept as text and starts at "0", so until the wallet data arrives any amount above zero fails
     * the balance check, while an amount of 0 passes because 0 > 0 is false.
     */
    public String UserBalanceAmt = "0", UserId;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_mobile_no)
    TextView tvUserMobileNo;
    @BindView(R.id.tv_user_balance)
    TextView tvBalanceAmt;
    @BindView(R.id.iv_btn_back)
    ImageView ivBackBtn;
    @BindView(R.id.et_mobile_no)
    EditText etMobileNo;
    @BindView(R.id.et_amount)
    EditText etSendAmount;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    private IntentIntegrator qrScan;
    /**
     * Request code for the camera permission prompt started from onClick.
     */
    private static final int PERMISSION_CAMERA = 1;
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    private static final int REQUEST_CODE_QR_SCAN = 101;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_amount);

        // Binding must come before the listeners below are set and before any response handler
        // writes to these views.
        ButterKnife.bind(this);

        SharedPreferences preferences = getApplicationContext().getSharedPreferences("mypref", MODE_PRIVATE);
        // Read before GetMemberWalletData, whose URL ends with this id; a missing key gives an
        // empty id in the URL.
        UserId = preferences.getString("UserId", "");
        requestQueue = Volley.newRequestQueue(this);


        GetMemberWalletData();

        // Scan Code
        qrScan = new IntentIntegrator(this);
        ivScan.setOnClickListener(this);
        ivBackBtn.setOnClickListener(this);
        tvPay.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Views are told apart by identity against the bound fields.
        if (v == ivScan) {

            int permissionCamera = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA);
            // Without the permission this branch only shows the prompt; no scan is started on this
            // tap.
            if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        PERMISSION_CAMERA);
            } else {
                qrScan.initiateScan();
            }

        }else if(v == ivBackBtn){

            finish();

        }else if (v == tvPay){

            SendAmountValidation();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // get result of scanner
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those are passed on to the superclass.
        if (result != null) {
            //if qrcode has nothing in it
            if (result.getContents() == null) {
                // Contents are null when no code was read, for example when the scan is cancelled.
                Toast.makeText(getApplicationContext(), "Oops! Mobile No. not found...", Toast.LENGTH_LONG).show();
            } else {
                // get Mobile No From ScanCode
                etMobileNo.setText(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    private void showpDialog() {

        // Indeterminate and not cancelable, so the user can't dismiss it and only hidepDialog
        // closes it.
        progDailog = ProgressDialog.show(this, null, "Please wait.. ", true);
        progDailog.setCancelable(false);

    }

    private void hidepDialog() {
        if (progDailog.isShowing())
            progDailog.dismiss();
    }

    /**
     * Loads the name, mobile number and balance for UserId with a GET. Both the success and the
     * error handler hide the dialog first.
     */
    private void GetMemberWalletData() {

        showpDialog();

        String url = Constant.GetMemberWalletData + UserId;

        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response) {

                        hidepDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optString gives an empty string for a missing key, so a reply
                            // without status falls into the else branch instead of throwing.
                            String Status = jsonObject.optString("status");
                            String Message = jsonObject.optString("Message");
                            if (Status.equals("succeed")) {

                                JSONArray memberWalletData = jsonObject.getJSONArray("Data");

                                // Each element overwrites the same views and UserBalanceAmt, so
                                // with several records the last one wins. An empty array leaves
                                // the balance at its previous value.
                                for (int i = 0; i < memberWalletData.length(); i++) {

                                    JSONObject object = memberWalletData.getJSONObject(i);

                                    String Name = object.getString("Name");
                                    String Mobile = object.getString("Mobile");
                                    UserBalanceAmt = object.getString("BalanceAmount");

                                    tvUserName.setText(Name);
                                    tvUserMobileNo.setText("Sample Wallet Linked to: " + Mobile);
                                    tvBalanceAmt.setText("Payable Balance ₹ " + UserBalanceAmt);

                                }

                            } else {
                                Toast.makeText(getApplicationContext(), Message,
                                        Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            // Malformed JSON is only logged; the views and UserBalanceAmt keep
                            // their earlier values.
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures only close the dialog, with no message, and leave
                        // UserBalanceAmt unchanged.
                        hidepDialog();
                    }
                });
        requestQueue.add(request);
    }

    /**
     * Sends the validated amount and mobile number to the server and, on success, opens the
     * confirmation screen once for each receiver record.
     */
    public void getSendMoney(String sendAmt, String mobileno) {

        showpDialog();

        // Both values are appended without URL encoding, and SendAmountValidation limits them to
        // digits and a dot. For example, amount 12.5 and mobile 9876543210 give the
        // Constant.getSendMoney prefix followed by 12.5&mobileno=9876543210.
        String URL_Send_Amount = Constant.getSendMoney + sendAmt + "&mobileno=" + mobileno;

        StringRequest request = new StringRequest(Request.Method.GET, URL_Send_Amount,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        hidepDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws when a key is missing. Data is read before status
                            // is checked, so a reply without Data ends in the catch block's toast
                            // even when it reports failure.
                            String Status = jsonObject.getString("status");
                            final String Message = jsonObject.getString("Message");
                            JSONArray receiverData = jsonObject.getJSONArray("Data");

                            if (Status.equals("succeed")) {

                                for (int i = 0; i < receiverData.length(); i++) {

                                    JSONObject object = receiverData.getJSONObject(i);

                                    String ReciverName = object.getString("Name");
                                    String ReciverMobile = object.getString("Mobile");

                                    // One screen is started per array element, so two records
                                    // stack two confirmation screens.
                                    Intent intent = new Intent(getApplicationContext(), PayAmountWalletToWalletActivity.class);
                                    intent.putExtra("BalanceAmt", UserBalanceAmt);
                                    intent.putExtra("ReciverName", ReciverName);
                                    // The reply's Message value is passed on as the transaction
                                    // id, which the next screen sends back to the server.
                                    intent.putExtra("TransactionId", Message);
                                    intent.putExtra("ReciverMobile", ReciverMobile);
                                    intent.putExtra("sendAmt",sendAmt);
                                    // CLEAR_TOP removes only the activities above an existing
                                    // instance of the target in this task.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "Something went to wrong", Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Something went to wrong", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // As with the wallet request, errors just close the dialog.
                        hidepDialog();
                    }
                });
        // A 30 s timeout with one retry means the GET can be sent twice. With the default backoff
        // multiplier of 1, the second attempt waits 30000 + 30000 × 1 = 60000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(30 * (1000), 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
    }
    /**
     * The checks run in order and stop at the first failure, so only one message shows.
     */
    private void SendAmountValidation() {

         MobileNo = etMobileNo.getText().toString().trim();
        // matches() needs the whole trimmed text to be exactly ten digits, so "98765 43210" and
        // "+919876543210" are rejected.
        Pattern pattern = Pattern.compile("[0-9]{10}");
        Matcher matcher = pattern.matcher(MobileNo);

         // The amount must be digits with an optional dot and fraction, or a dot followed by
         // digits. 12, 12., 12.5 and .5 pass, while empty text, -5 and 1.2.3 fail, so parseDouble
         // in the balance check always gets a number.
         sendAmt = etSendAmount.getText().toString().trim();

        if (!matcher.matches()) {
            Toast.makeText(getApplication(), "Please enter 10 digit Mobile No.", Toast.LENGTH_SHORT).show();
        } else if (!sendAmt.matches("\\d+\\.?\\d*|\\.\\d+")) {
            Toast.makeText(getApplication(), "Please enter Amount...", Toast.LENGTH_SHORT).show();
        } else if (Double.parseDouble(sendAmt) > Double.parseDouble(UserBalanceAmt)) {
            // Reached when the amount is larger than the balance as doubles, e.g. 300 against
            // "250.50". A balance that isn't numeric makes parseDouble throw NumberFormatException
            // before this point.
            Toast.makeText(getApplication(), "You have insufficient Balance", Toast.LENGTH_SHORT).show();
        } else {
            // Only here do the amount and number reach the server.
            getSendMoney(sendAmt,MobileNo);
        }
    }

}
