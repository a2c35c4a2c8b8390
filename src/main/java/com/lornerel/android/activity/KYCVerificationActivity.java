/*
 * Lets a member view and update KYC data: an Aadhaar number with two address-proof images, and a
 * PAN number with one PAN image, split over two tabs. onCreate binds the views, loads the member
 * id from preferences and calls getMyKYC, which fills in the numbers, loads the stored images
 * through Picasso and shows each approval state. Tapping an image records the chosen slot in check
 * and its endpoint in url; OpenDialouge then starts the gallery or camera, and onActivityResult
 * turns the picked bitmap into Base64 JPEG that SaveKyc posts at once. The save button validates
 * both numbers before UpdateKYC posts them.
 */
package com.lornerel.android.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lornerel.android.R;
import com.lornerel.android.connect.DetectConnection;
import com.lornerel.android.constant.Constant;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KYCVerificationActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_btn_aadhaar)
    TextView tvAadhaar;
    @BindView(R.id.tv_btn_pancard)
    TextView tvPancard;
    @BindView(R.id.ll_aadhaar)
    LinearLayout llAadhaar;
    @BindView(R.id.ll_pancard)
    LinearLayout llPancard;
    @BindView(R.id.ll_no_internet)
    LinearLayout llNoInternet;
    @BindView(R.id.ll_kyc)
    LinearLayout llKYC;
    @BindView(R.id.et_aadhaar_no)
    EditText etAadhaarNo;
    @BindView(R.id.et_pancard_no)
    EditText etPancardNo;
    @BindView(R.id.iv_aadhaar_one)
    ImageView ivAadhaarOne;
    @BindView(R.id.iv_aadhaar_two)
    ImageView ivAadhaarTwo;
    @BindView(R.id.iv_pancard)
    ImageView ivPancard;
    @BindView(R.id.tv_save_kyc)
    TextView tvSaveKyc;
    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;
    @BindView(R.id.tv_btn_retry)
    TextView tvBtnRetry;
    @BindView(R.id.tv_pending_aadhaar)
    TextView tvPendingAadhaar;
    @BindView(R.id.tv_pending_pan)
    TextView tvPendingPan;

    RequestQueue requestQueue;
    ProgressDialog progDailog;
    /**
     * Base prefix for the image paths returned by getMyKYC. It can be overridden through the
     * lornerel.domain system property; otherwise the default given here is used.
     */
    private static final String DOMAIN = System.getProperty("lornerel.domain", "https://media.payapp.example/");
    /**
     * PancardNo and AadhaarNo are filled in onClick when saving and read by UpdateKYC's getParams.
     */
    String MemberID, PancardNo, AadhaarNo;

    /**
     * Request codes that let onActivityResult tell a gallery pick (10) from a camera capture (1).
     */
    public static final int GALLEY_REQUEST_CODE_CUSTOMER = 10;
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    Bitmap bmp;
    String image;
    Uri imageUri;
    ImageView img;
    /**
     * Selected upload slot, set in onClick before the picker opens and read back in
     * onActivityResult: "b" is the first address proof, "c" the second, "d" the PAN image. While
     * it is still "0", a picker result matches no branch and nothing is uploaded.
     */
    String check = "0";
    /**
     * Endpoint for the current slot. Each image tap assigns it together with check, so any upload
     * uses the endpoint of the last image tapped.
     */
    String url="asd";
    /**
     * Set to 1 by getMyKYC. Because they are static, they keep their value for the life of the
     * process, across new instances of this screen.
     */
    public static int IsKYCAddressProof1Flag, IsKYCAddressProof2Flag, IsPANCardApproveFlag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_verification);
        ButterKnife.bind(this);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        MemberID = sharedPreferences.getString("UserId", "");

        requestQueue = Volley.newRequestQueue(this);

        // The Aadhaar tab is shown first; the tab buttons swap the two panels.
        llAadhaar.setVisibility(View.VISIBLE);
        llPancard.setVisibility(View.GONE);

        tvAadhaar.setOnClickListener(this);
        tvPancard.setOnClickListener(this);
        ivAadhaarOne.setOnClickListener(this);
        ivAadhaarTwo.setOnClickListener(this);
        ivPancard.setOnClickListener(this);
        tvSaveKyc.setOnClickListener(this);
        ivBtnBack.setOnClickListener(this);
        tvBtnRetry.setOnClickListener(this);

        // Only switches which panel is visible; getMyKYC is called whatever the result.
        if (!DetectConnection.checkInternetConnection(this.getApplicationContext())) {
            llNoInternet.setVisibility(View.VISIBLE);
            llKYC.setVisibility(View.GONE);
        } else {
            llNoInternet.setVisibility(View.GONE);
            llKYC.setVisibility(View.VISIBLE);
        }

        getMyKYC();
    }

    @Override
    public void onClick(View v) {
        if (v == tvAadhaar) {
            llAadhaar.setVisibility(View.VISIBLE);
            llPancard.setVisibility(View.GONE);

            // The active tab gets the drawable background and the other tab is painted white.
            tvAadhaar.setBackgroundResource(R.drawable.background_color);
            tvPancard.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (v == tvPancard) {
            llAadhaar.setVisibility(View.GONE);
            llPancard.setVisibility(View.VISIBLE);

            tvAadhaar.setBackgroundColor(getResources().getColor(R.color.white));
            tvPancard.setBackgroundResource(R.drawable.background_color);

        } else if (v == ivAadhaarOne) {
            // The slot and endpoint are stored before the dialog opens, because onActivityResult
            // runs later and has no other way to know which image was tapped.
            check = "b";
            if(IsKYCAddressProof1Flag==1){
                url=Constant.uploadKYCAddressProof1;
                OpenDialouge();
            }else {
                url=Constant.uploadKYCAddressProof1;
                OpenDialouge();
            }
        } else if (v == ivAadhaarTwo) {
            check = "c";
            if(IsKYCAddressProof2Flag==1){
                url=Constant.uploadKYCAddressProof2;
                OpenDialouge();
            }else {
                url=Constant.uploadKYCAddressProof2;
                OpenDialouge();
            }
        } else if (v == ivPancard) {
            check = "d";
            if(IsPANCardApproveFlag==1){
                url=Constant.uploadKYCPAN;
                OpenDialouge();
            }else {
                url=Constant.uploadKYCPAN;
                OpenDialouge();
            }
        } else if (v == tvSaveKyc) {
            // Trimmed so leading or trailing spaces do not fail the whole-string matches() checks
            // below.
            AadhaarNo = etAadhaarNo.getText().toString().trim();
            PancardNo = etPancardNo.getText().toString().trim();

            // Aadhaar must be exactly 12 digits. "123456789012" passes, while "1234 5678 9012"
            // fails because matches() covers the whole string and spaces are not digits.
            Pattern p= Pattern.compile("[0-9]{12}");
            Matcher m=p.matcher(AadhaarNo);

            // PAN must be 10 characters: three uppercase letters, a literal P, a letter, four
            // digits and a letter. "ABCPD1234E" passes; lowercase input, or any fourth character
            // other than P, fails.
            Pattern p1= Pattern.compile("[A-Z][A-Z][A-Z][P][A-Z][0-9][0-9][0-9][0-9][A-Z]");
            Matcher m1=p1.matcher(PancardNo);

            // PAN is checked first, so when both numbers are wrong only the PAN message appears.
            if(!m1.matches()){
                Toast.makeText(getApplicationContext()," Please enter the Correct Pan No...",Toast.LENGTH_SHORT).show();
            }else if(!m.matches()){
                Toast.makeText(getApplicationContext()," Please enter the Correct Aadhaar No....",Toast.LENGTH_SHORT).show();
            }else {
                UpdateKYC();
            }
        }else if (v == ivBtnBack) {
            finish();
        }else if(v==tvBtnRetry){
            if (!DetectConnection.checkInternetConnection(this.getApplicationContext())) {
                llNoInternet.setVisibility(View.VISIBLE);
                llKYC.setVisibility(View.GONE);
            } else {
                llNoInternet.setVisibility(View.GONE);
                llKYC.setVisibility(View.VISIBLE);
            }
        }
    }

    private void UpdateKYC() {

        // Opens a non-cancelable progress dialog; both listeners call hidepDialog, so it closes on
        // success and on failure.
        showpDialog();
        final StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Constant.UploadKYC, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hidepDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws if status or Message is missing; the catch below only logs,
                    // so the screen stays as it is.
                    String status = jsonObject.getString("status");
                    String Message = jsonObject.getString("Message");
                    if (status.equals("Succeed")) {

                        // On "Succeed" the dashboard is opened with CLEAR_TOP and CLEAR_TASK; any
                        // other status shows the server's Message.
                        Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        Toast.makeText(getApplicationContext(), "Your KYC Successfully Uploaded...", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hidepDialog();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as form fields. AadhaarNo and PancardNo hold the values validated in
                // onClick just before this request was built.
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("MemberId", MemberID);
                MyData.put("AadharNumber", AadhaarNo);
                MyData.put("PanNumber", PancardNo);
                return MyData;
            }
        };

        // 30 s socket timeout with one retry. DefaultRetryPolicy grows the timeout by the backoff
        // multiplier, so with the default multiplier of 1 the retry waits 60 s.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);

    }

    private void getMyKYC() {

        // GET with the member id appended to Constant.getMyKYC. The error listener does nothing,
        // so after a network failure the fields keep their placeholders.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                Constant.getMyKYC + MemberID, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String strStatus = jsonObject.getString("status");
                    String Message = jsonObject.getString("Message");
                    // Data is read before status is checked, so a reply without a Data array
                    // throws and lands in the catch, which shows the generic toast rather than
                    // Message.
                    JSONArray Data = jsonObject.getJSONArray("Data");
                    if (strStatus.equals("Succeed")) {

                        // Each entry overwrites the same fields and images, so with several
                        // entries the last one stays on screen.
                        for (int i = 0; i < Data.length(); i++) {
                            JSONObject object = Data.getJSONObject(i);
                            String PanNumber = object.getString("PanNumber");
                            String AadharNumber = object.getString("AadharNumber");
                            String PANCard = object.getString("PANCard");
                            String AddressProof1 = object.getString("AddressProof1");
                            String AddressProof2 = object.getString("AddressProof2");
                            String IsPANCardApprove = object.getString("IsPANCardApprove");
                            String IsAddressProof1Approve = object.getString("IsAddressProof1Approve");
                            // Read only to require the key: if it is missing, getString throws and
                            // the catch below runs.
                            object.getString("IsAccountActive");

                            etAadhaarNo.setText(AadharNumber);
                            etPancardNo.setText(PanNumber);

                            // Each stored path is appended to DOMAIN; the placeholder is shown
                            // while the image loads.
                            Picasso.get()
                                    .load(DOMAIN + AddressProof1)
                                    .placeholder(R.mipmap.aadharcard1)
                                    .into(ivAadhaarOne);

                            Picasso.get()
                                    .load(DOMAIN + AddressProof2)
                                    .placeholder(R.mipmap.aadharcard2)
                                    .into(ivAadhaarTwo);

                            Picasso.get()
                                    .load(DOMAIN + PANCard)
                                    .placeholder(R.mipmap.pancard)
                                    .into(ivPancard);

                            // Approval codes are "0" pending, "1" approved, and any other value
                            // rejected. The approved and rejected cases both set
                            // IsPANCardApproveFlag to 1.
                            if (IsPANCardApprove.equals("0")) {
                                tvPendingPan.setTextColor(getResources().getColor(R.color.pending));
                                tvPendingPan.setText(R.string.pending);
                            } else if (IsPANCardApprove.equals("1")) {
                                IsPANCardApproveFlag=1;
                                tvPendingPan.setTextColor(getResources().getColor(R.color.approved));
                                tvPendingPan.setText(R.string.approved);
                            } else {
                                IsPANCardApproveFlag=1;
                                tvPendingPan.setTextColor(getResources().getColor(R.color.reject));
                                tvPendingPan.setText(R.string.rejected);
                            }

                            // The same three-way mapping drives the Aadhaar status label and its
                            // color.
                            if (IsAddressProof1Approve.equals("0")) {
                                tvPendingAadhaar.setTextColor(getResources().getColor(R.color.pending));
                                tvPendingAadhaar.setText(R.string.pending);
                            } else if (IsAddressProof1Approve.equals("1")) {
                                IsKYCAddressProof1Flag=1;
                                tvPendingAadhaar.setTextColor(getResources().getColor(R.color.approved));
                                tvPendingAadhaar.setText(R.string.approved);
                            } else {
                                IsPANCardApproveFlag=1;
                                tvPendingAadhaar.setTextColor(getResources().getColor(R.color.reject));
                                tvPendingAadhaar.setText(R.string.rejected);
                            }
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Something went to wrong", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        requestQueue.add(stringRequest);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A camera result carries a small bitmap in the "data" extra and is encoded at that size.
        // Gallery picks below are scaled to 400 px first.
        if (resultCode == this.RESULT_OK && requestCode == REQUEST_IMAGE_CAPTURE) {
            bmp = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Compressed as JPEG at quality 100, then encoded in Base64 with the DEFAULT flag,
            // which inserts line breaks; SaveKyc posts the resulting string.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            if (check.equals("a")) {

                img.setImageBitmap(bmp);

                image = Base64.encodeToString(byteArray, Base64.DEFAULT);
                System.out.println("Cameraimage: " + image);

            } else if (check.equals("b")) {

                ivAadhaarOne.setImageBitmap(bmp);

                image = Base64.encodeToString(byteArray, Base64.DEFAULT);

                // Passes the current url and check, so the request uses the slot chosen before the
                // picker opened.
                SaveKyc(image,url, check);

            } else if (check.equals("c")) {

                ivAadhaarTwo.setImageBitmap(bmp);

                image = Base64.encodeToString(byteArray, Base64.DEFAULT);

                SaveKyc(image,url, check);
            } else if (check.equals("d")) {

                ivPancard.setImageBitmap(bmp);

                image = Base64.encodeToString(byteArray, Base64.DEFAULT);

                SaveKyc(image,url, check);
            }
        } else if (resultCode == this.RESULT_OK && requestCode == GALLEY_REQUEST_CODE_CUSTOMER) {


            // A null Uri, or any exception while opening, decoding or scaling the stream, ends in
            // the same "select another image" toast, with no upload.
            if (data.getData() != null) {
                try {
                    imageUri = data.getData();
                    InputStream in = getApplicationContext().getContentResolver().openInputStream(imageUri);
                    bmp = BitmapFactory.decodeStream(in);
                    in.close();
                    // Scaled so the longer side becomes 400 px before encoding, which keeps the
                    // Base64 payload bounded.
                    bmp = getResizedBitmap(bmp, 400);

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();

                    if (check.equals("a")) {

                        img.setImageBitmap(bmp);

                        image = Base64.encodeToString(byteArray, Base64.DEFAULT);
                        System.out.println("Cameraimage: " + image);

                    } else if (check.equals("b")) {

                        ivAadhaarOne.setImageBitmap(bmp);

                        image = Base64.encodeToString(byteArray, Base64.DEFAULT);

                        SaveKyc(image,url, check);

                    } else if (check.equals("c")) {

                        ivAadhaarTwo.setImageBitmap(bmp);

                        image = Base64.encodeToString(byteArray, Base64.DEFAULT);

                        SaveKyc(image,url, check);
                    } else if (check.equals("d")) {

                        ivPancard.setImageBitmap(bmp);

                        image = Base64.encodeToString(byteArray, Base64.DEFAULT);

                        SaveKyc(image,url, check);
                    }
                } catch (Exception e) {
                    Log.e("TAG", String.valueOf(e));
                    Toast.makeText(getApplicationContext(), "plaese select another image", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "plaese select another image", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Fits the bitmap to maxSize on its longer side and keeps the aspect ratio. For 800x600 the
     * ratio is 1.33, giving width 400 and height (int)(400/1.33)=300; 600x800 gives height 400 and
     * width 300. A square takes the else branch and becomes maxSize by maxSize. Smaller images are
     * enlarged, so 200x100 becomes 400x200.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Offers gallery or camera. Either choice starts an activity whose result comes back to
     * onActivityResult with the matching request code.
     */
    private void OpenDialouge() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //set Title
        builder.setTitle("Uploade Your Pictures");

        //set Message
        builder.setMessage("How do you want to set your picture?");


        builder.setPositiveButton("Gallery", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                startActivityForResult(Intent.createChooser(galleryIntent, "Open Gallery"), GALLEY_REQUEST_CODE_CUSTOMER);
            }
        });

        builder.setNegativeButton("Camera", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera intent is launched only when some app can handle it; otherwise the
                // tap has no effect.
                if (takePictureIntent.resolveActivity(getApplicationContext().getPackageManager()) != null) {
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                }

            }
        });
        // Show the Alert Dialog box
        builder.show();

    }

    /**
     * Posts one image for the member. The check argument, not the field, picks the form key: "b"
     * is AddressProof1, "c" AddressProof2, "d" PANCard. Any other value sends only MemberId.
     */
    private void SaveKyc(String image, String Url, String check) {

        showpDialog();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url, new Response.Listener<String>() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onResponse(String response) {

                hidepDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String strStatus = jsonObject.getString("status");
                    // Only "Succeed" shows a toast; other statuses just close the progress dialog.
                    if (strStatus.equals("Succeed")) {


                        Toast.makeText(getApplicationContext(), "Your KYC Successfully uploaded...", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hidepDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("MemberId", MemberID);
                if (check.equals("b")) {
                    MyData.put("AddressProof1", image);
                } else if (check.equals("c")) {
                    MyData.put("AddressProof2", image);
                } else if (check.equals("d")) {
                    MyData.put("PANCard", image);
                }
                return MyData;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Each call creates a new dialog and replaces the field, so hidepDialog dismisses only the
     * most recent one.
     */
    private void showpDialog() {
        progDailog = ProgressDialog.show(this, null, "Loading...", true);
        progDailog.setCancelable(false);
    }

    /**
     * Needs showpDialog to have run first, since progDailog starts out null. Checking isShowing
     * makes a second call for the same dialog do nothing.
     */
    private void hidepDialog() {
        if (progDailog.isShowing()) progDailog.dismiss();

    }

}
