package com.obnetor.nbblutoothunlockdemo;

/**
 * The server's reply: a code, its message and the data.
 */
public class LzyResponse<T> {
    public int code;
    public String msg;
    public T data;
}
