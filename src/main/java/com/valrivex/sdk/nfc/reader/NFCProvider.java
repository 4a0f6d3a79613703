/*
 * Adapts an Android IsoDep tag to the EMV card parser's provider interface, sending its command
 * bytes to the card and returning the card's answer-to-select bytes; setTagISO must be called
 * first, since both methods use the tag with no null check.
 */
package com.valrivex.sdk.nfc.reader;

import android.nfc.tech.IsoDep;

import com.github.devnied.emvnfccard.exception.CommunicationException;
import com.github.devnied.emvnfccard.parser.IProvider;

import java.io.IOException;

public class NFCProvider implements IProvider {

    private IsoDep tagISO;

    public void setTagISO(IsoDep isoDep) {
        this.tagISO = isoDep;
    }

    @Override
    public byte[] transceive(byte[] pCommand) throws CommunicationException {
        try {
            return tagISO.transceive(pCommand);
        } catch (IOException e) {
            // Tag I/O failures are rethrown as the parser's CommunicationException, keeping only
            // the message text.
            throw new CommunicationException(e.getMessage());
        }
    }

    @Override
    public byte[] getAt() {
        // ATS of the tag (historical bytes, else the higher-layer response), as the activity's getAts reads it.
        return tagISO.getHistoricalBytes() != null ? tagISO.getHistoricalBytes() : tagISO.getHiLayerResponse();
    }
}
