package com.galralor.common.helper;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus of the app. Events may be posted from any thread; each subscriber receives the events
 * of its type on the main thread. A subscriber keeps its subscriptions under its own object with
 * addDisposable and drops all of them with unRegisterSubscribe.
 */
public class RxBus {

    private static volatile RxBus mInstance;

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();
    private final Map<Object, CompositeDisposable> mSubscriptions = new HashMap<>();

    public static RxBus getInstance() {
        if (mInstance == null) {
            synchronized (RxBus.class) {
                if (mInstance == null) {
                    mInstance = new RxBus();
                }
            }
        }
        return mInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * An exception thrown by onNext goes to onError for that event only; the subscription stays.
     */
    public <T> Disposable registerSubscribe(Class<T> eventType, Consumer<T> onNext, Consumer<Throwable> onError) {
        return mBus.ofType(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    try {
                        onNext.accept(event);
                    } catch (Throwable t) {
                        onError.accept(t);
                    }
                }, onError);
    }

    public synchronized void addDisposable(Object subscriber, Disposable disposable) {
        CompositeDisposable disposables = mSubscriptions.get(subscriber);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            mSubscriptions.put(subscriber, disposables);
        }
        disposables.add(disposable);
    }

    public synchronized void unRegisterSubscribe(Object subscriber) {
        CompositeDisposable disposables = mSubscriptions.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
