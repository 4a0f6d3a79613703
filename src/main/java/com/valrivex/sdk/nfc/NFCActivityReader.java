/*
 * Reads a contactless EMV payment card over NFC and hands it back to the starting activity,
 * optionally paying an existing order with it on the spot. onCreate reads the intent extras and,
 * when launched by a tech-discovered intent, handles that tag at once. onResume and onPause switch
 * NFCUtils dispatch on and off so later taps arrive at onNewIntent. Each tag is parsed on a
 * background task through the shared NFCProvider, and a card with a number goes to updateData,
 * which builds a ValriVexCreditCard. Without scan-and-pay it finishes with
 * "readCardResultSuccess". With scan-and-pay it calls checkoutExistingOrder and finishes with
 * "paymentResultSuccess" or "paymentResultError".
 */
package com.valrivex.sdk.nfc;

import android.animation.Animator;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.github.devnied.emvnfccard.model.EmvCard;
import com.github.devnied.emvnfccard.model.enums.CardStateEnum;
import com.github.devnied.emvnfccard.parser.EmvTemplate;
import com.github.devnied.emvnfccard.utils.AtrUtils;
import com.valrivex.sdk.ValriVex;
import com.valrivex.sdk.ValriVexLogger;
import com.valrivex.sdk.R;
import com.valrivex.sdk.exceptions.ConfigurationException;
import com.valrivex.sdk.exceptions.ValriVexException;
import com.valrivex.sdk.models.ValriVexCheckoutOrderResult;
import com.valrivex.sdk.models.ValriVexCreditCard;
import com.valrivex.sdk.models.ValriVexOrderResult;
import com.valrivex.sdk.nfc.reader.NFCProvider;
import com.valrivex.sdk.nfc.reader.NFCUtils;
import com.valrivex.sdk.nfc.reader.SimpleAsyncTask;
import com.valrivex.sdk.utils.ResponseCallback;

import fr.devnied.bitlib.BytesUtils;

import java.io.IOException;
import java.util.Collection;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

public class NFCActivityReader extends AppCompatActivity {

    /**
     * Log tag passed to ValriVexLogger.
     */
    private String TAG = "ValriVex";

    /**
     * Created in onCreate; the null checks in onResume and onPause cover calls made before it
     * exists.
     */
    private NFCUtils utils = null;
    /**
     * One provider is reused across reads; setTagISO rebinds it to each new tag's connection.
     */
    private NFCProvider provider = new NFCProvider();
    /**
     * Last successful read. It is cleared at the start of every read and set only when the card
     * number is not blank; updateData reads it.
     */
    private EmvCard emvCard = null;
    private byte[] lastAts = null;

    private boolean scanAndPayEnabled = false;

    /**
     * From the "orderResult" extra and passed unchanged to checkoutExistingOrder; it is null if
     * the extra is absent.
     */
    private ValriVexOrderResult gpOrderResult = null;

    LottieAnimationView animationView;
    TextView textViewStatus;
    /**
     * Defaults to true; false hides the powered-by layout.
     */
    boolean showValriVexBranding;

    ConstraintLayout constraintLayoutPoweredByValriVex;

    @Override
    protected void onResume() {

        if (utils != null) {
            utils.enableDispatch();
        }

        //nfc not supported on phone
        if (!NFCUtils.Companion.isNfcAvailable(this.getApplicationContext())) {
            Toast.makeText(this, this.getString(R.string.nfc_checkout_no_nfc_support), Toast.LENGTH_LONG).show();
            // finishError returns RESULT_CANCELED with no extras. A phone without NFC also fails
            // the enabled check below, so both branches run.
            finishError();
        }

        //nfc supported, buts its disabled in phone settings
        if (!NFCUtils.Companion.isNfcEnabled(this.getApplicationContext())) {
            Toast.makeText(this, this.getString(R.string.nfc_checkout_nfc_disabled), Toast.LENGTH_LONG).show();
            finishError();
        }

        super.onResume();
    }

