package com.daltarel.clean.http.Exception;

/**
 * 自定义异常 token 失效
 */

public class TokenExpiredException extends RuntimeException {
}
