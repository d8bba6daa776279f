/*
 * Subclass of BaseData holding one DataBean of six private strings, each read through its own
 * getter; neither class has setters or a constructor that takes values, so the fields can only be
 * filled from outside these methods.
 */
package com.lorrorex.courser.bean.upload;

import com.lorrorex.base.bean.BaseData;

public class TokenParams extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Groups the access key id, key secret, security token, bucket, CDN url and endpoint strings;
     * each getter returns null for a field that was never filled.
     */
    public static class DataBean {
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String bucket;
        private String cdnUrl;
        private String endpoint;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getBucket() {
            return bucket;
        }

        public String getCdnUrl() {
            return cdnUrl;
        }

        public String getEndpoint() {
            return endpoint;
        }
    }
}
