package com.valrivex.sdk.api;

/**
 * <h1>ValriVexAPIConstants</h1>
 * <p>
 * Constants used by the API: server URLs and HTTP settings
 * </p>
 */
public class ValriVexAPIConstants
{
    /**
     * Constants for URls
     */
    public class URL
    {
        /**
         * This suffix is appended to each CREATE_ORDER base, so the tokenize create URLs of both
         * environments differ only by host.
         */
        private static final String TOKENIZE_URL = "/tokenize";

        /**
         * SANDBOX and PRODUCTION must declare the same field names, because ValriVexAPI picks
         * between them by the sandbox flag using identical member names.
         */
        public class SANDBOX
        {
            /**
             * The sandbox server for creating orders
             */
            public static final String CREATE_ORDER = "https://sandbox-merchant.valrivex.me";

            /**
             * The sandbox server for doing payment on the created order
             */
            public static final String CHECKOUT_ORDER = "https://sandbox-checkout.valrivex.me/kount";

            /**
             * The sandbox server for creating tokenize card order
             */
            public static final String TOKENIZE_CARD_CREATE_ORDER = CREATE_ORDER + TOKENIZE_URL;

            /**
             * The sandbox server for doing checkout on the created tokenize card order
             */
            public static final String TOKENIZE_CARD_CHECKOUT_ORDER = "https://sandbox-checkout.valrivex.me/tokenize";
        }

        public class PRODUCTION
        {
            /**
             * The production server for creating orders
             */
            public static final String CREATE_ORDER = "https://merchant.valrivex.me";


            /**
             * The production server for doing payment on the created order
             */
            public static final String CHECKOUT_ORDER = "https://checkout.valrivex.me/kount";

            /**
             * The production server for crating the tokenize card order
             */
            public static final String TOKENIZE_CARD_CREATE_ORDER = CREATE_ORDER + TOKENIZE_URL;

            /**
             * The production server for doing the checkout on the created tokenize card order
             */
            public static final String TOKENIZE_CARD_CHECKOUT_ORDER = "https://checkout.valrivex.me/tokenize";
        }
    }

    /**
     * Constants for HTTP settings
     */
    public class HTTP
    {
        public static final String CONTENT_TYPE = "Content-type";
        public static final String CONTENT_TYPE_JSON = "application/json";
        public static final String ACCEPT = "Accept";
        public static final String ACCEPT_JSON = "application/json";
        /**
         * This header carries the order token on both checkout calls.
         */
        public static final String LISZT_TOKEN = "liszt-token";
        /**
         * 35000 ms is 35 seconds for the single attempt; setTimeout replaces it.
         */
        public static final int DEFAULT_TIMEOUT = 35000;
        /**
         * With zero retries a timed-out POST is never resent, so one call cannot submit an order
         * or checkout twice.
         */
        public static final int NUMBER_OF_RETRIES = 0;
    }
}
