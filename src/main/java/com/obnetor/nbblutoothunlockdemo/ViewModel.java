/*
 * A contract of three no-argument calls, start, stop and destroy, that every implementer must
 * supply.
 */
package com.obnetor.nbblutoothunlockdemo;

public interface ViewModel {
    void start();

    void stop();

    void destroy();
}
