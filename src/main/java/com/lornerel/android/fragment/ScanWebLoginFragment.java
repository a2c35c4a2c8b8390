/*
 * The dashboard's scan tab: a camera barcode scanner that shows each code it reads in a toast and
 * then scans on. Constant has no web sign-in endpoint, so nothing is sent.
 */
package com.lornerel.android.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanWebLoginFragment extends Fragment implements ZXingScannerView.ResultHandler {

    ZXingScannerView scannerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Made in code: the checked-in me.dm7 R has no styleable for the scanner's layout attributes.
        scannerView = new ZXingScannerView(getContext());
        return scannerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        Toast.makeText(getContext(), rawResult.getText(), Toast.LENGTH_LONG).show();
        scannerView.resumeCameraPreview(this);
    }
}
