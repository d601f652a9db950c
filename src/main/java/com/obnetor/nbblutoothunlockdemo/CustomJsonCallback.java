package com.obnetor.nbblutoothunlockdemo;

/**
 * Handles a reply body as T: the caller says what a success and a failure do.
 */
public abstract class CustomJsonCallback<T, R> {
    protected final String json;

    public CustomJsonCallback(String json) {
        this.json = json;
    }

    protected abstract void displaySucessResult(T body);

    protected abstract void displayFailResult(T body);
}
