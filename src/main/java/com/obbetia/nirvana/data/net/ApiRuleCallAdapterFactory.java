package com.obbetia.nirvana.data.net;

import com.obbetia.nirvana.data.net.annotation.ApiRule;
import com.obbetia.nirvana.data.net.constant.SchedulerMode;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava2 calls that subscribe and deliver on the threads their method's ApiRule names: by default
 * the request runs on IO and the result arrives on the main thread.
 */
final class ApiRuleCallAdapterFactory extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.create();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) delegate.get(returnType, annotations, retrofit);
        if (adapter == null) {
            return null;
        }
        SchedulerMode subscribeMode = SchedulerMode.IO;
        SchedulerMode observeMode = SchedulerMode.MAIN_THREAD;
        for (Annotation annotation : annotations) {
            if (annotation instanceof ApiRule) {
                subscribeMode = ((ApiRule) annotation).subscribeValue();
                observeMode = ((ApiRule) annotation).observeValue();
            }
        }
        final Scheduler subscribeOn = toScheduler(subscribeMode);
        final Scheduler observeOn = toScheduler(observeMode);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Object result = adapter.adapt(call);
                if (result instanceof Single) {
                    return ((Single<?>) result).subscribeOn(subscribeOn).observeOn(observeOn);
                }
                if (result instanceof Observable) {
                    return ((Observable<?>) result).subscribeOn(subscribeOn).observeOn(observeOn);
                }
                return result;
            }
        };
    }

    private static Scheduler toScheduler(SchedulerMode mode) {
        switch (mode) {
            case MAIN_THREAD:
                return AndroidSchedulers.mainThread();
            case NEW_THREAD:
                return Schedulers.newThread();
            case COMPUTATION:
                return Schedulers.computation();
            case CURRENT_THREAD:
                return Schedulers.trampoline();
            case IO:
            default:
                return Schedulers.io();
        }
    }
}
