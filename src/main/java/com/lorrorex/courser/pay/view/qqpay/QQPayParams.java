/*
 * Holds the signed QQ Wallet values as public fields, filled either directly or through the fluent
 * Builder. Each builder setter writes one field on a single instance the builder owns and returns
 * the builder, so calls chain. build() returns that same instance rather than a copy, so setter
 * calls after build() still change an object already handed out. QQPayBuilder only renames Builder
 * and adds nothing.
 */
package com.lorrorex.courser.pay.view.qqpay;

import com.lorrorex.courser.pay.view.PayParams;

/**
 * Parameters of a QQ Wallet payment, as the server signs them. Built with {@link Builder}.
 */
public class QQPayParams extends PayParams {

    public String appId;
    public String bargainorId;
    public String callbackScheme;
    public String nonce;
    public String pubAcc;
    public String pubAccHint;
    public String serialNumber;
    public String sig;
    public String sigType;
    public String tokenId;
    /**
     * A primitive, so it reads 0 when never set, while the string fields stay null.
     */
    public long timeStamp;

    /** Fills a QQPayParams field by field. */
    public static class Builder {

        /**
         * Created once per builder and never replaced. Every build() call on one builder returns
         * this same object.
         */
        protected final QQPayParams params;

        public Builder() {
            this(new QQPayParams());
        }

        /**
         * Lets a subclass pass in its own instance to be filled; the public constructor passes a
         * fresh QQPayParams.
         */
        protected Builder(QQPayParams params) {
            this.params = params;
        }

        public Builder appId(String appId) {
            params.appId = appId;
            return this;
        }

        public Builder bargainorId(String bargainorId) {
            params.bargainorId = bargainorId;
            return this;
        }

        public Builder callbackScheme(String callbackScheme) {
            params.callbackScheme = callbackScheme;
            return this;
        }

        public Builder nonce(String nonce) {
            params.nonce = nonce;
            return this;
        }

        public Builder pubAcc(String pubAcc) {
            params.pubAcc = pubAcc;
            return this;
        }

        public Builder pubAccHint(String pubAccHint) {
            params.pubAccHint = pubAccHint;
            return this;
        }

        public Builder serialNumber(String serialNumber) {
            params.serialNumber = serialNumber;
            return this;
        }

        public Builder sig(String sig) {
            params.sig = sig;
            return this;
        }

        public Builder sigType(String sigType) {
            params.sigType = sigType;
            return this;
        }

        public Builder tokenId(String tokenId) {
            params.tokenId = tokenId;
            return this;
        }

        public Builder timeStamp(long timeStamp) {
            params.timeStamp = timeStamp;
            return this;
        }

        public QQPayParams build() {
            return params;
        }
    }

    /** The builder under the name some callers use. */
    public static class QQPayBuilder extends Builder {
    }
}
