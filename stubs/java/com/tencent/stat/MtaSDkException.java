package com.tencent.stat;

/** Plain stand-in for Tencent MTA's MtaSDkException: the stats service could not start. */
public class MtaSDkException extends Exception {

    public MtaSDkException(String message) {
        super(message);
    }
}
