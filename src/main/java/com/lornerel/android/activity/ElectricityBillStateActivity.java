/*
 * Shows a list of state and region labels; tapping one opens ElectricityActivity with that label's
 * text as the state, plus the provider id and name this screen received in its own intent.
 * onCreate reads those two extras and registers this activity as the click listener of every label
 * and the back button. onClick then finds the tapped view by comparing it with each bound field in
 * turn. Every region branch builds the same intent, differing only in which label supplies the
 * text, and the back button just finishes the screen.
 */
package com.lornerel.android.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornerel.android.R;

public class ElectricityBillStateActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each field below is a tappable label whose displayed text is passed on as the state; the
     * field names themselves are never sent.
     */
    @BindView(R.id.tv_andhra_pradesh)
    TextView AndhraPradesh;
    @BindView(R.id.tv_assam)
    TextView Assam;
    @BindView(R.id.tv_bihar_jharkhand)
    TextView BiharJharkhand;
    @BindView(R.id.tv_chennai)
    TextView Chennai;
    @BindView(R.id.tv_delhi_ncr)
    TextView DelhiNCR;
    @BindView(R.id.tv_gujarat)
    TextView Gujarat;
    @BindView(R.id.tv_haryana)
    TextView Haryana;
    @BindView(R.id.tv_himachal_Pradesh)
    TextView HimachalPradesh;
    @BindView(R.id.tv_jammu_kashmir)
    TextView JammuKashmir;
    @BindView(R.id.tv_karnataka)
    TextView Karnataka;
    @BindView(R.id.tv_Kerala)
    TextView Kerala;
    @BindView(R.id.tv_kolkata)
    TextView Kolkata;
    @BindView(R.id.tv_madhya_pradesh_chhattisgarh)
    TextView MadhyaPradeshChhattisgarh;
    @BindView(R.id.tv_maharashtra)
    TextView Maharashtra;
    @BindView(R.id.tv_mumbai)
    TextView Mumbai;
    @BindView(R.id.tv_north_east)
    TextView NorthEast;
    @BindView(R.id.tv_orissa)
    TextView Orissa;
    @BindView(R.id.tv_punjab)
    TextView Punjab;
    @BindView(R.id.tv_rajasthan)
    TextView Rajasthan;
    @BindView(R.id.tv_tamil_nadu)
    TextView TamilNadu;
    @BindView(R.id.tv_up_east)
    TextView UPEast;
    @BindView(R.id.tv_up_west)
    TextView UPWest;
    @BindView(R.id.tv_west_bengal)
    TextView WestBengal;
    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;
    /**
     * ProviderId and ProviderName are forwarded untouched; State holds the text of the most
     * recently tapped label.
     */
    String State, ProviderId, MemberID, ProviderName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity_state);
        ButterKnife.bind(this);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("mypref", MODE_PRIVATE);
        MemberID = sharedPreferences.getString("UserId", "");

        Intent intentBro = getIntent();

        // Both extras are null when absent; they are forwarded as null, and ElectricityActivity's
        // Pay check then rejects a null ProviderName.
        ProviderId = intentBro.getStringExtra("ProviderId");
        ProviderName = intentBro.getStringExtra("ProviderName");

        // Every label must be registered here and matched in onClick; a label missing from either
        // place does nothing when tapped.
        AndhraPradesh.setOnClickListener(this);
        Assam.setOnClickListener(this);
        BiharJharkhand.setOnClickListener(this);
        Chennai.setOnClickListener(this);
        DelhiNCR.setOnClickListener(this);
        Gujarat.setOnClickListener(this);
        Haryana.setOnClickListener(this);
        HimachalPradesh.setOnClickListener(this);
        JammuKashmir.setOnClickListener(this);
        Karnataka.setOnClickListener(this);
        Kerala.setOnClickListener(this);
        Kolkata.setOnClickListener(this);
        MadhyaPradeshChhattisgarh.setOnClickListener(this);
        Maharashtra.setOnClickListener(this);
        Mumbai.setOnClickListener(this);
        NorthEast.setOnClickListener(this);
        Orissa.setOnClickListener(this);
        Punjab.setOnClickListener(this);
        Rajasthan.setOnClickListener(this);
        TamilNadu.setOnClickListener(this);
        UPEast.setOnClickListener(this);
        UPWest.setOnClickListener(this);
        WestBengal.setOnClickListener(this);
        ivBtnBack.setOnClickListener(this);
    }

    /**
     * Reference comparison against the bound fields picks the branch; a view matching none of them
     * falls through with no effect.
     */
    @Override
    public void onClick(View v) {

        if (v == AndhraPradesh) {

            // The text is read at tap time, so ElectricityActivity receives exactly what the label
            // shows, including any spacing or capitals.
            State = AndhraPradesh.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            // With CLEAR_TOP and no single-top flag, an ElectricityActivity already in the back
            // stack is closed along with everything above it, and a fresh one is created with
            // these extras; otherwise a new one is stacked on top of this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Unless CLEAR_TOP removed it, this screen stays beneath the new activity, so backing
            // out of the payment screen returns here.
            startActivity(intent);

        } else if (v == Assam) {

            State = Assam.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == BiharJharkhand) {

            // Same intent as the branches above; only the source label differs, so any change to
            // the extras must be repeated in every branch.
            State = BiharJharkhand.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == Chennai) {

            // ProviderName and ProviderId come from fields set once in onCreate, so every branch
            // sends the same provider whichever label is tapped.
            State = Chennai.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == DelhiNCR) {

            State = DelhiNCR.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == Gujarat) {

            // State is overwritten on each tap and keeps no history; only the latest tap's text is
            // sent.
            State = Gujarat.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == Haryana) {

            State = Haryana.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == HimachalPradesh) {

            // The keys "State", "ProviderName" and "ProviderId" must match what
            // ElectricityActivity.onCreate reads, or that screen sees null.
            State = HimachalPradesh.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == JammuKashmir) {

            State = JammuKashmir.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == Karnataka) {

            State = Karnataka.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == Kerala) {

            // setFlags replaces any flags already on the intent, which here are none, so calling
            // it after the extras changes nothing about them.
            State = Kerala.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == Kolkata) {

            State = Kolkata.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == MadhyaPradeshChhattisgarh) {

            // A label covering two regions still yields a single State string, exactly the label
            // text.
            State = MadhyaPradeshChhattisgarh.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == Maharashtra) {

            State = Maharashtra.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == Mumbai) {

            State = Mumbai.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == NorthEast) {

            State = NorthEast.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == Orissa) {

            // An empty label text would reach ElectricityActivity as an empty State, and its Pay
            // check would then show the fill-all-fields toast.
            State = Orissa.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == Punjab) {

            State = Punjab.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == Rajasthan) {

            // The application context serves only to name the target class; the launch goes
            // through this activity's startActivity, so no new-task flag is needed.
            State = Rajasthan.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == TamilNadu) {

            State = TamilNadu.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == UPEast) {

            // UPEast and UPWest are separate labels, so each sends its own text even when the
            // provider is the same.
            State = UPEast.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == UPWest) {

            State = UPWest.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == WestBengal) {

            // Last region branch; a new label needs its own else-if before the back-button case.
            State = WestBengal.getText().toString();
            Intent intent = new Intent(getApplicationContext(), ElectricityActivity.class);
            intent.putExtra("State", State);
            intent.putExtra("ProviderName", ProviderName);
            intent.putExtra("ProviderId", ProviderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (v == ivBtnBack) {
            // Returns to whatever activity launched this one, without passing a state back.
            finish();
        }
    }
}
