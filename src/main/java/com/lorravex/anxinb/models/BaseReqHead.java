package com.lorravex.anxinb.models;

/**
 * 请求公共包头
 */
public class BaseReqHead {
}
