/*
 * Runtime exception whose message is either given directly or looked up from an int code. The int
 * constructor routes through getApiExceptionMessage: NO_DATA (0x2) gives "无数据" and any other code
 * gives "error", so new HttpTimeException(5) carries "error".
 */
package com.daltarel.clean.http.download.exception;

/**
 * 自定义异常
 */

public class HttpTimeException extends RuntimeException{

    public static final int NO_DATA = 0x2;


    public HttpTimeException(int detailCode){
        this(getApiExceptionMessage(detailCode));
    }

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }



    public static String getApiExceptionMessage(int code) {
        String message = "";
        switch (code) {
            case NO_DATA:
                message = "无数据";
                break;
            default:
                message = "error";
        }
        return message;
    }

}
