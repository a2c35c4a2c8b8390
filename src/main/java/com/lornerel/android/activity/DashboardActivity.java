/*
 * Hosts the signed-in member's main screen: a navigation drawer and a bottom bar. Both send their
 * menu ids to displaySelectedScreen, which either swaps a fragment into content_frame or starts
 * another activity. The drawer header is filled from the server. onCreate reads the member id once
 * from UserId in the mypref preferences and appends it to the wallet request URL.
 * GetMemberWalletData runs at start-up and again on each tap of the toolbar's navigation icon; it
 * writes the name, mobile number, balance and a QR code into the header and stores the balance and
 * number back in mypref. The hardware back key is intercepted to ask before closing.
 */
package com.lornerel.android.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lornerel.android.R;
import com.lornerel.android.constant.Constant;
import com.lornerel.android.fragment.EditProfileFragment;
import com.lornerel.android.fragment.GoldVineBankFragment;
import com.lornerel.android.fragment.HomeFragment;
import com.lornerel.android.fragment.ScanWebLoginFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemSelectedListener{

    /**
     * Bound by ButterKnife; onCreate uses a local of the same name instead, and onBackPressed
     * looks the layout up again and stores it here.
     */
    @BindView(R.id.drawer_layout) DrawerLayout drawer;
    @BindView(R.id.iv_cart) ImageView ivCart;

    /**
     * Header views inside the NavigationView, taken from header view 0 in onCreate rather than
     * bound; GetMemberWalletData writes into them, so they are set before its first call.
     */
    TextView tvUserName;
    TextView tvUserMobileNo;
    TextView tvWalletBalance;
    ImageView ivQrCode;



    /**
     * Member id read from mypref under UserId, falling back to an empty string when nothing is
     * stored; it is appended as is to the wallet URL.
     */
    String MemberID;
    ProgressDialog progDailog;

    RequestQueue requestQueue;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_dash_board );
        Toolbar toolbar = findViewById( R.id.toolbar );
        // Runs after setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind( this );
        setSupportActionBar( toolbar );

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        MemberID  = prefs.getString("UserId", "");

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle( this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close );
        drawer.addDrawerListener( actionBarDrawerToggle );
        // Called after the listener is added so the toggle icon matches the drawer's current open
        // or closed state.
        actionBarDrawerToggle.syncState();

        requestQueue = Volley.newRequestQueue( this );

        NavigationView navigationView = findViewById(R.id.nav_view);
        View header = navigationView.getHeaderView( 0 );
        tvUserName = header.findViewById( R.id.tv_user_name );
        tvUserMobileNo = header.findViewById( R.id.tv_user_mobile_no );
        tvWalletBalance = header.findViewById( R.id.tv_wallet_balance );
        ivQrCode = header.findViewById( R.id.iv_qr_code );

        // A null tint list shows the menu icons in their own colours instead of the default tint.
        navigationView.setItemIconTintList(null);

        navigationView.setNavigationItemSelectedListener(this);
        // Shows HomeFragment through the dashboard item, clearing the back stack and closing the
        // drawer; the loadFragment call below then replaces it with a second HomeFragment
        // instance.
        displaySelectedScreen(R.id.nav_dashboard);

        //Loading the HomeFragment on DashBoard Activity
        loadFragment(new HomeFragment());

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(this);
        // Replaces the drawer toggle's own click handling on the toolbar: each tap refreshes the
        // header from the server and then opens or closes the drawer by hand.
        toolbar.setNavigationOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                GetMemberWalletData();
                if (drawer.isDrawerOpen( GravityCompat.START )) {
                    drawer.closeDrawer( GravityCompat.START );
                } else {
                    drawer.openDrawer( GravityCompat.START );
                }
            }
        } );

        GetMemberWalletData();

    }

    @Override
    public void onBackPressed()
    {
        // Closes an open drawer first; otherwise the default back handling runs.
        drawer = findViewById( R.id.drawer_layout );
        if ( drawer.isDrawerOpen( GravityCompat.START ) )
        {
            drawer.closeDrawer( GravityCompat.START );
        }
        else
        {
            super.onBackPressed();
        }
    }


    @Override
    public void onResume(){
        super.onResume();

    }


    /**
     * Maps a menu id from either the drawer or the bottom bar to an action. Six ids start another
     * activity with CLEAR_TOP, which clears any activities above an existing instance of it;
     * nav_logout signs out; nav_dashboard and the four navigation_ ids pick a fragment. The drawer
     * is closed in every case, even for an id the switch does not list, which leaves the content
     * unchanged.
     */
    private void displaySelectedScreen(int itemId) {
        //creating fragment object
        Fragment fragment = null;

        //initializing the fragment object which is selected
        switch (itemId) {
            case R.id.nav_kyc_verification:
                Intent kyc = new Intent( getApplicationContext(), KYCVerificationActivity.class );
                kyc.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity( kyc );
                break;

            case R.id.nav_my_wallet:
                Intent myWallet = new Intent( getApplicationContext(), MyWalletActivity.class );
                myWallet.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity( myWallet );
                break;
            case R.id.nav_my_order:
                Intent myOrder = new Intent( getApplicationContext(), MyOrderActivity.class );
                myOrder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity( myOrder );
                break;
            case R.id.nav_profile_settings:
                Intent profile = new Intent( getApplicationContext(), ProfileSettingActivity.class );
                profile.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                startActivity( profile );
                break;
            case R.id.nav_dashboard:
                fragment = new HomeFragment();
                break;
            case R.id.nav_redeem_voucher:
                Intent redeemVoucher = new Intent( getApplicationContext(), RedeemVoucherActivity.class );
                redeemVoucher.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                startActivity( redeemVoucher );
                break;
            case R.id.nav_security_settings:
                Intent securitySettings = new Intent( getApplication() , SecuritySettingsActivity.class );
                securitySettings.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                startActivity( securitySettings );
                break;
            case R.id.nav_logout:
                // Signing out removes only UserId, so WalletAmount and MyMobileNo stay in mypref.
                // NEW_TASK with CLEAR_TASK empties the whole task before LoginActivity starts, and
                // finish ends this screen too.
                SharedPreferences.Editor editor = getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
                editor.remove("UserId");
                editor.apply();
                Intent userLogout = new Intent( getApplication(), LoginActivity.class );
                userLogout.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity( userLogout );
                finish();
                break;
            case R.id.navigation_home:
                fragment = new HomeFragment();
                break;
            case R.id.navigation_bank:
                fragment = new GoldVineBankFragment();
                break;
            case R.id.navigation_notifications:
                fragment = new ScanWebLoginFragment();
                break;
            case R.id.navigation_profile:
                fragment = new EditProfileFragment();
                break;
        }

        //replacing the fragment
        if (fragment != null) {
            // Begins the replace, then pops every back stack entry (a null name with
            // POP_BACK_STACK_INCLUSIVE) before committing, so the chosen fragment is the only
            // content. The transaction itself is not added to the back stack.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_frame, fragment);
            android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            ft.commit();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }



    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Serves both the drawer and the bottom bar, since both listener interfaces declare this
        // same method; returning true marks the item as selected.
        displaySelectedScreen(menuItem.getItemId());
        return true;
    }

    /**
     * Replaces content_frame without touching the back stack; for a null fragment it does nothing
     * and returns false.
     */
    private boolean loadFragment(Fragment fragment) {
        //switching fragment
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, fragment)
                    .commit();
            return true;
        }
        return false;
    }

    /**
     * Sends a GET to the GetMemberWalletData URL plus MemberID. Volley hands the response to the
     * main thread, so the views are updated directly. Network or server errors reach the empty
     * error listener and leave the header unchanged with no message.
     */
    private void GetMemberWalletData()
    {
        StringRequest getMemberWalletDataRequest = new StringRequest( Request.Method.GET, Constant.GetMemberWalletData+MemberID,
                new Response.Listener<String>()
                {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse( String response )
                    {
                        try
                        {
                            JSONObject jsonObject = new JSONObject( response );
                            String success = jsonObject.optString( "status" );
                            // Data is read before status is checked, so a response without a Data
                            // array goes to the JSONException branch even when status is not
                            // succeed.
                            JSONArray jsonArray = jsonObject.getJSONArray( "Data" );

                            if ( success.equals( "succeed" ) )
                            {

                                // Each entry overwrites the same header views and preference keys,
                                // so with several entries the last one stays shown and stored; an
                                // empty array changes nothing.
                                for (int i = 0; i < jsonArray.length(); i++)
                                {
                                    JSONObject object = jsonArray.getJSONObject( i );

                                    String userName = object.getString("Name");
                                    String userMobileNo = object.getString("Mobile");
                                    // A missing Name, Mobile or BalanceAmount throws and abandons
                                    // the loop, leaving any earlier entry's values in place.
                                    String userWalletAmount = object.getString("BalanceAmount");

                                    tvUserName.setText( userName );
                                    tvUserMobileNo.setText( userMobileNo );
                                    // The balance is shown as received with Rs. in front, for
                                    // example 150.00 becomes Rs.150.00.
                                    tvWalletBalance.setText( "Rs."+userWalletAmount );

                                    SharedPreferences.Editor editor = getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
                                    editor.putString("WalletAmount", userWalletAmount);
                                    editor.putString("MyMobileNo", userMobileNo);
                                    editor.apply();

                                    // Render the mobile number as a QR code in the drawer header
                                    MultiFormatWriter multiFormatWriter=new MultiFormatWriter();
                                    try {
                                        // Encodes the number as a 200 by 200 pixel QR matrix and
                                        // turns it into a bitmap for the header; a WriterException
                                        // shows a toast and leaves the previous image.
                                        BitMatrix bitMatrix=multiFormatWriter.encode(userMobileNo, BarcodeFormat.QR_CODE,200,200);
                                        BarcodeEncoder barcodeEncoder=new BarcodeEncoder();
                                        Bitmap bitmap=barcodeEncoder.createBitmap(bitMatrix);
                                        ivQrCode.setImageBitmap(bitmap);
                                    }
                                    catch (WriterException e) {
                                        e.printStackTrace();
                                        Toast.makeText(getApplicationContext(),"Oops! Mobile No. not found...",Toast.LENGTH_LONG).show();
                                    }
                                }

                            }
                            else
                            {
                                Toast.makeText(getApplicationContext(),"Oops! Something went to worng",Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch ( JSONException e )
                        {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),"Oops! Something went to worng",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse( VolleyError error )
            {

            }
        }
        );requestQueue.add(getMemberWalletDataRequest);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The dialog appears for the back key even when the drawer is open; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(DashboardActivity.this);
            builder.setIcon(R.drawable.ic_launcher_logo);
            builder.setTitle("Are you sure you want to exit?");
            // Yes finishes only this activity; No just lets the dialog dismiss.
            builder.setPositiveButton("Yes",new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    finish();

                }
            });
            builder.setNegativeButton("No",new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {

                }
            });
            builder.show();
            // Consumed, so the key's release does not go on to close the screen unasked.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
