package com.lorrorex.base.constant;

import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.api.ApiEndpoints;

/**
 * Endpoints used by the debug tools and the error book upload.
 */
public class ApiUrls {

    public static final String LOGIN = ApiEndpoints.mobilePwdLoginEncryptUrl;
    public static final String LOGOUT = AppConfig.API_URL + "applogin/appmem/v1/logout";
    public static final String ERROR_BOOK_FILE_UPLOAD = ApiEndpoints.fsUploadUrl;
}
