/*
 * A QQPayParams subclass with its own setter-style QQPayBuilder, which hides the inherited
 * QQPayParams.QQPayBuilder. That means QQPayRequest.QQPayBuilder names this class. It writes the
 * inherited fields directly on one QQPayRequest that the builder creates. It has no setter for
 * sigType, so that field stays null unless it is assigned on the built object.
 */
package com.lorrorex.courser.pay.view.qqpay;

/**
 * A QQ Wallet payment request, filled with setter-style {@link QQPayBuilder}.
 */
public class QQPayRequest extends QQPayParams {

    /** Fills a QQPayRequest field by field. */
    public static class QQPayBuilder {

        /**
         * build() hands out this object itself, not a copy. Setters called after build() therefore
         * still change a request that is already in use.
         */
        private final QQPayRequest request = new QQPayRequest();

        public QQPayBuilder setAppId(String appId) {
            request.appId = appId;
            return this;
        }

        public QQPayBuilder setBargainorId(String bargainorId) {
            request.bargainorId = bargainorId;
            return this;
        }

        public QQPayBuilder setCallbackScheme(String callbackScheme) {
            request.callbackScheme = callbackScheme;
            return this;
        }

        public QQPayBuilder setNonce(String nonce) {
            request.nonce = nonce;
            return this;
        }

        public QQPayBuilder setPubAcc(String pubAcc) {
            request.pubAcc = pubAcc;
            return this;
        }

        public QQPayBuilder setPubAccHint(String pubAccHint) {
            request.pubAccHint = pubAccHint;
            return this;
        }

        public QQPayBuilder setSerialNumber(String serialNumber) {
            request.serialNumber = serialNumber;
            return this;
        }

        public QQPayBuilder setSig(String sig) {
            request.sig = sig;
            return this;
        }

        public QQPayBuilder setTokenId(String tokenId) {
            request.tokenId = tokenId;
            return this;
        }

        public QQPayBuilder setTimeStamp(long timeStamp) {
            request.timeStamp = timeStamp;
            return this;
        }

        public QQPayRequest build() {
            return request;
        }
    }
}
