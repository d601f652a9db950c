// Stand-in for lzy OkRx2: adapts an OkGo request to an RxJava 2 Observable; holds only what this
// app calls.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * Each subscription runs the call synchronously on the subscribing thread (use subscribeOn),
 * retrying I/O failures retryCount times; a non-2xx status is an error.
 */
public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {

    @Override
    public Observable<Response<T>> adapt(final Request<T, ?> request) {
        return Observable.create(new ObservableOnSubscribe<Response<T>>() {
            @Override
            public void subscribe(ObservableEmitter<Response<T>> emitter) throws Exception {
                for (int attempt = 0; ; attempt++) {
                    final okhttp3.Call call = request.newCall();
                    emitter.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() {
                            call.cancel();
                        }
                    });
                    okhttp3.Response raw;
                    try {
                        raw = call.execute();
                    } catch (IOException e) {
                        if (attempt < request.getRetryCount() && !emitter.isDisposed()) {
                            continue;
                        }
                        emitter.tryOnError(e);
                        return;
                    }
                    try {
                        if (!raw.isSuccessful()) {
                            throw new IOException("HTTP " + raw.code());
                        }
                        T body = request.convert(raw);
                        emitter.onNext(new Response<>(body));
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.tryOnError(e);
                    } finally {
                        raw.close();
                    }
                    return;
                }
            }
        });
    }
}
