/*
 * Shows the card entry screen by setting its layout when the activity is created; it holds no
 * other state or logic.
 */
package com.valrivex.sdk.checkout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valrivex.sdk.R;

public class CreditCardEntryMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This runs after super.onCreate, which AppCompatActivity needs before it sets up the
        // content view.
        setContentView(R.layout.card_entry_view);
    }
}
