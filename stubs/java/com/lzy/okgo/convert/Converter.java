// Stand-in for lzy OkGo: turns a raw okhttp3 response into T; holds only what this app uses.
package com.lzy.okgo.convert;

public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Exception;
}
