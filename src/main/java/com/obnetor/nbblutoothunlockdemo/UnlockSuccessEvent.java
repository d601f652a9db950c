/*
 * This type has no fields, so an instance carries nothing beyond its type.
 */
package com.obnetor.nbblutoothunlockdemo;

public class UnlockSuccessEvent {

    public UnlockSuccessEvent(){}
}