    @Override
    protected void onPause() {

        // Dispatch is switched off after super.onPause, mirroring onResume, which switches it on
        // before super.onResume.
        super.onPause();
        if (utils != null) {
            utils.disableDispatch();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        final Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // Intents without a tag, such as a plain launch, are ignored.
        if (tag != null) {
            new SimpleAsyncTask() {
                private boolean error;
                private EmvCard card;
                private IsoDep isoTag;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected void doInBackground() {
                    // Open connection
                    isoTag = IsoDep.get(tag);
                    // IsoDep.get gives null for tags without ISO-DEP. Since error stays false and
                    // card stays null, onPostExecute then also shows the unknown-card message.
                    if (isoTag == null) {
                        Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.nfc_checkout_read_again), Toast.LENGTH_LONG).show();
                        return;
                    }
                    error = false;
                    try {
                        // Clears the previous card so a failed read cannot leave an old card for
                        // onPostExecute to use.
                        emvCard = null;
                        isoTag.connect();
                        // Must follow connect, because getAts returns null on an unconnected tag.
                        lastAts = getAts(isoTag);
                        provider.setTagISO(isoTag);
                        EmvTemplate parser = EmvTemplate.Builder().setProvider(provider).setConfig(EmvTemplate.Config().setContactLess(true)).build();
                        card = parser.readEmvCard();
                        if (card != null) {
                            card.setAtrDescription(extractAtsDescription(lastAts));
                        }
                    } catch (IOException e) {
                        // An I/O failure, for instance when the card leaves the field mid-read,
                        // leads to the keep-card-close message.
                        error = true;
                    } finally {
                        // Runs on every path, including when the parser throws, so the tag
                        // connection is always released.
                        IOUtils.closeQuietly(isoTag);
                    }
                }

                @Override
                protected void onPostExecute(Object o) {
                    if (!error) {
                        if (card != null) {
                            // A card with a blank number that is not LOCKED gets no message and is
                            // not kept.
                            if (StringUtils.isNotBlank(card.getCardNumber())) {
                                emvCard = card;
                            } else if (card.getState() == CardStateEnum.LOCKED) {
                                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.nfc_checkout_cannot_read_card), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.nfc_checkout_unknown_card), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.nfc_checkout_keep_card_close), Toast.LENGTH_LONG).show();
                    }
                    // Without a card read, the reader stays open so that the card can be presented again.
                    if (emvCard != null) updateData();
                }

            }.execute();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.nfc_reader_view);

        utils = new NFCUtils(this);

        // Check if we were started on NFC discovered
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(getIntent().getAction())) {
            // Handles the launching tag the same way as a later tap would.
            onNewIntent(getIntent());
        }

        Intent intent = getIntent();

        // Defaults to false, meaning read-only: the card is returned without paying.
        scanAndPayEnabled = intent.getBooleanExtra("scanAndPay", false);
        gpOrderResult = (ValriVexOrderResult) intent.getSerializableExtra("orderResult");
        showValriVexBranding = intent.getBooleanExtra("showValriVexBranding", true);

        animationView = findViewById(R.id.creditCardAnimation);
        textViewStatus = findViewById(R.id.textViewStatus);
        constraintLayoutPoweredByValriVex = findViewById(R.id.constraintLayoutPoweredByValriVex);

        textViewStatus.setText("");

        if (!showValriVexBranding) {
            constraintLayoutPoweredByValriVex.setVisibility(View.GONE);
        }
    }

    /**
     * Extract ATS from tag, could return <code>null</code>
     */
    private byte[] getAts(final IsoDep tag) {
        byte[] ats = null;
        // Android only returns these bytes while the tag is connected, so an unconnected tag
        // yields null.
        if (tag.isConnected()) {
            // Try to get ATS (for IsoDep only)
            ats = tag.getHistoricalBytes();
            if (ats == null) {
                ats = tag.getHiLayerResponse();
            }
        }
        return ats;
    }

    /**
     * Extract ATS information
     */
    public Collection<String> extractAtsDescription(byte[] ats) {
        // The ATS bytes become a string that AtrUtils looks up to get readable descriptions.
        String value = BytesUtils.bytesToString(ats);
        return AtrUtils.getDescriptionFromAts(value);
    }

    public void updateData() {

        if (emvCard != null) {
            // Many cards carry no holder names; a missing one is left empty rather than "null".
            String holderName = StringUtils.defaultString(emvCard.getHolderFirstname()) + " " + StringUtils.defaultString(emvCard.getHolderLastname());

            // Removes trailing whitespace only. For example, first name "X" with no last name
            // gives "X " and becomes "X", while a missing first name leaves a leading space.
            holderName = holderName.replaceFirst("\\s++$", "");

            ValriVexCreditCard card = new ValriVexCreditCard();

            card.setCardHolder(holderName);
            card.setCardNumber(emvCard.getCardNumber());
            // The CVC and the nickname are not read from the card here; both are set to empty
            // strings.
            card.setCvc("");
            // Date.getMonth is zero-based and getYear counts from 1900. For example, month 2 and
            // year 127 give expiration month 3 and year 2027.
            card.setExpirationMonth(emvCard.getExpireDate().getMonth() + 1);
            card.setExpirationYear(emvCard.getExpireDate().getYear() + 1900);
            card.setNickname("");

            ValriVexLogger.logInfo(TAG, "card: " + card.toString());

            if (scanAndPayEnabled) {
                // The loader keeps playing while the checkout request is pending.
                animationView.setAnimation("loader.json");
                animationView.playAnimation();
                textViewStatus.setText(getString(R.string.nfc_checkout_activity_status_processing));

                try {
                    // Failures thrown during the call are handled by the catch blocks below; the
                    // request's outcome arrives through the callback.
                    ValriVex.getInstance().checkoutExistingOrder(card, gpOrderResult, new ResponseCallback<ValriVexCheckoutOrderResult>() {
                        @Override
                        public void onSuccess(final ValriVexCheckoutOrderResult response) {

                            textViewStatus.setText(getString(R.string.nfc_checkout_activity_status_success));

                            animationView.setAnimation("success.json");
                            animationView.setRepeatCount(0);
                            animationView.playAnimation();
                            // The result is delivered only when the success animation ends.
                            // Removing the listeners first makes that block run once.
                            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    animationView.removeAllAnimatorListeners();

                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("paymentResultSuccess", response);
                                    setResult(RESULT_OK, returnIntent);
                                    finish();
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                        }

                        @Override
                        public void onError(final String errorMessage) {
                            textViewStatus.setText("");

                            animationView.setAnimation("failed.json");
                            animationView.setRepeatCount(0);
                            animationView.playAnimation();

                            // Unlike success, this path finishes at once without waiting for the
                            // failed animation to end.
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("paymentResultError", errorMessage);
                            setResult(RESULT_CANCELED, returnIntent);
                            finish();
                        }
                    });
                } catch (ValriVexException e) {
                    // Same result shape as onError, so the caller cannot tell a thrown exception
                    // from a reported failure.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("paymentResultError", e.getMessage());
                    setResult(RESULT_CANCELED, returnIntent);
                    finish();
                } catch (ConfigurationException e) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("paymentResultError", e.getMessage());
                    setResult(RESULT_CANCELED, returnIntent);
                    finish();
                }
            } else {
                finishOK(card);
            }
        } else {
            // onPostExecute calls updateData only with a card set, so this branch is reached only
            // by other callers.
            finishError();
        }
    }

    // =============================================================
    // Activity methods
    // =============================================================
    public void finishError() {
        Intent returnIntent = new Intent();
        // An empty intent tells the caller the read was cancelled, as opposed to a payment
        // failure, which carries "paymentResultError".
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    public void finishOK(ValriVexCreditCard card) {
        Intent returnIntent = new Intent();
        // The caller reads the card back under "readCardResultSuccess".
        returnIntent.putExtra("readCardResultSuccess", card);
        setResult(RESULT_OK, returnIntent);

        finish();
    }
}
