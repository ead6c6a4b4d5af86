/*
 * Holds the reply of the aliyun/sts endpoint: credential values, the bucket and the endpoint, on
 * top of whatever BaseJson carries. Getters and setters only copy fields, so nothing is parsed or
 * validated here.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

public class AliyunSTSModel extends BaseJson{

    /**
     * Field names, including the capitalised ones, are kept exactly. A converter that binds by
     * field name, as Gson does by default, would stop filling any field renamed here.
     */
    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    private String SecurityToken;
    private String bucket;
    private String endpoint;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getBucket() {
        return bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    /**
     * Expiration is kept as raw text, and nothing here parses it or compares it with the clock.
     */
    public String getExpiration() {
        return Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }
}
