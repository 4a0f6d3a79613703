// Stand-in for the Kount device data collector (not served by any registry): collects nothing; the
// settings are ignored and collectForSession at once reports completed(sessionId).
package com.kount.api;

import android.content.Context;

public class DataCollector {
    private static final DataCollector INSTANCE = new DataCollector();

    public enum LocationConfig { COLLECT }

    public interface CompletionHandler {
        void completed(String sessionId);

        void failed(String sessionId, Error error);
    }

    /** A collection failure; the stand-in never reports one. */
    public static final class Error {
        private final String description;

        public Error(String description) { this.description = description; }

        public String getDescription() { return description; }
    }

    private DataCollector() {}

    public static DataCollector getInstance() { return INSTANCE; }

    public void setContext(Context context) {}

    public void setMerchantID(int merchantId) {}

    public void setDebug(boolean debug) {}

    public void setEnvironment(int environment) {}

    public void setLocationCollectorConfig(LocationConfig config) {}

    public void collectForSession(String sessionId, CompletionHandler handler) { handler.completed(sessionId); }
}
